/*
 * Fills the shared sell tip dialog with the payment-password title and message and a go-to-set
 * button. newInstance stores the callback as confirmAction, which runs on confirm before
 * dismissing; the close icon only dismisses.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Sell requirement: no payment password yet. Confirm opens the page that sets one.
 */
class SetPayPwdDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): SetPayPwdDialogFragment {
            return SetPayPwdDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.str_setting_payment_password)
        binding.tvContent.setText(R.string.str_sell_need_pay_pwd_tips)
        binding.btnConfirm.setText(R.string.str_go_to_set)
    }
}
