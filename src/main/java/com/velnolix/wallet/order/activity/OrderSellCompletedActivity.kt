/*
 * Shows the detail of a completed sell order, identified by an order number passed in the
 * launching Intent. The observer on the view model's orderDetail is the one place the order item
 * view gets updated. It receives the detail from the initial fetch and from any refresh.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellCompletedBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSellCompletedActivity :
    Hilt_OrderSellCompletedActivity<OrderDetailViewModel, ActivityOrderSellCompletedBinding>() {

    companion object {
        /**
         * Puts the order number under the "platformOrder" key, which initView reads back, so the
         * two keys must match.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellCompletedActivity::class.java)
            intent.putExtra("platformOrder", platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: OrderDetailViewModel by viewModels()


    private var platformOrder = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellCompletedBinding {
        return ActivityOrderSellCompletedBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_detail))
        // A missing extra becomes an empty string, and the refresh handler below refetches only
        // when the value is not blank.
        platformOrder = intent.getStringExtra("platformOrder") ?: ""

        binding.layoutOrderItem.setShowKycInfo(false)
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            if (platformOrder.isNotBlank()) {
                viewModel.fetchSellOrderDetail(platformOrder)
            }
        }

        val bmpSelect = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        // Marks step 4 of the shared step-name array with the selected bitmap, where the
        // confirm-timeout screen marks step 3.
        binding.stepView.setSteps(
            resources.getStringArray(R.array.arrays_match_step).toList(),
            4,
            bmpSelect
        )
        // The observer is registered before the first fetch so that the detail from that fetch
        // reaches the view.
        viewModel.orderDetail.observe(this) { detail ->
            binding.layoutOrderItem.setData(detail)
        }
        viewModel.fetchSellOrderDetail(platformOrder)

    }

}
