/*
 * Tests that Buy opens with four tabs and the USDT rate, and that the OTP-UPI list on tab 1 grows
 * when the market gets a new offer, with no reload by the test. The new offer is added straight to
 * the test market, and the list's row count from before is the base for the wait.
 */
package com.velnolix.wallet.buy

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.velnolix.wallet.R
import com.velnolix.wallet.home.buy.fragment.OtpUPIBuyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home → Buy opens BuyActivity with four tabs, the USDT rate and the live amount list. */
class BuyActivityTest : BuyTestBase() {

    @Test
    fun buyOpensFourTabsWithTheRateAndTheListFollowsTheSocket() {
        val buy = openBuy()
        assertEquals(4, buy.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // The rate label is filled in later, so the test waits for it.
        assertTrue(idleUntil { buy.findViewById<TextView>(R.id.tab_usdt_exchange_rate).text.toString() == "1 USDT = 83.5" })

        val list = buy.tab<OtpUPIBuyFragment>(1).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val before = list.rows().size
        // A seller puts up a new UPI offer: the amount-list socket brings it without a reload.
        val offer = JsonParser.parseString(
            """{"amount":"777","minimumAmount":"100","maximumAmount":"777","orderType":1,"payType":"3","maxSplitTimes":1,
               "memberId":"299999","upiId":"new.seller@okaxis","upiName":"New Seller"}"""
        ).asJsonObject
        market().addOffer(offer)
        // Exactly one row is added.
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == before + 1 })
        // rowWith finds the row that shows 777.
        assertTrue(texts(list.rowWith("777")).any { it.contains("777") })
    }
}
