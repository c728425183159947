package com.velnolix.wallet.reward.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velnolix.wallet.reward.fragment.RewardsListFragment

class RewardCardTabFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle){
    /**
     * The page position is passed on as the tab index, so pages 0–2 map to TAB_ALL, TAB_USED and
     * TAB_EXPIRED.
     */
    override fun createFragment(position: Int): Fragment {
        return RewardsListFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 3
    }

    companion object {
        const val TAB_ALL = 0
        const val TAB_USED = 1
        const val TAB_EXPIRED = 2
    }
}
