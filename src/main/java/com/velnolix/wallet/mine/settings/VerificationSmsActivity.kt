/*
 * Sends a one-time code to a phone number or email taken from the launch intent, lets the user
 * type it back, and checks it through UserRepository. The companion helpers build that intent;
 * initData reads it, sets up the views and wires the send, done and customer-service clicks. A
 * successful send starts a 60-second countdown job on the send button. A successful check either
 * opens UpdateLoginPwdActivity or returns the code to the caller, depending on the type extra. Any
 * contact containing "@" uses the email endpoints; all others use SMS.
 */
package com.velnolix.wallet.mine.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.databinding.ActivityVerificationSmsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerificationSmsActivity :
    Hilt_VerificationSmsActivity<EmptyViewModel, ActivityVerificationSmsBinding>() {

    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var customerServiceStore: CustomerServiceStore

    private var countdownJob: Job? = null
    override val viewModel: EmptyViewModel by viewModels()
    /**
     * Overwritten from the intent in initView; it picks the tip text and what happens after a
     * successful check.
     */
    private var verifyType: Int = TYPE_FORGET_ADD_PHONE

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityVerificationSmsBinding =
        ActivityVerificationSmsBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(R.string.setting_sms_check_title)
        // A missing extra becomes an empty string, which keeps both buttons disabled and makes
        // sendCode return at once.
        val contact = intent.getStringExtra(KEY_PHONE).orEmpty()
        verifyType = intent.getIntExtra(KEY_TYPE, TYPE_FORGET_ADD_PHONE)

        binding.tvMsg.text = getString(
            if (verifyType == TYPE_FORGET_PAY_PWD) R.string.sms_sending_pay_pwd_tips else R.string.sms_sending_tips,
            contact,
        )

        setupNoCodeText()

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Input of only whitespace still enables the button, but the click handler trims
                // it and shows a toast instead of verifying.
                binding.tvDone.isEnabled = !TextUtils.isEmpty(s) && contact.isNotBlank()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.tvSend.isEnabled = contact.isNotBlank()
        // Set here because the watcher only runs on later edits, not on text already in the field.
        binding.tvDone.isEnabled = contact.isNotBlank() && !TextUtils.isEmpty(binding.etCode.text)

        binding.tvSend.setOnClickListener { sendCode(contact) }
        binding.tvDone.setOnClickListener {
            val code = binding.etCode.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) {
                ToastUtil.show(R.string.str_please_enter_verification_code)
                return@setOnClickListener
            }
            verifyCode(contact, code)
        }
        binding.tvNoCode.setOnClickListener { openCustomerService() }
    }

    private fun setupNoCodeText() {
        val customerService = getString(R.string.customer_ar)
        val text = getString(R.string.cant_receive_code) + "? " + customerService
        // Marks the trailing customer-service part for colouring. For example, a 15-character
        // prefix plus "? " plus a 7-character service label gives length 24 and start 17, so the
        // last 7 characters get the span.
        val start = text.length - customerService.length
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dca700)),
            start,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.tvNoCode.text = spannableString
    }

    private fun sendCode(contact: String) {
        if (contact.isBlank()) return
        lifecycleScope.launch {
            showLoading()
            try {
                // The same contact string decides the channel here and in verifyCode, so both
                // calls always hit the same kind of endpoint.
                val result = if (isEmail(contact)) {
                    userRepository.sendEmailCode(contact)
                } else {
                    userRepository.sendSmsCode(contact)
                }
                // The countdown starts only on success, so after a failure the user can press send
                // again at once.
                if (!result.isSuccess) {
                    ToastUtil.show(result.msg)
                } else {
                    startCountdown()
                }
            } finally {
                // Runs even if the request throws or the coroutine is cancelled, so the loading
                // indicator is never left showing.
                hideLoading()
            }
        }
    }

    private fun verifyCode(contact: String, code: String) {
        lifecycleScope.launch {
            showLoading()
            try {
                val result = if (isEmail(contact)) {
                    userRepository.registerVerifyEmailCode(contact, code)
                } else {
                    userRepository.verifySmsCode(contact, code)
                }
                if (!result.isSuccess) {
                    ToastUtil.show(result.msg)
                } else if (verifyType == TYPE_FORGET_LOGIN_PWD) {
                    UpdateLoginPwdActivity.start(this@VerificationSmsActivity, code)
                    finish()
                } else {
                    val intent = Intent().apply {
                        putExtra("code", code)
                        putExtra("string_key", code)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } finally {
                hideLoading()
            }
        }
    }

    private fun openCustomerService() {
        customerServiceStore.openCustomerService(this)
    }

    private fun startCountdown() {
        // Cancelling the old job keeps two loops from writing to the same button.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            binding.tvSend.isEnabled = false
            // Counts down from 60 to 1 with one-second delays, showing "60 S" through "1 S", about
            // 60 seconds in all.
            for (i in 60 downTo 1) {
                if (!isActive) break
                binding.tvSend.text = "$i S"
                delay(1000)
            }
            // Runs only when the loop ends normally. A cancelled job throws out of delay before
            // this point, so it cannot reset the button or null a newer job.
            binding.tvSend.text = getString(R.string.resend)
            binding.tvSend.isEnabled = true
            countdownJob = null
        }
    }

    /**
     * Any string with "@" counts as an email, with no further format check.
     */
    private fun isEmail(value: String): Boolean = value.contains("@")

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so it no longer updates views after the activity is destroyed.
        countdownJob?.cancel()
        countdownJob = null
    }

    companion object {
        const val KEY_PHONE = "phone"
        const val KEY_TYPE = "type"
        const val TYPE_FORGET_PAY_PWD = 0
        const val TYPE_FORGET_ADD_PHONE = 1
        const val TYPE_FORGET_LOGIN_PWD = 2

        @JvmStatic
        fun buildIntent(context: Context, phone: String, type: Int = TYPE_FORGET_ADD_PHONE): Intent {
            return Intent(context, VerificationSmsActivity::class.java).apply {
                putExtra(KEY_PHONE, phone)
                putExtra(KEY_TYPE, type)
            }
        }

        @JvmStatic
        fun start(context: Context, phone: String, type: Int = TYPE_FORGET_ADD_PHONE) {
            context.startActivity(buildIntent(context, phone, type))
        }

        @JvmStatic
        fun startForResult(activity: Activity, phone: String, type: Int = TYPE_FORGET_ADD_PHONE, requestCode: Int) {
            activity.startActivityForResult(buildIntent(activity, phone, type), requestCode)
        }
    }
}
