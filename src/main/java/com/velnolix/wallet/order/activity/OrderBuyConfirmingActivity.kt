/*
 * Shows a buy order while it waits for confirmation (statuses "4" and "14") and hands off to
 * another page once the status moves on. initData reads the order id from the intent, wires the
 * buttons, subscribes to the view model's orderDetail and requests the detail. onResume, the
 * refresh button and the end of the countdown request it again. Each detail that arrives is stored
 * in orderDetailModel, which the cancel and KYC buttons read; while the status stays 4 or 14 it
 * picks the confirming or the KYC-disconnected panel and restarts the countdown from
 * confirmExpireTime.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyConfirmingBinding
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyConfirmingActivity :
    Hilt_OrderBuyConfirmingActivity<OrderDetailViewModel, ActivityOrderBuyConfirmingBinding>() {

    private val orderViewModel: OrderDetailViewModel by viewModels()
    private var countdownTimer: CountDownTimer? = null
    /**
     * Stays null until the first detail arrives, so the cancel and KYC buttons do nothing before
     * then.
     */
    private var orderDetailModel: OrderDetailResponse? = null
    /**
     * Stays empty when the intent has no extra, and fetchDetail then never requests anything. It
     * also serves as the fallback id when a detail has no platformOrder.
     */
    private var platformOrder: String = ""

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderBuyConfirmingActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: OrderDetailViewModel get() = orderViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyConfirmingBinding {
        return ActivityOrderBuyConfirmingBinding.inflate(inflater)
    }

    /**
     * platformOrder must be set before fetchDetail runs, since fetchDetail returns early on a
     * blank id.
     */
    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
        fetchDetail()
    }

    /**
     * Refetching on return from the cancel or KYC pages lets a changed status reach observeData
     * and redirect.
     */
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
        setBaseTitle(getString(R.string.str_confirming))
        val stepBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_paying_step).toList(), 3, stepBitmap)
        // Back closes the whole activity stack through ActivityUtil.finishAll rather than just
        // this page.
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            ActivityUtil.finishAll()
        }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            fetchDetail()
        }
        binding.layoutConfirming.btnCancelOrder.setOnClickListener {
            cancelOrder()
        }
        binding.layoutConfirming.btnConfirmingKyc.setOnClickListener {
            openSelectKyc()
        }
        binding.layoutConfirming.btnChangeKyc.setOnClickListener {
            openSelectKyc()
        }
        binding.layoutKycDisconnection.btnCancelOrder.setOnClickListener {
            cancelOrder()
        }
        binding.layoutKycDisconnection.btnKycReconnect.setOnClickListener {
            openSelectKyc()
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { detail ->
            orderDetailModel = detail
            // Any other status, including a null one passed on as an empty string, is routed by
            // OrderStatusJumpUtil and this page finishes. Missing fields fall back to orderType 0
            // and displayAppealType 1.
            if (detail.orderStatus !in setOf("4", "14")) {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    context = this,
                    orderStatus = detail.orderStatus.orEmpty(),
                    platformOrder = detail.platformOrder ?: platformOrder,
                    orderType = detail.orderType ?: 0,
                    payType = detail.payType,
                    displayAppealType = detail.displayAppealType ?: 1,
                    isHome = false
                )
                finish()
                return@observe
            }
            val isConfirmPaymentWait = detail.orderStatus == "14"
            setBaseTitle(getString(if (isConfirmPaymentWait) R.string.str_order_status_14 else R.string.str_confirming))
            // bindKycState on the next step sets tvConfirming again, so its choice is the text
            // that stays.
            binding.layoutConfirming.tvConfirming.text = getString(
                if (isConfirmPaymentWait) R.string.str_order_status_14 else R.string.str_confirming
            )
            bindKycState(detail)
            binding.layoutOrderItem.setData(detail)
            // A null expire time becomes 0, which makes startCountdown show 00:00 and refetch at
            // once.
            startCountdown(detail.confirmExpireTime ?: 0)
        }
    }

    private fun bindKycState(detail: OrderDetailResponse) {
        val orderType = detail.orderType ?: 0
        val buyConfirmButtonStatus = detail.buyConfirmButtonStatus
        // The order counts as disconnected when kycLinkStatus is 0 or bindingKycStatus is 0 or 3.
        // A null bindingKycStatus is not in that set, so it alone does not disconnect.
        val kycDisconnection = detail.kycLinkStatus == 0 ||
            detail.bindingKycStatus in setOf<Int?>(0, 3)
        // Example: a connected order with orderType 3 and buyConfirmButtonStatus 0 shows the
        // confirm-KYC button. With orderType 1 the same order shows the change-KYC button instead.
        val showConfirmingKycButton = !kycDisconnection &&
            orderType !in setOf(1, 2) &&
            buyConfirmButtonStatus in setOf(0, 3)
        // When connected, exactly one of the two KYC buttons is visible.
        val showChangeKycButton = !kycDisconnection && !showConfirmingKycButton
        // A null cancellable still shows cancel on the confirming panel, while the disconnected
        // panel needs an explicit true and orderType 0 or 3.
        val showConfirmingCancelButton = !kycDisconnection && detail.cancellable != false
        val showDisconnectedCancelButton = kycDisconnection &&
            orderType in setOf(0, 3) &&
            detail.cancellable == true
        Log.d(
            "OrderBuyConfirming",
            "bindKycState order=${detail.platformOrder}, orderType=$orderType, " +
                "orderStatus=${detail.orderStatus}, buyConfirmButtonStatus=$buyConfirmButtonStatus, " +
                "kycLinkStatus=${detail.kycLinkStatus}, bindingKycStatus=${detail.bindingKycStatus}, " +
                "cancellable=${detail.cancellable}, showConfirmingKycButton=$showConfirmingKycButton, " +
                "showChangeKycButton=$showChangeKycButton, showConfirmingCancelButton=$showConfirmingCancelButton, " +
                "showReconnectButton=$kycDisconnection, " +
                "showDisconnectedCancelButton=$showDisconnectedCancelButton"
        )

        binding.layoutConfirming.tvConfirming.text = getString(
            if (kycDisconnection) R.string.str_confirming else R.string.str_system_confirmation
        )
        // Tip priority: connect prompt, then system-confirmation tip, then the default tip. The
        // default tip is reached only when disconnected, because connected orders always show one
        // of the two KYC buttons.
        binding.layoutConfirming.tvConfirmingTips1.text = getString(
            if (showConfirmingKycButton) {
                R.string.str_confirm_connect_kyc_wallet
            } else if (showChangeKycButton) {
                R.string.str_system_confirmation_tips_new
            } else {
                R.string.str_confirming_tips_1
            }
        )
        binding.layoutConfirming.tvConfirmingTips2.text = getString(R.string.str_confirming_tips_2)
        binding.layoutConfirming.tvTime.visibility = if (kycDisconnection) View.GONE else View.VISIBLE
        // tvConfirmingTips2 gets its text above but is always hidden.
        binding.layoutConfirming.tvConfirmingTips2.visibility = View.GONE
        binding.layoutConfirming.root.visibility = if (kycDisconnection) View.GONE else View.VISIBLE
        binding.layoutKycDisconnection.root.visibility = if (kycDisconnection) View.VISIBLE else View.GONE
        binding.layoutConfirming.btnConfirmingKyc.visibility = if (showConfirmingKycButton) View.VISIBLE else View.GONE
        binding.layoutConfirming.btnChangeKyc.visibility = if (showChangeKycButton) View.VISIBLE else View.GONE
        binding.layoutConfirming.btnCancelOrder.visibility = if (showConfirmingCancelButton) View.VISIBLE else View.GONE
        binding.layoutKycDisconnection.btnKycReconnect.visibility = if (kycDisconnection) View.VISIBLE else View.GONE
        binding.layoutKycDisconnection.btnCancelOrder.visibility =
            if (showDisconnectedCancelButton) View.VISIBLE else View.GONE
    }

    /**
     * Each detail restarts the countdown, so the previous timer is cancelled first and two timers
     * never write tvTime at once.
     */
    private fun startCountdown(seconds: Int) {
        countdownTimer?.cancel()
        countdownTimer = null

        // An expired or missing deadline shows 00:00 and asks for a fresh detail instead of
        // starting a timer.
        if (seconds <= 0) {
            binding.layoutConfirming.tvTime.text = "00:00"
            fetchDetail()
            return
        }

        // Multiplying by 1000L does the arithmetic in Long, so large second counts don't overflow
        // Int. Example: 90 seconds gives 90000 ms with a tick every 1000 ms.
        countdownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 89400 ms left shows as 89 seconds.
                val remainingSeconds = (millisUntilFinished / 1000).toInt()
                binding.layoutConfirming.tvTime.text =
                    TimeUtil.formatSecondsToMinutesAndSeconds(remainingSeconds)
            }

            // The deadline has passed, so a refetch lets the new status decide whether the page
            // redirects.
            override fun onFinish() {
                binding.layoutConfirming.tvTime.text = "00:00"
                fetchDetail()
            }
        }.start()
    }

    private fun openSelectKyc() {
        // Taps are ignored until a detail has been loaded, since the KYC page receives the whole
        // detail serialized to JSON.
        val detail = orderDetailModel ?: return
        OrderBuyConfirmingSelectKycActivity.start(
            context = this,
            platformOrder = detail.platformOrder ?: platformOrder,
            orderDetailJson = JsonUtil.toJson(detail),
            orderType = detail.orderType ?: 3
        )
    }

    private fun cancelOrder() {
        val detail = orderDetailModel ?: return
        BuyCancelOrderActivity.start(
            context = this,
            platformOrder = detail.platformOrder ?: platformOrder,
            isBuyOrder = true,
            orderType = detail.orderType ?: 0
        )
    }

    /**
     * A blank id skips the request, so no detail ever arrives and the buttons stay inert.
     */
    private fun fetchDetail() {
        if (platformOrder.isBlank()) return
        viewModel.fetchBuyOrderDetail(platformOrder)
    }
}
