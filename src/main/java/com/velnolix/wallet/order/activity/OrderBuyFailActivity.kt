/*
 * Shows a buy order whose appeal or cancellation has failed, keyed by the platform order number
 * passed in through start(). initData reads the extras, sets up the views, registers the detail
 * observer and then fetches. onResume fetches again each time the page returns to the front. Each
 * detail result either hands off to OrderStatusJumpUtil and closes this page, when the status is
 * not "9" or "10", or refreshes the reason text and order card.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyFailBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyFailActivity : Hilt_OrderBuyFailActivity<OrderDetailViewModel, ActivityOrderBuyFailBinding>() {

    override val viewModel: OrderDetailViewModel by viewModels()

    private var platformOrder: String = ""
    private var failReason: String = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyFailBinding =
        ActivityOrderBuyFailBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras become "", so fetchDetail skips the request instead of passing null.
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        failReason = intent.getStringExtra(KEY_STRING).orEmpty()
        initView()
        observeData()
        fetchDetail()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on resume lets the observer reroute if the order's status changed while
        // another screen was on top.
        fetchDetail()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_10))
        val checkIcon = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_appeal_step).toList(), 3, checkIcon)

        // The reason from the intent shows at once; a non-blank reason from the server later
        // replaces it.
        if (failReason.isNotBlank()) {
            binding.layoutFail.tvCancelReason.text = failReason
        }

        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            ActivityUtil.finishAll()
        }

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            fetchDetail()
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) {
            // Only statuses "9" and "10" belong on this page; any other status jumps to its own page
            if (!setOf("9", "10").contains(it.orderStatus)) {
                // Server values win, with fallbacks for nulls: the intent's order number,
                // orderType 0 and displayAppealType 1.
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    it.orderStatus.orEmpty(),
                    it.platformOrder ?: platformOrder,
                    it.orderType ?: 0,
                    it.payType,
                    it.displayAppealType ?: 1,
                    false
                )
                // Finishing and returning keeps this page from binding an order whose status it
                // does not show.
                finish()
                return@observe
            }
            // The appeal reason wins over the cancellation reason, and blank counts as absent. For
            // example, appeal "" and cancellation "Timeout" shows "Timeout". If both are blank,
            // the intent's text stays.
            val failReason = it.appealFailReason?.takeIf { text -> text.isNotBlank() }
                ?: it.cancellationReason?.takeIf { text -> text.isNotBlank() }
            if (!failReason.isNullOrBlank()) {
                binding.layoutFail.tvCancelReason.text = failReason
            }
            binding.layoutOrderItem.setData(it)
        }
    }

    private fun fetchDetail() {
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }

    companion object {
        private const val KEY_PARAMETER = "platformOrder"
        private const val KEY_STRING = "string_key"

        /**
         * failReason defaults to "", so callers may omit it and rely on the server's reason.
         */
        fun start(context: Context, platformOrder: String, failReason: String = "") {
            val intent = Intent(context, OrderBuyFailActivity::class.java).apply {
                putExtra(KEY_PARAMETER, platformOrder)
                putExtra(KEY_STRING, failReason)
            }
            context.startActivity(intent)
        }
    }
}
