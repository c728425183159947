/*
 * Shows a buy order in an automatic appeal state and keeps it current by refetching the order
 * detail at startup, on resume, on manual refresh, after a successful KYC change and when the
 * countdown ends. Each fetched detail goes through the orderDetail observer. If the status is no
 * longer "6" or "16", the observer redirects through OrderStatusJumpUtil and finishes. Otherwise
 * it stores the detail, toggles the KYC reconnect row and countdown, and binds the order item. The
 * video lifecycle calls are passed on only while the stored detail carries an amountErrorVideo.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VideoUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyAppealingAutomaticBinding
import com.velnolix.wallet.home.buy.activity.SelectPaymentKycActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderBuyAppealingAutomaticActivity :
    Hilt_OrderBuyAppealingAutomaticActivity<OrderDetailViewModel, ActivityOrderBuyAppealingAutomaticBinding>() {

    override val viewModel: OrderDetailViewModel by viewModels()
    /**
     * Empty when the intent lacks the extra; fetchDetail then does nothing, so the screen never
     * loads data.
     */
    private var platformOrder: String = ""

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    /**
     * Holds only a detail that passed the status check. While it is null, openSelectKyc and the
     * video forwarding do nothing.
     */
    private var orderDetailModel: OrderDetailResponse? = null
    /**
     * startCountdown cancels the previous timer before creating one, so at most one runs at a
     * time.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyAppealingAutomaticBinding {
        return ActivityOrderBuyAppealingAutomaticBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER) ?: ""

        // Listeners and observers are set up before the first fetch so that its result is handled.
        initView()
        observeData()
        fetchDetail()
    }


    override fun onResume() {
        super.onResume()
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
        // Cancelling here stops onFinish from calling fetchDetail after the activity is gone.
        countdownTimer?.cancel()
        countdownTimer = null
        if (!orderDetailModel?.amountErrorVideo.isNullOrBlank()) {
            VideoUtil.onDestroy()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003 is the request code that openSelectKyc passes. A cancelled or failed KYC change
        // does not trigger a refresh.
        if (requestCode == 1003 && resultCode == android.app.Activity.RESULT_OK) {
            fetchDetail()
        }
    }

    private fun initView() {
        setBaseTitle(getString(R.string.arrays_appeal_step_2))
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            // Back calls ActivityUtil.finishAll instead of finishing only this activity.
            ActivityUtil.finishAll()
        }

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            fetchDetail()
        }

        binding.layoutAppeal.layoutCustomerService.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }


        binding.layoutAppeal.layoutKycReconnectOtp.setOnClickListener {
            openSelectKyc()
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { orderDetailModel ->
            // Status "6" is the automatic appeal state handled by this screen; OrderStatusJumpUtil
            // also sends "16" here.
            if (orderDetailModel.orderStatus != "6" && orderDetailModel.orderStatus != "16") {
                // Missing fields fall back to an empty status, the intent's order id, order type 0
                // and appeal type 1.
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    orderDetailModel.orderStatus ?: "",
                    orderDetailModel.platformOrder ?: platformOrder,
                    orderDetailModel.orderType ?: 0,
                    orderDetailModel.payType,
                    orderDetailModel.displayAppealType ?: 1,
                    false
                )
                // The return skips storing the detail and starting a countdown on a screen that is
                // closing.
                finish()
                return@observe
            }

            this.orderDetailModel = orderDetailModel

            // The reconnect row and the countdown are shown only when kycLinkStatus is exactly 0.
            val showReconnect = orderDetailModel.kycLinkStatus == 0
            binding.layoutAppeal.layoutKycReconnectOtp.visibility =
                if (showReconnect) View.VISIBLE else View.GONE
            binding.layoutAppeal.tvCountdown.visibility =
                if (showReconnect) View.VISIBLE else View.GONE
            if (showReconnect) {
                binding.layoutAppeal.tvCountdown.text =
                    getString(com.velnolix.wallet.R.string.str_kyc_disconnection)
            }
            // When the row is hidden, 0 is passed. tvCountdown was just set to GONE, so
            // startCountdown only resets the text. When the row is shown, a confirmExpireTime of
            // 125 gives a 125000 ms timer. A null or non-positive value opens the timeout screen.
            startCountdown(if (showReconnect) orderDetailModel.confirmExpireTime ?: 0 else 0)
            binding.layoutOrderItem.setData(orderDetailModel)
        }

        viewModel.error.observe(this) { error ->
            if (error.isNotBlank()) {
                ToastUtil.show(error)
            }
        }
    }

    private fun startCountdown(seconds: Int) {
        countdownTimer?.cancel()
        countdownTimer = null
        // The timeout redirect needs a known order id and a visible countdown. Otherwise the text
        // is just reset.
        if (seconds <= 0) {
            binding.layoutAppeal.tvCountdown.text = "00:00"
            if (platformOrder.isNotBlank() && binding.layoutAppeal.tvCountdown.visibility == View.VISIBLE) {
                OrderBuyTimeOutActivity.start(this, platformOrder)
                finish()
            }
            return
        }
        countdownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms displays as 59 seconds.
                val currentSeconds = (millisUntilFinished / 1000).toInt()
                binding.layoutAppeal.tvCountdown.text =
                    TimeUtil.formatSecondsToMinutesAndSeconds(currentSeconds)
            }

            override fun onFinish() {
                binding.layoutAppeal.tvCountdown.text = "00:00"
                // At the end the detail is refetched instead of jumping straight to the timeout
                // screen. If the fresh detail still shows reconnect with no time left,
                // startCountdown opens that screen.
                fetchDetail()
            }
        }.start()
    }

    private fun openSelectKyc() {
        // Does nothing until a detail has been loaded.
        val detail = orderDetailModel ?: return
        SelectPaymentKycActivity.startForChange(
            this,
            1003,
            2,
            detail.orderType ?: 3,
            detail.platformOrder ?: platformOrder
        )
    }


    private fun fetchDetail() {
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }

    companion object {
        private const val KEY_PARAMETER = "platformOrder"
        private const val REQUEST_CHANGE_KYC = 1003

        /**
         * The order id is put under KEY_PARAMETER, which initData reads back.
         */
        fun start(context: Context, platformOrder: String) {
            Intent(context, OrderBuyAppealingAutomaticActivity::class.java).apply {
                putExtra(KEY_PARAMETER, platformOrder)
            }.also { context.startActivity(it) }
        }
    }
}
