/*
 * Checks that Home raises OrderJumpDialog for an unpaid buy order and not for a paid one. The
 * dialog is found through Robolectric's record of the latest dialog. The activity intents its
 * buttons fire are inspected. The cancel intent is also launched, to see which payment layout the
 * cancel form picks.
 */
package com.velnolix.wallet.home

import android.app.Dialog
import android.view.View
import com.velnolix.wallet.R
import com.velnolix.wallet.common.widget.OrderJumpDialog
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.order.activity.OrderBuyPendingPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** An unpaid buy order brings up OrderJumpDialog on Home: continue opens the order, cancel cancels it. */
class OrderJumpTest : HomeTestBase() {

    /**
     * Polls until the latest dialog is an OrderJumpDialog that is showing; any other latest dialog
     * keeps the wait going until idleUntil gives up.
     */
    private fun awaitJumpDialog(): Dialog {
        var dialog: Dialog? = null
        assertTrue("no OrderJumpDialog", idleUntil {
            (ShadowDialog.getLatestDialog() as? OrderJumpDialog)?.takeIf { it.isShowing }?.also { dialog = it } != null
        })
        return dialog!!
    }

    @Test
    fun continueOpensTheUnpaidOrderAndCancelAfterARefreshOpensItsCancelScreen() {
        val phone = newMember()
        // Taken from a bank offer (offerType 2): its cancel screen shows the bank card, not a UPI id.
        val order = server.state().addBuyOrder(phone, json("""{"orderStatus":"1","amount":"800","payType":"1","offerType":2,"bankCardNumber":"300120040001","kycLinkStatus":1}"""))
        // The order number the server assigned; both intents are checked for it.
        val platformOrder = order.get("platformOrder").asString
        val main = mainFor(phone).get()
        val home = home(main)

        val first = awaitJumpDialog()
        assertShows(first.window!!.decorView, R.id.btn_continue_purchase, R.id.btn_cancel_order)
        first.findViewById<View>(R.id.btn_continue_purchase).performClick()
        // Continuing dismisses the dialog before the next screen starts.
        assertFalse(first.isShowing)
        val cont = nextIntent(main)
        assertEquals(OrderBuyPendingPaymentActivity::class.java.name, cont.component?.className)
        // The extra's key is not fixed here: any extra holding the order number passes.
        assertTrue(cont.extras!!.keySet().any { cont.extras!!.get(it) == platformOrder })

        // The bell reloads Home, and the server still reports the unpaid order.
        home.find<View>(R.id.iv_bell).performClick()
        val second = awaitJumpDialog()
        // Identity check: the reload must build a new dialog, not re-show the one already
        // dismissed.
        assertTrue(second !== first)
        second.findViewById<View>(R.id.btn_cancel_order).performClick()
        val cancel = nextIntent(main)
        assertEquals(BuyCancelOrderActivity::class.java.name, cancel.component?.className)
        assertEquals(platformOrder, cancel.getStringExtra(BuyCancelOrderActivity.KEY_PLATFORM_ORDER))
        val form = launch<BuyCancelOrderActivity>(cancel)
        // Waiting for the UPI layout to go away lets the form finish loading before the bank card
        // layout is read.
        assertTrue(idleUntil { form.findViewById<View>(R.id.layout_upi_id).visibility == View.GONE })
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.layout_bank_card).visibility)
    }

    @Test
    fun aPaidOrderBringsNoDialog() {
        val phone = newMember()
        server.state().addBuyOrder(phone, json("""{"orderStatus":"4","amount":"800","kycLinkStatus":1}"""))
        val home = home(mainFor(phone).get())
        assertTrue(idleUntil { home.find<View>(R.id.rv).visibility == View.VISIBLE })
        // Idles a full second, so a dialog raised after the list appears would still be caught.
        idleUntil(1_000) { false }
        // An `is` check on a null latest dialog is false, so having no dialog at all also passes.
        assertFalse(ShadowDialog.getLatestDialog() is OrderJumpDialog)
    }
}
