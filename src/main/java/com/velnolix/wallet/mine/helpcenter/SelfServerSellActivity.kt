/*
 * Shows a paged list of sell orders for one work order, with pull-to-refresh and load-more, and
 * opens DataUploadActivity for the order the user taps before closing itself. start() puts the
 * work order number and title into the intent, and initData reads them back before the first load.
 * getData resets or checks the paging state, then requestOrderList fetches a page in
 * lifecycleScope and appends it to orderLists, which feeds both the adapter and the empty-state
 * toggle. The isLoadingList flag keeps requests from overlapping.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.HelpOrderListModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivitySelfServerSellBinding
import com.velnolix.wallet.mine.adapter.SelfServiceSellAdapter
import kotlinx.coroutines.launch

/**
 * description:自助服务-Sell(销售)选择订单界面 activity
 **/
class SelfServerSellActivity: AppBaseActivity<EmptyViewModel, ActivitySelfServerSellBinding>() {
    var mTitle: String? = null
    private var mWorkOrderSeq: String? = null
    override val viewModel by viewModels<EmptyViewModel>()
    private val repository = HelpCenterRepository()
    private val orderLists = mutableListOf<HelpOrderListModel>()
    /**
     * The next page to request, starting at 1; it only moves forward after a successful page that
     * leaves more to load.
     */
    private var pageNo = 1
    private val pageSize = 10
    /**
     * The item count reported by the server; 0 means unknown, and paging then falls back to
     * checking whether the last page was full.
     */
    private var total = 0
    /**
     * Set only after a successful response, so the full-screen loading indicator shows on every
     * attempt until one succeeds.
     */
    private var hasLoadedOnce = false
    private var isRefreshing = false
    private var isLoadingMore = false
    /**
     * True while a request is in flight; getData drops new refresh or load-more calls until it
     * clears.
     */
    private var isLoadingList = false

    private val adapter by lazy {
        SelfServiceSellAdapter { item ->
            val currentWorkOrderSeq = resolveWorkOrderSeq(item.workOrderSeq)
            if (currentWorkOrderSeq.isBlank()) {
                ToastUtil.show(getString(R.string.str_work_order_info_invalid))
                return@SelfServiceSellAdapter
            }
            DataUploadActivity.start(
                this,
                mTitle,
                false,
                currentWorkOrderSeq,
                item.platformOrder,
                item.amount,
                item.utr,
                item.upiId
            )
            // Finishing removes this list, so going back from the upload screen skips it.
            finish()
        }
    }

    companion object {
        /** 跳转 */
        fun start(context: Context, title: String, workOrderSeq: String) {
            val intent = Intent(context, SelfServerSellActivity::class.java)
            // These keys must match the ones read in initData.
            intent.putExtra("string_key", workOrderSeq)
            intent.putExtra("string_key1", title)
            context.startActivity(intent)
        }
    }

    /** Prefers the item's own work order number, falling back to the one passed in. */
    private fun resolveWorkOrderSeq(itemWorkOrderSeq: String?): String {
        val validItemSeq = itemWorkOrderSeq?.trim().orEmpty()
        if (validItemSeq.isNotEmpty()) {
            return validItemSeq
        }
        return mWorkOrderSeq?.trim().orEmpty()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySelfServerSellBinding {
        return ActivitySelfServerSellBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mWorkOrderSeq = intent.getStringExtra("string_key")
        mTitle = intent.getStringExtra("string_key1")
        initView()
        getData(isRefresh = true)
    }

    private fun initView() {
        binding.topTitleView.setBackOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnRefreshListener { getData(isRefresh = true) }
        binding.srl.setOnLoadMoreListener { getData(isRefresh = false) }
        updateEmptyState()
    }

    private fun getData(isRefresh: Boolean) {
        // The request is dropped, not queued, so only the spinner the user just triggered is
        // stopped.
        if (isLoadingList) {
            if (isRefresh) {
                binding.srl.finishRefresh()
            } else {
                binding.srl.finishLoadMore()
            }
            return
        }
        // A refresh empties both the list and the adapter at once and clears any earlier "no more
        // data" footer.
        if (isRefresh) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            orderLists.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // With total 25 and 20 items loaded, loading continues; with 25 loaded it stops
            // without a request.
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
        // No request is made without a work order number.
        if (workOrderSeq.isBlank()) {
            return
        }
        isLoadingList = true
        // Captured before launch, so finally hides the loading indicator only if this request
        // showed it.
        val showLoading = !hasLoadedOnce
        lifecycleScope.launch {
            if (showLoading) {
                showLoading()
            }
            var loadMoreFinished = false
            try {
                val response = repository.getSellOrderList(
                    pageNo,
                    workOrderSeq,
                    pageSize
                )
                if (response.isSuccess) {
                    val data = response.data
                    val newList = data?.list ?: emptyList()
                    // Page 1 replaces the list rather than appending to it.
                    if (pageNo == 1) {
                        orderLists.clear()
                    }
                    orderLists.addAll(newList)
                    // toList hands the adapter a separate snapshot, so later changes to orderLists
                    // do not alter the list already submitted.
                    adapter.submitList(orderLists.toList())
                    total = data?.total ?: 0
                    // With total 25 and 25 loaded, there is no more. With total 0, a full page of
                    // 10 suggests more may follow, while 7 items means the end.
                    val hasMore = if (total > 0) {
                        orderLists.size < total
                    } else {
                        newList.size >= pageSize
                    }
                    // Load-more stays disabled until at least one order is shown.
                    binding.srl.setEnableLoadMore(orderLists.isNotEmpty())
                    hasLoadedOnce = true
                    if (hasMore) {
                        pageNo++
                        if (isLoadingMore) {
                            binding.srl.finishLoadMore()
                            loadMoreFinished = true
                        }
                    } else {
                        // An empty refresh leaves the "no more data" footer unset.
                        if (isLoadingMore || orderLists.isNotEmpty()) {
                            binding.srl.finishLoadMoreWithNoMoreData()
                            loadMoreFinished = true
                        }
                    }
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (exception: Exception) {
                ToastUtil.show(exception.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                // Stops whichever spinner is still running and clears every flag, so the next
                // getData can proceed even after a failure.
                if (isRefreshing) {
                    binding.srl.finishRefresh()
                }
                if (isLoadingMore && !loadMoreFinished) {
                    binding.srl.finishLoadMore()
                }
                isRefreshing = false
                isLoadingMore = false
                isLoadingList = false
                if (showLoading) {
                    hideLoading()
                }
                updateEmptyState()
            }
        }
    }

    /**
     * initView also calls this before the first load, so the empty layout shows until orders
     * arrive.
     */
    private fun updateEmptyState() {
        val isEmpty = orderLists.isEmpty()
        binding.layoutEmpty.root.isVisible = isEmpty
        binding.recyclerView.isVisible = !isEmpty
    }
}
