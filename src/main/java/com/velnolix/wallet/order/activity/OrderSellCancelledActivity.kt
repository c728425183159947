/*
 * Shows a cancelled sell order together with its cancellation reason. initView reads the order id,
 * hides the reason label, turns off KYC info on the order item, registers the detail observer and
 * then requests the detail. The refresh button requests it again. Each response rebinds the order
 * item and recomputes the reason.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellCancelledBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSellCancelledActivity :
    Hilt_OrderSellCancelledActivity<OrderDetailViewModel, ActivityOrderSellCancelledBinding>() {

    companion object {
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellCancelledActivity::class.java)
            // The literal key must match the one read in initView.
            intent.putExtra("platformOrder", platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: OrderDetailViewModel by viewModels()

    private var platformOrder: String = ""

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityOrderSellCancelledBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_detail))
        platformOrder = intent.getStringExtra("platformOrder") ?: ""
        // The label stays hidden until a response supplies its text, so no empty reason shows
        // while loading.
        binding.layoutCancelled.tvCancelReason.visibility = View.GONE
        binding.layoutOrderItem.setShowKycInfo(false)

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            // Refresh sends a request only when an order id is present.
            if (platformOrder.isNotBlank()) {
                viewModel.fetchSellOrderDetail(platformOrder)
            }
        }

        viewModel.orderDetail.observe(this) { model ->
            binding.layoutOrderItem.setData(model)
            updateCancelReason(model.orderStatus, model.cancellationReason)
        }

        // The observer is already registered, so this first response is bound as soon as it
        // arrives.
        viewModel.fetchSellOrderDetail(platformOrder)
    }

    /**
     * The server reason wins only if it is not blank. Example: reason "" with status "12" shows
     * the unpaid tip, and status null or "8" shows the generic cancelled tip.
     */
    private fun updateCancelReason(orderStatus: String?, cancellationReason: String?) {
        // Without a server-provided reason, fall back to a tip matching the status
        val reason = cancellationReason?.takeIf { it.isNotBlank() }
            ?: when (orderStatus) {
                "9" -> getString(R.string.str_order_invalid_tip)
                "10" -> getString(R.string.str_order_failed_tip)
                "11" -> getString(R.string.str_order_amount_error_tip)
                "12" -> getString(R.string.str_order_unpaid_tip)
                "13" -> getString(R.string.str_order_payment_timeout_tip)
                else -> getString(R.string.str_order_cancelled_tip)
            }
        binding.layoutCancelled.tvCancelReason.text = reason
        // The reason is never null here, so the label is shown after every response.
        binding.layoutCancelled.tvCancelReason.visibility = View.VISIBLE
    }
}
