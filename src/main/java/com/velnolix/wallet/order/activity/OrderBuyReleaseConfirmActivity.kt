/*
 * Shows a buy order that is waiting for release confirmation, with a step indicator and a
 * countdown. initData reads the order id from the intent, sets up the views, subscribes to the
 * view model's order detail and requests it. onResume, the refresh button and the end of the
 * countdown request the detail again. A response whose status is not "15" hands off to
 * OrderStatusJumpUtil and closes this page; otherwise it fills the order item and restarts the
 * countdown. The single timer field is cancelled before each restart and on destroy.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyReleaseConfirmBinding
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyReleaseConfirmActivity :
    Hilt_OrderBuyReleaseConfirmActivity<OrderDetailViewModel, ActivityOrderBuyReleaseConfirmBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * Passes the order id under KEY_PARAMETER, which initData reads back. A missing extra
         * becomes an empty string, and then no detail is ever fetched.
         */
        fun start(context: Context, platformOrder: String) {
            val intent =
                Intent(context, OrderBuyReleaseConfirmActivity::class.java).apply {
                    putExtra(KEY_PARAMETER, platformOrder)
                }
            context.startActivity(intent)
        }
    }

    override val viewModel: OrderDetailViewModel by viewModels()
    private var platformOrder: String = ""
    /**
     * Kept so that each restart and onDestroy can cancel the previous timer. Without this, an old
     * timer would keep writing tvTime and calling fetchDetail.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyReleaseConfirmBinding {
        return ActivityOrderBuyReleaseConfirmBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
        fetchDetail()
    }

    override fun onResume() {
        super.onResume()
        fetchDetail()
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_release_order_confirmation))
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(
            resources.getStringArray(R.array.arrays_paying_step_1).toList(),
            1,
            bitmap,
        )
        binding.layoutConfirming.tvConfirming.text =
            getString(R.string.str_release_order_confirmation)
        binding.layoutConfirming.tvConfirmingTips1.text =
            getString(R.string.str_release_order_confirmation_tips)
        binding.layoutConfirming.tvConfirmingTips2.visibility = View.GONE
        binding.layoutConfirming.layoutChat.visibility = View.INVISIBLE
        binding.layoutConfirming.btnConfirmingKyc.visibility = View.GONE
        binding.layoutConfirming.btnChangeKyc.visibility = View.GONE

        binding.topTitleView.getDataBinding().layoutBack.setOnClickListener {
            // Back calls ActivityUtil.finishAll instead of finish().
            ActivityUtil.finishAll()
        }
        binding.topTitleView.getDataBinding().layoutRefresh.setOnClickListener {
            fetchDetail()
        }
        binding.layoutConfirming.btnCancelOrder.setOnClickListener {
            // Cancelling needs a loaded detail, so taps before the first response do nothing. The
            // intent's id is used when the response has no platformOrder.
            val detail = viewModel.orderDetail.value ?: return@setOnClickListener
            BuyCancelOrderActivity.start(
                this,
                detail.platformOrder ?: platformOrder,
                true,
                detail.orderType ?: 0,
            )
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { response ->
            // Any status other than "15" belongs to another page.
            if (response.orderStatus != "15") {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    response.orderStatus.orEmpty(),
                    response.platformOrder ?: platformOrder,
                    response.orderType ?: 0,
                    response.payType,
                    response.displayAppealType ?: 1,
                    false,
                )
                finish()
                return@observe
            }

            binding.layoutOrderItem.setData(response)
            // Prefers confirmExpireTime, then paymentExpireTime, then 0. For example, null and 90
            // give a 90-second countdown, and both null show 00:00 with no timer.
            startCountdown(response.confirmExpireTime ?: response.paymentExpireTime ?: 0)
        }
    }

    private fun startCountdown(seconds: Int) {
        countdownTimer?.cancel()
        countdownTimer = null
        if (seconds <= 0) {
            binding.layoutConfirming.tvTime.text = "00:00"
            return
        }
        countdownTimer =
            object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so 89500 ms remaining shows as 89 seconds.
                    val remainderSeconds = (millisUntilFinished / 1000L).toInt()
                    binding.layoutConfirming.tvTime.text =
                        TimeUtil.formatSecondsToMinutesAndSeconds(remainderSeconds)
                }

                override fun onFinish() {
                    binding.layoutConfirming.tvTime.text = "00:00"
                    // Reloads the detail on expiry, so a changed status redirects the user through
                    // observeData.
                    fetchDetail()
                }
            }
        countdownTimer?.start()
    }

    private fun fetchDetail() {
        // Skips the request when the intent carried no order id.
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }
}
