/*
 * Checks the screen that each order status opens, plus two longer flows. eachStays places one
 * order per status, routes it with OrderStatusJumpUtil, launches the started activity and lets it
 * run briefly. It collects every problem into one list, so a single failing status does not hide
 * the others, and the final assertion prints them all. One flow follows a sell order from matching
 * to timeout and back through an SMS check; the other links a wallet from the buy confirming
 * screen and sees it replace the link button.
 */
package com.velnolix.wallet.order

import android.view.View
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import android.widget.EditText
import android.widget.TextView
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity
import com.velnolix.wallet.order.activity.OrderBuyConfirmingSelectKycActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import walletapi.SellRoutes
import walletapi.WalletApiServer

/** Each status opens its screen, which loads the order's details and stays on it; linking the wallet paid from. */
class StatusScreensTest : OrderTest() {

    /**
     * When sell is true, sell orders are placed and sent through the sell router; otherwise buy
     * orders are routed with orderType 1.
     */
    private fun eachStays(sell: Boolean, statuses: List<String>) {
        val main = loggedInMain()
        val failures = mutableListOf<String>()
        for (entry in statuses) {
            // "6/4": status 6 with appeal type 4 (the automatic appeal).
            val status = entry.substringBefore("/")
            // With no slash, substringAfter returns the default "1", so a plain "6" is routed with
            // appeal type 1 but stores no displayAppealType on the order.
            val appealType = entry.substringAfter("/", "1").toInt()
            // The property is written to the order only for entries with a slash, while the router
            // always receives appealType.
            val more: com.google.gson.JsonObject.() -> Unit = { if ("/" in entry) addProperty("displayAppealType", appealType) }
            val no = if (sell) sellOrder(status, more = more) else buyOrder(status, more = more)
            if (sell) OrderStatusJumpUtil.orderStatusSellJumpPage(main, status, no, displayAppealType = appealType)
            else OrderStatusJumpUtil.orderStatusBuyJumpPage(main, status, no, orderType = 1, displayAppealType = appealType)
            // A screen that throws while launching is recorded and skipped, so the statuses after
            // it still run.
            val screen = try {
                launch<android.app.Activity>(nextIntent(main))
            } catch (e: Throwable) {
                failures += "$entry: $e"; continue
            }
            // The condition never holds and the result is ignored; the call only lets the screen
            // load and react before the checks.
            idleUntil(700) { false }
            // nextStartedActivity, together with isFinishing, catches a screen that leaves on its
            // own right after loading.
            val moved = shadowOf(screen).nextStartedActivity
            if (screen.isFinishing || moved != null) failures += "$entry: ${screen.javaClass.simpleName} left for ${moved?.component?.shortClassName}"
            // A payment or confirmation countdown shows the time left of the window the order is in.
            if (screen.findViewById<TextView>(R.id.tv_time)?.text?.toString() == "00:00") failures += "$entry: countdown at 00:00"
            // A cancelled screen tells why.
            if (screen.javaClass.simpleName.endsWith("CancelledActivity") && screen.findViewById<TextView>(R.id.tv_cancel_reason)?.isShown != true) failures += "$entry: no reason shown"
            // A wallet button the screen shows is one it wires.
            listOf(R.id.btn_change_kyc, R.id.btn_confirming_kyc).mapNotNull { screen.findViewById<View>(it) }
                .filter { it.isShown && !it.hasOnClickListeners() }.forEach { failures += "$entry: dead ${it.resources.getResourceEntryName(it.id)}" }
        }
        // Comparing against an empty list puts every collected failure into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun stoppedMatchingTimesOutAndContinues() {
        // Paid into a wallet that is disconnected: it is connected again by SMS before matching goes on.
        val wallet = SellRoutes.addWallet(server, PHONE, "paytm", 0)
        // The order's kycId points at the wallet added just above, so continuing to match goes
        // through that wallet's SMS reconnection.
        val no = sellOrder("1") { add("kycId", wallet.get("kycId")) }
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusSellJumpPage(main, "1", no)
        val matching = open(main, OrderSellMatchingActivity::class.java)
        val cancel = matching.findViewById<View>(R.id.btn_cancel_match)
        // The button is visible in the layout before the details are in; it acts on the loaded order.
        assertTrue(idleUntil { matching.findViewById<TextView>(R.id.tv_match_time).text.isNotEmpty() && cancel.visibility == View.VISIBLE })
        // The order number and the amount received, found by their tags.
        assertEquals(no, matching.window.decorView.findViewWithTag<TextView>("binding_10").text.toString())
        // The amount received starts with the rupee sign and a space.
        assertTrue(matching.window.decorView.findViewWithTag<TextView>("binding_2").text.startsWith("\u20B9 "))
        // A just-placed order's countdown reads 29 and some seconds, not 00:00.
        assertTrue(matching.findViewById<TextView>(R.id.tv_sell_time).text.startsWith("29:"))
        // They and the amount sold can be scrolled to on the small screen.
        val tagged = listOf("binding_10", "binding_2").map { matching.window.decorView.findViewWithTag<View>(it) }
        (tagged + listOf(R.id.tv_sell_number, R.id.tv_sell_time).map { matching.findViewById<View>(it) }).forEach { reach(it) }
        cancel.performClick()
        var dialog: DialogFragment? = null
        assertTrue(idleUntil { (matching.supportFragmentManager.findFragmentByTag("SellCancelMatchDialogFragment") as? DialogFragment)?.also { dialog = it }?.view != null })
        // Confirming the cancel in this dialog stops matching; the test then expects the timeout
        // screen and status 2.
        dialog!!.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        val timeout = open(matching, OrderSellTimeOutActivity::class.java)
        assertEquals("2", statusOf(no))
        assertTrue(idleUntil { shows(timeout, no) })
        // The matching screen, left behind, may have routed to the timeout screen again meanwhile.
        shadowOf(timeout).clearNextStartedActivities()
        timeout.findViewById<View>(R.id.btn_continue_match).performClick()
        var sms: DialogFragment? = null
        // The SMS dialog counts only once its Dialog is showing, not merely once the fragment is
        // added.
        assertTrue(idleUntil { (timeout.supportFragmentManager.findFragmentByTag("SmSCheckDialog") as? DialogFragment)?.also { sms = it }?.dialog?.isShowing == true })
        sms!!.dialog!!.findViewById<View>(R.id.tv_send).performClick()
        assertTrue(idleUntil { WalletApiServer.lastSmsCode(PHONE) != null })
        // A wrong code unlocks the dialog again: Close closes it, and Continue brings it back.
        sms!!.dialog!!.findViewById<EditText>(R.id.et_code).setText(if (WalletApiServer.lastSmsCode(PHONE) == "000000") "111111" else "000000")
        sms!!.dialog!!.findViewById<View>(R.id.tv_done).performClick()
        assertTrue(idleUntil { latestToast() == "Incorrect OTP, please try again" })
        sms!!.dialog!!.findViewById<View>(R.id.iv_close).performClick()
        // Close removes the fragment, so the next Continue creates a new dialog, which the lookup
        // below stores in sms again.
        assertTrue(idleUntil { timeout.supportFragmentManager.findFragmentByTag("SmSCheckDialog") == null })
        timeout.findViewById<View>(R.id.btn_continue_match).performClick()
        assertTrue(idleUntil { (timeout.supportFragmentManager.findFragmentByTag("SmSCheckDialog") as? DialogFragment)?.also { sms = it }?.dialog?.isShowing == true })
        sms!!.dialog!!.findViewById<EditText>(R.id.et_code).setText(WalletApiServer.lastSmsCode(PHONE))
        sms!!.dialog!!.findViewById<View>(R.id.tv_done).performClick()
        // Only the correct code returns to the matching screen, and the order is back at status 1.
        open(timeout, OrderSellMatchingActivity::class.java)
        assertEquals("1", statusOf(no))
    }

    /**
     * Entries are statuses, or status/appeal type; the sell set includes the automatic appeal as
     * 6/4.
     */
    @Test
    fun eachSellStatusScreenLoadsAndStays() =
        eachStays(true, listOf("1", "2", "3", "4", "5", "6", "6/4", "7", "8", "11", "14"))

    @Test
    fun eachBuyStatusScreenLoadsAndStays() =
        eachStays(false, listOf("1", "2", "4", "6", "6/2", "7", "8", "9", "11", "15", "16"))

    @Test
    fun theBuyerLinksTheWalletPaidFromWhileTheOrderIsConfirming() {
        // The utr set here must reappear later in the et_utr field of AddUpiKycActivity.
        val no = buyOrder("4") { addProperty("offerType", 0); addProperty("utr", "412345678902") }
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusBuyJumpPage(main, "4", no, orderType = 0)
        val confirming = open(main, OrderBuyConfirmingActivity::class.java)
        val link = confirming.findViewById<View>(R.id.btn_confirming_kyc)
        // The link shows once the details are in; it acts on the loaded order.
        assertTrue(idleUntil { shows(confirming, no) && link.visibility == View.VISIBLE })
        // On the small screen the cancel button and the order panel's last row can be scrolled to.
        listOf(R.id.btn_cancel_order, R.id.tv_sell_amount).forEach { reach(confirming.findViewById(it)) }
        link.performClick()
        val select = open(confirming, OrderBuyConfirmingSelectKycActivity::class.java)
        // child forces layout so that the first wallet row exists to be clicked.
        child(select.findViewById(R.id.rv_all_banks), 0).performClick()
        val add = open(select, AddUpiKycActivity::class.java)
        assertEquals("412345678902", add.findViewById<EditText>(R.id.et_utr).text.toString())
        // The typed phone replaces any prefilled one before the OTP steps.
        linkWallet(add, "9123456780")
        assertTrue(idleUntil { add.isFinishing })
        // Back on the confirming screen the linked wallet shows: it can be changed now.
        confirming.findViewById<View>(R.id.layout_refresh).performClick()
        assertTrue(idleUntil { confirming.findViewById<View>(R.id.btn_change_kyc).visibility == View.VISIBLE })
        // After linking, the change button shows and the link button is gone.
        assertEquals(View.GONE, link.visibility)
    }
}
