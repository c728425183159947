/*
 * Shows one tab's reward cards as a paged list, loaded through SellViewModel into a RecyclerView
 * inside a pull-to-refresh and load-more layout. The tab index from the arguments picks the query
 * type, and it is also passed to the adapter and to the card dialog. The refresh and load-more
 * methods set the page number and the two busy flags before each request. The observer reads those
 * same fields to decide whether to accept a response, merges the page into orderLists and clears
 * the flags. A refresh runs on every resume and on every pull. Tapping a card opens a detail
 * dialog, and tapping its use action opens the KYC or sell screen.
 */
package com.velnolix.wallet.reward.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.FragmentRewardsListBinding
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.home.sell.activity.SellActivity
import com.velnolix.wallet.reward.adapter.RewardsCardListAdapter
import com.velnolix.wallet.reward.dialog.RewardsCardItemDialogFragment
import com.velnolix.wallet.reward.model.RewardsCardListModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardsListFragment : Hilt_RewardsListFragment() {

    companion object {
        private const val ARG_TAB_TYPE = "tab_type"

        fun newInstance(tabType: Int): RewardsListFragment {
            return RewardsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB_TYPE, tabType)
                }
            }
        }
    }

    private var _binding: FragmentRewardsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: SellViewModel by viewModels()

    private var tabType: Int = 0

    private val orderLists = ArrayList<RewardsCardListModel>()
    /**
     * Lazy so that tabType is read after onCreate has set it, because initView is the first place
     * that touches the adapter.
     */
    private val adapter: RewardsCardListAdapter by lazy {
        RewardsCardListAdapter(tabType, ::onCardClick, ::onUseClick)
    }

    /**
     * The next page to request, starting at 1; the observer increases it only while pages remain.
     */
    private var pageNo = 1
    /**
     * The server's item count; 0 means no page has arrived since the last clear.
     */
    private var total = 0
    private var isRefreshing = false
    private var isLoadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabType = it.getInt(ARG_TAB_TYPE, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRewardsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            requireContext().getDrawable(R.drawable.divider_common_transparent_15)?.let { drawable ->
                setDrawable(drawable)
            }
        })

        binding.srl.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { refreshData() }
            setOnLoadMoreListener { loadMoreData() }
        }
    }

    private fun observeData() {
        viewModel.rewardCardListResult.observe(viewLifecycleOwner) { response ->
            // A response that no request awaits, or that holds another page than the one awaited,
            // belongs to a request that a later refresh replaced, so it is skipped.
            if (!isRefreshing && !isLoadingMore || response.data?.let { it.pageNo != pageNo } == true) {
                return@observe
            }
            val data = response.data
            if (response.isSuccess && data != null) {
                val list = data.list

                // With a page size of 10 and a total of 25, the refresh stores 10 items and sets
                // pageNo to 2. The first load-more brings the list to 20 and pageNo to 3. The next
                // one reaches 25 and ends loading with no more data.
                if (isRefreshing) {
                    orderLists.clear()
                    pageNo = 1
                    binding.srl.resetNoMoreData()
                }

                orderLists.addAll(list)
                total = data.total

                // A copy is passed, so later clear and addAll calls on orderLists do not change
                // the list the adapter was given.
                adapter.submitList(orderLists.toList())

                if (orderLists.size < total) {
                    pageNo++
                    if (isLoadingMore) {
                        binding.srl.finishLoadMore()
                    }
                } else {
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
            } else {
                // An empty server message falls back to the generic network error text.
                val message = response.msg.ifEmpty {
                    getString(R.string.result_network_unavailable_error)
                }
                ToastUtil.show(message)
                if (isLoadingMore) {
                    binding.srl.finishLoadMore()
                }
            }

            if (isRefreshing) {
                binding.srl.finishRefresh()
            }
            // Both flags are cleared on success and on failure, so the next pull or load-more is
            // not blocked.
            isRefreshing = false
            isLoadingMore = false
            updateEmptyState()
        }
    }

    private fun refreshData() {
        isRefreshing = true
        isLoadingMore = false
        pageNo = 1
        // Hides both the list and the empty view while the first page loads; updateEmptyState
        // shows the right one once a response is handled.
        clearDisplayedList()
        binding.srl.resetNoMoreData()
        requestData()
    }

    private fun loadMoreData() {
        // Keeps only one request in flight, and load-more cannot overlap a refresh.
        if (isRefreshing || isLoadingMore) {
            return
        }
        // While total is still 0 the request goes ahead, because no page has yet shown whether
        // more data exists.
        if (total > 0 && orderLists.size >= total) {
            binding.srl.finishLoadMoreWithNoMoreData()
            return
        }
        isLoadingMore = true
        requestData()
    }

    private fun requestData() {
        // Requests 10 items per page.
        viewModel.fetchRewardCardList(pageNo, getQueryType(), 10)
    }

    private fun getQueryType(): Int {
        // Tabs 0, 1 and 2 map to query types 1, 2 and 3; any other tab uses 1.
        return when (tabType) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 1
        }
    }

    private fun updateEmptyState() {
        val isEmpty = orderLists.isEmpty()
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.layoutEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun clearDisplayedList() {
        orderLists.clear()
        total = 0
        adapter.submitList(emptyList())
        binding.recyclerView.visibility = View.GONE
        binding.layoutEmpty.root.visibility = View.GONE
    }

    private fun onCardClick(orderList: RewardsCardListModel) {
        val type = tabType
        val json = GsonUtils.toJson(orderList)
        RewardsCardItemDialogFragment.newInstance(type, json)
            .show(childFragmentManager, toString())
    }

    private fun onUseClick(orderList: RewardsCardListModel) {
        // Frozen cards ignore the use tap.
        if (orderList.frozenFlag == 1) {
            return
        }
        // Status 0 opens KYC selection with the card as JSON. Status 1 opens selling with the
        // amount truncated to a whole number, so "12.7" becomes "12" and an unparseable amount
        // becomes "0". Any other status does nothing.
        when (orderList.status) {
            0 -> {
                SelectKycActivity.start(requireActivity(), true, GsonUtils.toJson(orderList))
            }

            1 -> {
                SellActivity.start(
                    requireActivity(), "", 1,
                    orderList.amount.toDoubleOrNull()?.toInt()?.toString() ?: "0",
                    orderList.id
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
