/*
 * Cancels a sell order from its timeout screen. The order is placed with status 2,
 * OrderStatusJumpUtil routes to OrderSellTimeOutActivity, and its cancel button leads to
 * SellCancelOrderActivity. There a reason is picked before a confirmation dialog sends the cancel.
 * cancelScreen and confirm hold the shared steps, and the tests then check the toast and the order
 * as the server state now records it, once for an accepted cancel and once for a refused one.
 */
package com.velnolix.wallet.order

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity
import com.velnolix.wallet.order.activity.SellCancelOrderActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A timed-out sell order is cancelled with a reason (getCancelSellPageData → cancelSellOrder). */
class SellCancelTest : OrderTest() {

    private fun cancelScreen(no: String): SellCancelOrderActivity {
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusSellJumpPage(main, "2", no)
        val timeout = open(main, OrderSellTimeOutActivity::class.java)
        // Waiting for the order number to show means the page data has loaded before the cancel
        // button is pressed.
        assertTrue(idleUntil { shows(timeout, no) })
        timeout.findViewById<View>(R.id.btn_cancel_order).performClick()
        val cancel = open(timeout, SellCancelOrderActivity::class.java)
        // The reasons list gets only what the rest of the screen leaves it: laid out at full size it shows them all.
        val reasons = cancel.findViewById<RecyclerView>(R.id.recyclerView)
        // Layout is forced inside the poll so the list has full size whenever the reasons arrive.
        assertTrue(idleUntil { reasons.layout(0, 0, 1080, 4000); shows(cancel, "I don't want to sell now") })
        return cancel
    }

    private fun confirm(cancel: SellCancelOrderActivity) {
        var dialog: DialogFragment? = null
        // The dialog is found by its tag and is used only once its view exists.
        assertTrue(idleUntil { (cancel.supportFragmentManager.findFragmentByTag("SellCancelOrderDialogFragment") as? DialogFragment)?.also { dialog = it }?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.btn_confirm_cancel).performClick()
    }

    @Test
    fun aTimedOutSellOrderIsCancelledWithTheChosenReason() {
        val no = sellOrder("2")
        val cancel = cancelScreen(no)
        val rv = cancel.findViewById<RecyclerView>(R.id.recyclerView)
        // Laying out again makes sure the rows are present as children before getChildAt reads
        // them.
        rv.layout(0, 0, 1080, 4000)
        // Row 1, the second reason, is the one the final check expects to be stored as the
        // cancellation reason.
        rv.getChildAt(1).findViewById<View>(R.id.layout_item).performClick()
        cancel.findViewById<View>(R.id.btn_cancel_order).performClick()
        confirm(cancel)
        assertTrue(idleUntil { latestToast() == "Order cancelled" })
        // After an accepted cancel, the server state holds status 8 and the text of the chosen
        // reason.
        assertEquals("8", statusOf(no))
        assertEquals("The buyer asked me to cancel", server.state().sellOrders(member).first { it.get("platformOrder").asString == no }.get("cancellationReason").asString)
    }

    @Test
    fun theLastReasonNeedsTypedTextAndAnOrderAlreadyPaidCannotBeCancelled() {
        val no = sellOrder("2")
        val cancel = cancelScreen(no)
        val rv = cancel.findViewById<RecyclerView>(R.id.recyclerView)
        rv.layout(0, 0, 1080, 4000)
        // The last row is the reason that needs typed text; with the field empty, the first
        // attempt stops at a toast and no dialog opens.
        rv.getChildAt(rv.childCount - 1).findViewById<View>(R.id.layout_item).performClick()
        cancel.findViewById<View>(R.id.btn_cancel_order).performClick()
        assertEquals(cancel.getString(R.string.str_cancel_reason_input), latestToast())
        // Meanwhile a buyer was matched and paid: the server refuses.
        server.state().updateOrder(member, no) { it.addProperty("orderStatus", "4") }
        cancel.findViewById<EditText>(R.id.et_cancel_reason).setText("Changed my mind")
        cancel.findViewById<View>(R.id.btn_cancel_order).performClick()
        confirm(cancel)
        assertTrue(idleUntil { latestToast() == "This order can no longer be cancelled" })
        // The refused cancel leaves the status at 4, the value set above.
        assertEquals("4", statusOf(no))
    }
}
