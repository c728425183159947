/*
 * Shows two fixed English instructions styled with HTML and a checkbox that gates the confirm
 * button. The dialog cannot be cancelled by back press or outside touch. Confirming with the box
 * checked writes today's date, formatted as yyyy-MM-dd through LanguageUtil, to MMKV under
 * "sell_home_dialog_last_shown_date". It then runs the caller's callback and closes. The callback
 * is a plain field, so onCreate dismisses a restored instance. onStart sizes the window to 85% of
 * the screen width with a transparent background.
 */
package com.velnolix.wallet.home.sell.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.databinding.DialogSellInstructionFragmentBinding
import java.util.Date

/**
使用说明提醒
 */
class SellInstructionsDialogFragment : DialogFragment() {

    private var callBack: (() -> Unit)? = null

    private var _binding: DialogSellInstructionFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)

    companion object {
        fun newInstance(callBack: () -> Unit) =
            SellInstructionsDialogFragment().apply {
                this.callBack = callBack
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
    ): View? {
        _binding =
            DialogSellInstructionFragmentBinding.inflate(inflater, container, false)
        // Back press and outside touches no longer close it; this class itself dismisses only on
        // restore and after a checked confirm.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is hard-coded English rather than a string resource; FROM_HTML_MODE_COMPACT
        // turns the b and font tags into bold and colored spans.
        binding.tvNo1.text = HtmlCompat.fromHtml(
            "<b>NO.1</b> Please be sure to return to reconnect and click <font color='#42d7c8'><b>\"Continue to Sell\"</b></font>;",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.tvNo2.text = HtmlCompat.fromHtml(
            "<b>NO.2</b> You can also click <font color='#ef4429'><b>\"Confirm Receipt\"</b></font> to complete the order, but you must confirm that the transfer has been received otherwise you will be 100% scammed.",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Sets the starting enabled state, since the listener fires only on later changes.
        binding.btnConfirm.isEnabled = binding.cb.isChecked
        binding.cb.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }
        binding.btnConfirm.setOnClickListener {
            // Repeats the enabled check, so the date is never saved and the callback never runs
            // unless the box is checked.
            if (!binding.cb.isChecked) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.str_sell_please_agree),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The date is written before the callback, so it is saved even if the callback throws.
            MMKVUtil.putString(
                "sell_home_dialog_last_shown_date",
                currentDateKey()
            )
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 获取手机屏幕宽度
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setLayout(
                    (dm.widthPixels * 0.85).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 设置透明背景
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Formats the current time with the yyyy-MM-dd pattern, so every confirm on the same day
     * writes the same string.
     */
    private fun currentDateKey(): String =
        LanguageUtil.getDateTimeFormat("yyyy-MM-dd").format(Date())

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
