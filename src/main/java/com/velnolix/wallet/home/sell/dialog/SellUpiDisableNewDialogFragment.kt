/*
 * Shares its title with the other UPI-disabled dialog but shows a fixed message with no order
 * details and a go-to-unban button. The callback from newInstance runs on confirm; close dismisses
 * without it, and no cancel button shows.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * The selected UPI is blocked for receiving (link status 4). Confirm opens the unban flow.
 */
class SellUpiDisableNewDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): SellUpiDisableNewDialogFragment {
            return SellUpiDisableNewDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.str_sell_upi_disabled_title)
        binding.tvContent.setText(R.string.str_sell_upi_disable_new_tips)
        binding.btnConfirm.setText(R.string.str_go_to_unban)
    }
}
