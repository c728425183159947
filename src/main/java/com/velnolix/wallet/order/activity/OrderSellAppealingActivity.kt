/*
 * Shows a sell order that is under appeal and keeps it current. The order id comes from the intent
 * and is sent to OrderDetailViewModel on create, on each resume and on the refresh button, so the
 * first start requests it twice. Each observed response either sends the user to another screen
 * and finishes this one, or is kept in orderDetailModel. The buttons and the video lifecycle calls
 * read that kept detail.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VideoUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.toDisplayDetail
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellAppealingBinding
import com.velnolix.wallet.order.dialog.ConfirmReceiptDialogFragment
import com.velnolix.wallet.order.util.OrderStatusJumpUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OrderSellAppealingActivity :
    Hilt_OrderSellAppealingActivity<OrderDetailViewModel, ActivityOrderSellAppealingBinding>() {
    private val orderViewModel: OrderDetailViewModel by viewModels()

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore
    /**
     * Set once in initView from the intent extra. While it is blank, fetchDetail sends no request.
     */
    private var platformOrder: String = ""
    /**
     * Stays null until a response passes both redirect checks. While it is null, the video calls
     * are skipped and the buttons fall back to platformOrder.
     */
    private var orderDetailModel: OrderDetailResponse? = null

    companion object {
        /**
         * The extra key must match the "platformOrder" key read in initView.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellAppealingActivity::class.java)
            intent.putExtra("platformOrder", platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: OrderDetailViewModel get() = orderViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellAppealingBinding =
        ActivityOrderSellAppealingBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()
        // VideoUtil is only told about lifecycle changes when the kept detail has an
        // amountErrorVideo. The detail is fetched again on each resume, so the screen updates
        // after the user returns from a page it opened.
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onResume()
        }
        fetchDetail()
    }

    override fun onPause() {
        super.onPause()
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onPause()
        }
    }

    override fun onDestroy() {
        // The video is released before super.onDestroy runs.
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onDestroy()
        }
        super.onDestroy()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_sell_appeal))
        platformOrder = intent.getStringExtra("platformOrder").orEmpty()

        val stepBitmap = BitmapFactory.decodeResource(
            resources,
            R.mipmap.icon_step_select
        )
        binding.stepView.setSteps(
            resources.getStringArray(R.array.arrays_appeal_step).toList(),
            1,
            stepBitmap
        )

        // Back closes every activity through ActivityUtil.finishAll, not just this screen.
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { ActivityUtil.finishAll() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { fetchDetail() }
        binding.layoutAppeal.layoutAppealMaterials.setOnClickListener {
            // Uses the id from the loaded detail when there is one, else the intent id. A blank id
            // does nothing.
            val currentOrderId = orderDetailModel?.platformOrder ?: platformOrder
            if (currentOrderId.isNotBlank()) {
                OrderSellSubmitAppealActivity.start(this, currentOrderId)
            }
        }
        binding.layoutAppeal.layoutConfirmReceipt.setOnClickListener {
            // This lambda runs only when the dialog's confirm action calls it. It opens password
            // entry for the order.
            ConfirmReceiptDialogFragment.newInstance {
                val currentOrderId = orderDetailModel?.platformOrder ?: platformOrder
                if (currentOrderId.isNotBlank()) {
                    OrderInputPwdActivity.start(this, currentOrderId)
                }
            }.show(supportFragmentManager, this@OrderSellAppealingActivity.javaClass.simpleName)
        }
        binding.layoutAppeal.layoutChat.setOnClickListener {
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }
        binding.layoutAppeal.layoutCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }

        viewModel.orderDetail.observe(this) { response ->
            val displayModel = response.toDisplayDetail()
            // Only status "6" belongs on this screen; any other status jumps to its own page
            if (displayModel.orderStatus != "6") {
                // A missing displayAppealType is passed as 1. A missing platformOrder falls back
                // to the intent id.
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    context = this,
                    orderStatus = displayModel.orderStatus.orEmpty(),
                    platformOrder = displayModel.platformOrder ?: platformOrder,
                    displayAppealType = displayModel.displayAppealType ?: 1,
                    isHome = false
                )
                // Finishing and returning here keeps a redirected response out of
                // orderDetailModel.
                finish()
                return@observe
            }
            // Appeal type 4 is shown by the automatic appeal screen
            if (displayModel.displayAppealType == 4) {
                OrderSellAppealingAutomaticActivity.start(this, displayModel.platformOrder ?: platformOrder)
                finish()
                return@observe
            }
            // Set only after both checks, so the kept detail always has status "6" and an appeal
            // type other than 4.
            orderDetailModel = displayModel
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this, displayModel)
            bindAppealState()
            binding.layoutOrderItem.setData(displayModel)
        }
        viewModel.error.observe(this) { msg ->
            if (msg.isNotBlank()) ToastUtil.show(msg)
        }
        fetchDetail()
    }

    private fun bindAppealState() {
        // Every bound detail shows the confirm receipt button, whatever its contents.
        binding.layoutAppeal.layoutConfirmReceipt.visibility = View.VISIBLE
    }

    private fun fetchDetail() {
        if (platformOrder.isBlank()) return
        viewModel.fetchSellOrderDetail(platformOrder)
    }
}
