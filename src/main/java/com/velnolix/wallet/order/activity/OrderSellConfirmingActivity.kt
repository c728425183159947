/*
 * Shows a sell order that is waiting for receipt confirmation. It reads the order number from the
 * launching intent, asks the view model for the order detail and binds each result in the
 * orderDetail observer. A result whose status is not 4, 14 or 17 hands off to another page and
 * closes this one; otherwise it fills the header text, the order item, the warning dialog and a
 * countdown. When the countdown ends it fetches again, which reruns the observer. The timer is
 * cancelled in onDestroy.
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
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.toDisplayDetail
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellConfirmingBinding
import com.velnolix.wallet.order.dialog.ConfirmReceiptDialogFragment
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 卖单状态为 4 时的确认收款页，其他状态跳转到对应页面
 */
@AndroidEntryPoint
class OrderSellConfirmingActivity :
    Hilt_OrderSellConfirmingActivity<OrderDetailViewModel, ActivityOrderSellConfirmingBinding>() {


    /**
     * Holds at most one running timer. startCountdown cancels the old one before creating another,
     * so repeated refreshes never leave several timers writing to the same text.
     */
    private var countdownTimer: CountDownTimer? = null

    override val viewModel: OrderDetailViewModel by viewModels()
    /**
     * Order number from the intent, or empty when the extra is missing. The refresh button, the
     * first fetch and the countdown's refetch all use it.
     */
    var platformOrder: String = ""
    /**
     * Order number from the last detail that was bound. The confirm button uses it first and falls
     * back to platformOrder only when it is blank.
     */
    var currentDisplayOrderNo: String = ""

    companion object {
        /**
         * The extra key must match the key read in initView, or platformOrder stays empty.
         */
        fun start(context: Context, platformOrder: String) {
            context.startActivity(Intent(context, OrderSellConfirmingActivity::class.java).apply {
                putExtra("platformOrder", platformOrder)
            })
        }
    }


    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellConfirmingBinding {
        return ActivityOrderSellConfirmingBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_confirming))
        platformOrder = intent.getStringExtra("platformOrder") ?: ""
        binding.topTitleView.getDataBinding().layoutRefresh.setOnClickListener{
            //卖单刷新
            if (platformOrder.isNotBlank()) {
                viewModel.fetchSellOrderDetail(platformOrder)
            }
        }
        val stepBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_step_select)
        binding.stepView.setSteps(resources.getStringArray(R.array.arrays_match_step).toList(), 3, stepBitmap)
        binding.layoutConfirming.layoutChat.setOnClickListener {
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }
        binding.layoutConfirming.btnConfirmReceipt.setOnClickListener {
            ConfirmReceiptDialogFragment.newInstance {
                // For example, if currentDisplayOrderNo is "" and platformOrder is "A1", the
                // password page opens with "A1". If both are blank, nothing opens.
                val orderNo = currentDisplayOrderNo.ifBlank { platformOrder }
                if (orderNo.isNotBlank()) {
                    OrderInputPwdActivity.start(this, orderNo)
                }
            }.show(supportFragmentManager, javaClass.simpleName)
        }
        viewModel.orderDetail.observe(this) { res ->
            val detail = res!!.toDisplayDetail()

            // Statuses "4", "14" and "17" belong on this page (OrderStatusJumpUtil sends them here).
            // Any other status opens that status's page and closes this one. The return skips the
            // binding below.
            if (detail.orderStatus !in setOf("4", "14", "17")) {
                OrderStatusJumpUtil.orderStatusSellJumpPage(this,
                    detail.orderStatus.orEmpty(),
                    detail.platformOrder?.ifBlank { platformOrder } ?: platformOrder , displayAppealType = detail.displayAppealType?:1)
                // Skips finish when the activity is already finishing.
                if (!isFinishing) {
                    finish()
                }
                return@observe
            }
            currentDisplayOrderNo = detail.platformOrder.orEmpty()
            bindConfirmingState(detail)
            binding.layoutOrderItem.setData(detail)
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this,detail)
            // Prefers the confirmation expiry, then the payment expiry. If both are null, 0 shows
            // "00:00" and starts no timer.
            val seconds = detail.confirmExpireTime ?: detail.paymentExpireTime ?: 0
            startCountdown(seconds)
        }
        // Runs after the observer is registered, so the result always reaches the binding above.
        viewModel.fetchSellOrderDetail(platformOrder)
    }

    /**
     * - 等待卖方确认：confirming
     * - 系统确认中：system confirmation
     */
    private fun bindConfirmingState(detail: OrderDetailResponse) {
        // Statuses 14 and 17 always count as confirming. Status 4 counts as confirming only when
        // sysConfirmTimeout is 1. For example, status "4" with sysConfirmTimeout 0 shows the
        // system-confirmation texts and hides the second tip.
        val isConfirming = (detail.orderStatus != "4" || detail.sysConfirmTimeout == 1)
        binding.layoutConfirming.tvConfirming.text = getString(if (isConfirming) R.string.str_confirming else R.string.str_system_confirmation)
        binding.layoutConfirming.tvConfirmingTips1.text = getString(if (isConfirming) R.string.str_confirming_tips_3 else R.string.str_system_confirmation_tips_1)
        binding.layoutConfirming.tvConfirmingTips2.visibility = if (isConfirming) View.VISIBLE else View.GONE
        // The confirm button is shown in both states.
        binding.layoutConfirming.btnConfirmReceipt.visibility = View.VISIBLE
    }

    private fun startCountdown(seconds: Int) {
        countdownTimer?.cancel()
        countdownTimer = null
        if (seconds <= 0) {
            binding.layoutConfirming.tvTime.text = "00:00"
            return
        }

        // For example, 90 seconds gives 90000 ms ticking every 1000 ms.
        countdownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 89400 ms left shows as 89 seconds.
                val remainingSeconds = (millisUntilFinished / 1000L).toInt()
                binding.layoutConfirming.tvTime.text = TimeUtil.formatSecondsToMinutesAndSeconds(remainingSeconds)
            }

            // Refetching reruns the observer. A still-positive expiry starts a new timer, while 0
            // leaves "00:00" showing and starts none.
            override fun onFinish() {
                binding.layoutConfirming.tvTime.text = "00:00"
                // Countdown reached zero: refresh the order detail once.
                if (platformOrder.isNotBlank()) {
                    viewModel.fetchSellOrderDetail(platformOrder)
                }
            }
        }.start()
    }
}
