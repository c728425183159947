/*
 * Shows a confirmation dialog for cancelling a sell order and runs a callback only when the user
 * confirms. newInstance stores the callback in a field. The close icon and close button dismiss
 * without calling it, while the confirm button calls it and then dismisses. onStart resizes the
 * window each time the dialog starts.
 */
package com.velnolix.wallet.order.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.databinding.DialogSellCancelOrderFragmentBinding

class SellCancelOrderDialogFragment : DialogFragment() {
    private var _binding: DialogSellCancelOrderFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at other times throws.
     */
    private val binding get() = _binding!!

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
        _binding = DialogSellCancelOrderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnConfirmCancel.setOnClickListener {
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // dialog takes 85% of the screen width on a transparent background
        dialog?.window?.apply {
            // On a 1080-pixel-wide screen this gives 918 pixels; the height follows the content.
            setLayout((dm.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Kept only in memory; it stays null if the fragment is built without newInstance, and confirm
     * then just dismisses.
     */
    private var callBack: (() -> Unit)? = null

    companion object {
        /**
         * Returns the fragment without showing it; the caller must add it.
         */
        fun newInstance(callBack: () -> Unit): SellCancelOrderDialogFragment {
            return SellCancelOrderDialogFragment().apply {
                this.callBack = callBack
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
