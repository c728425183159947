/*
 * Collects a four-digit PIN for the order number passed in the launching intent, sends both to the
 * view model's buyCompleted, and routes on the reply. The confirm button is enabled only while the
 * OTP view holds exactly four characters, and a click checks the length again before sending. The
 * submitting flag pairs showLoading on a click with hideLoading in whichever observer fires next,
 * result or error. Status "7" calls ActivityUtil.finishAll and opens the completed-sale screen;
 * any other status goes to OrderStatusJumpUtil and this screen finishes.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.otpview.OTPListener
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel
import com.velnolix.wallet.databinding.ActivityOrderInputPwdBinding
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderInputPwdActivity : Hilt_OrderInputPwdActivity<SellOrderActionViewModel, ActivityOrderInputPwdBinding>() {

    override val viewModel: SellOrderActionViewModel by viewModels()
    /**
     * Order number from the intent, empty if the extra is absent; also the fallback when a reply
     * carries no order number.
     */
    private var platformOrder: String = ""
    /**
     * True only between a confirm click and the next result or error, so loading is hidden only
     * for a request this screen started.
     */
    private var submitting = false

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivityOrderInputPwdBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
    }

    private fun initView() {
        binding.topTitleView.setBackOnClickListener { finish() }
        // The hint string is formatted with an empty argument.
        binding.tvPwdHint.text = getString(R.string.str_ar_wallet_tips_5, "")
        setConfirmEnabled(false)

        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // Fires on edits before the code is complete; a null otp makes the comparison
                // false, so the button stays disabled.
                setConfirmEnabled(binding.otpView.otp?.length == 4)
            }

            override fun onOTPComplete(otp: String) {
                setConfirmEnabled(otp.length == 4)
            }
        })
        binding.btnConfirm.setOnClickListener {
            val pin = binding.otpView.otp.orEmpty()
            // The click reads the current text rather than trusting the button state, so a short
            // PIN shows a toast and sends nothing.
            if (pin.length != 4) {
                ToastUtil.show(R.string.str_payment_password_length_error)
                return@setOnClickListener
            }
            submitting = true
            showLoading()
            viewModel.buyCompleted(pin, platformOrder)
        }
    }

    private fun observeData() {
        viewModel.buyCompletedResult.observe(this) { response ->
            if (submitting) {
                hideLoading()
                submitting = false
            }
            // Example: a reply with a blank order number and an intent value of "P1" gives "P1".
            val order = response.platformOrder.orEmpty().ifBlank { platformOrder }
            // A missing status is treated as "7", the completed sale
            val orderStatus = response.orderStatus.orEmpty().ifBlank { "7" }
            if (orderStatus == "7") {
                ActivityUtil.finishAll()
                OrderSellCompletedActivity.start(this, order)
            } else {
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    this,
                    orderStatus,
                    order,
                    displayAppealType = response.autoDisplayAppealType ?: 1,
                    isHome = false
                )
                // Finishing after routing means Back does not return to this PIN screen.
                finish()
            }
        }
        viewModel.error.observe(this) {
            if (submitting) {
                hideLoading()
                submitting = false
            }
            if (!it.isNullOrBlank()) {
                ToastUtil.show(it)
            }
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
        // Disabled buttons are dimmed to 0.55 alpha as well as made unclickable.
        binding.btnConfirm.alpha = if (enabled) 1f else 0.55f
    }

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderInputPwdActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }
}
