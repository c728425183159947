/*
 * Shows a paged list of announcements, where pull-to-refresh and load-more both go through
 * getData, and requestAnnouncementList fetches one page in a coroutine. Each page is appended to
 * announcementList, and a copy is submitted to the adapter. The flags isLoadingList, isRefreshing
 * and isLoadingMore are shared between the two methods, so the finally block knows which indicator
 * to close and new requests wait until the current one ends. The empty view is then toggled from
 * the list's size.
 */
package com.velnolix.wallet.mine.settings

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
import com.velnolix.wallet.data.model.AnnouncementBean
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.databinding.ActivityPublishListBinding
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.mine.adapter.PublishAdapter
import kotlinx.coroutines.launch

/**
 * 公告列表页面
 */
class PublishListActivity : AppBaseActivity<EmptyViewModel, ActivityPublishListBinding>() {
    override val viewModel: EmptyViewModel by viewModels()
    private val userRepository = UserRepository()

    /**
     * Holds every page loaded so far and is the only source of the list shown.
     */
    private var announcementList = ArrayList<AnnouncementBean>()
    private var pageNo = 1
    private val pageSize = 10
    private var total = 0
    private var isLoadingList = false
    private var isLoadingMore = false
    private var isRefreshing = false
    /**
     * Set only after a successful response, so a failed first load keeps the full-screen loading
     * shown on the next try.
     */
    private var hasLoadedOnce = false

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityPublishListBinding {
        return ActivityPublishListBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        getData(true)
    }

    private val adapter by lazy {
        // Tapping an item opens WebActivity with the announcement's content.
        PublishAdapter { item ->
            val title = getString(R.string.announcement_details)
            WebActivity.start(
                this,
                title,
                item.announcementContent,
                false
            )
        }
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

    private fun getData(isReset: Boolean) {
        // While a request is in flight, the indicator that triggered this call is closed at once,
        // or it would keep spinning.
        if (isLoadingList) {
            if (isReset) binding.srl.finishRefresh() else binding.srl.finishLoadMore()
            return
        }

        if (isReset) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            announcementList.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // Only stops early once total is known; with total 0, load-more still sends a request.
            if (total > 0 && announcementList.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }

        requestAnnouncementList()
    }

    private fun requestAnnouncementList() {
        isLoadingList = true
        // Later requests rely on the refresh layout's own indicator instead.
        val shouldShowLoading = hasLoadedOnce == false
        lifecycleScope.launch {
            if (shouldShowLoading) showLoading()
            var shouldFinishNoMoreData = false
            try {
                val response = userRepository.getAnnouncementList(pageNo, pageSize)

                if (!response.isSuccess()) {
                    ToastUtil.show(response.msg)
                    return@launch
                }

                // data 类型是 BaseListBean<T>，可直接拿到列表
                val page: BaseListBean<AnnouncementBean>? = response.data
                val list = page?.list ?: emptyList()
                if (pageNo == 1) announcementList.clear()
                announcementList.addAll(list)
                // Passes a snapshot copy rather than the mutable list itself.
                adapter.submitList(announcementList.toList())
                total = page?.total ?: 0

                // The server's hasNext wins, then total, then a full page. With total 23 and 23
                // items, there is no next page. With no total and 10 items at pageSize 10, a next
                // page is assumed.
                val hasNext = page?.extend?.hasNext ?: if (total > 0) {
                    announcementList.size < total
                } else {
                    list.size >= pageSize
                }

                // Load-more is disabled while nothing is shown.
                binding.srl.setEnableLoadMore(announcementList.isNotEmpty())
                hasLoadedOnce = true

                if (hasNext) {
                    // Advances only when more exists; on failure pageNo stays, so a retry fetches
                    // the same page.
                    pageNo += 1
                    if (isLoadingMore) {
                        binding.srl.finishLoadMore()
                        // Marks the footer as already closed, so finally does not close it again.
                        shouldFinishNoMoreData = true
                    }
                } else {
                    // Also shows the end-of-data footer after a refresh that returned items.
                    if (isLoadingMore || announcementList.isNotEmpty()) {
                        binding.srl.finishLoadMoreWithNoMoreData()
                        shouldFinishNoMoreData = true
                    }
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                if (isRefreshing) binding.srl.finishRefresh()
                if (isLoadingMore && shouldFinishNoMoreData.not()) binding.srl.finishLoadMore()
                isRefreshing = false
                isLoadingMore = false
                isLoadingList = false
                if (shouldShowLoading) hideLoading()
                updateEmptyState()
            }
        }
    }

    private fun updateEmptyState() {
        val showEmpty = announcementList.isEmpty()
        binding.layoutEmpty.root.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PublishListActivity::class.java))
        }
    }
}
