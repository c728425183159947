package com.velnolix.wallet.home.buy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyInfoConfirmOrderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyInfoConfirmOrderActivity : Hilt_BuyInfoConfirmOrderActivity<BuyViewModel, ActivityBuyInfoConfirmOrderBinding>() {

    companion object {
        fun start(context: Context, itemJson: String) {
            val starter = Intent(context, BuyInfoConfirmOrderActivity::class.java)
            starter.putExtra("itemJson", itemJson)
            context.startActivity(starter)
        }
    }

    override val viewModel: BuyViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
        // Observing with this activity as owner stops result updates once it is destroyed.
        setupObservers()
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyInfoConfirmOrderBinding {
        return ActivityBuyInfoConfirmOrderBinding.inflate(inflater)
    }

    private fun setupObservers() {
        // A successful order moves straight on to payment for its platform order number
        viewModel.buyResult.observe(this) { res ->
            if (viewModel.isSuccess(res)) {
                // Without a response body or platform order number, nothing happens and this
                // screen stays open.
                res.data?.platformOrder?.let {
                    BuyPaymentActivity.start(this, it)
                    // Closing here means Back on the payment screen does not return to this
                    // confirmation screen.
                    finish()
                }
            }
        }
    }


}
