/*
 * Fills the shared sell tip dialog with the UPI-disabled notice, formatting the UPI id and amount
 * given to newInstance into the message. Both strings travel in the fragment arguments, while the
 * confirm callback is kept in confirmAction.
 */
package com.velnolix.wallet.home.sell.dialog

import androidx.core.os.bundleOf

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding

/**
 * The server refused the sell because the UPI is disabled (code 1050). Shows the UPI and amount;
 * confirm contacts customer service.
 */
class SellUpiDisableDialogFragment : SellTipDialogFragment() {

    companion object {
        private const val ARG_UPI_ID = "arg_upi_id"
        private const val ARG_AMOUNT = "arg_amount"

        fun newInstance(upiId: String, amount: String, callBack: () -> Unit): SellUpiDisableDialogFragment {
            return SellUpiDisableDialogFragment().apply {
                arguments = bundleOf(ARG_UPI_ID to upiId, ARG_AMOUNT to amount)
                confirmAction = callBack
            }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        // A missing arguments bundle or key becomes an empty string, so the message is still
        // formatted, only with blanks in place of the values.
        val upiId = arguments?.getString(ARG_UPI_ID).orEmpty()
        val amount = arguments?.getString(ARG_AMOUNT).orEmpty()
        binding.tvTitle.setText(R.string.str_sell_upi_disabled_title)
        binding.tvContent.text = getString(R.string.str_sell_upi_disable_tips, upiId, amount)
        binding.btnConfirm.setText(R.string.customer_ar)
    }
}
