/*
 * Runs one screen for three payment-PIN tasks: setting a first PIN, changing it with the old one,
 * or resetting it after SMS verification. initData reads the mode from intent extras, registers
 * the SMS result launcher, builds the views and starts collecting results. The three OTP boxes and
 * the hint field feed the validators, and then one of three view-model calls. The shared
 * verificationCode field decides between reset and change, and it can be filled later by the SMS
 * result. Each success flow shows a toast and closes the screen.
 */
package com.velnolix.wallet.mine.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.otpview.OTPListener
import com.otpview.OTPTextView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivitySetPayPwdBinding
import com.velnolix.wallet.mine.settings.viewmodel.SetPayPwdViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SetPayPwdActivity : Hilt_SetPayPwdActivity<SetPayPwdViewModel, ActivitySetPayPwdBinding>() {
    /**
     * Scoped to this activity; observeData collects its three success flows.
     */
    override val viewModel: SetPayPwdViewModel by viewModels()
    /**
     * Defaults to true when the extra is absent, so a bare intent opens the first-time set layout
     * with tvSubmitNew.
     */
    private var isNew = true
    private var isForgetPaymentPassword = false
    /**
     * A non-null value sends tvSubmit down the reset path instead of the change path; it comes
     * from the intent or from the SMS result.
     */
    private var verificationCode: String? = null
    /**
     * Stays null until initLauncher runs; the ?. call in launchSmsVerification does nothing before
     * that.
     */
    private var smsLauncher: ActivityResultLauncher<Intent>? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySetPayPwdBinding =
        ActivitySetPayPwdBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        isNew = intent.getBooleanExtra(KEY_IS_NEW, true)
        isForgetPaymentPassword = intent.getBooleanExtra(KEY_IS_FORGET, false)
        verificationCode = intent.getStringExtra(KEY_CODE)
        // The launcher is registered before initView, because initView may post a launch of SMS
        // verification in the forgot flow.
        initLauncher()
        initView()
        observeData()
    }

    private fun initLauncher() {
        smsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK closes the whole screen, even when the SMS
                // screen was opened from the forgot link in change mode.
                finish()
                return@registerForActivityResult
            }
            // Reads KEY_CODE first and falls back to the "string_key" extra; if both are missing,
            // the field becomes null.
            verificationCode =
                result.data?.getStringExtra(KEY_CODE)
                    ?: result.data?.getStringExtra("string_key")
            // Hides the old-PIN input and re-checks the buttons, since with a code set the enable
            // rule no longer needs the old PIN.
            updateViewForResetFlow()
            updateSubmitEnabledState()
        }
    }

    private fun initView() {
        setBaseTitle(if (isNew) getString(R.string.str_setting_payment_password) else getString(R.string.str_change_payment_password))
        binding.tvNew.setText(if (isNew) R.string.pwd_new_first else R.string.pwd_new)
        binding.tvFixPwd.text = SpanUtils()
            .append(getString(R.string.pwd_forget))
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_dca700))
            .create()

        // Must run before the reset-flow call below, or it would show the old-PIN views again
        // after they were hidden.
        updateViewVisibility()
        initOtpListeners()
        setupOtpWidthAndFocus()

        // A code passed in the intent starts the screen directly in reset layout.
        if (!verificationCode.isNullOrBlank()) {
            updateViewForResetFlow()
        }

        binding.tvSubmitNew.setOnClickListener {
            val pwd = binding.otpNew.otp
            val confirmPwd = binding.otpConform.otp
            val hint = binding.etPwd.text.toString()
            if (!validatePassword(pwd, confirmPwd, hint)) return@setOnClickListener
            // pwd!! cannot throw here, because validatePassword returns false for a null or empty
            // pwd.
            viewModel.setNewPassword(pwd!!, hint)
        }

        binding.tvSubmit.setOnClickListener {
            val code = verificationCode
            // The reset path is taken whenever a code is held, even an empty one;
            // validateResetPassword then rejects the empty case.
            if (code != null) {
                val pwd = binding.otpNew.otp
                val confirmPwd = binding.otpConform.otp
                val hint = binding.etPwd.text.toString()
                if (!validateResetPassword(pwd, confirmPwd, hint, code)) return@setOnClickListener
                viewModel.resetPassword(pwd!!, hint, code)
            } else {
                val oldPwd = binding.otpOld.otp
                val newPwd = binding.otpNew.otp
                val confirmPwd = binding.otpConform.otp
                val hint = binding.etPwd.text.toString()
                if (!validateUpdate(oldPwd, newPwd, confirmPwd, hint)) return@setOnClickListener
                // Both !! are reached only after validateUpdate has rejected null old and new
                // values.
                viewModel.updatePassword(oldPwd!!, newPwd!!, hint)
            }
        }

        binding.tvFixPwd.setOnClickListener {
            launchSmsVerification()
        }

        if (isForgetPaymentPassword && verificationCode.isNullOrBlank()) {
            // Posted to the root view's queue so the launch runs after initView has returned.
            binding.root.post { launchSmsVerification() }
        }

        updateSubmitEnabledState()
    }

    private fun updateViewVisibility() {
        if (isNew) {
            binding.tvOld.visibility = View.GONE
            binding.otpOld.visibility = View.GONE
            binding.tvFixPwd.visibility = View.GONE
            binding.tvSubmit.visibility = View.GONE
            binding.tvSubmitNew.visibility = View.VISIBLE
        } else {
            binding.tvOld.visibility = View.VISIBLE
            binding.otpOld.visibility = View.VISIBLE
            binding.tvFixPwd.visibility = View.VISIBLE
            binding.tvSubmit.visibility = View.VISIBLE
            binding.tvSubmitNew.visibility = View.GONE
        }
    }

    /**
     * Also changes the title to the set-password string in change mode; it leaves the submit
     * buttons' visibility unchanged.
     */
    private fun updateViewForResetFlow() {
        binding.tvOld.visibility = View.GONE
        binding.otpOld.visibility = View.GONE
        binding.tvFixPwd.visibility = View.GONE
        setBaseTitle(R.string.str_setting_payment_password)
    }

    /**
     * One listener is shared by all three boxes, so every keystroke in any box recomputes the
     * enabled state.
     */
    private fun initOtpListeners() {
        val listener = object : OTPListener {
            override fun onInteractionListener() = updateSubmitEnabledState()
            override fun onOTPComplete(otp: String) = updateSubmitEnabledState()
        }
        binding.otpOld.setOtpListener(listener)
        binding.otpNew.setOtpListener(listener)
        binding.otpConform.setOtpListener(listener)
    }

    private fun setupOtpWidthAndFocus() {
        // Runs after layout via post, so otpView.width is measured; row is taken as child 1 and
        // skipped if that child is not a LinearLayout.
        listOf(binding.otpOld, binding.otpNew, binding.otpConform).forEach { otpView ->
            otpView.post {
                // Sizes each box to 56dp and spreads the remaining width evenly as gaps
                val row = otpView.getChildAt(1) as? LinearLayout
                if (row != null) {
                    val childCount = row.childCount
                    if (childCount > 0) {
                        // Example: density 3 gives 56*3+0.5 = 168.5, which truncates to 168px.
                        val itemSizePx = (56f * resources.displayMetrics.density + 0.5f).toInt()
                        val remaining = otpView.width - childCount * itemSizePx
                        // Example: width 1080 with 4 boxes leaves 1080-672 = 408, and 408/5 = 81
                        // per gap; integer division drops the 3px remainder.
                        val gapPx = remaining / (childCount + 1)

                        // The left padding plus one right margin per box gives childCount+1 gaps:
                        // 81 + 4*(168+81) = 1077.
                        row.setPadding(gapPx, 0, 0, 0)
                        for (index in 0 until childCount) {
                            val child = row.getChildAt(index)
                            (child.layoutParams as? LinearLayout.LayoutParams)?.let { lp ->
                                lp.width = itemSizePx
                                lp.height = itemSizePx
                                lp.leftMargin = 0
                                lp.rightMargin = gapPx
                                lp.topMargin = 0
                                lp.bottomMargin = 0
                                child.layoutParams = lp
                            }
                        }
                        row.requestLayout()
                    }
                }

                clearOtpActiveState(otpView)

                // On focus the box calls resetState; on blur every box is repainted with the
                // unselected background.
                otpView.otpEditText?.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            otpView.resetState()
                        } else {
                            clearOtpActiveState(otpView)
                        }
                    }
            }
        }
    }

    /**
     * Any exception is swallowed, so an unexpected layout leaves the boxes as they were.
     */
    private fun clearOtpActiveState(otpView: OTPTextView) {
        try {
            val row = otpView.getChildAt(1) as? LinearLayout ?: return
            // One drawable instance is set as the background of every box.
            val unselected = ContextCompat.getDrawable(this, R.drawable.bg_otp_box_f3f5f8_r_12)
            for (i in 0 until row.childCount) {
                row.getChildAt(i).background = unselected
            }
        } catch (_: Exception) {
        }
    }

    private fun launchSmsVerification() {
        val mobileNumber = MMKVUtil.getString("mobile_number", "")
            .ifBlank { UserStore().getCachedUserProfile()?.mobileNumber.orEmpty() }
        // The stored number, else the cached profile's. With neither, a toast is shown and nothing
        // is launched. In the forgot-password flow the screen stays open.
        if (mobileNumber.isBlank()) {
            showToast("Phone number not found")
            return
        }
        // The result comes back to the callback registered in initLauncher.
        smsLauncher?.launch(
            VerificationSmsActivity.buildIntent(this, mobileNumber, 0),
        )
    }

    /**
     * Only checks non-blank and matching values; the length and hint rules are enforced only when
     * submit is tapped.
     */
    private fun updateSubmitEnabledState() {
        if (isNew) {
            binding.tvSubmitNew.isEnabled =
                isPasswordPairValid(binding.otpNew.otp, binding.otpConform.otp)
            return
        }

        // In reset mode the old PIN is hidden, so only the new and confirm pair counts.
        binding.tvSubmit.isEnabled = if (!verificationCode.isNullOrBlank()) {
            isPasswordPairValid(binding.otpNew.otp, binding.otpConform.otp)
        } else {
            !binding.otpOld.otp.isNullOrBlank() &&
                isPasswordPairValid(binding.otpNew.otp, binding.otpConform.otp)
        }
    }

    /**
     * ("12","12") gives true, while ("","") and (null,null) give false because of the blank check.
     */
    private fun isPasswordPairValid(pwd: String?, confirmPwd: String?): Boolean {
        return !pwd.isNullOrBlank() && pwd == confirmPwd
    }

    private fun validatePassword(pwd: String?, confirmPwd: String?, hint: String): Boolean {
        // "123" fails here; "1234" against "1243" passes this check and then fails the match check
        // below.
        if (pwd.isNullOrEmpty() || pwd.length != 4) {
            showToast(getString(R.string.str_payment_password_length_error))
            return false
        }
        if (pwd != confirmPwd) {
            showToast(getString(R.string.str_payment_password_not_match))
            return false
        }
        // Uses isEmpty, so a hint made only of spaces is accepted.
        if (hint.isEmpty()) {
            showToast(getString(R.string.str_payment_password_hint_empty))
            return false
        }
        return true
    }

    private fun validateUpdate(
        oldPwd: String?,
        newPwd: String?,
        confirmPwd: String?,
        hint: String,
    ): Boolean {
        // Checks the old PIN first, so a bad old PIN shows its own toast before any error on the
        // new PIN.
        if (oldPwd.isNullOrEmpty() || oldPwd.length != 4) {
            showToast(getString(R.string.str_payment_password_old_error))
            return false
        }
        return validatePassword(newPwd, confirmPwd, hint)
    }

    private fun validateResetPassword(
        pwd: String?,
        confirmPwd: String?,
        hint: String,
        code: String
    ): Boolean {
        // code is non-null here, but an empty string from the intent or the SMS result still
        // reaches this check.
        if (code.isEmpty()) {
            showToast(getString(R.string.str_verification_code_empty))
            return false
        }
        return validatePassword(pwd, confirmPwd, hint)
    }

    private fun observeData() {
        // Three separate collectors; repeatOnLifecycle(STARTED) cancels each one when the screen
        // stops and restarts it on start. Responses that are not successes are ignored here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.setPasswordSuccess.collect { response ->
                    if (response.isSuccess()) {
                        showToast(R.string.str_payment_password_set_success)
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updatePasswordSuccess.collect { response ->
                    if (response.isSuccess()) {
                        showToast(R.string.str_payment_password_updated_success)
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resetPasswordSuccess.collect { response ->
                    if (response.isSuccess()) {
                        showToast(R.string.str_payment_password_reset_success)
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These keys are read in initData; KEY_CODE is also read from the SMS result intent.
         */
        const val KEY_IS_NEW = "isNew"
        const val KEY_IS_FORGET = "isForgetPaymentPassword"
        const val KEY_CODE = "code"

        /**
         * Never puts KEY_CODE, so a screen opened this way starts with verificationCode null and
         * gets a code only through SMS verification.
         */
        @JvmStatic
        fun start(
            context: Context,
            isNew: Boolean = true,
            isForgetPaymentPassword: Boolean = false
        ) {
            context.startActivity(
                android.content.Intent(context, SetPayPwdActivity::class.java)
                    .putExtra(KEY_IS_NEW, isNew)
                    .putExtra(KEY_IS_FORGET, isForgetPaymentPassword)
            )
        }
    }
}
