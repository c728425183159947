/*
 * Supplies the team-center ViewPager2 with list fragments, creating each one from its page
 * position.
 */
package com.velnolix.wallet.mine.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnolix.wallet.mine.settings.fragment.TeamCenterListFragment

class TeamCenterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Fixed at two pages, positions 0 and 1, matching the activity's two tab labels.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return TeamCenterListFragment.newInstance(position)
    }
}
