/*
 * Fills the shared sell tip dialog with the add-UPI title, message and a go-to-add button. The
 * callback passed to newInstance runs on confirm, just before the dialog dismisses; the close icon
 * dismisses without calling it.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Sell requirement: no UPI to receive payments. Confirm opens the receiving payments page.
 */
class AddUpiDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): AddUpiDialogFragment {
            return AddUpiDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.add_upi_title)
        binding.tvContent.setText(R.string.str_sell_need_upi_tips)
        binding.btnConfirm.setText(R.string.str_go_to_add)
    }
}
