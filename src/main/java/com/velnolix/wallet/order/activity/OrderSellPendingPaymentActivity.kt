/*
 * Shows a sell order that is waiting for payment. It loads the order detail for the
 * "platformOrder" intent extra and renders it with a payment countdown. Every fetch lands in the
 * orderDetail observer: the first load, a tap on the refresh button and the end of the countdown.
 * On each result the observer either hands off to another screen and finishes, or fills the order
 * view, shows the KYC warning dialog and restarts the countdown. The member message socket is
 * connected in onResume and disconnected in onPause, so it stays open only while the screen is in
 * the foreground.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.common.socket.WebSocketRegistry
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.toDisplayDetail
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.OrderDetailViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellPendingPaymentBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** 卖出：待付款；支付过期后刷新详情跳转对应状态 */
@AndroidEntryPoint
class OrderSellPendingPaymentActivity :
    Hilt_OrderSellPendingPaymentActivity<OrderDetailViewModel, ActivityOrderSellPendingPaymentBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStore: UserStore

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityOrderSellPendingPaymentBinding.inflate(inflater)

    override val viewModel: OrderDetailViewModel by viewModels()

    /**
     * Order id read from the launch intent, or empty when the extra is absent; both the refresh
     * tap and the countdown's end skip fetching when it is blank.
     */
    private var platformOrder: String = ""
    /**
     * Holds at most one live timer; it is replaced on each detail result and released in
     * onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()
        connectMemberMessageSocket()
    }

    override fun onPause() {
        WebSocketRegistry.disconnectMemberMessageSocket()
        super.onPause()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_3))
        platformOrder = intent.getStringExtra("platformOrder").orEmpty()

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            if (platformOrder.isNotBlank()) {
                viewModel.fetchSellOrderDetail(platformOrder)
            }
        }

        val iconRight = R.mipmap.icon_step_select
        val bitmap = BitmapFactory.decodeResource(resources, iconRight)
        binding.stepView.setSteps(
            resources.getStringArray(R.array.arrays_match_step).toList(),
            2,
            bitmap
        )

        binding.layoutPendingPayment.layoutChat.setOnClickListener {
            ToastUtil.show(getString(R.string.str_chat_feature_coming_soon))
        }

        viewModel.orderDetail.observe(this) { data ->
            val detail = data.toDisplayDetail()
            // Status "3" is the only one this screen renders. Any other status, for example after
            // the refetch at the end of the countdown, goes to the page chosen by
            // OrderStatusJumpUtil. That call uses the detail's own platformOrder when it is
            // non-blank, otherwise the intent's value, and an appeal type of 1 when none is given.
            if (detail.orderStatus != "3") {
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    this,
                    detail.orderStatus.orEmpty(),
                    detail.platformOrder?.takeIf { it.isNotBlank() } ?: platformOrder,
                    displayAppealType = detail.displayAppealType ?: 1,
                    isHome = false
                )
                // The isFinishing check keeps finish from being called again if a second result
                // arrives while the activity is already closing.
                if (!isFinishing) finish()
                return@observe
            }
            binding.layoutOrderItem.setData(detail)
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this, detail)
            // A null paymentExpireTime becomes 0, which shows 00:00 and starts no timer, so no
            // refetch happens when time runs out.
            startCountdown(detail.paymentExpireTime ?: 0)
        }

        viewModel.fetchSellOrderDetail(platformOrder)
    }

    private fun startCountdown(seconds: Int) {
        // Cancelling first means repeated results, such as several refresh taps, never leave two
        // timers writing to tvTime.
        countdownTimer?.cancel()
        countdownTimer = null
        if (seconds <= 0) {
            binding.layoutPendingPayment.tvTime.text = "00:00"
            return
        }
        // The value is treated as seconds; for example 90 gives a 90000 ms timer that ticks every
        // 1000 ms.
        countdownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 89500 ms left displays as 89 seconds.
                val left = (millisUntilFinished / 1000L).toInt()
                binding.layoutPendingPayment.tvTime.text =
                    TimeUtil.formatSecondsToMinutesAndSeconds(left)
            }

            override fun onFinish() {
                binding.layoutPendingPayment.tvTime.text = "00:00"
                // 倒计时结束后重新拉取详情，状态变化时跳转对应页面
                if (platformOrder.isNotBlank()) {
                    viewModel.fetchSellOrderDetail(platformOrder)
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the binding or starting a fetch
        // after the activity is destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    /**
     * 连接会员消息WebSocket
     */
    private fun connectMemberMessageSocket() {
        // 检查用户是否已登录
        if (!TokenManager.isLoggedIn()) return

        // A memberId that is only whitespace trims to empty and is handled as missing.
        val memberId = userStore.getCachedUserProfile()?.memberId?.trim().orEmpty()
        if (memberId.isNotEmpty()) {
            WebSocketRegistry.connectMemberMessageSocket(memberId)
        } else {
            // 如果 memberId 不存在，尝试获取用户信息
            lifecycleScope.launch {
                // runCatching absorbs failures; after a failure or an unsuccessful response no
                // socket is opened until the next onResume.
                runCatching { userRepository.getUserProfile() }
                    .onSuccess { response ->
                        val profile = response.data
                        if (response.isSuccess && profile != null) {
                            // Saving the profile lets the next onResume take the cached memberId
                            // path without a network call.
                            userStore.saveUserProfile(profile)
                            profile.memberId.trim().also { id ->
                                if (id.isNotEmpty()) {
                                    WebSocketRegistry.connectMemberMessageSocket(id)
                                }
                            }
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * The extra key must match the one read in initView, or the screen opens with an empty
         * order id.
         */
        fun start(context: Context, platformOrder: String) {
            context.startActivity(Intent(context, OrderSellPendingPaymentActivity::class.java).apply {
                putExtra("platformOrder", platformOrder)
            })
        }
    }
}
