/*
 * Robolectric tests of the USDT tab in Buy, run through BuyTestBase against the test server. Each
 * test creates a fresh buyer, opens Buy on tab 3, waits for the rate line, then types amounts and
 * checks the converted field. The first test follows an order through its pay page, the server's
 * deposit and the records list to the status page. The second checks the minimum, the real-name
 * gate and that a second buy reopens the unpaid order instead of placing another.
 */
package com.velnolix.wallet.buy

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.velnolix.wallet.R
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.buy.fragment.UsdtRechargeFragment
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.usdt.activity.UsdtRechargePayActivity
import com.velnolix.wallet.usdt.activity.UsdtRechargeRecordActivity
import com.velnolix.wallet.usdt.activity.UsdtRechargeStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The USDT tab places a USDT order, its pay page, the records and the status page. */
class UsdtTest : BuyTestBase() {

    /** The USDT tab of Buy, once its page data (rate, limits) is shown. */
    private fun usdtTab(buy: BuyActivity): View {
        // Tab 3 is the USDT page. The rate is waited for because every conversion checked later
        // uses 83.5 rupees per USDT.
        val page = buy.tab<UsdtRechargeFragment>(3).requireView()
        assertTrue(idleUntil { page.findViewById<TextView>(R.id.tv_rab_rate_value).text.toString() == "1 USDT=83.5 RUP" })
        return page
    }

    private fun View.enterUsdt(amount: String) = findViewById<EditText>(R.id.et_usdt).apply { requestFocus(); setText(amount) }

    @Test
    fun aUsdtOrderIsPaidOnItsPageAndShowsInTheRecordsOnceTheDepositArrives() {
        val buy = openBuy(newBuyer())
        val page = usdtTab(buy)
        page.enterUsdt("20")
        // 20 USDT at 83.5 rupees each gives 1670.
        assertEquals("1670", page.findViewById<EditText>(R.id.et_arb).text.toString())
        page.findViewById<View>(R.id.tv_buy).performClick()
        val pay = open<UsdtRechargePayActivity>()
        assertTrue(idleUntil { pay.findViewById<TextView>(R.id.tv_amount).text.toString() == "20 USDT" })
        assertEquals("Minimum payment 10 USDT", pay.findViewById<TextView>(R.id.tv_amount_hint).text.toString())
        // The order number read here is what the deposit, the records row and the status page are
        // matched against.
        val orderNo = pay.findViewById<TextView>(R.id.tv_order_number).text.toString()
        assertTrue(pay.findViewById<TextView>(R.id.tv_wallet_address).text.isNotBlank())
        assertNotNull(pay.findViewById<ImageView>(R.id.iv_qr_code).drawable)
        // A new order's countdown begins in its 29th minute, so the text starts with 29.
        assertTrue(pay.findViewById<TextView>(R.id.tv_countdown).text.startsWith("29:"))

        // The chain reports the deposit; the records list it and its status page says it succeeded.
        market().receiveUsdt(orderNo)
        // The records are opened from the Buy page, which is still alive under the pay activity.
        page.findViewById<View>(R.id.tv_all_record).performClick()
        val records = open<UsdtRechargeRecordActivity>()
        records.findViewById<RecyclerView>(R.id.rv).rowWith(orderNo).performClick()
        val status = open<UsdtRechargeStatusActivity>()
        assertTrue(idleUntil { status.findViewById<TextView>(R.id.tv_title).text.toString() == "Recharge successful" })
        assertEquals(orderNo, status.findViewById<TextView>(R.id.btn_order).text.toString())
        // The status page shows the rupee amount, 1670, not the 20 USDT.
        assertEquals("1670", status.findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    @Test
    fun aUsdtBuyNeedsTheMinimumARealNameAndNoUnfinishedOrder() {
        val phone = newBuyer()
        // Overwrites the "1" set by newBuyer, so the real-name gate is reached.
        server.state().setProfileField(phone, "authenticationStatus", JsonPrimitive("0"))
        val buy = openBuy(phone)
        val page = usdtTab(buy)
        page.enterUsdt("5")
        // 5 USDT is under the 10 USDT minimum that the pay page states, and Buy stays disabled.
        assertFalse(page.findViewById<View>(R.id.tv_buy).isEnabled)

        page.enterUsdt("20")
        page.findViewById<View>(R.id.tv_buy).performClick()
        awaitToast("Please complete real-name verification first")
        // started discards any other intents queued before the RealNameActivity start.
        started<RealNameActivity>()

        server.state().setProfileField(phone, "authenticationStatus", JsonPrimitive("1"))
        // Typed in rupees: the app sends them with the USDT it truncated from them.
        page.findViewById<EditText>(R.id.et_arb).apply { requestFocus(); setText("1000") }
        // 1000 divided by 83.5 is 11.976…, and truncating rather than rounding gives 11.97.
        assertEquals("11.97", page.findViewById<EditText>(R.id.et_usdt).text.toString())
        page.findViewById<View>(R.id.tv_buy).performClick()
        val first = open<UsdtRechargePayActivity>()
        // A non-blank order number shows the first order exists on the server before the second
        // buy is tried.
        assertTrue(idleUntil { first.findViewById<TextView>(R.id.tv_order_number).text.isNotBlank() })
        // A second buy while the first is unpaid opens the unpaid one again.
        page.enterUsdt("30")
        page.findViewById<View>(R.id.tv_buy).performClick()
        awaitToast("You have an unfinished USDT order")
        val again = open<UsdtRechargePayActivity>()
        assertTrue(idleUntil { again.findViewById<TextView>(R.id.tv_order_number).text == first.findViewById<TextView>(R.id.tv_order_number).text })
        // The reopened page shows the first order's 11.97, not the 30 typed just before.
        assertTrue(again.findViewById<TextView>(R.id.tv_amount).text.toString() == "11.97 USDT")
    }
}
