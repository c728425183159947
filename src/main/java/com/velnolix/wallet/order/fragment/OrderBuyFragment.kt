/*
 * Shows the user's buy orders as a paged list that can be filtered by status and by day, with
 * pull-to-refresh and copy and customer-service actions on each row. onViewCreated sets up the
 * list, its listeners and the LiveData observer, then asks for page 1. Every request goes through
 * loadData with the current date, orderStatus and pageNo. The observer appends each result to
 * orderLists and hands the adapter a copy. The scroll listener, the filter handlers and the
 * observer share pageNo, isLoading, total and orderLists; setting pageNo back to 1 before a fetch
 * makes the observer drop the rows already shown.
 */
package com.velnolix.wallet.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.data.model.TradeOrder
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.OrderViewModel
import com.velnolix.wallet.databinding.FragmentOrderBuyBinding
import com.velnolix.wallet.order.adapter.OrderBuyAdapter
import com.velnolix.wallet.order.dialog.DatePickerOrderFilterBottomSheet
import com.velnolix.wallet.order.dialog.SelectStatusDialogFragment
import com.velnolix.wallet.order.model.OrderStatusModel
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class OrderBuyFragment : Hilt_OrderBuyFragment() {

    private var _binding: FragmentOrderBuyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: OrderViewModel by viewModels()

    // 使用Hilt注入的store
    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    /**
     * Built lazily, so it exists only once first used. The store is read inside the click lambda,
     * at click time. The adapter outlives view recreation because it belongs to the fragment.
     */
    private val adapter: OrderBuyAdapter by lazy {
        OrderBuyAdapter(
            onItemClick = ::handleOrderClick,
            onCopyUtr = ::handleCopyUtr,
            onCopyOrder = ::handleCopyOrder,
            onCustomerServiceClick = {
                customerServiceStore.openCustomerService(requireContext())
            }
        )
    }

    private var orderStatus: String? = null
    private var date: String? = null
    /**
     * Turns a picked Calendar into the "yyyy-MM-dd" string sent as the date filter.
     */
    private val dateFormat = LanguageUtil.getDateTimeFormat("yyyy-MM-dd")

    /**
     * One-based page index; the value 1 tells the observer to replace the list instead of
     * appending to it.
     */
    private var pageNo = 1

    private val orderLists = mutableListOf<TradeOrder>()

    /**
     * Set only by loadMore and cleared only by the observer, so a single next-page request is in
     * flight at a time.
     */
    private var isLoading = false
    /**
     * Server-reported count; paging stops once orderLists.size reaches it.
     */
    private var total = 0

    // 订单跳转
    private fun handleOrderClick(order: TradeOrder) {
        // 状态13的订单不可点击
        if (order.orderStatus == "13") {
            return
        }

        // The type sent is sourceOrderType when positive, else orderType, else 1; e.g.
        // sourceOrderType 0 and orderType 2 give 2.
        val sourceType = order.sourceOrderType?.takeIf { it > 0 }
        val type = sourceType ?: order.orderType ?: 1  // 1-买入, 2-出售
        // Same fallback pattern: a positive autoDisplayAppealType wins, then displayAppealType,
        // then 0.
        val appealTypeRaw = order.autoDisplayAppealType?.takeIf { it > 0 }
            ?: order.displayAppealType
            ?: 0

        OrderStatusJumpUtil.orderStatusBuyJumpPage(
            context = requireContext(),
            orderStatus = order.orderStatus ?: "",
            platformOrder = order.platformOrder ?: "",
            orderType = type,
            payType = order.payType,
            displayAppealType = appealTypeRaw,
            isHome = false
        )
    }

    private fun handleCopyUtr(order: TradeOrder) {
        // payType "1" copies the bank card number, any other value copies utr; null returns early
        // and blank text is not copied.
        val text = if (order.payType == "1") {
            order.bankCardNumber
        } else {
            order.utr
        } ?: return

        if (text.isNotBlank()) {
            ClipboardUtils.copyTextToClipboard(requireContext(), text)
        }
    }

    private fun handleCopyOrder(order: TradeOrder) {
        val text = order.platformOrder ?: return
        if (text.isNotBlank()) {
            ClipboardUtils.copyTextToClipboard(requireContext(), text)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentOrderBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
        loadData()
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_common_transparent_15)?.let {
                setDrawable(it)
            }
        })
        binding.recyclerView.adapter = adapter

        // Pull-to-refresh clears both filters, unlike the filter dialogs and refreshFromTitle.
        binding.srl.setOnRefreshListener {
            onRefresh(isReset = true)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (!isLoading) {
                        val threshold = 3
                        // With threshold 3, 10 loaded rows and 6 visible from position 2, 6 + 2 =
                        // 8 >= 7, so the next page loads if fewer than total rows are held.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - threshold
                            && orderLists.size < total) {
                            loadMore()
                        }
                    }
                }
            }
        })

        binding.layoutStatus.setOnClickListener {
            SelectStatusDialogFragment.show(
                fragmentManager = childFragmentManager,
                type = 1  // 1-Buy orders
            ) { status ->
                handleStatusSelected(status)
            }
        }

        binding.layoutTime.setOnClickListener {
            DatePickerOrderFilterBottomSheet.show(
                fragmentManager = childFragmentManager,
                callback = ::handleDateSelected
            )
        }
    }

    /**
     * A null status clears the status filter; the date filter is kept.
     */
    private fun handleStatusSelected(status: OrderStatusModel?) {
        if (status == null) {
            orderStatus = null
            binding.tvStatus.text = getString(R.string.str_order_select_status)
        } else {
            orderStatus = status.orderStatus
            binding.tvStatus.text = status.name
        }
        onRefresh(isReset = false)
    }

    private fun handleDateSelected(selectedDate: Calendar?) {
        if (selectedDate == null) {
            date = null
            binding.tvTime.text = getString(R.string.str_order_select_time)
        } else {
            date = dateFormat.format(selectedDate.time)
            binding.tvTime.text = date
        }
        onRefresh(isReset = false)
    }

    /**
     * Both paths reset pageNo and clear orderLists before fetching, so the observer treats the
     * reply as a fresh first page.
     */
    private fun onRefresh(isReset: Boolean) {
        if (isReset) {
            date = null
            orderStatus = null
            binding.tvStatus.text = getString(R.string.str_order_select_status)
            binding.tvTime.text = getString(R.string.str_order_select_time)
        }

        pageNo = 1
        orderLists.clear()
        // The spinner is turned off by the observer when data arrives.
        binding.srl.isRefreshing = true
        loadData()
    }

    // Public method for parent fragment to trigger refresh
    fun refreshFromTitle() {
        onRefresh(isReset = false)
    }

    /**
     * pageNo is advanced before loadData so the request asks for the next page.
     */
    private fun loadMore() {
        if (isLoading) return
        isLoading = true
        pageNo++
        loadData()
    }

    private fun observeData() {
        viewModel.buyOrderList.observe(viewLifecycleOwner) { orderData ->
            binding.srl.isRefreshing = false
            isLoading = false
            
            val list = orderData.list ?: emptyList()
            // A first-page reply also clears the adapter, so filter changes don't leave stale
            // rows.
            if (pageNo == 1) {
                orderLists.clear()
                adapter.clearData()
            }
            orderLists.addAll(list)
            // A missing total becomes 0, which stops further paging.
            total = orderData.total ?: 0

            // Passes a snapshot so the adapter does not share the mutable orderLists.
            adapter.setData(orderLists.toList())

            // An empty result hides the list and shows the empty layout.
            if (orderLists.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.layoutEmpty.root.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.layoutEmpty.root.visibility = View.GONE
            }
        }
    }

    private fun loadData() {
        viewModel.fetchBuyOrderList(date, orderStatus, pageNo)
    }

    companion object {
        const val TYPE_BUY = 1
        const val TYPE_SELL = 2
    }

    /**
     * Resets paging state and the adapter's data because the adapter and orderLists outlive the
     * view; clearing _binding drops references to the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.clearData()
        pageNo = 1
        orderLists.clear()
        _binding = null
    }
}
