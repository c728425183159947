/*
 * Shows a paged, pull-to-refresh list of activities from UserRepository; tapping an item opens the
 * details screen with that item serialized to JSON. Refresh and load-more gestures both go through
 * getData, which resets or checks the paging state, and then requestActivitiesList fetches one
 * page in a coroutine. The flags isLoadingList, isRefreshing and isLoadingMore block overlapping
 * requests and decide which refresh-layout animation the finally block closes. After every
 * request, updateEmptyState switches between the list and the empty view.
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
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.ActivitiesBean
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.databinding.ActivityActivitiesBinding
import com.velnolix.wallet.mine.adapter.ActivitiesAdapter
import kotlinx.coroutines.launch

class ActivitiesActivity : AppBaseActivity<EmptyViewModel, ActivityActivitiesBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivitiesActivity::class.java))
        }
    }

    override val viewModel: EmptyViewModel by viewModels()
    private val userRepository = UserRepository()
    private val activitiesList = mutableListOf<ActivitiesBean>()
    /**
     * Page numbers start at 1 and only advance after a successful page that reports more data.
     */
    private var pageNo = 1
    private val pageSize = 10
    /**
     * Zero means no total is known yet, and then getData's early no-more-data check never fires.
     */
    private var total = 0
    /**
     * Decides whether the full-screen loading indicator is shown; it is shown only until the first
     * successful page.
     */
    private var hasLoadedOnce = false
    private var isLoadingList = false
    private var isLoadingMore = false
    private var isRefreshing = false
    private val adapter by lazy {
        ActivitiesAdapter { item ->
            ActivitiesDetailsActivity.start(this, JsonUtil.toJson(item))
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivityActivitiesBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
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
        // A gesture made while a request is running only has its animation finished; it is
        // dropped, not queued.
        if (isLoadingList) {
            if (isRefresh) binding.srl.finishRefresh() else binding.srl.finishLoadMore()
            return
        }

        if (isRefresh) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            activitiesList.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // For example, with a total of 20 and 20 items loaded, this stops at once without a
            // request.
            if (total > 0 && activitiesList.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }

        requestActivitiesList()
    }

    private fun requestActivitiesList() {
        isLoadingList = true
        // This is captured before launch so the finally block hides exactly the loading it showed,
        // even though hasLoadedOnce changes inside the coroutine.
        val shouldShowInitialLoading = !hasLoadedOnce

        lifecycleScope.launch {
            if (shouldShowInitialLoading) {
                showLoading()
            }

            // Set once the load-more state has already been finished, so it is not finished twice
            var loadMoreFinished = false
            try {
                val result = userRepository.getActivitiesList(pageNo, pageSize)
                if (result.isSuccess) {
                    val page = result.data
                    val pageList = page?.list ?: emptyList()
                    if (pageNo == 1) {
                        activitiesList.clear()
                    }
                    activitiesList.addAll(pageList)
                    adapter.submitList(activitiesList.toList())

                    total = page?.total ?: 0
                    // When the server sends no hasNext, this guesses. With a total of 25 and 20
                    // items loaded, it gives true. With a total of 0 and a pageSize of 10, a page
                    // of 10 items gives true and a page of 7 gives false.
                    val hasNext = page?.extend?.hasNext
                        ?: if (total > 0) activitiesList.size < total else pageList.size >= pageSize
                    binding.srl.setEnableLoadMore(activitiesList.isNotEmpty())
                    hasLoadedOnce = true

                    if (hasNext) {
                        pageNo++
                        if (isLoadingMore) {
                            binding.srl.finishLoadMore()
                            loadMoreFinished = true
                        }
                    } else {
                        // When the first page has everything, the footer is still marked as
                        // finished so a later pull-up shows no more data; an empty list skips
                        // this.
                        if (isLoadingMore || activitiesList.isNotEmpty()) {
                            binding.srl.finishLoadMoreWithNoMoreData()
                            loadMoreFinished = true
                        }
                    }
                    // Returning here skips the error toast, but the finally block still runs and
                    // resets the flags.
                    return@launch
                }

                ToastUtil.show(result.msg)
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                if (isRefreshing) binding.srl.finishRefresh()
                // This covers failures, and successful loads where neither finish call above ran.
                if (isLoadingMore && !loadMoreFinished) binding.srl.finishLoadMore()
                isRefreshing = false
                isLoadingMore = false
                isLoadingList = false
                if (shouldShowInitialLoading) hideLoading()
                updateEmptyState()
            }
        }
    }

    private fun updateEmptyState() {
        val isEmpty = activitiesList.isEmpty()
        binding.layoutEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
