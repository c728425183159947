/*
 * Supplies four pages to a ViewPager2: fast buy, OTP UPI buy, bank buy and USDT recharge.
 * FragmentStateAdapter creates each page on demand and keeps its state through the given fragment
 * manager and lifecycle.
 */
package com.velnolix.wallet.home.buy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnolix.wallet.home.buy.fragment.BankBuyFragment
import com.velnolix.wallet.home.buy.fragment.FastBuyFragment
import com.velnolix.wallet.home.buy.fragment.OtpUPIBuyFragment
import com.velnolix.wallet.home.buy.fragment.UsdtRechargeFragment

class BuyTabFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Returns a new fragment on each call. Any position outside 0 to 3 falls back to fast buy.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FastBuyFragment()
            1 -> OtpUPIBuyFragment()
            2 -> BankBuyFragment()
            3 -> UsdtRechargeFragment()
            else -> FastBuyFragment()
        }
    }

    /**
     * This count must stay in step with the when branches above and with the number of tabs.
     */
    override fun getItemCount(): Int = 4
}
