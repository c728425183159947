/*
 * Runs the sign-up screen. It collects a phone number, an SMS code, a password with its
 * confirmation and an optional invite code. It keeps the send-code and register buttons enabled or
 * disabled as the inputs change. It also observes the view model's send-code and register states.
 * A sent code starts a 60-second countdown that blocks resending, and a successful registration
 * stores any returned token and opens the main screen. Switching language saves the choice and
 * restarts at the login screen.
 */
package com.velnolix.wallet.mine.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.SwitchLanguagePopupWindow
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.databinding.ActivityRegistBinding
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.mine.login.UserAgreementActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<RegisterViewModel, ActivityRegistBinding>() {

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Created lazily by the activity-scoped ViewModel provider, so the same instance survives
     * configuration changes.
     */
    override val viewModel: RegisterViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityRegistBinding {
        return ActivityRegistBinding.inflate(inflater)
    }
    
    /**
     * Mirrors the agreement checkbox and starts true, so the box is shown checked on first
     * display.
     */
    private var isAgreed = true
    /**
     * False while a countdown runs; updateSendButtonState reads it so that typing a valid phone
     * cannot re-enable send mid-countdown.
     */
    private var isSmsCountdownEnd = true
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Views and listeners are set up before observers are attached.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
        initView()
        observeStates()
    }

    private fun initView() {
        // Push the header below the status bar, keeping a 16dp gap
        ViewCompat.setOnApplyWindowInsetsListener(binding.llHeader) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Recomputed on every insets dispatch, e.g. at density 3 with a 72px status bar the
            // margin becomes 48 + 72 = 120px; the insets are returned unconsumed so other views
            // still receive them.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = SizeUtils.dp2px(16f) + statusBars.top
            view.layoutParams = params
            insets
        }
        binding.tvTitle.text = getString(R.string.regist)
        
        setupRichTexts()
        updateLanguageButtonText()

        binding.llLanguage.setOnClickListener {
            showLanguagePopup()
        }
        
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSend.setOnClickListener {
            val phone = binding.viewPhone.getPhoneTxt()
            // Only a phone of exactly 10 characters triggers a request; anything else just shows
            // the hint toast.
            if (phone.isNotEmpty() && phone.length == 10) {
                viewModel.sendSmsCode(phone)
            } else {
                 ToastUtil.show(getString(R.string.hint_phone))
            }
        }
        
        // Set before the listener is attached, so this initial assignment does not trigger
        // updateRegisterButtonState.
        binding.cb.isChecked = isAgreed
        binding.cb.setOnCheckedChangeListener { _, isChecked -> 
            isAgreed = isChecked
            updateRegisterButtonState()
        }

        // One watcher shared by the code, both password fields and the phone field; any edit
        // recomputes both the register and the send button. The invite code field is not watched,
        // so it never affects either button.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateRegisterButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etCode.addTextChangedListener(textWatcher)
        binding.etPwd.addTextChangedListener(textWatcher)
        binding.etPwdConfirm.addTextChangedListener(textWatcher)
        binding.viewPhone.getPhoneView().addTextChangedListener(textWatcher)

        binding.tvRegist.setOnClickListener {
            performRegister()
        }
        
        binding.tvNoCode.setOnClickListener {
            openCustomerService()
        }
        
        binding.tvProtocol.setOnClickListener {
            UserAgreementActivity.start(this)
        }

        binding.tvLoginLink.setOnClickListener {
            finish()
        }

        setupPasswordHintSize()

        binding.ivPwd.setOnClickListener {
            // The icon's selected flag doubles as the visibility state: it is flipped first, then
            // passed on.
            it.isSelected = !it.isSelected
            togglePwdVisibility(binding.etPwd, it.isSelected)
        }

        binding.ivPwdConfirm.setOnClickListener {
            it.isSelected = !it.isSelected
            togglePwdVisibility(binding.etPwdConfirm, it.isSelected)
        }
    }

    private fun togglePwdVisibility(editText: EditText, visible: Boolean) {
        if (visible) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation is swapped; an
        // empty field gives position 0.
        editText.setSelection(editText.text?.length ?: 0)
    }

    private fun observeStates() {
        // Loading disables send, and Success leaves it disabled because startCountdown clears
        // isSmsCountdownEnd. Only Error re-enables it directly.
        viewModel.sendCodeState.observe(this) { state ->
            when (state) {
                is SendCodeState.Idle -> { /* no-op */ }
                is SendCodeState.Loading -> {
                    binding.tvSend.isEnabled = false
                }
                is SendCodeState.Success -> {
                    ToastUtil.show(getString(R.string.str_verification_code_sent))
                    startCountdown()
                }
                is SendCodeState.Error -> {
                    binding.tvSend.isEnabled = true
                    ToastUtil.show(getString(R.string.str_send_failed_with_message, state.message))
                }
            }
        }

        viewModel.registerState.observe(this) { state ->
            when (state) {
                is RegisterState.Idle -> { /* no-op */ }
                is RegisterState.Loading -> {
                    binding.tvRegist.isEnabled = false
                    binding.tvRegist.text = "Registering..."
                }
                is RegisterState.Success -> {
                    ToastUtil.show(getString(R.string.str_register_success))
                    // The token is stored only when present and non-blank, but the main screen
                    // opens in either case.
                    state.response.token?.takeIf { it.isNotBlank() }?.let { TokenManager.setToken(it) }
                    startMain()
                }
                is RegisterState.Error -> {
                    binding.tvRegist.isEnabled = true
                    binding.tvRegist.text = getString(R.string.regist)
                    ToastUtil.show(getString(R.string.str_register_failed_with_message, state.message))
                }
            }
        }
    }

    /**
     * Counts 60 seconds in 1-second ticks. Integer division truncates, so 42500 ms left shows "42
     * S".
     */
    private fun startCountdown() {
        isSmsCountdownEnd = false
        // With the flag now false, this disables send whatever the phone contains.
        updateSendButtonState()
        
        countdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding.tvSend.text = "$seconds S"
            }

            // Send is enabled and relabelled first, then updateSendButtonState disables it again
            // if the phone is no longer 10 characters.
            override fun onFinish() {
                isSmsCountdownEnd = true
                binding.tvSend.isEnabled = true
                binding.tvSend.text = getString(R.string.resend)
                updateSendButtonState()
            }
        }.start()
    }

    /**
     * Only checks that fields are non-empty and the box is ticked; the 6-character code rule is
     * applied later in performRegister. It also refreshes the send button, because the phone field
     * shares this watcher.
     */
    private fun updateRegisterButtonState() {
        val phone = binding.viewPhone.getPhoneTxt()
        val code = binding.etCode.text.toString()
        val pwd = binding.etPwd.text.toString()
        val confirmPwd = binding.etPwdConfirm.text.toString()

        val enabled = phone.isNotEmpty() && code.isNotEmpty() && pwd.isNotEmpty() && confirmPwd.isNotEmpty() && isAgreed
        binding.tvRegist.isEnabled = enabled
        
        updateSendButtonState()
    }

    private fun updateSendButtonState() {
        val phone = binding.viewPhone.getPhoneTxt()
        // For example, a 10-digit phone with no countdown running enables send, while 9 digits, or
        // any phone during a countdown, keep it disabled.
        val enabled = phone.isNotEmpty() && phone.length == 10 && isSmsCountdownEnd
        binding.tvSend.isEnabled = enabled
    }

    /**
     * Checks run in order (agreement, phone, then a code of exactly 6 characters) and the first
     * failure shows its toast and stops. The invite code is passed as typed, possibly empty.
     */
    private fun performRegister() {
        val phone = binding.viewPhone.getPhoneTxt()
        val code = binding.etCode.text.toString()
        val invite = binding.etInviteCode.text.toString()

        if (!binding.cb.isChecked) {
            ToastUtil.show(getString(R.string.agree_read_tips))
            return
        }
        if (phone.isEmpty()) {
            ToastUtil.show(getString(R.string.str_input_phone))
            return
        }
        if (code.length != 6) {
            ToastUtil.show(getString(R.string.str_invalid_code))
            return
        }

        viewModel.register(phone, code, invite, binding.etPwd.text.toString())
    }

    private fun setupRichTexts() {
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // link wording is coloured.
        binding.tvProtocol.text = SpanUtils()
            .append("I have read and agree to ")
            .append("User Agreement")
            .setForegroundColor(ContextCompat.getColor(this, R.color.web_brand_primary))
            .create()

        binding.tvLoginLink.text = SpanUtils()
            .append("Already have an account? ")
            .append("Log In >")
            .setForegroundColor(ContextCompat.getColor(this, R.color.web_brand_primary))
            .create()
    }

    private fun openCustomerService() {
        customerServiceStore.openCustomerService(this)
    }

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes registration from the back stack, so Back from the main screen does
        // not return here.
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    private fun showLanguagePopup() {
        // The callback receives the chosen and the current code. Only a different choice is saved
        // and applied, after which the login screen is opened and this screen closed.
        val popup = SwitchLanguagePopupWindow { languageCode, currentCode ->
            if (languageCode != currentCode) {
                LanguageUtil.saveLanguage(languageCode)
                LanguageUtil.applyAppLanguage(languageCode)
                LoginActivity.start(this)
                finish()
            }
        }
        popup.show(binding.llLanguage)
    }

    private fun updateLanguageButtonText() {
        // Only the saved value "hi-in" shows the Hindi label; any other value shows English.
        binding.tvLanguage.text = if (LanguageUtil.getSavedLanguage() == "hi-in") getString(R.string.indi) else getString(R.string.english)
    }
    
    private fun setupPasswordHintSize() {
        val hintSizeSp = 14f
        // Converting from sp uses the display metrics, so the size follows the user's font scale;
        // for example, a scaled density of 3 gives 42px.
        val hintSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            hintSizeSp,
            resources.displayMetrics
        ).toInt()
        
        // Password hint
        val pwdHint = getString(R.string.login_pwd_hint)
        binding.etPwd.hint = createHintSpannable(pwdHint, hintSizePx)
        
        // Confirm password hint
        val confirmPwdHint = getString(R.string.confirm_pwd_hint)
        binding.etPwdConfirm.hint = createHintSpannable(confirmPwdHint, hintSizePx)
    }
    
    private fun createHintSpannable(hint: String, sizePx: Int): SpannableString {
        val spannable = SpannableString(hint)
        // With dip set to false the size is taken as pixels. The span covers the whole hint, so
        // only the hint's size changes and typed text keeps the field's own size.
        val sizeSpan = AbsoluteSizeSpan(sizePx, false)
        spannable.setSpan(sizeSpan, 0, hint.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks, which would otherwise keep writing to the send button after the
        // screen is destroyed.
        countdownTimer?.cancel()
    }
}
