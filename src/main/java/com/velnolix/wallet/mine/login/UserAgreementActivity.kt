/*
 * Displays the user agreement and offers only ways to close it: the title bar back button and its
 * refresh layout both call finish(), and start opens the screen from a Context.
 */
package com.velnolix.wallet.mine.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.databinding.ActivityUserAgreementBinding

class UserAgreementActivity : AppBaseActivity<EmptyViewModel, ActivityUserAgreementBinding>() {

    /**
     * viewModels creates this placeholder model lazily; it only fills the base class's viewModel
     * slot.
     */
    private val emptyViewModel by viewModels<EmptyViewModel>()

    override val viewModel get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityUserAgreementBinding {
        return ActivityUserAgreementBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.topTitleView.setBackOnClickListener {
            finish()
        }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, UserAgreementActivity::class.java)
            context.startActivity(starter)
        }
    }
}
