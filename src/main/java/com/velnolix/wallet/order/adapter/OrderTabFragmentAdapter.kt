/*
 * Supplies the order screen's ViewPager2 pages: the buy-orders fragment at position 0 and the
 * sell-orders fragment at position 1. FragmentStateAdapter creates pages on demand under the given
 * FragmentManager and Lifecycle.
 */
package com.velnolix.wallet.order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnolix.wallet.order.fragment.OrderBuyFragment
import com.velnolix.wallet.order.fragment.OrderSellFragment

/**
 * 订单页 Tab 切换的 ViewPager2 Adapter。
 * 负责在可滑动页面容器中创建 Buy 与 Sell 两个订单 Fragment。
 */
class OrderTabFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Fixed at two pages, so createFragment only receives positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // 第 0 页为「买」，其余为「卖」。
        return if (position == 0) OrderBuyFragment() else OrderSellFragment()
    }
}
