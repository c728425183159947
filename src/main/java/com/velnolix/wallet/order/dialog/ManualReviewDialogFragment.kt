/*
 * Shows a manual review notice with a delay time filled into a string resource, and runs the
 * caller's callback when the single button is tapped. newInstance puts the delay and the callback
 * in plain fields, so a recreated instance dismisses itself in onCreate. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogManualReviewBinding

class ManualReviewDialogFragment : DialogFragment() {

    private var _binding: DialogManualReviewBinding? = null
    private val binding get() = _binding!!
    private var callBack: (() -> Unit)? = null
    /**
     * Empty until newInstance sets it; it is inserted as text and never parsed as a number.
     */
    private var delayMinutes: String = ""  // 延时审核时间（分钟）

    companion object {
        fun newInstance(
            delayMinutes: String,
            callBack: () -> Unit
        ): ManualReviewDialogFragment {
            return ManualReviewDialogFragment().apply {
                this.delayMinutes = delayMinutes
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
        _binding = DialogManualReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The string resource is the format pattern and delayMinutes is its only argument.
        val time = String.format(getString(R.string.str_manual_review_tips_2), delayMinutes)
        
        // 显示审核信息
        binding.tvTime.text = time

        // 设置点击事件
        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss; after recreation it is null, so a tap only closes.
            callBack?.invoke()
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
