/*
 * Lets a user set a new login password using a verification code that another screen passes in
 * through `start`. `initView` wires up the two password fields, their eye toggles and the Done
 * button. One shared TextWatcher keeps Done enabled only while both fields hold non-blank text.
 * Tapping Done runs local checks in order (password rule, match, code present, account found),
 * then calls `userRepository.resetPassword` inside `lifecycleScope`. On success the token and
 * cached profile are cleared and the login screen opens, so the user must sign in again with the
 * new password.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.ValidatorUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityUpdateLoginPwdBinding
import com.velnolix.wallet.mine.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateLoginPwdActivity :
    Hilt_UpdateLoginPwdActivity<EmptyViewModel, ActivityUpdateLoginPwdBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStore: UserStore

    override val viewModel: EmptyViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityUpdateLoginPwdBinding {
        return ActivityUpdateLoginPwdBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        setBaseTitle(R.string.login_pwd)
        // Both eye icons start unselected, so both fields open masked. From here on, each icon's
        // selected state decides whether its field is shown or hidden.
        binding.ivPwd.isSelected = false
        binding.ivConfirmPwd.isSelected = false
        // Applying the state here makes each field's masking match its icon from the start,
        // whatever the layout sets.
        switchPasswordVisibility(binding.ivPwd.isSelected, true)
        switchPasswordVisibility(binding.ivConfirmPwd.isSelected, false)
        binding.ivPwd.setOnClickListener {
            it.isSelected = !it.isSelected
            switchPasswordVisibility(it.isSelected, true)
        }
        binding.ivConfirmPwd.setOnClickListener {
            it.isSelected = !it.isSelected
            switchPasswordVisibility(it.isSelected, false)
        }
        binding.etPwd.addTextChangedListener(inputWatcher)
        binding.etConfirmPwd.addTextChangedListener(inputWatcher)
        binding.tvDone.setOnClickListener {
            submitResetLoginPassword()
        }
        // The watcher only fires on edits, so this first call is what disables Done while both
        // fields start empty.
        refreshDoneState()
    }

    private fun switchPasswordVisibility(show: Boolean, isFirst: Boolean) {
        val target = if (isFirst) binding.etPwd else binding.etConfirmPwd
        target.transformationMethod = if (show) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor after the last character so typing continues at the end after switching
        // visibility.
        target.setSelection(target.text?.length ?: 0)
    }

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshDoneState()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun refreshDoneState() {
        val password = binding.etPwd.text?.toString().orEmpty()
        val confirmPassword = binding.etConfirmPwd.text?.toString().orEmpty()
        // isNotBlank treats whitespace as empty, so a field holding only three spaces keeps Done
        // disabled. The real password rule is checked only on submit.
        binding.tvDone.isEnabled = password.isNotBlank() && confirmPassword.isNotBlank()
    }

    private fun submitResetLoginPassword() {
        val password = binding.etPwd.text?.toString().orEmpty()
        val confirmPassword = binding.etConfirmPwd.text?.toString().orEmpty()
        // The order of checks decides which toast appears. For example, two different passwords
        // that both break the rule show the rule message, not the mismatch one.
        if (!ValidatorUtil.isValidLoginPassword(password)) {
            ToastUtil.show(R.string.str_password_rule)
            return
        }
        if (password != confirmPassword) {
            ToastUtil.show(R.string.str_password_inconsistency)
            return
        }
        // The code comes only from the intent extra. A missing extra becomes an empty string and
        // stops the submit here.
        val verificationCode = intent.getStringExtra(KEY_VERIFICATION_CODE).orEmpty()
        if (verificationCode.isBlank()) {
            ToastUtil.show(R.string.str_please_enter_verification_code)
            return
        }
        val memberAccount = resolveMemberAccount()
        // Blank when the stored mobile number and both cached profile fields are all blank, so no
        // request is sent.
        if (memberAccount.isBlank()) {
            ToastUtil.show(R.string.login_phone_tips)
            return
        }

        // The coroutine is tied to this activity's lifecycle and is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            showLoading()
            try {
                val response = userRepository.resetPassword(
                    memberAccount,
                    password,
                    verificationCode
                )
                // On failure the server message is shown and the user stays on this screen. The
                // finally block still hides the loading view after this early return or after an
                // exception.
                if (!response.isSuccess()) {
                    ToastUtil.show(response.msg)
                    return@launch
                }

                // The session is cleared before navigating. finish() then removes this screen so
                // Back cannot return to it.
                TokenManager.clearToken()
                userStore.clearUserProfile()
                LoginActivity.start(this@UpdateLoginPwdActivity)
                finish()
            } finally {
                hideLoading()
            }
        }
    }

    // Prefers the stored mobile number, then the cached profile's mobile number, then its e-mail.
    private fun resolveMemberAccount(): String {
        return MMKVUtil.getString("mobile_number")
            .ifBlank { userStore.getCachedUserProfile()?.mobileNumber.orEmpty() }
            .ifBlank { userStore.getCachedUserProfile()?.emailAccount.orEmpty() }
    }

    companion object {
        /**
         * The same key is written by `start` and read in `submitResetLoginPassword`, so the two
         * must stay identical.
         */
        private const val KEY_VERIFICATION_CODE = "verification_code"

        @JvmStatic
        fun start(context: Context, verificationCode: String) {
            val intent = Intent(context, UpdateLoginPwdActivity::class.java)
            intent.putExtra(KEY_VERIFICATION_CODE, verificationCode)
            context.startActivity(intent)
        }
    }
}
