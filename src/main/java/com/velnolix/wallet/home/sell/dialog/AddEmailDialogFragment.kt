/*
 * Fills the shared sell tip dialog with the email-binding title and message and a go-to-bind
 * button. The callback given to newInstance becomes confirmAction, so it runs only on confirm;
 * close just dismisses, and no cancel button is shown.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Sell requirement: the server demands an email and none is bound. Confirm opens the security center.
 */
class AddEmailDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): AddEmailDialogFragment {
            return AddEmailDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.mine_cell_email_binding)
        binding.tvContent.setText(R.string.str_sell_need_email_tips)
        binding.btnConfirm.setText(R.string.str_go_to_bind)
    }
}
