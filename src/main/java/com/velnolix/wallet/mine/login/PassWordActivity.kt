/*
 * Runs the forgot-password screen. It collects a phone number, an SMS code and a new password
 * typed twice, and passes them to LoginViewModel. Clicks call view-model methods, and the view
 * model's LiveData states come back through observeStates. Those states enable or disable buttons,
 * show toasts, start the 60-second resend countdown or close the screen. Button enablement is
 * recomputed on every watched text change from the field contents plus the isSmsCountdownEnd flag,
 * which only the countdown timer flips, and the timer is cancelled when the activity is destroyed.
 */
package com.velnolix.wallet.mine.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.SwitchLanguagePopupWindow
import com.velnolix.wallet.databinding.ActivityPassWordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PassWordActivity: Hilt_PassWordActivity<LoginViewModel,ActivityPassWordBinding>() {

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PassWordActivity::class.java))
        }
    }

    override val viewModel: LoginViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while no resend countdown is running; updateSendButtonState needs it true before
     * sending can be enabled.
     */
    private var isSmsCountdownEnd = true

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivityPassWordBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        observeStates()
    }

    private fun initView() {
        // Pushes the header below the status bar with a top margin of 16 dp plus the status-bar
        // inset, e.g. 48 px + 72 px = 120 px at density 3; the insets are returned so they keep
        // propagating.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llHeader) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = SizeUtils.dp2px(16f) + statusBarInsets.top
            v.layoutParams = layoutParams
            insets
        }

        binding.tvTitle.text = getString(R.string.str_forgot_password)
        setupRichTexts()
        updateLanguageButtonText()

        // Pre-fills the phone from the stored "mobile_number" value; a blank stored value leaves
        // the field untouched.
        val phoneNumber = MMKVUtil.getString("mobile_number", "")
        if (phoneNumber.isNotBlank()) {
            binding.viewPhone.setPhone(phoneNumber)
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.llLanguage.setOnClickListener { showLanguagePopup() }
        binding.tvSend.setOnClickListener {
            val phoneNum = binding.viewPhone.getPhoneTxt()
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show(R.string.hint_phone)
                return@setOnClickListener
            }
            // Only fires the request; the button's enabled state then follows
            // forgotPasswordSendCodeState.
            viewModel.sendForgotPasswordSmsCode(phoneNum)
        }
        binding.tvNoCode.setOnClickListener { viewModel.loadForgotPasswordCustomerService() }
        binding.tvProtocol.setOnClickListener { UserAgreementActivity.start(this) }
        binding.tvConfrm.setOnClickListener {
            // The agreement checkbox is checked only here, not in updateButtonStates, so this
            // button can be enabled while the box is unchecked.
            if (!binding.cb.isChecked) {
                ToastUtil.show(R.string.agree_read_tips)
                return@setOnClickListener
            }
            // The confirm field is sent as the new password; updateButtonStates only enables this
            // button when it equals etPwd.
            viewModel.resetForgotPassword(
                binding.viewPhone.getPhoneTxt(),
                binding.etPwdConfirm.text.toString(),
                binding.etCode.text.toString()
            )
        }
        binding.ivPwd.setOnClickListener {
            // A selected icon means the text is visible, so clicking while selected masks it and
            // otherwise reveals it; the cursor is then put back at the end of the text.
            binding.etPwd.transformationMethod = if (binding.ivPwd.isSelected) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
            binding.ivPwd.isSelected = !binding.ivPwd.isSelected
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }
        binding.ivPwdConfirm.setOnClickListener {
            // Same show/hide toggle, applied to the confirm field.
            binding.etPwdConfirm.transformationMethod = if (binding.ivPwdConfirm.isSelected) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }
            binding.ivPwdConfirm.isSelected = !binding.ivPwdConfirm.isSelected
            binding.etPwdConfirm.setSelection(binding.etPwdConfirm.text.length)
        }

        // One watcher is shared by the phone field and both password fields; the SMS-code field is
        // not watched, so its contents never affect button states.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonStates()
            }
            override fun afterTextChanged(s: Editable?) {}
        }

        binding.viewPhone.getPhoneView().addTextChangedListener(watcher)
        binding.etPwd.addTextChangedListener(watcher)
        binding.etPwdConfirm.addTextChangedListener(watcher)

        // Sets the initial enabled states before any typing.
        updateButtonStates()
    }

    private fun observeStates() {
        viewModel.forgotPasswordSendCodeState.observe(this) {
            // Idle needs no UI change.
            if (it == ForgotPasswordSendCodeState.Idle) {
                return@observe
            }
            if (it == ForgotPasswordSendCodeState.Loading) {
                // Blocks repeat taps while the request runs. On Success the countdown keeps the
                // button disabled until onFinish, and on Error updateSendButtonState re-enables
                // it.
                binding.tvSend.isEnabled = false
                return@observe
            }
            if (it is ForgotPasswordSendCodeState.Success) {
                ToastUtil.show(it.message)
                startCountdown()
                return@observe
            }
            if (it is ForgotPasswordSendCodeState.Error) {
                updateSendButtonState()
                ToastUtil.show(it.message)
            }
        }

        viewModel.forgotPasswordResetState.observe(this) {
            if (it == ForgotPasswordResetState.Idle) {
                return@observe
            }
            if (it == ForgotPasswordResetState.Loading) {
                // Blocks repeat submits; Error re-enables the button through updateButtonStates,
                // and Success closes the screen.
                binding.tvConfrm.isEnabled = false
                return@observe
            }
            if (it == ForgotPasswordResetState.Success) {
                finish()
                return@observe
            }
            if (it is ForgotPasswordResetState.Error) {
                updateButtonStates()
                ToastUtil.show(it.message)
            }
        }

        viewModel.forgotPasswordCustomerService.observe(this) {
            // A null value or a blank serviceSystemUrl opens nothing.
            val serviceUrl = it?.serviceSystemUrl ?: ""
            if (serviceUrl.isNotBlank()) {
                ClipboardUtils.startBrowser(this, serviceUrl)
            }
        }
    }

    private fun setupRichTexts() {
        // setForegroundColor applies to the last appended part, so only "User Agreement" gets the
        // brand colour.
        binding.tvProtocol.text = SpanUtils()
            .append("I have read and agree to ")
            .append("User Agreement")
            .setForegroundColor(ContextCompat.getColor(this, R.color.web_brand_primary))
            .create()
    }

    private fun startCountdown() {
        // Cancels any earlier timer so that two timers never tick at once.
        countDownTimer?.cancel()
        isSmsCountdownEnd = false
        updateSendButtonState()
        // Ticks every second for 60 s and shows whole seconds by integer division, e.g. 42 700 ms
        // left shows "42 S".
        countDownTimer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSend.text = "${millisUntilFinished / 1000} S"
            }

            override fun onFinish() {
                // Sending is re-enabled only if a phone number is still present.
                isSmsCountdownEnd = true
                binding.tvSend.text = getString(R.string.resend)
                updateSendButtonState()
            }
        }.start()
    }

    private fun updateButtonStates() {
        val phoneNum = binding.viewPhone.getPhoneTxt()
        val pwd = binding.etPwd.text.toString()
        val confirm = binding.etPwdConfirm.text.toString()
        // Enabled only with a non-empty phone, a non-empty password and an identical confirmation;
        // for example, "abc" against "abd" leaves it disabled.
        binding.tvConfrm.isEnabled = !TextUtils.isEmpty(phoneNum) &&
            !TextUtils.isEmpty(pwd) &&
            TextUtils.equals(pwd, confirm)
        // Keeps the send button in step with the phone field on every change.
        updateSendButtonState()
    }

    // Sending is only possible with a phone number and no running countdown
    private fun updateSendButtonState() {
        binding.tvSend.isEnabled = binding.viewPhone.getPhoneTxt().isNotEmpty() && isSmsCountdownEnd
    }

    private fun showLanguagePopup() {
        val popup = SwitchLanguagePopupWindow { selectedCode, currentCode ->
            if (selectedCode == currentCode) {
                return@SwitchLanguagePopupWindow
            }
            LanguageUtil.saveLanguage(selectedCode)
            LanguageUtil.applyAppLanguage(selectedCode)
            LoginActivity.start(this)
            finish()
        }
        popup.show(binding.llLanguage)
    }

    private fun updateLanguageButtonText() {
        // Only the saved value "hi-in" shows the indi string; any other value, including none,
        // shows English.
        binding.tvLanguage.text = if (LanguageUtil.getSavedLanguage() == "hi-in") {
            getString(R.string.indi)
        } else {
            getString(R.string.english)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that its callbacks no longer write to the views after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
