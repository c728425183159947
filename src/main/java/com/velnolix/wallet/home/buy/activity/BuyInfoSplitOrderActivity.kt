package com.velnolix.wallet.home.buy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyInfoSplitOrderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyInfoSplitOrderActivity : Hilt_BuyInfoSplitOrderActivity<BuyViewModel, ActivityBuyInfoSplitOrderBinding>() {

    companion object {
        /**
         * The item is passed as an already serialised JSON string under the "itemJson" extra, the
         * same key the confirm-order screen uses.
         */
        fun start(context: Context, itemJson: String) {
            val starter = Intent(context, BuyInfoSplitOrderActivity::class.java)
            starter.putExtra("itemJson", itemJson)
            context.startActivity(starter)
        }
    }

    override val viewModel: BuyViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        // This screen shows no title bar; its layout comes from inflateViewBinding.
        setTitleBarVisible(false)
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyInfoSplitOrderBinding {
        return ActivityBuyInfoSplitOrderBinding.inflate(inflater)
    }

}
