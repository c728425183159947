/*
 * Shows a paged list of buy orders for one work order, fetched from HelpCenterRepository using the
 * sequence passed in the intent. initData reads the extras, sets up the swipe-refresh layout and
 * loads the first page. Pull-to-refresh and load-more both go through getData, which resets or
 * checks the paging state before requestOrderList fetches a page in lifecycleScope and adds it to
 * orderLists. The busy flags are shared between these steps and cleared in one finally block.
 * Tapping an order opens DataUploadActivity with that order's details and closes this screen.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.HelpOrderListModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivitySelfServerBuyBinding
import com.velnolix.wallet.mine.adapter.SelfServiceBuyAdapter
import kotlinx.coroutines.launch

class SelfServerBuyActivity : AppBaseActivity<EmptyViewModel,ActivitySelfServerBuyBinding>() {

    /**
     * Work order sequence from the "string_key" extra; no request is made while it is null or
     * blank, and items with no sequence of their own fall back to it.
     */
    private var mWorkOrderSeq: String? =null
    var mTitle: String? =null
    override val viewModel: EmptyViewModel by viewModels()

    private val repository = HelpCenterRepository()
    /**
     * Rows gathered across pages; the adapter gets a toList copy each time, so later appends do
     * not change a list it already holds.
     */
    private val orderLists = arrayListOf<HelpOrderListModel>()

    /**
     * Next page to request, counting from 1; it advances only after a page reports more data.
     */
    private var pageNo = 1
    /**
     * Total row count reported by the server; 0 means unknown, and paging then judges by how full
     * each page is.
     */
    private var total = 0
    private val pageSize = 10

    private var isLoadingMore = false
    private var isRefreshing = false
    private var isLoadingList = false
    /**
     * Set after the first successful page, so the blocking loading indicator appears only for the
     * initial load.
     */
    private var hasLoadedOnce = false

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivitySelfServerBuyBinding.inflate(inflater)

    private val adapter by lazy {
        SelfServiceBuyAdapter { orderInfo ->
            // 订单点击：跳转到资料上传页面
            val workOrderSeq = resolveWorkOrderSeq(orderInfo.workOrderSeq)
            // The sequence falls back to the screen's own one when the item's is blank, so this
            // branch runs only when both are blank.
            if (workOrderSeq.isBlank()) {
                ToastUtil.show(getString(R.string.str_work_order_info_invalid))
                return@SelfServiceBuyAdapter
            }

            DataUploadActivity.start(
                this,
                mTitle,
                false,
                workOrderSeq,
                orderInfo.platformOrder,
                orderInfo.amount,
                orderInfo.utr,
                orderInfo.upiId
            )
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // These keys match the ones written by start.
        mWorkOrderSeq = intent.getStringExtra("string_key")
        mTitle= intent.getStringExtra("string_key1")
        initView()
        getData(true)
    }

    private fun initView() {
        binding.topTitleView.setBackOnClickListener {
            finish()
        }
        // 设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // 开启下拉刷新与上拉加载
        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnRefreshListener { getData(true) }
        binding.srl.setOnLoadMoreListener { getData(false) }
        updateEmptyState()
    }

    private fun getData(isRefresh: Boolean) {
        // Overlapping requests are dropped, but the pull gesture is still ended so its spinner
        // does not stay on screen.
        if (isLoadingList) {
            if (isRefresh) {
                binding.srl.finishRefresh()
            } else {
                binding.srl.finishLoadMore()
            }
            return
        }

        // A refresh restarts from page 1 and clears the rows and the no-more-data footer before
        // the request.
        if (isRefresh) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            orderLists.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // When the total is known, for example 20 rows loaded out of 20, no request is made
            // and the footer shows no more data.
            if (total > 0 && orderLists.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }

        requestOrderList()
    }

    private fun requestOrderList() {
        val workOrderSeq = mWorkOrderSeq.orEmpty()
        if (workOrderSeq.isBlank()) return

        isLoadingList = true
        val showInitialLoading = !hasLoadedOnce
        lifecycleScope.launch {
            if (showInitialLoading) {
                showLoading()
            }
            // Records whether the success path already closed the load-more footer, so the finally
            // block does not close it again.
            var finishLoadMoreFinished = false
            try {
                val result = repository.getBuyOrderList(pageNo, workOrderSeq, pageSize)
                // This return still runs the finally block, which resets the flags and spinners.
                if (!result.isSuccess) {
                    ToastUtil.show(result.msg)
                    return@launch
                }

                val response = result.data
                val list = response?.list ?: emptyList()
                // Page 1 replaces any rows already held.
                if (pageNo == 1) {
                    orderLists.clear()
                }
                orderLists.addAll(list)
                adapter.submitList(orderLists.toList())
                total = response?.total ?: 0
                // With total 25 and 20 rows loaded there is more. With total 0, a full page of 10
                // rows counts as more and 7 rows counts as the end.
                val hasMore = if (total > 0) orderLists.size < total else list.size >= pageSize
                // Load-more stays enabled only once at least one row exists.
                binding.srl.setEnableLoadMore(orderLists.isNotEmpty())
                hasLoadedOnce = true
                if (hasMore) {
                    pageNo += 1
                    if (isLoadingMore) {
                        binding.srl.finishLoadMore()
                        finishLoadMoreFinished = true
                    }
                } else if (isLoadingMore || orderLists.isNotEmpty()) {
                    binding.srl.finishLoadMoreWithNoMoreData()
                    finishLoadMoreFinished = true
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                // This runs after success, the failure return or an exception, so gestures, flags
                // and the loading indicator are cleared every time.
                if (isRefreshing) {
                    binding.srl.finishRefresh()
                }
                if (isLoadingMore && !finishLoadMoreFinished) {
                    binding.srl.finishLoadMore()
                }
                isRefreshing = false
                isLoadingMore = false
                isLoadingList = false
                if (showInitialLoading) {
                    hideLoading()
                }
                updateEmptyState()
            }
        }
    }

    /**
     * Shows the empty layout instead of the list whenever no rows are held.
     */
    private fun updateEmptyState() {
        val isEmpty = orderLists.isEmpty()
        binding.layoutEmpty.root.isVisible = isEmpty
        binding.recyclerView.isGone = isEmpty
    }

    private fun resolveWorkOrderSeq(itemWorkOrderSeq: String?): String {
        // Both values are trimmed; the item's sequence is used unless it is empty after trimming.
        return itemWorkOrderSeq?.trim().orEmpty().ifEmpty {
            mWorkOrderSeq?.trim().orEmpty()
        }
    }

    companion object{
        /**
         * The extras written here are read back in initData.
         */
        fun start(context: Context,title:String,workOrderSeq:String){
            val intent = Intent(context, SelfServerBuyActivity::class.java).apply {
                putExtra("string_key", workOrderSeq)
                putExtra("string_key1", title)
            }
            context.startActivity(intent)

        }
    }
}
