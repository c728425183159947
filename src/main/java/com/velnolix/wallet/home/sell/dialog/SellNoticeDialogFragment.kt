/*
 * Fills the shared sell tip dialog with a notice whose message formats the order count passed to
 * newInstance. The count travels in the fragment arguments, while the callback is kept in
 * confirmAction. The close listener set in bindTexts overrides the base one, which only dismissed.
 */
package com.velnolix.wallet.home.sell.dialog

import androidx.core.os.bundleOf

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Shown when one sell was placed as several orders; tells how many. Confirm (or close) hands
 * back to the caller.
 */
class SellNoticeDialogFragment : SellTipDialogFragment() {

    companion object {
        private const val ARG_ORDER_COUNT = "arg_order_count"

        fun newInstance(orderCount: Int, callBack: () -> Unit): SellNoticeDialogFragment {
            return SellNoticeDialogFragment().apply {
                arguments = bundleOf(ARG_ORDER_COUNT to orderCount)
                confirmAction = callBack
            }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        // getInt already gives 0 for a missing key; the elvis covers a null arguments bundle, so
        // the message reads zero orders in either case.
        val count = arguments?.getInt(ARG_ORDER_COUNT) ?: 0
        binding.tvTitle.setText(R.string.str_sell_notice_title)
        binding.tvContent.text = getString(R.string.str_sell_notice_tips, count)
        binding.btnConfirm.setText(R.string.confirm)
        // The close icon ends the same way as confirm, so the caller always gets its callback.
        binding.ivClose.setOnClickListener {
            confirmAction?.invoke()
            dismiss()
        }
    }
}
