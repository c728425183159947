/*
 * Drives the login screen: it lays out the header, language switch and register link, enables the
 * login button only while both phone and password are filled, and hands submissions to the view
 * model. Results come back as LoginState values through a LiveData observer, which updates the
 * button, shows toasts and opens the main screen. On startup it first tries a refresh-token login,
 * or goes straight to the main screen when a session already exists. Both the success path and
 * that shortcut end in startMain, which finishes this activity.
 */
package com.velnolix.wallet.mine.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.SizeUtils
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.SwitchLanguagePopupWindow
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.databinding.ActivityLoginBinding
import com.velnolix.wallet.mine.register.RegisterActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<LoginViewModel, ActivityLoginBinding>() {

    override val viewModel: LoginViewModel by viewModels()

    companion object {
        private const val TAG = "AuthAutoLogin"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                // Clearing the task leaves the login screen as the only activity, so Back cannot
                // return to screens opened before it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    /**
     * Order matters: views and listeners exist before the observer is attached, and the observer
     * is attached before tryAutoLogin may start a refresh whose states it must render.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
        initView()
        observeLoginState()
        tryAutoLogin()
    }

    private fun initView() {
        // 状态栏适配
        ViewCompat.setOnApplyWindowInsetsListener(binding.llHeader) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Pushes the header below the status bar plus 16dp; a 63px status bar at density 3
                // gives 63 + 48 = 111px.
                topMargin = systemBars.top + SizeUtils.dp2px(16f)
                v.layoutParams = this
            }
            insets
        }

        // 语言切换
        updateLanguageButtonText()
        binding.llLanguage.setOnClickListener {
            showLanguagePopup()
        }

        setupRegisterEntry()

        // 监听输入变化，动态控制登录按钮状态
        binding.viewPhone.getPhoneView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Re-evaluates the button on each change; the password watcher below does the same, so
            // either field can enable or disable it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 登录按钮点击
        binding.tvLogin.setOnClickListener {
            handleLogin()
        }

        // 注册
        binding.tvRegist.setOnClickListener {
            RegisterActivity.start(this)
        }

        // 忘记密码
        binding.tvForgetPwd.setOnClickListener {
            PassWordActivity.start(this)
        }

        // 联系客服
        binding.tvCustomer.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }

        binding.ivPwd.setOnClickListener {
            // Selected means visible: the plain-text method is applied, otherwise characters are
            // masked.
            it.isSelected = !it.isSelected
            binding.etPwd.transformationMethod = if (it.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation can move the cursor, so it is put back at the end of the
            // text; an empty field gives 0.
            binding.etPwd.setSelection(binding.etPwd.text?.length ?: 0)
        }
    }

    private fun setupRegisterEntry() {
        binding.tvRegist.text = SpannableStringBuilder().apply {
            append("No Account? ")
            // registStart is 12, the length of "No Account? ", so the brand color covers
            // characters 12 to 26, the 14 characters of "Register Now >".
            val registStart = length
            append("Register Now >")
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@LoginActivity, R.color.web_brand_primary)),
                registStart,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun updateLoginButtonState() {
        val phone = binding.viewPhone.getPhoneTxt()
        val pwd = binding.etPwd.text.toString()
        // Enabled only when both fields are non-empty; whitespace-only input counts as content
        // here.
        binding.tvLogin.isEnabled = phone.isNotEmpty() && pwd.isNotEmpty()
    }

    private fun handleLogin() {
        val phone = binding.viewPhone.getPhoneTxt()
        val pwd = binding.etPwd.text.toString()

        // The button state already blocks empty input, but these checks still run on click; phone
        // is checked first, so only one hint is shown.
        if (phone.isEmpty()) {
            ToastUtil.show(getString(R.string.hint_phone))
            return
        }
        if (pwd.isEmpty()) {
            ToastUtil.show(getString(R.string.hint_pwd))
            return
        }

        viewModel.login(phone, pwd)
    }

    private fun observeLoginState() {
        viewModel.loginState.observe(this) { state ->
            when (state) {
                is LoginState.Idle -> {
                }
                is LoginState.Loading -> {
                    // Disabling the button while a request runs stops repeated taps from starting
                    // another login.
                    binding.tvLogin.isEnabled = false
                    binding.tvLogin.text = "Logging in..."
                }
                is LoginState.Refreshing -> {
                    // Auto-refresh also locks the button but keeps the normal label instead of the
                    // progress text.
                    binding.tvLogin.isEnabled = false
                    binding.tvLogin.text = getString(R.string.login)
                }
                is LoginState.Success -> {
                    // Toasts are skipped for refresh-token results, so a silent auto-login stays
                    // silent.
                    if (!state.fromAutoRefresh) {
                        ToastUtil.show(getString(R.string.str_login_success))
                    }
                    // 标记登录成功，供首页弹出公告
                    MMKVUtil.putBoolean("pending_login_home_announce", true)
                    startMain()
                }
                is LoginState.Error -> {
                    // Failure re-enables the button and restores its label so the user can log in
                    // by hand, including after a failed auto-refresh.
                    binding.tvLogin.isEnabled = true
                    binding.tvLogin.text = getString(R.string.login)
                    if (!state.fromAutoRefresh) {
                        ToastUtil.show(getString(R.string.str_login_failed_with_message, state.message))
                    }
                }
            }
        }
    }

    private fun tryAutoLogin() {
        val refreshToken = TokenManager.getRefreshToken()
        val hasRefreshToken = !refreshToken.isNullOrBlank()
        val needAutoLogin = TokenManager.isNeedAutoLogin()
        // Only the token's length is logged, not its value.
        Log.d(
            TAG,
            "tryAutoLogin: needAutoLogin=$needAutoLogin, hasRefreshToken=$hasRefreshToken, refreshTokenLength=${refreshToken?.length ?: 0}, isLoggedIn=${TokenManager.isLoggedIn()}"
        )

        // A refresh needs both the auto-login flag and a non-blank token; if either is missing,
        // the access-token check below decides, and with no session the user stays on this screen.
        if (TokenManager.isNeedAutoLogin() && !refreshToken.isNullOrBlank()) {
            Log.d(TAG, "tryAutoLogin: start refreshToken flow")
            viewModel.refreshToken(refreshToken)
            return
        }

        if (TokenManager.isLoggedIn()) {
            Log.d(TAG, "tryAutoLogin: fallback startMain() with existing access token")
            startMain()
        }
    }

    private fun startMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish()
    }

    private fun showLanguagePopup() {
        val popup = SwitchLanguagePopupWindow { newLang, currentLang ->
            if (newLang != currentLang) {
                LanguageUtil.saveLanguage(newLang)
                LanguageUtil.applyAppLanguage(newLang)
                // 重新创建当前页面以应用新语言
                start(this@LoginActivity)
                finish()
            }
        }
        popup.show(binding.llLanguage)
    }

    private fun updateLanguageButtonText() {
        val lang = LanguageUtil.getSavedLanguage()
        // Only "hi-in" shows the Hindi label; any other saved value, including none, shows
        // English.
        val resId = if (lang == "hi-in") R.string.indi else R.string.english
        binding.tvLanguage.text = getString(resId)
    }
}
