/*
 * Shows a non-cancelable confirmation dialog that puts one name into both its title and its body
 * text. newInstance stores the name in the arguments and keeps the confirm callback on the
 * instance. onCreate reads the name back, onViewCreated fills the texts and wires the buttons, and
 * onStart sizes the window. Confirm runs the callback and then dismisses, while cancel only
 * dismisses.
 */
package com.velnolix.wallet.home.buy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogBankWakeRiskNewFragmentBinding

class BankWakeRiskDialogNewFragment : DialogFragment() {

    private var _binding: DialogBankWakeRiskNewFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    private var name: String? = null
    /**
     * Held only on this instance, not in arguments, so a system-recreated dialog has no callback
     * and closes at once.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        private const val ARG_NAME = "arg_name"

        /**
         * The only place the callback is set, so an instance built with the plain constructor just
         * closes on confirm.
         */
        fun newInstance(name: String, callback: () -> Unit): BankWakeRiskDialogNewFragment {
            val fragment = BankWakeRiskDialogNewFragment()
            val args = Bundle()
            args.putString(ARG_NAME, name)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        name = arguments?.getString(ARG_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankWakeRiskNewFragmentBinding.inflate(inflater, container, false)

        // Back press and outside taps are ignored, so the two buttons are the only way out.
        isCancelable = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is 85% of the screen width, truncated: 1080 px gives 918 px, and the height
            // follows the content.
            setLayout(
                (resources.displayMetrics.widthPixels * 0.85f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing name is formatted as an empty string, so the text never shows "null".
        val displayName = name ?: ""

        binding.tvTitle.text =
            getString(R.string.str_jump_to_payment, displayName)

        binding.tvContent.text =
            getString(R.string.str_bank_wake_risk_tips, displayName)

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnConfirm.setOnClickListener {
            callback?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
