/*
 * Shows a buy order whose appeal is in progress (status "6"). It reads the order number from the
 * launching intent and asks the view model for the detail in initData, in every onResume and on
 * refresh; each result is drawn into the order item view under a fixed appeal step bar. A detail
 * with any other status goes to OrderStatusJumpUtil and this screen finishes, so it stays open
 * only while the status is "6". The last accepted detail gates the VideoUtil lifecycle calls,
 * while the action buttons read the view model's current detail.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VideoUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.toBuyOrderAppealPayload
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyAppealingBinding
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 买单申诉中
 * 订单项 + 横向步骤条 + 上传申诉材料/取消订单/联系客服
 */
@AndroidEntryPoint
class OrderBuyAppealingActivity :
    Hilt_OrderBuyAppealingActivity<OrderDetailViewModel, ActivityOrderBuyAppealingBinding>() {

    override val viewModel: OrderDetailViewModel by viewModels()

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    /**
     * Empty when the intent has no such extra; fetchDetail then returns at once, so no detail ever
     * loads.
     */
    private var platformOrder: String = ""

    /**
     * Set only from details whose status is "6"; while it is null the video lifecycle calls below
     * are skipped.
     */
    private var orderDetailModel: OrderDetailResponse? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyAppealingBinding {
        return ActivityOrderBuyAppealingBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER) ?: ""
        initView()
        observeData()
        fetchDetail()
    }

    override fun onResume() {
        super.onResume()
        // Video is resumed only if the last accepted detail has a non-blank amountErrorVideo; the
        // fetch runs in every case.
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
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onDestroy()
        }
        super.onDestroy()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_6))
        val back =
            BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_appeal_step).toList(), 1, back)
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            ActivityUtil.finishAll()
        }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            fetchDetail()
        }
        binding.layoutAppeal.layoutAppealMaterials.setOnClickListener {
            // Does nothing until the view model holds a detail; the detail is sent to the
            // materials screen as a JSON string of its appeal payload.
            val detail = viewModel.orderDetail.value ?: return@setOnClickListener
            val data = GsonUtils.toJson(detail.toBuyOrderAppealPayload())
            OrderBuySubmitAppealKYCActivity.start(this, data, true)
        }
        binding.layoutAppeal.layoutCancelOrder.setOnClickListener {
            val detail = viewModel.orderDetail.value ?: return@setOnClickListener
            // Falls back to the intent's order number when the detail has none, and to order type
            // 0 when that is missing.
            val po = detail.platformOrder ?: platformOrder
            val orderType = detail.orderType ?: 0
            BuyCancelOrderActivity.start(this, po, true, orderType)
        }
        binding.layoutAppeal.layoutCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }
        binding.layoutAppeal.layoutAppealDetail.setOnClickListener { }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { detail ->
            if (detail.orderStatus != "6") {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    detail.orderStatus ?: "",
                    detail.platformOrder ?: platformOrder,
                    detail.orderType ?: 0,
                    detail.payType,
                    detail.displayAppealType ?: 1,
                    false
                )
                // The screen closes before orderDetailModel is updated, so a redirecting detail is
                // never stored or drawn here.
                finish()
                return@observe
            }
            orderDetailModel = detail
            binding.layoutOrderItem.setData(detail)
        }
        viewModel.error.observe(this) { message ->
            if (message.isNotBlank()) {
                ToastUtil.show(message)
            }
        }
    }

    private fun fetchDetail() {
        // Skips the request when no order number was passed, which also makes the refresh button
        // and onResume do nothing.
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        fun start(context: Context, platformOrder: String) {
            context.startActivity(
                Intent(context, OrderBuyAppealingActivity::class.java)
                    .putExtra(KEY_PARAMETER, platformOrder)
            )
        }
    }
}
