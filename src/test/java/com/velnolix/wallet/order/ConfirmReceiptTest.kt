/*
 * Checks that a seller confirms receipt of a status "4" sell order only with the right payment
 * password. passwordScreen walks through the confirming screen, its confirmation dialog and the
 * password screen, and enter types a PIN and presses confirm. The tests then read the order status
 * stored on the server.
 */
package com.velnolix.wallet.order

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.otpview.OTPTextView
import com.velnolix.wallet.R
import com.velnolix.wallet.order.activity.OrderInputPwdActivity
import com.velnolix.wallet.order.activity.OrderSellCompletedActivity
import com.velnolix.wallet.order.activity.OrderSellConfirmingActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The seller confirms the receipt (dialog → payment password → sellCenter/buyCompleted). */
class ConfirmReceiptTest : OrderTest() {

    private fun passwordScreen(no: String): OrderInputPwdActivity {
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusSellJumpPage(main, "4", no)
        val confirming = open(main, OrderSellConfirmingActivity::class.java)
        assertTrue(idleUntil { shows(confirming, no) })
        // A sell order's details: the UPI it is paid to, no buyer's paying amount.
        assertEquals("asha@okbank", confirming.findViewById<TextView>(R.id.btn_upi).text.toString())
        // The confirming screen here shows the UPI the order is paid to and keeps the
        // paying-amount row hidden.
        assertEquals(View.GONE, confirming.findViewById<View>(R.id.layout_paying_amount).visibility)
        confirming.findViewById<View>(R.id.btn_confirm_receipt).performClick()
        var dialog: DialogFragment? = null
        // Waits until the confirmation DialogFragment has a view before pressing its confirm
        // button.
        assertTrue(idleUntil { (confirming.supportFragmentManager.fragments.firstOrNull { it is DialogFragment } as? DialogFragment)?.also { dialog = it }?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        return open(confirming, OrderInputPwdActivity::class.java)
    }

    private fun enter(screen: OrderInputPwdActivity, pin: String) {
        // The PIN goes into the OTPTextView's inner edit text, and the confirm click then submits
        // whatever was set there.
        screen.findViewById<OTPTextView>(R.id.otp_view).otpEditText!!.setText(pin)
        screen.findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun confirmingWithThePaymentPasswordCompletesTheOrder() {
        val no = sellOrder("4")
        val screen = passwordScreen(no)
        // 1357 is the member's payment password, so it opens the completed screen and moves the
        // order to "7".
        enter(screen, "1357")
        open(screen, OrderSellCompletedActivity::class.java)
        assertEquals("7", statusOf(no))
    }

    @Test
    fun aWrongPaymentPasswordIsShownAndTheOrderStaysConfirming() {
        val no = sellOrder("4")
        val screen = passwordScreen(no)
        enter(screen, "0000")
        assertTrue(idleUntil { latestToast() == "Incorrect payment password" })
        // A null next started activity shows the wrong PIN did not move past the password screen.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("4", statusOf(no))
    }
}
