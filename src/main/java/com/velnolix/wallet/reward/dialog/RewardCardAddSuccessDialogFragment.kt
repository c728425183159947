/*
 * Reuses SellTipDialogFragment's layout and its cancel and confirm actions, changing only the
 * texts. The close icon is wired to report TYPE_LATER just like the cancel action.
 */
package com.velnolix.wallet.reward.dialog

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding
import com.velnolix.wallet.home.sell.dialog.SellTipDialogFragment

/**
 * Shown after a wallet was linked to activate a rewards card. The callback gets 1 for "later"
 * (or close) and 2 for "sell now".
 */
class RewardCardAddSuccessDialogFragment : SellTipDialogFragment() {

    companion object {
        const val TYPE_LATER = 1
        const val TYPE_SELL_NOW = 2

        fun newInstance(callBack: (Int) -> Unit): RewardCardAddSuccessDialogFragment {
            return RewardCardAddSuccessDialogFragment().apply {
                // cancelAction and confirmAction are fields of the base dialog; here they map to
                // TYPE_LATER and TYPE_SELL_NOW.
                cancelAction = { callBack(TYPE_LATER) }
                confirmAction = { callBack(TYPE_SELL_NOW) }
            }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        binding.tvTitle.setText(R.string.str_reward_card_activated_title)
        binding.tvContent.setText(R.string.str_reward_card_activated_tips)
        binding.btnCancel.setText(R.string.str_later)
        binding.btnConfirm.setText(R.string.str_sell_now)
        // Closing counts as "later", so the caller can finish its page.
        binding.ivClose.setOnClickListener {
            // Runs the same action as "later" and then closes the dialog.
            cancelAction?.invoke()
            dismiss()
        }
    }
}
