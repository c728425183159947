/*
 * Shows the user's complaint list in a pull-to-refresh RecyclerView, pages through it with
 * UserRepository.viewMyAppeal, and opens the linked buy or sell order screen when an item is
 * tapped. initData sets up the list and starts a reset load. Refresh and load-more gestures go
 * through getData, which adjusts the paging state before requestComplaintList runs the request in
 * lifecycleScope. The flags isLoadingList, isRefreshing and isLoadingMore are shared by these
 * methods and cleared in the request's finally block, which also closes the indicators and updates
 * the empty view. Item taps use a separate isLoadingDetail guard while order details load.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.ComplaintModel
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.repository.OrderRepository
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.databinding.ActivityComplaintListBinding
import com.velnolix.wallet.mine.adapter.ComplaintAdapter
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import kotlinx.coroutines.launch

class ComplaintListActivity : AppBaseActivity<EmptyViewModel, ActivityComplaintListBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ComplaintListActivity::class.java))
        }
    }

    /**
     * Blocks a second detail request while one is running; it is reset in the finally block of
     * onComplaintClick, so every early exit releases it.
     */
    private var isLoadingDetail: Boolean = false

    override val viewModel: EmptyViewModel by viewModels()

    private val userRepository = UserRepository()
    private val orderRepository = OrderRepository()

    /**
     * Holds all pages loaded so far; the adapter is given a toList copy rather than this mutable
     * list.
     */
    private val complaintList = mutableListOf<ComplaintModel>()
    /**
     * One-based number of the next page to request; it advances only after a response shows that
     * more data exists.
     */
    private var pageNo: Int = 1
    private val pageSize: Int = 10
    /**
     * Item count reported by the server; 0 means unknown, and hasMore then judges by whether the
     * page came back full.
     */
    private var total: Int = 0
    /**
     * Set for the whole request so that gestures fired during a request are dropped rather than
     * overlapping it.
     */
    private var isLoadingList: Boolean = false
    private var isRefreshing: Boolean = false
    private var isLoadingMore: Boolean = false

    private val adapter: ComplaintAdapter by lazy {
        ComplaintAdapter(
            onTitleClick = { item -> onComplaintClick(item) },
            onOrderCopyClick = { item -> copyText(item.platformOrder) },
            onUtrCopyClick = { item -> copyText(item.utr) }
        )
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityComplaintListBinding {
        return ActivityComplaintListBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        getData(reset = true)
    }

    private fun initView() {
        setBaseTitle(R.string.mine_my_complaint)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Adds the divider only once, so calling initView again does not stack duplicate
        // decorations.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(
                this,
                R.drawable.divider_common_transparent_15
            )?.let { decoration.setDrawable(it) }
            binding.recyclerView.addItemDecoration(decoration)
        }

        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnRefreshListener { getData(reset = true) }
        binding.srl.setOnLoadMoreListener { getData(reset = false) }

        updateEmptyState()
    }

    private fun getData(reset: Boolean) {
        // Drops a call that arrives mid-request, but first finishes the indicator that fired it so
        // it does not keep spinning.
        if (isLoadingList) {
            if (reset) binding.srl.finishRefresh() else binding.srl.finishLoadMore()
            return
        }

        // A reset restarts at page 1 with an empty list and clears any earlier no-more-data footer
        // before requesting.
        if (reset) {
            isRefreshing = true
            isLoadingMore = false
            pageNo = 1
            total = 0
            complaintList.clear()
            adapter.submitList(emptyList())
            binding.srl.resetNoMoreData()
        } else {
            // Stops load-more once every known item is loaded: with total 23 and 23 items held, no
            // request is sent; with total 0 the request still goes ahead.
            if (total > 0 && complaintList.size >= total) {
                binding.srl.finishLoadMoreWithNoMoreData()
                return
            }
            isLoadingMore = true
        }

        requestComplaintList()
    }

    private fun requestComplaintList() {
        isLoadingList = true
        lifecycleScope.launch {
            // true once the load-more state has already been finished in the try block
            var success = false
            try {
                val result = userRepository.viewMyAppeal(pageNo, pageSize)
                // Returning here still runs finally, which closes the indicators, clears the flags
                // and refreshes the empty view.
                if (!result.isSuccess) {
                    ToastUtil.show(result.msg)
                    return@launch
                }

                val data: BaseListBean<ComplaintModel>? = result.data
                val list = data?.list ?: emptyList()
                total = data?.total ?: 0

                // 首次请求且无数据：禁用下拉刷新和加载更多
                if (pageNo == 1 && list.isEmpty()) {
                    complaintList.clear()
                    adapter.submitList(emptyList())
                    // Both gestures stay off until a later non-empty response re-enables them; the
                    // empty layout is shown by updateEmptyState in finally.
                    binding.srl.setEnableRefresh(false)
                    binding.srl.setEnableLoadMore(false)
                    return@launch
                }

                // The first page replaces the list; later pages are appended.
                if (pageNo == 1) {
                    complaintList.clear()
                }
                binding.srl.setEnableRefresh(true)
                binding.srl.setEnableLoadMore(true)

                complaintList.addAll(list)
                adapter.submitList(complaintList.toList())

                // Example: total 23 with 20 items held gives true and pageNo becomes 3. With total
                // 0 and pageSize 10, a page of 10 counts as more, but a page of 7 ends the list.
                val hasMore = if (total > 0) {
                    complaintList.size < total
                } else {
                    list.size >= pageSize
                }

                if (hasMore) {
                    pageNo += 1
                    // The indicator is finished here only for a load-more; success then keeps
                    // finally from finishing it a second time.
                    if (isLoadingMore) {
                        binding.srl.finishLoadMore()
                        success = true
                    }
                } else {
                    // Also runs after a refresh that loaded a non-empty last page, so the footer
                    // shows its end state straight away.
                    if (isLoadingMore || complaintList.isNotEmpty()) {
                        binding.srl.finishLoadMoreWithNoMoreData()
                        success = true
                    }
                }
            } catch (e: Exception) {
                // Uses the exception message when there is one, else a generic network error
                // string.
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                // Runs on success, failure, exception and early return alike, so no indicator or
                // flag is left set.
                if (isRefreshing) {
                    binding.srl.finishRefresh()
                }
                if (isLoadingMore && !success) {
                    binding.srl.finishLoadMore()
                }
                isRefreshing = false
                isLoadingMore = false
                isLoadingList = false
                updateEmptyState()
            }
        }
    }

    private fun onComplaintClick(item: ComplaintModel) {
        // Only items with appealStatus 1 react to taps; all others are ignored without feedback.
        if (item.appealStatus != 1) return
        if (isLoadingDetail) return
        val platformOrder = item.platformOrder ?: ""
        if (platformOrder.isBlank()) return
        // appealType 2 loads buy order details and 1 loads sell details. Any other value shows and
        // hides the loading dialog without navigating.
        val appealType = item.appealType ?: return
        // Fallback passed on when the fetched detail has no displayAppealType of its own.
        val appealTypeValue = item.displayAppealType ?: 1

        isLoadingDetail = true
        showLoading()
        lifecycleScope.launch {
            try {
                // The labeled run block lets each failed check leave through return@development
                // while still reaching finally.
                run development@{
                    if (appealType == 2) {
                        // 买单：跳转到买单订单页
                        val result = orderRepository.getBuyOrderDetails(platformOrder)
                        if (!result.isSuccess) {
                            ToastUtil.show(result.msg)
                            return@development
                        }
                        val detail: OrderDetailResponse = result.data ?: return@development
                        val orderStatus = detail.orderStatus ?: ""
                        // Prefers the order number from the detail response and falls back to the
                        // one on the tapped item.
                        val po = detail.platformOrder ?: platformOrder
                        if (orderStatus.isBlank() || po.isBlank()) return@development
                        OrderStatusJumpUtil.orderStatusBuyJumpPage(
                            context = this@ComplaintListActivity,
                            orderStatus = orderStatus,
                            platformOrder = po,
                            orderType = detail.orderType ?: 1,
                            payType = detail.payType,
                            displayAppealType = detail.displayAppealType ?: appealTypeValue,
                            isHome = false
                        )
                    } else if (appealType == 1) {
                        // 卖单：跳转到卖单订单页
                        val result = orderRepository.getSellOrderDetails(platformOrder)
                        if (!result.isSuccess) {
                            ToastUtil.show(result.msg)
                            return@development
                        }
                        // Same checks as the buy branch: it stops on a missing body, a blank
                        // status or a blank order number.
                        val detail: OrderDetailResponse = result.data ?: return@development
                        val orderStatus = detail.orderStatus ?: ""
                        val po = detail.platformOrder ?: platformOrder
                        if (orderStatus.isBlank() || po.isBlank()) return@development
                        OrderStatusJumpUtil.orderStatusSellJumpPage(
                            context = this@ComplaintListActivity,
                            orderStatus = orderStatus,
                            platformOrder = po,
                            displayAppealType = detail.displayAppealType ?: appealTypeValue,
                            isHome = false
                        )
                    }
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                isLoadingDetail = false
                hideLoading()
            }
        }
    }

    private fun copyText(text: String?) {
        // Null or blank text copies nothing and shows no toast.
        val value = text ?: ""
        if (value.isBlank()) return
        ClipboardUtils.copyTextToClipboard(this, value)
        ToastUtil.show(R.string.copySce)
    }

    private fun updateEmptyState() {
        // Depends only on complaintList, so it must run after the list changes, as the finally
        // block ensures.
        val isEmpty = complaintList.isEmpty()
        binding.layoutEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
