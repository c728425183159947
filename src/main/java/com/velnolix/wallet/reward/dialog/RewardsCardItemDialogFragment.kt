/*
 * Shows one rewards card from JSON passed in the arguments, reusing the SellTipDialogFragment
 * layout. bindTexts reads the tab and the card, fills the title and content, and then decides
 * whether the confirm button gets an action. Only a card on TAB_ALL that is not frozen and has
 * status 0 or 1 gets one. Status 0 leads to SelectKycActivity with the raw JSON, and status 1
 * leads to SellActivity.
 */
package com.velnolix.wallet.reward.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.databinding.DialogSellTipFragmentBinding
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.home.sell.activity.SellActivity
import com.velnolix.wallet.home.sell.dialog.SellTipDialogFragment
import com.velnolix.wallet.reward.adapter.RewardCardTabFragmentAdapter
import com.velnolix.wallet.reward.model.RewardsCardListModel

/**
 * Details of one rewards card: name, amount and description. On the first tab an unfrozen card
 * in status 0 can be activated (wallet link through SelectKyc) and one in status 1 used to sell.
 */
class RewardsCardItemDialogFragment : SellTipDialogFragment() {

    companion object {
        private const val ARG_TAB_TYPE = "arg_tab_type"
        private const val ARG_CARD_JSON = "arg_card_json"

        fun newInstance(tabType: Int, cardJson: String): RewardsCardItemDialogFragment {
            return RewardsCardItemDialogFragment().apply {
                // The card travels as a JSON string in the arguments, which are kept when the
                // fragment is recreated.
                arguments = bundleOf(ARG_TAB_TYPE to tabType, ARG_CARD_JSON to cardJson)
            }
        }
    }

    override fun bindTexts(binding: DialogSellTipFragmentBinding) {
        // With no arguments at all, the tab falls back to TAB_ALL.
        val tabType = arguments?.getInt(ARG_TAB_TYPE) ?: RewardCardTabFragmentAdapter.TAB_ALL
        val cardJson = arguments?.getString(ARG_CARD_JSON).orEmpty()
        // Malformed JSON shows an empty card with no action.
        val card = runCatching { GsonUtils.fromJson(cardJson, RewardsCardListModel::class.java) }.getOrNull()

        binding.tvTitle.text = card?.cardName.orEmpty()
        // A missing card or amount is formatted from "".
        val amount = AmountUtil.formatAmountUpTo2Decimal(card?.amount.orEmpty(), false)
        val description = card?.description.orEmpty()
        // Example: amount "10" with no description shows just the amount; with a description, a
        // blank line separates the two.
        binding.tvContent.text = if (description.isEmpty()) amount else "$amount\n\n$description"

        val canUse = card != null && tabType == RewardCardTabFragmentAdapter.TAB_ALL &&
            card.frozenFlag != 1 && (card.status == 0 || card.status == 1)
        // Every other card keeps the base confirm behaviour and only relabels the button.
        if (!canUse) {
            binding.btnConfirm.setText(R.string.confirm)
            return
        }
        binding.btnConfirm.visibility = View.VISIBLE
        // card is non-null here because canUse required it; status 0 gets the activate text and
        // status 1 the use text.
        binding.btnConfirm.setText(if (card!!.status == 0) R.string.str_to_activation else R.string.str_to_use)
        binding.btnConfirm.setOnClickListener {
            // Takes the activity before dismiss, while the fragment is still attached.
            val activity = requireActivity()
            dismiss()
            if (card.status == 0) {
                // Hands over the original JSON string, not a re-serialised card.
                SelectKycActivity.start(activity, true, cardJson)
            } else {
                // Same amount rule as the list: the whole-number part, "0" when it does not parse.
                SellActivity.start(
                    activity, "", 1,
                    card.amount.toDoubleOrNull()?.toInt()?.toString() ?: "0",
                    card.id
                )
            }
        }
    }
}
