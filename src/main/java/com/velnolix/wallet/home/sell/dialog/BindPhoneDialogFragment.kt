/*
 * Fills the shared sell tip dialog with the add-phone title and message and a go-to-bind button.
 * newInstance keeps the callback in confirmAction, and only confirm runs it; because cancelAction
 * is never set, the cancel button is gone.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Sell requirement: no phone number bound. Confirm opens the security center.
 */
class BindPhoneDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): BindPhoneDialogFragment {
            return BindPhoneDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.setting_add_phone_title)
        binding.tvContent.setText(R.string.str_sell_need_phone_tips)
        binding.btnConfirm.setText(R.string.str_go_to_bind)
    }
}
