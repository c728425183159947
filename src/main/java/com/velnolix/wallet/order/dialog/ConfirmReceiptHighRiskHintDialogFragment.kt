/*
 * Shows a high-risk hint whose confirm button counts down for six seconds before it takes its
 * finished look, and runs the caller's callback on confirm. The callback lives only in a field set
 * by newInstance, so onCreate dismisses a recreated instance. onViewCreated wires both buttons and
 * starts the timer. onDestroyView cancels the timer before releasing the binding, because the
 * timer's callbacks write to the binding.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogConfirmReceiptHighRiskHintBinding

class ConfirmReceiptHighRiskHintDialogFragment : DialogFragment() {

    private var _binding: DialogConfirmReceiptHighRiskHintBinding? = null
    private val binding get() = _binding!!
    private var callBack: (() -> Unit)? = null
    /**
     * Kept so a restart of the countdown or onDestroyView can cancel the running timer.
     */
    private var countDownTimer: android.os.CountDownTimer? = null

    companion object {
        fun newInstance(
            callBack: () -> Unit
            ): ConfirmReceiptHighRiskHintDialogFragment {
            return ConfirmReceiptHighRiskHintDialogFragment().apply {
                this.callBack = callBack
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmReceiptHighRiskHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting background for the countdown, replaced in onFinish.
        binding.btnConfirm.setBackgroundResource(R.drawable.bg_c6c5c2_r_8)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            callBack?.invoke()
            dismiss()
        }

        startCountdown(6)
    }

    private fun startCountdown(seconds: Int) {
        // Cancels any earlier timer so that two timers never update the button at once.
        countDownTimer?.cancel()
        countDownTimer = object : android.os.CountDownTimer((seconds * 1000).toLong(),
            1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so one is added: with 5,400 ms left, 5 + 1 = 6 is
                // shown, and the label never reads 0 before onFinish.
                val sec = (millisUntilFinished / 1000) + 1
                binding.btnConfirm.text =
                    "${getString(R.string.confirm)} ( $sec" + ")"
            }

            override fun onFinish() {
                // Restores the plain label, enables the button and swaps in the finished
                // background.
                binding.btnConfirm.text = getString(R.string.confirm)
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_ffc40b_r_8)
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before _binding is nulled, or a pending tick would dereference a null binding.
        countDownTimer?.cancel()
        _binding = null
    }
}
