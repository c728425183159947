/*
 * Lets the buyer take part of an offer, passed in as JSON, by typing an amount between the offer's
 * minimum and maximum. initData parses the offer and shows its amount, limit range and optional
 * reward. It wires shortcut buttons that fill the field with either limit, and it checks the typed
 * amount on buy before calling BuyViewModel.submitBuyOrder. The buyResult observer then opens
 * BuyPaymentActivity for the new platform order and closes this screen.
 */
package com.velnolix.wallet.home.buy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyInfoSplitOrderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyInfoSplitOrderActivity : Hilt_BuyInfoSplitOrderActivity<BuyViewModel, ActivityBuyInfoSplitOrderBinding>() {

    companion object {
        fun start(context: Context, itemJson: String) {
            val starter = Intent(context, BuyInfoSplitOrderActivity::class.java)
            starter.putExtra("itemJson", itemJson)
            context.startActivity(starter)
        }
    }

    override val viewModel: BuyViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
        // A part of the offer within its limits is bought; the rest stays on the market.
        val item = JsonUtil.fromJson(intent.getStringExtra("itemJson") ?: return, BuyInModelItem::class.java)
        binding.tvPayAmount.text = AmountUtil.formatAmountForce2Decimal(item.amount)
        binding.tvAmountHint.text = getString(R.string.str_limit_range,
            AmountUtil.formatAmountToInteger(item.minimumAmount), AmountUtil.formatAmountToInteger(item.maximumAmount))
        // The row is shown whenever a reward config exists, even if its bonus is null.
        binding.layoutReward.root.visibility = if (item.buyRewardConfig == null) View.GONE else View.VISIBLE
        binding.layoutReward.tvRewardTitle.text = "Reward +" + AmountUtil.formatAmountForce2Decimal(item.buyRewardConfig?.bonus, false)
        // Both shortcuts paste the raw limit strings, unformatted.
        binding.btnAll.setOnClickListener { binding.etAmount.setText(item.maximumAmount) }
        binding.btnMinLimits.setOnClickListener { binding.etAmount.setText(item.minimumAmount) }
        binding.btnBuy.setOnClickListener {
            val amount = binding.etAmount.text.toString().trim()
            // Bounds are inclusive and unparseable text counts as 0.0. With limits "100" and
            // "5000", "100" passes, while "50" or "abc" shows the range hint as a toast and stops.
            // An unparseable maximum becomes 0.0 and rejects every positive amount.
            val value = amount.toDoubleOrNull() ?: 0.0
            if (value < (item.minimumAmount.toDoubleOrNull() ?: 0.0) || value > (item.maximumAmount.toDoubleOrNull() ?: 0.0)) {
                ToastUtil.show(binding.tvAmountHint.text.toString())
                return@setOnClickListener
            }
            // Sends the trimmed text as typed, not the parsed number, so " 250 " goes out as
            // "250".
            viewModel.submitBuyOrder(amount, item.platformOrder, item.payType, item.orderType, null, null)
        }
        // As on the confirm screen, a placed order moves on to its payment page.
        viewModel.buyResult.observe(this) { res ->
            if (viewModel.isSuccess(res)) {
                res.data?.platformOrder?.let {
                    BuyPaymentActivity.start(this, it)
                    finish()
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyInfoSplitOrderBinding {
        return ActivityBuyInfoSplitOrderBinding.inflate(inflater)
    }

}
