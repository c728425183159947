/*
 * Tests Home's data against server-side state: the balance, the banners, and the list of orders in
 * progress with its count text. Orders are seeded with different statuses to check which ones the
 * list keeps. The second test changes an order on the server and refreshes with the bell, so the
 * list empties.
 */
package com.velnolix.wallet.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.velnolix.wallet.R
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home loads banners, assets, verification status and the orders in progress. */
class HomeDataTest : HomeTestBase() {

    @Test
    fun homeShowsBannersAssetsAndOrdersInProgressAndARowOpensItsOrder() {
        val phone = newMember()
        // 12345.678 is shown as "12,345.67": grouped with a comma and cut to two decimals, not
        // rounded to "12,345.68".
        server.state().setProfileField(phone, "balance", JsonPrimitive(12345.678))
        server.state().addBanner("bannerOne", json("""{"bannerImageUrl":"http://127.0.0.1:1/b.png","redirectUrl":"https://example.com/promo","sortOrder":1}"""))
        val buy = server.state().addBuyOrder(phone, json("""{"orderStatus":"4","amount":"500","kycLinkStatus":1}"""))
        server.state().addSellOrder(phone, json("""{"orderStatus":"1","amount":"300","kycLinkStatus":1}"""))
        // Of these three orders only the two with status "4" and "1" appear in the list; the
        // status "7" buy order does not.
        server.state().addBuyOrder(phone, json("""{"orderStatus":"7","amount":"100"}"""))

        val main = mainFor(phone).get()
        val home = home(main)
        // The wait's result is ignored so that the assertion below reports the actual text if it
        // never matched.
        idleUntil { home.find<TextView>(R.id.tv_total_assets).text.toString() == "12,345.67" }
        assertEquals("12,345.67", home.find<TextView>(R.id.tv_total_assets).text.toString())
        val rv = home.find<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter?.itemCount == 2 })
        assertEquals(View.GONE, home.find<View>(R.id.layout_empty).visibility)
        assertTrue(home.find<TextView>(R.id.tv_trade_tips).text.contains("2"))
        assertEquals(1, home.find<Banner<*, *>>(R.id.vp_banner).realCount)

        val platformOrder = buy.get("platformOrder").asString
        // The stand-in layout (res/layout/fragment_home.xml) leaves the list no height: give it a page's.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_order_value).text.toString() == platformOrder }.performClick()
        val next = nextIntent(main)
        assertEquals(OrderBuyConfirmingActivity::class.java.name, next.component?.className)
        // Only the value is checked: some extra of the started intent must equal the order number,
        // under any key.
        assertTrue(next.extras!!.keySet().any { next.extras!!.get(it) == platformOrder })
    }

    @Test
    fun theBellRefreshesHomeAndAFinishedOrderLeavesTheEmptyState() {
        val phone = newMember()
        val order = server.state().addBuyOrder(phone, json("""{"orderStatus":"4","amount":"500","kycLinkStatus":1}"""))
        val home = home(mainFor(phone).get())
        val rv = home.find<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { rv.adapter?.itemCount == 1 && rv.visibility == View.VISIBLE })

        val member = server.state().findMember(phone)
        // Setting the status to "7" on the server takes the order out of progress; Home only sees
        // this after the bell's refresh.
        server.state().updateOrder(member, order["platformOrder"].asString) { it.addProperty("orderStatus", "7") }
        home.find<View>(R.id.iv_bell).performClick()
        assertTrue(idleUntil { rv.adapter?.itemCount == 0 })
        assertEquals(View.GONE, rv.visibility)
        assertEquals(View.VISIBLE, home.find<View>(R.id.layout_empty).visibility)
        // With no orders the list is hidden, the empty layout shows and the count text reads zero.
        assertEquals("You have 0 orders in progress", home.find<TextView>(R.id.tv_trade_tips).text.toString())
    }
}
