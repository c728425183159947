/*
 * Shows a cancelable guide dialog with a cancel button and a confirm button; it takes no arguments
 * bundle. newInstance stores only the confirm callback on the instance. onViewCreated wires cancel
 * to dismiss, and confirm to run the callback and then dismiss. onStart sizes the window. Because
 * isCancelable is true, back press or an outside tap also closes it without running the callback.
 */
package com.velnolix.wallet.home.buy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.databinding.DialogOverlayPermissionGuideFragmentBinding

class OverlayPermissionGuideDialogFragment : DialogFragment() {

    private var _binding: DialogOverlayPermissionGuideFragmentBinding? = null
    private val binding get() = _binding!!

    private var onConfirm: (() -> Unit)? = null

    companion object {
        /**
         * Nothing goes into arguments, so the callback is the fragment's only state.
         */
        fun newInstance(onConfirm: () -> Unit): OverlayPermissionGuideDialogFragment {
            return OverlayPermissionGuideDialogFragment().apply {
                this.onConfirm = onConfirm
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOverlayPermissionGuideFragmentBinding.inflate(inflater, container, false)
        isCancelable = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is 88% of the screen width, truncated: 1080 px gives 950.4 and then 950 px,
            // and the height wraps the content.
            setLayout(
                (resources.displayMetrics.widthPixels * 0.88f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The callback runs while the dialog is still showing, and dismiss follows it.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
