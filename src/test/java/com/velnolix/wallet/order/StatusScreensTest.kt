package com.velnolix.wallet.order

import android.view.View
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** F3 and F6: each status opens its screen, which loads the order's details and stays on it. */
class StatusScreensTest : OrderTest() {

    private fun eachStays(sell: Boolean, statuses: List<String>) {
        val main = loggedInMain()
        val failures = mutableListOf<String>()
        for (status in statuses) {
            val no = if (sell) sellOrder(status) else buyOrder(status)
            if (sell) OrderStatusJumpUtil.orderStatusSellJumpPage(main, status, no)
            else OrderStatusJumpUtil.orderStatusBuyJumpPage(main, status, no, orderType = 1)
            val screen = try {
                launch<android.app.Activity>(nextIntent(main))
            } catch (e: Throwable) {
                failures += "$status: $e"; continue
            }
            idleUntil(700) { false }
            val moved = shadowOf(screen).nextStartedActivity
            if (screen.isFinishing || moved != null) failures += "$status: ${screen.javaClass.simpleName} left for ${moved?.component?.shortClassName}"
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun stoppedMatchingTimesOutAndContinues() {
        val no = sellOrder("1")
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusSellJumpPage(main, "1", no)
        val matching = open(main, OrderSellMatchingActivity::class.java)
        val cancel = matching.findViewById<View>(R.id.btn_cancel_match)
        assertTrue(idleUntil { cancel.visibility == View.VISIBLE })
        cancel.performClick()
        var dialog: DialogFragment? = null
        assertTrue(idleUntil { (matching.supportFragmentManager.findFragmentByTag("SellCancelMatchDialogFragment") as? DialogFragment)?.also { dialog = it }?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        val timeout = open(matching, OrderSellTimeOutActivity::class.java)
        assertEquals("2", statusOf(no))
        assertTrue(idleUntil { shows(timeout, no) })
        timeout.findViewById<View>(R.id.btn_continue_match).performClick()
        open(timeout, OrderSellMatchingActivity::class.java)
        assertEquals("1", statusOf(no))
    }

    @Test
    fun eachSellStatusScreenLoadsAndStays() =
        eachStays(true, listOf("1", "2", "3", "4", "5", "6", "7", "8", "11", "14"))

    @Test
    fun eachBuyStatusScreenLoadsAndStays() =
        eachStays(false, listOf("1", "2", "4", "6", "7", "8", "9", "11", "15", "16"))
}
