/*
 * Shows a cancelled buy order: initData reads the platform order from the launching intent, sets
 * up the title bar and registers an observer on the view model's order detail, and onResume then
 * requests that detail. When the detail arrives, statuses "8", "12" and "13" are drawn on this
 * page. Any other status is passed to OrderStatusJumpUtil.orderStatusBuyJumpPage, and this page
 * finishes. The observer is registered before any fetch, so the first result is never missed.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyCancelledBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyCancelledActivity :
    Hilt_OrderBuyCancelledActivity<OrderDetailViewModel, ActivityOrderBuyCancelledBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * Stores the order under KEY_PARAMETER, the same key initData reads back, so both must
         * stay in step.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderBuyCancelledActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    private val orderDetailViewModel: OrderDetailViewModel by viewModels()

    /**
     * Filled only in initData; a missing extra leaves it empty, which turns every fetchDetail call
     * into a no-op.
     */
    private var platformOrder = ""

    override val viewModel: OrderDetailViewModel get() = orderDetailViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyCancelledBinding {
        return ActivityOrderBuyCancelledBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Fetches on first display and again on every return to the page, so a status changed
        // elsewhere triggers the redirect.
        fetchDetail()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_detail))
        // Back calls ActivityUtil.finishAll instead of this page's own finish.
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { ActivityUtil.finishAll() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { fetchDetail() }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) {
            // Statuses shown on this page; any other status is redirected to its own page
            val cancelStatusArr = setOf("8", "12", "13")
            // A null orderStatus is also outside the set, so it redirects too and passes "" as the
            // status.
            if (it.orderStatus !in cancelStatusArr) {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    it.orderStatus ?: "",
                    it.platformOrder ?: platformOrder,
                    it.orderType ?: 0,
                    it.payType,
                    it.displayAppealType ?: 1,
                    false
                )
                // Finishing after the redirect keeps this page from staying in the back stack
                // under the new one.
                finish()
                return@observe
            }
            val reason = it.cancellationReason

            // Fallback text when the server gives no cancellation reason
            val defaultReason = when (it.orderStatus) {
                "13" -> R.string.str_order_payment_timeout_tip
                "12" -> R.string.str_order_unpaid_tip
                else -> R.string.str_order_cancelled_tip
            }
            binding.layoutCancelled.tvCancelReason.text =
                reason.takeIf { !it.isNullOrBlank() } ?: getString(defaultReason)
            binding.layoutOrderItem.setData(it)
        }
    }

    private fun fetchDetail() {
        // With no order there is no request, so the observer never fires and the page keeps its
        // empty layout.
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }
}
