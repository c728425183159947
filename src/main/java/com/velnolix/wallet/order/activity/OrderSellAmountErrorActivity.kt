/*
 * Shows a sell order in the amount-error state, loaded by the "platformOrder" intent extra, and
 * lets the user open the appeal-materials screen or cancel the appeal. initView reads the order
 * number, wires the buttons and observers, then requests the order detail. Each detail reply
 * stores its order number for cancelling, fills the order item view and is passed to the KYC
 * warning check. A successful cancel calls ActivityUtil.finishAll; errors only show a toast.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellAmountErrorBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSellAmountErrorActivity : Hilt_OrderSellAmountErrorActivity<OrderDetailViewModel, ActivityOrderSellAmountErrorBinding>() {

    override val viewModel: OrderDetailViewModel by viewModels()
    /**
     * Order number from the intent, empty if the extra is missing.
     */
    private var platformOrder = ""
    /**
     * Order number from the latest loaded detail; empty until a detail arrives or if the reply
     * lacks one.
     */
    private var loadedPlatformOrder = ""

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivityOrderSellAmountErrorBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_11))
        platformOrder = intent.getStringExtra("platformOrder").orEmpty()

        // Refresh sends no request while the order number is blank.
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            if (platformOrder.isNotBlank()) {
                viewModel.fetchSellOrderDetail(platformOrder)
            }
        }
        binding.layoutAmountErrorSubmitted.btnAppealMaterials.setOnClickListener {
            // The appeal screen always receives the intent's order number, not the loaded one.
            OrderSellAmountErrorAppealActivity.start(this, platformOrder)
        }
        binding.layoutAmountErrorSubmitted.btnCancelAppeal.setOnClickListener {
            // The loaded number wins; example: loaded "" and intent "P9" gives "P9", and both
            // blank shows an error toast with no request.
            val order = loadedPlatformOrder.ifBlank { platformOrder }
            if (order.isBlank()) {
                ToastUtil.show(R.string.result_error)
                return@setOnClickListener
            }
            viewModel.cancelApplication(order)
        }
        viewModel.orderDetail.observe(this) {
            loadedPlatformOrder = it.platformOrder.orEmpty()
            binding.layoutOrderItem.setData(it)
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this, it)
        }
        viewModel.cancelApplicationLoading.observe(this) {
            // Null and false both hide the loading view.
            if (it == true) showLoading() else hideLoading()
        }
        viewModel.cancelApplicationResult.observe(this) {
            // A null result or a failed cancel leaves this screen open.
            if (it?.isSuccess == true) {
                ActivityUtil.finishAll()
            }
        }
        viewModel.error.observe(this) {
            if (!it.isNullOrBlank()) {
                ToastUtil.show(it)
            }
        }
        viewModel.fetchSellOrderDetail(platformOrder)
    }

    companion object {
        /**
         * Stores the order number under the same key initView reads.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellAmountErrorActivity::class.java)
            intent.putExtra("platformOrder", platformOrder)
            context.startActivity(intent)
        }
    }
}
