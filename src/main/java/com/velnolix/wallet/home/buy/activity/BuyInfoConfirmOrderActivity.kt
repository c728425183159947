/*
 * Shows a buy offer, passed in as JSON, for confirmation and places an order for its full amount.
 * start packs the offer into the launch intent, and initData parses it back. initData then fills
 * the amount, minimum and bonus rows, wires the buy button to BuyViewModel.submitBuyOrder and
 * registers the buyResult observer. A successful result hands its platform order number to
 * BuyPaymentActivity and closes this screen.
 */
package com.velnolix.wallet.home.buy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyInfoConfirmOrderBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class BuyInfoConfirmOrderActivity : Hilt_BuyInfoConfirmOrderActivity<BuyViewModel, ActivityBuyInfoConfirmOrderBinding>() {

    companion object {
        /**
         * Passes the offer as a JSON string under the "itemJson" key, which initData reads back
         * and parses.
         */
        fun start(context: Context, itemJson: String) {
            val starter = Intent(context, BuyInfoConfirmOrderActivity::class.java)
            starter.putExtra("itemJson", itemJson)
            context.startActivity(starter)
        }
    }

    override val viewModel: BuyViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
        // The whole offer is bought; a plain UPI offer is paid from any UPI app, so no wallet is picked.
        val item = JsonUtil.fromJson(intent.getStringExtra("itemJson") ?: return, BuyInModelItem::class.java)
        binding.tvAmount.text = AmountUtil.formatAmountForce2Decimal(item.amount)
        binding.tvMinLimitsAmount.text = AmountUtil.formatAmountToInteger(item.minimumAmount)
        // The award row shows the offer's buy bonus, if any; the rewards row what the buyer gets in all.
        val bonus = item.buyRewardConfig?.bonus
        binding.layoutAward.visibility = if (bonus == null) View.GONE else View.VISIBLE
        binding.tvAwardAmount.text = AmountUtil.formatAmountForce2Decimal(bonus)
        binding.tvGetRewardsAmount.text = AmountUtil.formatAmountForce2Decimal(
            ((item.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO) + (bonus?.toBigDecimalOrNull() ?: BigDecimal.ZERO)).toPlainString())
        binding.btnBuy.setOnClickListener {
            // Sends the offer's own amount, never a typed one; the two trailing arguments are null
            // here, as on the split screen.
            viewModel.submitBuyOrder(item.amount, item.platformOrder, item.payType, item.orderType, null, null)
        }
        setupObservers()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyInfoConfirmOrderBinding {
        return ActivityBuyInfoConfirmOrderBinding.inflate(inflater)
    }

    private fun setupObservers() {
        // A successful order moves straight on to payment for its platform order number
        viewModel.buyResult.observe(this) { res ->
            if (viewModel.isSuccess(res)) {
                res.data?.platformOrder?.let {
                    BuyPaymentActivity.start(this, it)
                    finish()
                }
            }
        }
    }


}
