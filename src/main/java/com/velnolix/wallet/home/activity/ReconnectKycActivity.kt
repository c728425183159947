/*
 * Lets the user re-link a KYC phone number by requesting an SMS one-time code and then verifying
 * it. The KYC record arrives as a JSON string extra. initData parses it, and the parsed record
 * fills a read-only phone field and supplies the arguments for the view model's send and verify
 * calls. Results come back through two flows collected while the screen is started: a successful
 * send starts a sixty-second countdown that locks the Send button, and a successful verify closes
 * the screen. The parsed record and the current timer are shared state, and the refresh action, a
 * new countdown and onDestroy each cancel that timer.
 */
package com.velnolix.wallet.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.data.model.KycInfoModel
import com.velnolix.wallet.data.viewmodel.CollectionViewModel
import com.velnolix.wallet.databinding.ActivityReconnectKycBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReconnectKycActivity : Hilt_ReconnectKycActivity<CollectionViewModel, ActivityReconnectKycBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, kycInfoModel: String) {
            val intent = Intent(activity, ReconnectKycActivity::class.java)
            // This key must match the one read in initData, or the screen starts with no record.
            intent.putExtra("string_key", kycInfoModel)
            activity.startActivity(intent)
        }
    }

    var kycInfoModel: KycInfoModel? = null
    private var countdownTimer: CountDownTimer? = null

    override val viewModel: CollectionViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityReconnectKycBinding {
        return ActivityReconnectKycBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setBaseTitle(R.string.str_kyc_reconnect)
        val json = intent.getStringExtra("string_key")
        // The Send and Next handlers return early while this record is null, so nothing is sent
        // without it.
        kycInfoModel = GsonUtils.fromJson(json, KycInfoModel::class.java)
        initView()
        initObserver()
    }

    private fun initView() {
        binding.etAccount.setText(kycInfoModel?.kycPhoneNumber ?: "")
        // The number always comes from the record, so the field is shown but cannot be edited.
        binding.etAccount.isEnabled = false
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            // Cancelling the timer does not run onFinish, so this path restores the Send label
            // itself. It keeps any response already stored from an earlier send.
            resetReconnectState()
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateNextState()
            }
        })
        binding.btnSend.setOnClickListener {
            val info = kycInfoModel ?: return@setOnClickListener
            viewModel.sendOtp(info.kycPhoneNumber, info.kycBankCode)
        }
        binding.btnNext.setOnClickListener {
            val info = kycInfoModel ?: return@setOnClickListener
            // Trimming rejects a code made only of spaces here, matching updateNextState, which
            // disables Next for blank text.
            val otp = binding.etCode.text?.toString().orEmpty().trim()
            if (otp.isEmpty()) return@setOnClickListener
            viewModel.verifyOtp(
                bankCode = info.kycBankCode,
                kycId = info.kycId,
                otpCode = otp,
                mobileNumber = info.kycPhoneNumber,
                linkType = KycStatusUtil.KycLinkType.COLLECTION_INFO_LIST_LINK.code,
                requestId = info.response,
                null
            )
        }
        // Runs once at setup so Next starts disabled while the code field is empty.
        updateNextState()
    }

    private fun resetReconnectState() {
        countdownTimer?.cancel()
        binding.etCode.text?.clear()
        binding.btnSend.isEnabled = true
        binding.btnSend.text = getString(R.string.send)
        updateNextState()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // The collectors are cancelled when the screen stops and restarted when it starts
            // again, and null emissions are skipped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sendOtpResult.collect {
                        val result = it ?: return@collect
                        if (result.isSuccess) {
                            // Store the send-OTP response in the model, because the Next handler
                            // passes info.response as requestId. Without a successful send,
                            // the value from the starting JSON is used.
                            kycInfoModel = kycInfoModel?.copy(response = result.data?.toString())
                            startSmsCountdown()
                        } else if (!result.msg.isNullOrBlank()) {
                            showToast(result.msg ?: "")
                        }
                    }
                }
                launch {
                    viewModel.verifyOtpResult.collect {
                        val result = it ?: return@collect
                        // The message is shown for both success and failure, but the screen closes
                        // only on success.
                        if (!result.msg.isNullOrBlank()) {
                            showToast(result.msg ?: "")
                        }
                        if (result.isSuccess) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun updateNextState() {
        binding.btnNext.isEnabled = !binding.etCode.text.isNullOrBlank()
    }

    fun startSmsCountdown() {
        countdownTimer?.cancel()
        // Sixty seconds with one-second ticks. Integer division truncates, so 59,400 ms left shows
        // "59 S".
        countdownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // Disabling on each tick keeps Send locked even if something else re-enabled it
                // during the countdown.
                binding.btnSend.isEnabled = false
                binding.btnSend.text = "$seconds S"
            }

            override fun onFinish() {
                binding.btnSend.isEnabled = true
                binding.btnSend.text = getString(R.string.resend)
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from touching the binding after the activity is
        // destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }
}
