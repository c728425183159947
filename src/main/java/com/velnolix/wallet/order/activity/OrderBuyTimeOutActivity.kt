/*
 * Shows a buy order whose status is "2" or "5", with a step indicator, an order summary and a
 * countdown of the remaining confirm time. The order id comes from the intent, and the view
 * model's order detail is fetched on creation, on every resume, on a refresh tap and when the
 * countdown ends. Each delivered detail either sends the user to another page through
 * OrderStatusJumpUtil and closes this one, or redraws the steps, the title and the item, then
 * restarts the timer. The appeal and cancel buttons do nothing until a detail has arrived.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.toBuyOrderAppealPayload
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyTimeoutBinding
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyTimeOutActivity : Hilt_OrderBuyTimeOutActivity<OrderDetailViewModel, ActivityOrderBuyTimeoutBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * The order id is stored under KEY_PARAMETER; without it the screen never fetches
         * anything.
         */
        fun start(context: Context, platformOrder: String) {
            Intent(context, OrderBuyTimeOutActivity::class.java).apply {
                putExtra(KEY_PARAMETER, platformOrder)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private val viewModelLazy by viewModels<OrderDetailViewModel>()
    private var platformOrder: String = ""
    private var orderDetailModel: OrderDetailResponse? = null
    private var countdownTimer: CountDownTimer? = null

    override val viewModel: OrderDetailViewModel
        get() = viewModelLazy

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyTimeoutBinding {
        return ActivityOrderBuyTimeoutBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, which turns every fetchDetail call into a
        // no-op.
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
        fetchDetail()
    }

    /**
     * Refetches without a loading indicator each time the screen comes back, for example after
     * returning from the appeal or cancel pages.
     */
    override fun onResume() {
        super.onResume()
        fetchDetail(showLoading = false)
    }

    /**
     * Cancelling stops a pending onFinish from refetching and writing to the views after the
     * activity is gone.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_5))

        val drawable = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        // Placeholder steps at index 3; the observer replaces them once the detail arrives.
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_paying_step).toList(), 3, drawable)

        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            ActivityUtil.finishAll()
        }

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            fetchDetail()
        }

        binding.layoutTimeout.layoutAppeal.setOnClickListener {
            // Taps are ignored until the first detail has been observed.
            val detail = orderDetailModel ?: return@setOnClickListener
            val buyOrderAppealBean = detail.toBuyOrderAppealPayload()
            // No appeal screen is opened when the payload carries a blank order id.
            if (buyOrderAppealBean.platformOrder.isBlank()) {
                return@setOnClickListener
            }
            OrderBuySubmitAppealKYCActivity.start(this, GsonUtils.toJson(buyOrderAppealBean))
        }

        binding.layoutTimeout.layoutCancelOrder.setOnClickListener {
            val detail = orderDetailModel ?: return@setOnClickListener
            // Falls back to the intent's order id, and to order type 0 when the detail has none.
            BuyCancelOrderActivity.start(this, detail.platformOrder ?: platformOrder, isBuyOrder = true, orderType = detail.orderType ?: 0)
        }

        binding.layoutTimeout.layoutChat.setOnClickListener {
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { response ->
            orderDetailModel = response
            // Any other status hands off and closes this page: status "3" jumps with "3", and a
            // null status is not in the set, so it jumps with an empty string.
            if (response.orderStatus !in setOf("2", "5")) {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    response.orderStatus.orEmpty(),
                    response.platformOrder ?: platformOrder,
                    response.orderType ?: 0,
                    response.payType,
                    response.displayAppealType ?: 1,
                    false
                )
                finish()
                return@observe
            }

            // A null flag counts as not released.
            val isReleaseOrder = response.releaseOrderFlag == true
            val resId = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
            val stepList = if (isReleaseOrder) {
                resources.getStringArray(R.array.arrays_paying_step_1).toList()
            } else {
                resources.getStringArray(R.array.arrays_paying_step).toList()
            }
            // Step index: a released order uses the alternate step list at 4, status "2" gives 2,
            // and otherwise (status "5") gives 3.
            binding.stepView.setSteps(
                stepList,
                if (isReleaseOrder) 4 else if (response.orderStatus == "2") 2 else 3,
                resId
            )
            setBaseTitle(if (response.orderStatus == "2") getString(R.string.str_order_status_2) else getString(R.string.str_order_status_5))

            binding.layoutOrderItem.setData(response)
            // A null remaining time becomes 0, which hides the countdown.
            startConfirmTimeoutCountdown(response.confirmTimeoutRemainingTime ?: 0)
        }
    }

    private fun fetchDetail(showLoading: Boolean = true) {
        if (platformOrder.isBlank()) {
            return
        }
        viewModel.fetchBuyOrderDetail(platformOrder, showLoading)
    }

    private fun startConfirmTimeoutCountdown(seconds: Int) {
        // Each new detail cancels the previous timer, so repeated fetches never leave two timers
        // writing to the same label.
        countdownTimer?.cancel()
        countdownTimer = null
        if (seconds <= 0) {
            binding.layoutTimeout.tvCountdown.visibility = android.view.View.GONE
            binding.layoutTimeout.tvCountdown.text = ""
            return
        }
        binding.layoutTimeout.tvCountdown.visibility = android.view.View.VISIBLE
        binding.layoutTimeout.tvCountdown.text = TimeUtil.formatSecondsToMinutesAndSeconds(seconds)
        // For 90 seconds the timer runs 90000 ms and ticks every 1000 ms.
        countdownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 89500 ms shows as 89 seconds.
                val remainingSeconds = (millisUntilFinished / 1000L).toInt()
                binding.layoutTimeout.tvCountdown.text = TimeUtil.formatSecondsToMinutesAndSeconds(remainingSeconds)
            }

            override fun onFinish() {
                binding.layoutTimeout.tvCountdown.text = "00:00"
                // The silent refetch lets the observer decide from the new status whether this
                // page should stay open.
                fetchDetail(showLoading = false)
            }
        }.start()
    }
}
