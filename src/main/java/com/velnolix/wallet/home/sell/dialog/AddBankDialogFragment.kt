/*
 * Fills the shared sell tip dialog with the add-bank-card title, message and a go-to-add button.
 * newInstance stores the caller's callback as confirmAction, which runs on confirm before the
 * dialog dismisses; with no cancelAction set, the cancel button stays hidden.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Sell requirement: no bank card to receive payments. Confirm opens the receiving payments page.
 */
class AddBankDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): AddBankDialogFragment {
            return AddBankDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.str_add_bank_card)
        binding.tvContent.setText(R.string.str_sell_need_bank_tips)
        binding.btnConfirm.setText(R.string.str_go_to_add)
    }
}
