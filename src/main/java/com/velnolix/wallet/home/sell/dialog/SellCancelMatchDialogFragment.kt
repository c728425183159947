/*
 * Shows an amount and a tip that ends with a colored "(current/total)" count. The back and close
 * buttons only dismiss, while the cancel button dismisses and then runs the caller's callback.
 * newInstance puts amount, current and total into arguments, and onCreate reads them back, so they
 * survive recreation. The callback is a plain field, so a restored instance dismisses itself. The
 * count is colored with a ForegroundColorSpan that is located by searching for the count's text.
 * onStart fixes the window at 85% of the screen width on a transparent background.
 */
package com.velnolix.wallet.home.sell.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.databinding.DialogSellCancelMatchFragmentBinding

/**
售卖-取消匹配弹框
 */
class SellCancelMatchDialogFragment : DialogFragment() {

    private var amount: String = ""
    private var current: Int = 0
    /**
     * These defaults apply until onCreate reads the arguments.
     */
    private var total: Int = 0
    private var callBack: (() -> Unit)? = null

    companion object {
        /**
         * The keys are shared by newInstance and onCreate and must match on both sides; otherwise
         * the values read back as defaults.
         */
        private const val KEY_AMOUNT = "key_amount"
        private const val KEY_CURRENT = "key_current"
        private const val KEY_TOTAL = "key_total"
        fun newInstance(amount: String, current: Int, total: Int, callBack: () -> Unit) =
            SellCancelMatchDialogFragment().apply {
                val args = Bundle()
                args.putString(KEY_AMOUNT, amount)
                args.putInt(KEY_CURRENT, current)
                args.putInt(KEY_TOTAL, total)
                this.arguments = args
                this.callBack = callBack
            }
    }

    private var _binding: DialogSellCancelMatchFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        // Only the output of formatAmountToInteger is kept; the raw amount string is not stored.
        amount = AmountUtil.formatAmountToInteger(arguments?.getString(KEY_AMOUNT))
        // getInt returns 0 for a missing key and the elvis covers absent arguments, so both counts
        // default to 0.
        current = arguments?.getInt(KEY_CURRENT) ?: 0
        total = arguments?.getInt(KEY_TOTAL) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            DialogSellCancelMatchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAmount.text = getString(R.string.str_money_arb, amount)
        val tip = getString(R.string.str_remaining_cancel_number)
        // With current 2 and total 5 this is "(2/5)", which is five characters long.
        val countText = "($current/$total)"
        val str = tip + countText
        val spannableStr: CharSequence = str
        // indexOf returns the first match, so if the tip itself contained the same text, the color
        // would land inside the tip. For an 11-character tip, start is 11 and end is 16.
        val start = str.indexOf(countText)
        val end = start + countText.length
        binding.tvTip.apply {
            val ss = SpannableStringBuilder(spannableStr)
            // countText was appended to str, so it is always found and the span bounds stay inside
            // the text.
            if (start >= 0 && end <= str.length) {
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_31bd66
                    )
                )
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the count uncolored.
                ss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = ss
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnBack.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            // Here dismiss is requested before the callback runs, the reverse of the order in the
            // other dialogs.
            dismiss()
            callBack?.invoke()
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
                // 85% of the screen width, truncated to whole pixels; the height follows the
                // content.
                window.setLayout(
                    (dm.widthPixels * 0.85).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 设置透明背景
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
