/*
 * Shows a paged list of work-order progress for the phone number passed to start, with an empty
 * state, pull-to-refresh and load-more. getData decides between a reset to page one and the next
 * page, and drops gestures that arrive while a request is running. requestProgressList calls the
 * repository in lifecycleScope, merges the page into orderLists, works out whether more pages
 * exist and settles the refresh and load-more indicators. updateEmptyState swaps between the empty
 * layout and the list. Each onResume starts a fresh load from page one.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.WorkOrderProcessModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivityProgressInquiryBinding
import com.velnolix.wallet.mine.adapter.ProgressInquiryAdapter
import kotlinx.coroutines.launch

/*
 * 列表、空态、下拉刷新与上拉加载更多。
 */
class ProgressInquiryActivity : AppBaseActivity<EmptyViewModel, ActivityProgressInquiryBinding>() {

    /**
     * Read from the "string_key" extra and passed to the repository unchanged; it may be null.
     */
    private var phone: String? = null
    private val repository = HelpCenterRepository()
    /**
     * Holds every page loaded so far and is the only source for the adapter and the empty check;
     * the adapter gets a new list from toList on each submit.
     */
    private val orderLists = mutableListOf<WorkOrderProcessModel>()
    /**
     * Page number of the next request; it advances only after a successful page that reports more
     * data.
     */
    private var pageNo = 1
    private val pageSize = 10
    /**
     * Zero means the server gave no total, so paging falls back to checking whether the last page
     * was full.
     */
    private var total = 0
    /**
     * The blocking loading dialog is shown only until the first successful response.
     */
    private var hasLoadedOnce = false
    private var isRefreshing = false
    private var isLoadingMore = false
    /**
     * Set for the whole time a request runs, so a second request never overlaps it.
     */
    private var isLoadingList = false

    /**
     * Tapping an item opens DataUploadActivity with the item's name and number and the flag set to
     * true.
     */
    private val adapter by lazy {
        ProgressInquiryAdapter { item ->
            DataUploadActivity.start(
                this,
                item.workOrderName,
                true,
                item.workOrderNo,
                null,
                null,
                null,
                null
            )
        }
    }

    companion object {
        fun start(context: Context, phone: String?) {
            val intent = Intent(context, ProgressInquiryActivity::class.java)
            intent.putExtra("string_key", phone)
            context.startActivity(intent)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityProgressInquiryBinding {
        return ActivityProgressInquiryBinding.inflate(inflater)
    }

    override val viewModel: EmptyViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        phone = intent.getStringExtra("string_key")
        initView()
    }

    /**
     * Because this reloads on every resume, the list starts again from page one whenever the
     * screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    private fun initView() {
        binding.topTitleView.setBackOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnRefreshListener { getData(true) }
        binding.srl.setOnLoadMoreListener { getData(false) }
        updateEmptyState()
    }

    private fun getData(refresh: Boolean) {
        // While busy, the indicator for the new gesture is closed at once, so it does not spin
        // with no request behind it.
        if (isLoadingList) {
            if (refresh) {
                binding.srl.finishRefresh()
            } else {
                binding.srl.finishLoadMore()
            }
            return
        }
        if (refresh) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            orderLists.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // With a known total of 20 and 20 items loaded, no request is made and the footer
            // shows no more data.
            if (total > 0 && orderLists.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }
        requestProgressList()
    }

    private fun requestProgressList() {
        isLoadingList = true
        val showLoading = !hasLoadedOnce
        lifecycleScope.launch {
            if (showLoading) {
                showLoading()
            }
            // set once the load-more footer has already been finished on success
            var loadMoreHandled = false
            try {
                val response = repository.queryWorkOrderProgress(isLogin(), phone, pageNo, pageSize)
                if (response.isSuccess) {
                    val data = response.data
                    val list = data?.list.orEmpty()
                    if (pageNo == 1) {
                        orderLists.clear()
                    }
                    orderLists.addAll(list)
                    adapter.submitList(orderLists.toList())

                    total = data?.total ?: 0
                    // With a total of 25, after three pages the list holds 25 items, so there is
                    // no more. With no total, a page of 10 items (equal to pageSize) is taken to
                    // mean more may follow.
                    val hasMore = if (total > 0) {
                        orderLists.size < total
                    } else {
                        list.size >= pageSize
                    }
                    // Load-more is turned off while the list is empty, so an empty screen only
                    // offers refresh.
                    binding.srl.setEnableLoadMore(orderLists.isNotEmpty())
                    hasLoadedOnce = true

                    if (hasMore) {
                        pageNo++
                        if (isLoadingMore) {
                            binding.srl.finishLoadMore()
                            loadMoreHandled = true
                        }
                    } else if (isLoadingMore || orderLists.isNotEmpty()) {
                        binding.srl.finishLoadMoreWithNoMoreData()
                        loadMoreHandled = true
                    }
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                if (isRefreshing) {
                    binding.srl.finishRefresh()
                }
                if (isLoadingMore && !loadMoreHandled) {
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

    private fun updateEmptyState() {
        val empty = orderLists.isEmpty()
        binding.layoutEmpty.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }
    private fun isLogin(): Boolean = TokenManager.isLoggedIn()
}
