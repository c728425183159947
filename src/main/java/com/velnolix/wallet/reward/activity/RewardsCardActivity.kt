/*
 * Shows the rewards cards in three tabs of a ViewPager2 whose pages come from
 * RewardCardTabFragmentAdapter. TabLayoutMediator links the pager to the tab strip and names each
 * tab by position. TAB_USED and TAB_EXPIRED map to their own strings, and any other position gets
 * the "available" title.
 */
package com.velnolix.wallet.reward.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.velnolix.wallet.R
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivityRewardsCardBinding
import com.velnolix.wallet.reward.adapter.RewardCardTabFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Rewards cards: three tabs (available, used, expired), each a RewardsListFragment that loads
 * rewardCardUsageRecord/list on its own.
 */
@AndroidEntryPoint
class RewardsCardActivity : Hilt_RewardsCardActivity<SellViewModel, ActivityRewardsCardBinding>() {

    override val viewModel: SellViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityRewardsCardBinding {
        return ActivityRewardsCardBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setBaseTitle(getString(R.string.str_rewards_card))
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { finish() }

        // The pager adapter is tied to this activity's fragment manager and lifecycle, so each
        // page is hosted by the activity.
        binding.viewPager.adapter = RewardCardTabFragmentAdapter(supportFragmentManager, lifecycle)
        // attach needs the pager adapter already set, which the line above ensures.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    RewardCardTabFragmentAdapter.TAB_USED -> R.string.str_rewards_tab_used
                    RewardCardTabFragmentAdapter.TAB_EXPIRED -> R.string.str_rewards_tab_expired
                    else -> R.string.str_rewards_tab_available
                }
            )
        }.attach()
    }

    companion object {
        /**
         * Lets Java callers invoke start without going through Companion.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RewardsCardActivity::class.java))
        }
    }
}
