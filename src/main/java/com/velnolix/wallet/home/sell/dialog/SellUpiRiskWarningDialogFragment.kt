/*
 * Fills the shared sell tip dialog with the UPI risk title and message and a continue-sell button.
 * The callback from newInstance runs only when confirm is tapped, so closing with the icon skips
 * it; no cancel button appears.
 */
package com.velnolix.wallet.home.sell.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * Risk warning shown once a day for a UPI before selling with it. Confirm goes on with the sell pre-check.
 */
class SellUpiRiskWarningDialogFragment : SellTipDialogFragment() {

    companion object {
        fun newInstance(callBack: () -> Unit): SellUpiRiskWarningDialogFragment {
            return SellUpiRiskWarningDialogFragment().apply { confirmAction = callBack }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.str_sell_upi_risk_title)
        binding.tvContent.setText(R.string.str_sell_upi_risk_tips)
        binding.btnConfirm.setText(R.string.str_continue_sell)
    }
}
