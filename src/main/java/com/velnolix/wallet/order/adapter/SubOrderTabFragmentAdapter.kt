/*
 * Supplies three ViewPager2 pages of sub-orders from the list given at construction, each page a
 * SubOrderFragment built from that page's orders serialized to JSON with Gson. Page 0 gets every
 * order, page 1 only statuses 3, 4, 5, 6 and 11, and any later position statuses 7, 8, 9 and 13.
 */
package com.velnolix.wallet.order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.velnolix.wallet.data.model.SellSubOrder
import com.velnolix.wallet.order.fragment.SubOrderFragment

class SubOrderTabFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val lists: List<SellSubOrder>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // 固定三个页签
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SubOrderFragment.newInstance(Gson().toJson(lists))       // 显示全部
            1 -> {
                // Orders with any other code, including 1, 4 and null, appear only on the first
                // page.
                val data = lists.filter {
                    it.orderStatus in listOf(
                        "3","4","5","6","11"
                    )
                }
                // 带参数
                SubOrderFragment.newInstance(Gson().toJson(data))
            }
            else -> {
                val data = lists.filter {
                    it.orderStatus in listOf(
                        "7","8","9","13"
                    )
                }
                // 带参数
                SubOrderFragment.newInstance(Gson().toJson(data))
            }
        }
    }
}
