/*
 * Shows a buy order that is still awaiting payment. initView reads the order number from the
 * intent and sets the step view. It registers an observer that binds each detail result to the
 * order card, then requests the detail once. The refresh button repeats that request. Unlike the
 * fail page, there is no status check and no refetch on resume, so the page stays as it is
 * whatever status arrives.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyPendingPaymentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 买入订单待支付页。
 */
@AndroidEntryPoint
class OrderBuyPendingPaymentActivity :
    Hilt_OrderBuyPendingPaymentActivity<OrderDetailViewModel, ActivityOrderBuyPendingPaymentBinding>() {

    override val viewModel: OrderDetailViewModel by viewModels()
    private var platformOrder: String = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyPendingPaymentBinding =
        ActivityOrderBuyPendingPaymentBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_3))

        // The "platformOrder" key must match the one written in start(); a missing extra becomes
        // "".
        platformOrder = intent.getStringExtra("platformOrder").orEmpty()

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            // Refresh does nothing when the order number is blank.
            if (platformOrder.isBlank()) return@setOnClickListener
            viewModel.fetchBuyOrderDetail(platformOrder)
        }

        val checkIcon = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_paying_step).toList(), 1, checkIcon)

        binding.layoutPendingPayment.layoutChat.setOnClickListener {
            // The chat button only shows a toast and opens nothing.
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }

        // The observer is registered before the fetch below, so the first result is bound to the
        // card.
        viewModel.orderDetail.observe(this) { order ->
            binding.layoutOrderItem.setData(order)
        }
        viewModel.fetchBuyOrderDetail(platformOrder)
    }

    companion object {

        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderBuyPendingPaymentActivity::class.java)
            intent.putExtra("platformOrder", platformOrder)
            context.startActivity(intent)
        }
    }
}
