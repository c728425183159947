/*
 * Shows a non-cancelable tip that formats a payment name and account into its body and locks its
 * acknowledge button for a short countdown. newInstance puts both strings in the arguments and
 * keeps the two callbacks on the instance. onCreate reads the strings back with empty defaults.
 * onViewCreated locks and wires the buttons, then starts a CountDownTimer whose ticks relabel the
 * button and whose finish unlocks it. The timer writes through binding, so it must be cancelled in
 * onDestroyView before the binding is released.
 */
package com.velnolix.wallet.home.buy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogBuySubmitTipFragmentBinding

class BuySubmitTipDialogFragment : DialogFragment() {

    private var _binding: DialogBuySubmitTipFragmentBinding? = null
    private val binding get() = _binding!!

    private var onChange: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null

    /**
     * Started in onViewCreated and cancelled in onDestroyView, so it lives only as long as the
     * view.
     */
    private var timer: CountDownTimer? = null

    private var paymentName: String = ""
    private var account: String = ""

    companion object {
        private const val KEY_PAYMENT_NAME = "key_payment_name"
        private const val KEY_ACCOUNT = "key_account"

        fun newInstance(
            paymentName: String,
            account: String,
            onChange: () -> Unit,
            onConfirm: () -> Unit
        ): BuySubmitTipDialogFragment {
            return BuySubmitTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PAYMENT_NAME, paymentName)
                    putString(KEY_ACCOUNT, account)
                }
                this.onChange = onChange
                this.onConfirm = onConfirm
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()

        isCancelable = false

        paymentName = arguments?.getString(KEY_PAYMENT_NAME) ?: ""
        account = arguments?.getString(KEY_ACCOUNT) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBuySubmitTipFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvContent.text =
            getString(R.string.str_important_tips_hint, paymentName, account)

        // The button is locked and greyed here as well as in onTick, so it starts locked before
        // the first tick arrives.
        binding.btnIKnow.isEnabled = false
        binding.btnIKnow.setTextColor(resources.getColor(R.color.color_848d9a, null))

        binding.btnChange.setOnClickListener {
            // Both buttons dismiss first and then call back; a null callback, as after recreation,
            // leaves only the dismiss.
            dismiss()
            onChange?.invoke()
        }

        binding.btnIKnow.setOnClickListener {
            // Drops a click that still reaches the listener while the countdown has the button
            // locked.
            if (!binding.btnIKnow.isEnabled) return@setOnClickListener
            dismiss()
            onConfirm?.invoke()
        }

        startCountdown()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                (resources.displayMetrics.widthPixels * 0.85f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        // Cancelled before _binding is cleared, because a later onTick or onFinish would
        // dereference the null binding and throw.
        timer?.cancel()
        timer = null

        _binding = null
        super.onDestroyView()
    }

    private fun startCountdown() {
        // Stops any earlier countdown so that two timers never write to the button at once.
        timer?.cancel()

        // Runs 4000 ms in total with a tick about every 1000 ms.
        timer = object : CountDownTimer(4000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down: 2998 ms left gives 2, so the label reads with
                // (2s).
                val seconds = (millisUntilFinished / 1000L).toInt()

                binding.btnIKnow.text =
                    getString(R.string.str_i_know) + " (${seconds}s)"

                binding.btnIKnow.isEnabled = false
                binding.btnIKnow.setTextColor(
                    resources.getColor(R.color.color_848d9a, null)
                )
            }

            // Only when the full 4000 ms has run out does the button unlock, with its label
            // cleared of the seconds and its text color changed.
            override fun onFinish() {
                binding.btnIKnow.text =
                    getString(R.string.str_i_know)

                binding.btnIKnow.isEnabled = true
                binding.btnIKnow.setTextColor(
                    resources.getColor(R.color.color_1f262f, null)
                )
            }
        }.start()
    }
}
