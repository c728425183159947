/*
 * Shows a non-cancelable notice whose OK button runs a callback given to newInstance and then
 * closes, while the close icon only closes. The callback is held in a field rather than in
 * arguments, so only the instance built by newInstance carries it, and a recreated one closes in
 * onCreate.
 */
package com.velnolix.wallet.home.sell.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment

import com.velnolix.wallet.databinding.DialogUpiCountLimitFragmentBinding

class UPICountLimitDialogFragment : DialogFragment() {
    private var _binding: DialogUpiCountLimitFragmentBinding? = null
    private val binding get() = _binding!!

    private var callBack: (() -> Unit)? = null

    companion object {
        fun newInstance(callBack: (() -> Unit)): UPICountLimitDialogFragment {
            val fragment = UPICountLimitDialogFragment()
            fragment.callBack = callBack
            return fragment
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
        _binding = DialogUpiCountLimitFragmentBinding.inflate(inflater, container, false)
        // Back presses and outside touches are ignored, so the user must choose the close icon or
        // OK.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setOnClickListener {
            // Runs the callback before dismissing, while the fragment is still attached to its
            // host.
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        dialog?.window?.apply {
            // Width is 85% of the screen, e.g. 918 px on a 1080 px display; height wraps the
            // content.
            setLayout((metrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
