/*
 * Collects a 10-character number and a verification code for a progress lookup and hands both to
 * the host through callBack. The send control passes the number to refreshCaptcha only when its
 * length is exactly 10, and shows a toast otherwise. startCountdown is public and is not called
 * inside this class; it locks the send control for 60 seconds. A text watcher shared by both
 * fields enables confirm only while both are non-blank. Close and cancel go through dismissDialog,
 * which also stops the timer and runs onDismiss. The callbacks live only in fields, so an instance
 * recreated by the system closes itself.
 */
package com.velnolix.wallet.mine.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.databinding.DialogProgressInquiryFragmentBinding

/**
 * 进度查询：输入手机号与验证码，并支持倒计时发送。
 */
class ProgressInquiryDialogFragment : DialogFragment() {
    private var _binding: DialogProgressInquiryFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * The callback receives the code first, then the number, matching the order of the invoke call
     * in the confirm listener.
     */
    private var callBack: ((code: String, loanNo: String) -> Unit)? = null
    private var refreshCaptcha: ((loanNo: String) -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    private var onDismiss: (() -> Unit)? = null


    companion object {
        fun newInstance(
            callBack: (String, String) -> Unit,
            refreshCaptcha: (String) -> Unit,
            onDismiss: (() -> Unit)? = null,
        ): ProgressInquiryDialogFragment {
            return ProgressInquiryDialogFragment().apply {
                this.callBack = callBack
                this.refreshCaptcha = refreshCaptcha
                this.onDismiss = onDismiss
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogProgressInquiryFragmentBinding.inflate(inflater, container, false)
        // Because the dialog is not cancelable, back presses and outside taps do nothing, and the
        // only user paths out are the close and cancel buttons through dismissDialog. The dismiss
        // in onCreate bypasses dismissDialog, so it does not run onDismiss.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width is 85% of the screen width, for example 1080 px gives 918 px.
            val width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is prefixed with a red "* ". The span covers only the appended asterisk and
        // space, and SpannedString freezes the result as an immutable copy.
        binding.tvPhone.text = SpannableStringBuilder().apply {
            val red = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ee4d4d))
            append("* ", red, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(R.string.str_phone_number))
        }.let { SpannedString(it) }
        binding.tvCode.text = SpannableStringBuilder().apply {
            val red = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ee4d4d))
            append("* ", red, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(R.string.code))
        }.let { SpannedString(it) }

        // One watcher serves both fields and reads both fields' current text, so the result does
        // not depend on which field changed.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as blank. This is the only place the enabled state
                // is set, so the layout decides it until the first edit.
                binding.btnSure.isEnabled = !binding.etPhone.text.isNullOrBlank() &&
                        !binding.etCode.text.isNullOrBlank()
            }
        }
        binding.etPhone.addTextChangedListener(textWatcher)
        binding.etCode.addTextChangedListener(textWatcher)

        binding.ivClose.setOnClickListener { dismissDialog() }
        binding.btnCancel.setOnClickListener { dismissDialog() }

        binding.tvSend.setOnClickListener {
            // The length check counts every character, spaces included, so "98765 4321" is 10
            // characters and passes.
            val loanNo = binding.etPhone.text?.toString().orEmpty()
            if (loanNo.length == 10) {
                refreshCaptcha?.invoke(loanNo)
            } else {
                ToastUtil.show(R.string.str_input_phone_number)
            }
        }

        binding.btnSure.setOnClickListener {
            // No length or format check happens here; whatever non-blank text the fields hold goes
            // to callBack as is.
            val code = binding.etCode.text?.toString().orEmpty()
            val loanNo = binding.etPhone.text?.toString().orEmpty()
            callBack?.invoke(code, loanNo)
        }
    }

    fun startCountdown() {
        // The previous timer is cancelled first, so repeated calls restart the countdown instead
        // of running two at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSend.isEnabled = false
                // Integer division truncates, so 59999 ms left reads "59 S".
                binding.tvSend.text = "${millisUntilFinished / 1000} S"
            }

            override fun onFinish() {
                binding.tvSend.isEnabled = true
                binding.tvSend.text = getString(R.string.resend)
            }
        }.start()
    }

    private fun dismissDialog() {
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved.
        // The timer is then stopped and the host notified.
        dismissAllowingStateLoss()
        countDownTimer?.cancel()
        countDownTimer = null
        onDismiss?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled before _binding is cleared, so a late tick cannot read the null
        // binding.
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
    }

    fun setCaptchaData(captcha: Any) {

    }

}
