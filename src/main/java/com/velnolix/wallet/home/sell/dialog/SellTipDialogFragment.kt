package com.velnolix.wallet.home.sell.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment

import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Shared body of the sell tip dialogs: a title, a message, an optional cancel button and a confirm
 * button. Subclasses fill the texts; the callbacks are kept as fields, not in the arguments.
 */
abstract class SellTipDialogFragment : DialogFragment() {
    private var _binding: DialogSellTipFragmentBinding? = null
    protected val binding get() = _binding!!

    /** Runs on confirm, before the dialog closes. */
    protected var confirmAction: (() -> Unit)? = null

    /** Runs on cancel, before the dialog closes; the cancel button shows only when this is set. */
    protected var cancelAction: (() -> Unit)? = null

    /** Sets the title, message and button texts. */
    protected abstract fun bindTexts(binding: DialogSellTipFragmentBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The actions are not restored: a recreated dialog that had one closes, and the caller
        // opens it again.
        if (savedInstanceState?.getBoolean(KEY_HAS_ACTION) == true) dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_HAS_ACTION, confirmAction != null || cancelAction != null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSellTipFragmentBinding.inflate(inflater, container, false)
        // Only the buttons close it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.visibility = if (cancelAction != null) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            confirmAction?.invoke()
            dismiss()
        }
        // Last, so a subclass may also replace a listener.
        bindTexts(binding)
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        dialog?.window?.apply {
            // 85% of the screen width, height wraps the content.
            setLayout((metrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        const val KEY_HAS_ACTION = "has_action"
    }
}
