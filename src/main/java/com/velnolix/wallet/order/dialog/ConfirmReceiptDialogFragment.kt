/*
 * Lets the seller confirm a receipt through a confirm/cancel dialog whose confirm button runs a
 * callback passed to newInstance. The callback is held in a field and never put in the arguments.
 * The view binding is set in onCreateView and cleared in onDestroyView, so binding may only be
 * read while the view exists, which covers both click handlers.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.databinding.DialogConfirmReceiptBinding

/**
 * Asks the seller to confirm that the payment has arrived; confirm runs the callback (which opens
 * the payment-password screen) and closes the dialog.
 */
class ConfirmReceiptDialogFragment : DialogFragment() {

    private var _binding: DialogConfirmReceiptBinding? = null
    private val binding get() = _binding!!
    /**
     * This is null when the fragment was built with the no-argument constructor instead of
     * newInstance. In that case confirm only closes the dialog, like cancel.
     */
    private var callBack: (() -> Unit)? = null

    companion object {
        fun newInstance(
            callBack: () -> Unit
        ): ConfirmReceiptDialogFragment {
            return ConfirmReceiptDialogFragment().apply {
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
        _binding = DialogConfirmReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // Invoked before dismiss, so the caller's follow-up step starts while this fragment is
            // still attached.
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
