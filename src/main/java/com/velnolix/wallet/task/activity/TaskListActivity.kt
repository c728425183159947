/*
 * Shows a paged list of task reward records with pull-to-refresh, load-more, and filters for task
 * type and date range. Every trigger goes through getData, which resets or advances the paging
 * state, marks a request as in flight and asks BenefitsViewModel to fetch. Results come back
 * through the rewardRecords and error observers. These replace or append to orderLists, close the
 * refresh layout's loading states, clear the in-flight flags and replay any filter change that was
 * queued during the fetch, so fetches never overlap.
 */
package com.velnolix.wallet.task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.TaskRewardUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.TaskListBean
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel
import com.velnolix.wallet.databinding.ActivityTaskListBinding
import com.velnolix.wallet.task.adapter.TaskListAdapter
import com.velnolix.wallet.widgets.ChooseTaskRewardDialog
import com.velnolix.wallet.widgets.ChooseTwoTimeDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskListActivity : Hilt_TaskListActivity<BenefitsViewModel, ActivityTaskListBinding>() {

    companion object {
        /**
         * The intent carries no extras, so each launch starts on page 1 with no filters.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TaskListActivity::class.java))
        }
    }

    override val viewModel: BenefitsViewModel by viewModels()

    private val adapter: TaskListAdapter by lazy { TaskListAdapter() }
    /**
     * Holds every page loaded so far. The adapter is given a toList copy, so later changes here do
     * not alter the list it holds.
     */
    private val orderLists = mutableListOf<TaskListBean>()

    /**
     * Tells the observers which loading state of srl to close when a response arrives.
     */
    private var isRefreshing = false
    private var isLoadingMore = false
    /**
     * The record count reported by the last response. It is zero until then, and the load-more
     * guard relies on that.
     */
    private var total = 0
    /**
     * The page to request next. The observer advances it only while more records remain.
     */
    private var pageNo = 1
    private var eventFlag: String? = null
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * With a total of 25, pages 1, 2 and 3 are fetched. After page 3, orderLists holds 25, so
     * no-more is shown and pageNo stays at 3.
     */
    private val pageSize = 10

    private var isLoadingData = false
    /**
     * Records a reload that was asked for while a fetch was still running.
     */
    private var isReRequestPending = false

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityTaskListBinding {
        return ActivityTaskListBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        observeData()
        getData(true, true)
    }

    private fun initView() {
        setBaseTitle(R.string.task_list_title)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        // Pull-to-refresh also clears both filters and their labels.
        binding.srl.setOnRefreshListener { getData(true, true) }
        binding.srl.setOnLoadMoreListener { getData(false,false) }

        binding.llChooseType.setOnClickListener {
            val typeData = TaskRewardUtil.getTaskFilterList(this)
            ChooseTaskRewardDialog.show(
                supportFragmentManager,
                getString(R.string.task_list_choose_type_title),
                typeData.map { (it.first ?: "") to it.second },
                callback = {
                    eventFlag = it.first.ifEmpty { null }
                    binding.tvType.setText(
                        if(eventFlag==null) getString(R.string.task_vip_type) else it.second
                    )
                    getData(false,true)
                },
                onCancel = {
                    eventFlag = null
                    binding.tvType.setText(getString(R.string.task_vip_type))
                    getData(false,true)
                }
            )
        }

        binding.llChooseTime.setOnClickListener {
            ChooseTwoTimeDialog.show(supportFragmentManager) { sd, ed ->
                startDate = sd
                endDate = ed
                // Both values are stored and sent even when only one is set. The label shows the
                // range only when both are present.
                if (sd != null && ed != null) {
                    binding.tvTime.setText("${sd}\n${ed}")
                } else {
                    binding.tvTime.setText(getString(R.string.task_choose_time))
                }
                getData(false,true)
            }
        }

        updateEmptyState()
    }

    private fun observeData() {
        viewModel.rewardRecords.observe(this) { result ->
            val items = result.list
            total = result.total
            if (isRefreshing) {
                binding.srl.finishRefresh()
            }
            // An empty first page turns off load-more, so the user cannot page past an empty
            // result.
            if (pageNo == 1 && items.isEmpty()) {
                binding.srl.setEnableLoadMore(false)
                orderLists.clear()
                adapter.submitList(emptyList())
                isRefreshing = false
                isLoadingMore = false
                isLoadingData = false
                updateEmptyState()
                requestPendingReload()
                return@observe
            }
            binding.srl.setEnableLoadMore(true)
            // A page 1 response replaces the list, and later pages append to it.
            if (pageNo == 1) orderLists.clear()
            orderLists.addAll(items)
            adapter.submitList(orderLists.toList())
            // For example, with 10 loaded and a total of 25, the page is still open. Once the size
            // reaches the total, load-more ends for good.
            if (orderLists.size < total) {
                if (isLoadingMore) {
                    binding.srl.finishLoadMore()
                }
                pageNo++
            } else {
                binding.srl.finishLoadMoreWithNoMoreData()
            }
            isRefreshing = false
            isLoadingMore = false
            isLoadingData = false
            updateEmptyState()
            requestPendingReload()
        }
        // On failure, whatever orderLists already holds stays on screen and pageNo is left
        // unchanged, so the next load-more asks for the same page again.
        viewModel.error.observe(this) { error ->
            if (isRefreshing) {
                binding.srl.finishRefresh()
            }
            if (isLoadingMore) {
                binding.srl.finishLoadMore()
            }
            isRefreshing = false
            isLoadingMore = false
            isLoadingData = false
            if (!error.isNullOrEmpty()) {
                ToastUtil.show(error)
            }
            updateEmptyState()
            requestPendingReload()
        }
    }

    // isNeedReset clears the filters; isNeedReRequest reloads from the first page instead of loading the next one
    private fun getData(
        isNeedReset: Boolean,
        isNeedReRequest: Boolean
    ) {
        // While a request is in flight every call returns here, so repeated pull, load-more or
        // filter triggers never start overlapping fetches; a filter change is requested once it ends.
        if(isLoadingData) {
            // Only filter reloads are queued. A pull-to-refresh or load-more made while a fetch is
            // running is dropped.
            if (isNeedReRequest && !isNeedReset) isReRequestPending = true
            return
        }
        if (isNeedReRequest) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            orderLists.clear()
            adapter.submitList(emptyList())
            // Clears an earlier no-more state so load-more works again after the reload.
            binding.srl.resetNoMoreData()

            if(isNeedReset) {
                eventFlag = null
                startDate = null
                endDate = null
                binding.tvType.setText(getString(R.string.task_vip_type))
                binding.tvTime.setText(getString(R.string.task_choose_time))
            }
        } else {
            // The check on total skips this guard before the first response arrives.
            if (total > 0 && orderLists.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }

        isLoadingData = true
        // The task type derived from the flag is sent along with the raw flag.
        val userGiftStatusString = TaskRewardUtil.mapEventFlagToTaskType(eventFlag)
        viewModel.fetchRewardRecords(
            pageNo = pageNo,
            taskType = userGiftStatusString,
            eventFlag = eventFlag,
            startDate = startDate,
            endDate = endDate,
            pageSize = pageSize
        )
    }

    /**
     * Runs at the end of both observers, after isLoadingData is cleared, so the queued getData
     * passes the in-flight guard.
     */
    private fun requestPendingReload() {
        if (isReRequestPending) {
            // The flag is cleared first so that one queued reload is replayed only once.
            isReRequestPending = false
            getData(false, true)
        }
    }

    /**
     * Switches between the empty layout and the list, based only on what orderLists holds.
     */
    private fun updateEmptyState() {
        val isEmpty = orderLists.isEmpty()
        binding.layoutEmpty.root.isVisible = isEmpty
        binding.recyclerView.isVisible = !isEmpty
    }
}
