/*
 * Shows a paged, filterable list of sell orders, opens a detail screen for a tapped row, and
 * copies a row's UTR or order number. The date and status filters and the paging cursor (pageNo,
 * lastPlatformOrder) live in fields, and each loadData call passes them to the view model's
 * fetchSellOrderList. Results come back through the sellOrderList observer, which appends them to
 * orderLists and hands a copy to the adapter. Pull-to-refresh clears both filters and restarts at
 * page 1. Picking a filter keeps the other filter and also restarts at page 1, and scrolling near
 * the end requests the next page while rows remain.
 */
package com.velnolix.wallet.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.data.model.TradeOrder
import com.velnolix.wallet.data.viewmodel.OrderViewModel
import com.velnolix.wallet.databinding.FragmentOrderSellBinding
import com.velnolix.wallet.home.sell.dialog.KycDisconnectionWarningDialogFragment
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.order.activity.OrderSellPartiallyCompletedActivity
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity
import com.velnolix.wallet.order.adapter.OrderSellAdapter
import com.velnolix.wallet.order.dialog.DatePickerOrderFilterBottomSheet
import com.velnolix.wallet.order.dialog.SelectStatusDialogFragment
import com.velnolix.wallet.order.model.OrderStatusModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class OrderSellFragment : Hilt_OrderSellFragment() {

    private var _binding: FragmentOrderSellBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is set to null
     * throws.
     */
    private val binding get() = _binding!!
    private val viewModel: OrderViewModel by viewModels()

    /**
     * Lazy, so one adapter lives as long as the fragment, not the view; onDestroyView empties it
     * instead of replacing it.
     */
    private val adapter: OrderSellAdapter by lazy {
        OrderSellAdapter(
            ::handleOrderClick,
            ::handleCopyUtr,
            ::handleCopyOrder
        )
    }

    private val dateFormat = LanguageUtil.getDateTimeFormat("yyyy-MM-dd")

    private var date: String? = null
    private var orderStatus: String? = null
    /**
     * Paging cursor: the platformOrder of the last loaded row, sent along with pageNo; null means
     * start from the top.
     */
    private var lastPlatformOrder: String? = null
    private var pageNo = 1
    /**
     * Row count reported by the latest result; loadMore is only triggered while orderLists.size is
     * below it.
     */
    private var total = 0
    /**
     * Blocks overlapping page loads; set by loadMore and cleared when any result arrives.
     */
    private var isLoading = false

    /**
     * Rows accumulated across pages; the adapter always receives a copy, not this list.
     */
    private val orderLists = mutableListOf<TradeOrder>()

    private fun handleOrderClick(order: TradeOrder) {
        // Status "1" and "2" open their own screens; any other value, including null, opens the
        // partially completed screen with the status parsed to Int, or 0 if missing or not
        // numeric.
        when (order.orderStatus) {
            "1" -> {
                requireContext().let {
                    OrderSellMatchingActivity.start(it, order.platformOrder.orEmpty())
                }
            }

            "2" -> {
                requireContext().let {
                    OrderSellTimeOutActivity.start(it, order.platformOrder.orEmpty())
                }
            }

            else -> {
                requireContext().let {
                    OrderSellPartiallyCompletedActivity.start(
                        it,
                        order.platformOrder.orEmpty(),
                        order.orderStatus?.toIntOrNull() ?: 0
                    )
                }
            }
        }
    }

    private fun handleCopyUtr(order: TradeOrder) {
        // A null or blank UTR copies nothing; handleCopyOrder applies the same rule to
        // platformOrder.
        if (!order.utr.isNullOrBlank()) {
            ClipboardUtils.copyTextToClipboard(requireContext(), order.utr)
        }
    }

    private fun handleCopyOrder(order: TradeOrder) {
        if (!order.platformOrder.isNullOrBlank()) {
            ClipboardUtils.copyTextToClipboard(requireContext(), order.platformOrder)
        }
    }

    companion object {
        const val TYPE_BUY = 1
        const val TYPE_SELL = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderSellBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the first fetch so the first page result is handled.
        initView()
        observeData()
        loadData()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_common_transparent_15
        )
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter

        binding.srl.setOnRefreshListener {
            onRefresh(resetFilter = true)
        }

        // Load the next page when scrolling down within 3 items of the end
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (!isLoading) {
                        // Example: 5 visible rows starting at position 16 with 24 items gives 21
                        // >= 21, so the next page loads if orderLists.size < total.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount - 3 &&
                            orderLists.size < total
                        ) {
                            loadMore()
                        }
                    }
                }
            }
        })

        binding.layoutStatus.setOnClickListener {
            // The callback receives null when the status filter is cleared.
            SelectStatusDialogFragment.show(childFragmentManager, 2) { status: OrderStatusModel? ->
                handleStatusSelected(status)
            }
        }
        binding.layoutTime.setOnClickListener {
            DatePickerOrderFilterBottomSheet.show(childFragmentManager) { calendar: Calendar? ->
                handleDateSelected(calendar)
            }
        }
    }

    private fun handleStatusSelected(status: OrderStatusModel?) {
        if (status == null) {
            orderStatus = null
            binding.tvStatus.text = getString(R.string.str_order_select_status)
        } else {
            orderStatus = status.orderStatus
            binding.tvStatus.text = status.name
        }
        // Restarts paging at page 1 but keeps the date filter.
        onRefresh(resetFilter = false)
    }

    private fun handleDateSelected(calendar: Calendar?) {
        if (calendar == null) {
            date = null
            binding.tvTime.text = getString(R.string.str_order_select_time)
        } else {
            date = dateFormat.format(calendar.time)
            binding.tvTime.text = date
        }
        onRefresh(resetFilter = false)
    }

    /**
     * Resets the page and cursor before fetching; the adapter keeps old rows until the page-1
     * result arrives and the observer clears it.
     */
    private fun onRefresh(resetFilter: Boolean) {
        if (resetFilter) {
            date = null
            orderStatus = null
            binding.tvStatus.text = getString(R.string.str_order_select_status)
            binding.tvTime.text = getString(R.string.str_order_select_time)
        }
        pageNo = 1
        lastPlatformOrder = null
        orderLists.clear()
        // Shows the spinner for filter changes as well as pulls; the observer hides it.
        binding.srl.isRefreshing = true
        loadData()
    }

    /**
     * Lets the hosting screen reload with the current filters kept.
     */
    fun refreshFromTitle() {
        onRefresh(resetFilter = false)
    }

    private fun loadMore() {
        if (isLoading) return
        isLoading = true
        // Incremented before fetching so the observer sees pageNo != 1 and appends instead of
        // replacing.
        pageNo++

        if (orderLists.isNotEmpty()) {
            lastPlatformOrder = orderLists.last().platformOrder
        }
        loadData()
    }

    private fun observeData() {
        viewModel.sellOrderList.observe(viewLifecycleOwner) { result ->
            binding.srl.isRefreshing = false
            isLoading = false

            val newList = result.list ?: emptyList()

            // Page 1 means a fresh load, so earlier rows are dropped before the new ones are
            // added.
            if (pageNo == 1) {
                orderLists.clear()
                adapter.clearData()
            }

            orderLists.addAll(newList)
            // A missing total becomes 0, which stops further loadMore calls.
            total = result.total ?: 0

            if (newList.isNotEmpty()) {
                lastPlatformOrder = newList.last().platformOrder
            }

            adapter.setData(orderLists.toList())

            // Runs after every result, so a dismissed warning can show again on the next load
            // while such an order is still listed.
            showKycDisconnectionWarningDialog()

            if (orderLists.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.layoutEmpty.root.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.layoutEmpty.root.visibility = View.GONE
            }
        }
    }

    // Warns about the first order whose KYC link is disconnected, unless the dialog is already shown
    private fun showKycDisconnectionWarningDialog() {
        // Results can arrive after the fragment is detached; showing a dialog then would fail.
        if (!isAdded) return

        val dialogTag = "KycDisconnectionWarningDialogFragment"
        // The tag lookup keeps a second warning from stacking on an open one.
        if (childFragmentManager.findFragmentByTag(dialogTag) != null) return

        // Only a kycLinkStatus of exactly 0 counts; a null status does not match.
        val firstKycDisconnectionOrder = orderLists.firstOrNull { it.kycLinkStatus == 0 } ?: return
        val kycInfoVo = firstKycDisconnectionOrder.kycInfoVo ?: return
        // The KYC info is passed to the dialog as a JSON string.
        val kycInfoJson = GsonUtils.toJson(kycInfoVo)
        KycDisconnectionWarningDialogFragment.newInstance(kycInfoJson) {}.show(
            childFragmentManager,
            dialogTag
        )
    }

    private fun loadData() {
        // All four state values are sent on every call, so the filters apply to every page.
        viewModel.fetchSellOrderList(date, orderStatus, lastPlatformOrder, pageNo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so its rows and the paging state are reset here, and a
        // recreated view reloads from page 1.
        adapter.clearData()
        pageNo = 1
        lastPlatformOrder = null
        orderLists.clear()
        _binding = null
    }

}
