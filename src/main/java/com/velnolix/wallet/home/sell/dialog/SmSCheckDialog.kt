/*
 * Shows a non-cancelable SMS verification dialog that collects a code, plus a slice PIN when
 * UpiUtil.isSliceUpi(bankCode) is true, and hands the work to callbacks given to newInstance. The
 * host drives it in steps: a send click shows loading and calls sendAction, then the host calls
 * startCountdown with the result, which clears loading and locks the send button for 60 seconds. A
 * done click validates input, shows loading and passes the code, that stored data and the PIN to
 * doneAction. The host then ends the request with hideRequestLoading, or with
 * finishRequestSuccessfully to also close. While isActionLoading is set, close, send and help
 * clicks are ignored.
 */
package com.velnolix.wallet.home.sell.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.common.widget.LoadingDialog
import com.velnolix.wallet.databinding.DialogSmsCheckBinding

class SmSCheckDialog : DialogFragment() {

    companion object {

        private const val ARG_PHONE = "arg_phone"
        private const val ARG_BANK_CODE = "arg_bank_code"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_SUBMIT_TEXT = "arg_submit_text"

        /**
         * The plain strings travel in the arguments bundle, but the three callbacks live only in
         * fields, so only the instance built here carries them; a null title, message or submit
         * text falls back to a string resource in onViewCreated.
         */
        fun newInstance(
            phone: String,
            bankCode: String,
            title: String? = null,
            message: String? = null,
            submitText: String? = null,
            send: () -> Unit,
            help: () -> Unit,
            done: (String, String, String) -> Unit
        ): SmSCheckDialog {
            return SmSCheckDialog().apply {
                arguments = bundleOf(
                    ARG_PHONE to phone,
                    ARG_BANK_CODE to bankCode,
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_SUBMIT_TEXT to submitText
                )
                this.sendAction = send
                this.helpAction = help
                this.doneAction = done
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window, which is why the timer callbacks read _binding with ?. calls.
     */
    private var _binding: DialogSmsCheckBinding? = null
    private val binding get() = _binding!!
    /**
     * Empty until startCountdown runs, so a done click before any send passes an empty string to
     * doneAction.
     */
    private var smsData = ""
    /**
     * True from showRequestLoading until hideRequestLoading.
     */
    private var isActionLoading = false
    private var loadingDialog: LoadingDialog? = null

    private var phone: String? = null
    private var bankCode: String? = null //银行的code

    private var sendAction: (() -> Unit)? = null
    private var helpAction: (() -> Unit)? = null
    // Receives the entered code, the SMS data from startCountdown and the slice PIN
    private var doneAction: ((String, String,String) -> Unit)? = null
    private var dialogTitle: String? = null
    private var dialogMessage: String? = null
    private var submitText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        phone = arguments?.getString(ARG_PHONE)
        bankCode = arguments?.getString(ARG_BANK_CODE)
        dialogTitle = arguments?.getString(ARG_TITLE)
        dialogMessage = arguments?.getString(ARG_MESSAGE)
        submitText = arguments?.getString(ARG_SUBMIT_TEXT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSmsCheckBinding.inflate(inflater, container, false)
        // Back presses and outside touches don't close the dialog; only the close icon, the help
        // text and finishRequestSuccessfully do, all through dismissAndCancelCountdown.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = dialogTitle ?: getString(R.string.sms_title)
        binding.tvMsg.text = dialogMessage ?: getString(R.string.sms_tips, phone)
        binding.tvNoCode.text = buildNoCodeText()
        binding.tvDone.text = submitText ?: getString(R.string.sms_submit)
        // Same check as the done click uses, so the PIN is only required when its layout is shown.
        binding.layoutSlicePin.isVisible = UpiUtil.isSliceUpi(bankCode)

        binding.ivClose.setOnClickListener {
            if (isActionLoading) return@setOnClickListener
            dismissAndCancelCountdown()
        }

        binding.tvSend.setOnClickListener {
            if (isActionLoading) return@setOnClickListener
            showRequestLoading()
            sendAction?.invoke()
        }

        // Runs helpAction before dismissing, so the host acts while this dialog is still attached.
        binding.tvNoCode.setOnClickListener {
            if (isActionLoading) return@setOnClickListener
            helpAction?.invoke()
            dismissAndCancelCountdown()
        }

        // Starts disabled; the watcher below enables it once the field holds a non-blank
        // character, so "  " keeps it off while " 12" turns it on.
        binding.tvDone.isEnabled = false

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvDone.isEnabled = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tvDone.setOnClickListener {
            // Trims before the empty check, so the code handed on carries no surrounding spaces.
            val code = binding.etCode.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.str_otp_error), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The PIN check itself belongs to the layout; it only runs for slice banks.
            if (UpiUtil.isSliceUpi(bankCode) && !binding.layoutSlicePin.isCorrectSlicePin()){
                Toast.makeText(requireContext(), getString(R.string.str_slice_pin_input_correct_tips), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            showRequestLoading()
            // A null PIN from the layout becomes an empty string.
            doneAction?.invoke(code, smsData,binding.layoutSlicePin.getSlicePin().orEmpty())
        }
    }

    fun showRequestLoading() {
        // Skips when already loading or when the fragment is detached, since requireContext would
        // throw then.
        if (isActionLoading || !isAdded) return
        isActionLoading = true
        // Keeps an existing visible LoadingDialog instead of stacking a second one.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    fun hideRequestLoading() {
        // Works even when nothing is loading: the flag resets and a missing or hidden dialog is
        // skipped.
        isActionLoading = false
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    fun finishRequestSuccessfully() {
        hideRequestLoading()
        dismissAndCancelCountdown()
    }

    /**
     * Called by the host with the send result; stores it for the later doneAction call and ends
     * the loading state the send click started.
     */
    fun startCountdown(data: String) {
        smsData = data
        hideRequestLoading()

        // Cancels any running timer first so a resend never leaves two timers writing to the
        // button.
        countDownTimer?.cancel()
        // Ticks every second for 60 seconds; a tick with 45300 ms left shows "45 S" because the
        // integer division truncates.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                _binding?.tvSend?.let {
                    it.isEnabled = false
                    it.text = "${millisUntilFinished / 1000} S"
                }
            }

            // Re-enables sending under the resend label; the ?. calls skip the update if the view
            // is already gone.
            override fun onFinish() {
                _binding?.tvSend?.let {
                    it.isEnabled = true
                    it.text = getString(R.string.resend)
                }
            }
        }.start()
    }

    private var countDownTimer: CountDownTimer? = null

    override fun onStart() {
        super.onStart()
        // Sizes the window to 85% of the screen width, e.g. 918 px on a 1080 px display, with
        // wrapped height, and removes the default window background.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        dialog?.window?.apply {
            setLayout((metrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
        }
    }

    override fun onDestroyView() {
        // Closes the loading dialog and stops the timer before the view is torn down, so neither
        // keeps touching the binding afterwards.
        hideRequestLoading()
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Appends a question mark to the first string and colors only the second part, the span
     * running from part1.length to the end of the text.
     */
    private fun buildNoCodeText(): CharSequence {
        val part1 = getString(R.string.cant_receive_code) + "?"
        val part2 = getString(R.string.customer_ar)
        val spannable = SpannableString(part1 + part2)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_dca700)),
            part1.length,
            part1.length + part2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Stops the countdown along with the dismissal, so no further ticks update the send button.
     */
    private fun dismissAndCancelCountdown() {
        dismiss()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
