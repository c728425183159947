/*
 * Files order appeals through the real screens and checks the order status the server stores
 * afterwards. Seller tests route a status "5" order to the confirm time-out screen, choose a
 * reason in the appeal dialog and reach a submit screen started for a result. Buyer tests route a
 * status "5" buy order to its time-out screen and open the UTR appeal form. Every successful
 * submit needs a reason or an amount plus an image supplied by pickImage. It then opens an
 * appealing screen and moves the order to "6", or to "11" for an amount error.
 */
package com.velnolix.wallet.order

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import com.velnolix.wallet.order.activity.OrderBuyAppealingActivity
import com.velnolix.wallet.order.activity.OrderBuyAppealingAutomaticActivity
import com.velnolix.wallet.order.activity.OrderBuyAppealingKycActivity
import com.velnolix.wallet.order.activity.OrderBuySubmitAppealKYCActivity
import com.velnolix.wallet.order.activity.OrderBuyTimeOutActivity
import com.velnolix.wallet.order.activity.OrderSellAmountErrorActivity
import com.velnolix.wallet.order.activity.OrderSellAmountErrorAppealActivity
import com.velnolix.wallet.order.activity.OrderSellAppealingActivity
import com.velnolix.wallet.order.activity.OrderSellConfirmTimeOutActivity
import com.velnolix.wallet.order.activity.OrderSellSubmitAppealActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import walletapi.SellRoutes

/** The seller appeals a confirm time-out (AppealDialogFragment → submit screen → upload → submitSellOrderAppeal); buyer appeals. */
class AppealTest : OrderTest() {

    private fun appealScreen(no: String): OrderSellSubmitAppealActivity =
        appealScreen(no, R.id.tv_appeal_not_received, OrderSellSubmitAppealActivity::class.java)

    /**
     * choice is the id of the dialog option to press, and type is the screen it is expected to
     * start. This overload lets the amount-error path share the route with the default
     * not-received one.
     */
    private fun <T : Activity> appealScreen(no: String, choice: Int, type: Class<T>): T {
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusSellJumpPage(main, "5", no)
        val timeout = open(main, OrderSellConfirmTimeOutActivity::class.java)
        assertTrue(idleUntil { shows(timeout, no) })
        timeout.findViewById<View>(R.id.layout_appeal).performClick()
        var dialog: DialogFragment? = null
        // Waits until the first DialogFragment on the time-out screen has a view before pressing
        // an option in it.
        assertTrue(idleUntil { (timeout.supportFragmentManager.fragments.firstOrNull { it is DialogFragment } as? DialogFragment)?.also { dialog = it }?.view != null })
        dialog!!.requireView().findViewById<View>(choice).performClick()
        // The option starts its screen for a result, and the test checks that the screen it opens
        // is the same component as that request.
        val forResult = shadowOf(timeout).nextStartedActivityForResult
        val screen = open(timeout, type)
        assertEquals(screen.intent.component, forResult.intent.component)
        // Sets the calling activity so the opened screen sees the time-out screen as the activity
        // that asked for its result.
        shadowOf(screen).setCallingActivity(ComponentName(timeout, OrderSellConfirmTimeOutActivity::class.java))
        return screen
    }

    private fun pickImage(screen: Activity) {
        // Writes 512 bytes into a temporary .jpg and hands its file Uri back as the picker's
        // result, so the screen gets an image without a real gallery.
        val file = File.createTempFile("receipt", ".jpg").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        reach(screen.findViewById(R.id.tv_upload_image)).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The picker intent is also taken off the plain started-activity queue, so the next
        // started activity read from this screen is the one the submit opens.
        shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun anAppealWithAnUploadedImageIsFiledAndTheAppealingScreenOpens() {
        val no = sellOrder("5")
        val screen = appealScreen(no)
        screen.findViewById<EditText>(R.id.et_reason).setText("The money never arrived")
        pickImage(screen)
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        open(screen, OrderSellAppealingActivity::class.java)
        assertEquals("6", statusOf(no))
        assertEquals(screen.getString(R.string.str_appeal_submit_success), latestToast())
    }

    @Test
    fun anAmountErrorAppealIsRefusedForAZeroAmountThenFiled() {
        val no = sellOrder("5")
        val screen = appealScreen(no, R.id.tv_appeal_amount_error, OrderSellAmountErrorAppealActivity::class.java)
        // An amount of 0 is refused with a toast and leaves the order at "5". 450 is then accepted
        // and moves the order to "11".
        screen.findViewById<EditText>(R.id.et_amount).setText("0")
        pickImage(screen)
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        assertTrue(idleUntil { latestToast() == "Please enter the amount received" })
        assertEquals("5", statusOf(no))
        screen.findViewById<EditText>(R.id.et_amount).setText("450")
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        open(screen, OrderSellAmountErrorActivity::class.java)
        assertEquals("11", statusOf(no))
    }

    @Test
    fun theBuyerAppealsATimedOutOrderWithItsUtr() {
        val no = buyOrder("5")
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusBuyJumpPage(main, "5", no, orderType = 1)
        val timeout = open(main, OrderBuyTimeOutActivity::class.java)
        assertTrue(idleUntil { shows(timeout, no) })
        timeout.findViewById<View>(R.id.layout_appeal).performClick()
        val screen = open(timeout, OrderBuySubmitAppealKYCActivity::class.java)
        // The buyer's form takes a UTR as well as the reason and image.
        screen.findViewById<EditText>(R.id.et_utr).setText("412345678901")
        screen.findViewById<EditText>(R.id.et_reason).setText("I paid but the order timed out")
        pickImage(screen)
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        open(screen, OrderBuyAppealingActivity::class.java)
        assertEquals("6", statusOf(no))
    }

    @Test
    fun anAppealNeedsAReasonAndAnImage() {
        val no = sellOrder("5")
        val screen = appealScreen(no)
        // With nothing filled in, the reason is checked first. Once the reason is set, the missing
        // image is reported instead. Neither attempt starts a screen or changes the status.
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        assertEquals(screen.getString(R.string.str_appeal_reason_empty), latestToast())
        screen.findViewById<EditText>(R.id.et_reason).setText("The money never arrived")
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        assertEquals(screen.getString(R.string.str_appeal_media_empty), latestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("5", statusOf(no))
    }

    @Test
    fun anAppealFromADisconnectedWalletReconnectsItAndIsFiled() {
        // The wallet is added with 0 as its last argument, where OrderListTest passes 1 for a
        // wallet listed as Connected. The buy order is tied to this wallet through its kycId.
        val wallet = SellRoutes.addWallet(server, PHONE, "paytm", 0)
        val no = buyOrder("5") { addProperty("kycId", wallet.get("kycId").asString) }
        val main = loggedInMain()
        OrderStatusJumpUtil.orderStatusBuyJumpPage(main, "5", no, orderType = 1)
        val timeout = open(main, OrderBuyTimeOutActivity::class.java)
        assertTrue(idleUntil { shows(timeout, no) })
        timeout.findViewById<View>(R.id.layout_appeal).performClick()
        val screen = open(timeout, OrderBuySubmitAppealKYCActivity::class.java)
        screen.findViewById<EditText>(R.id.et_utr).setText("412345678903")
        screen.findViewById<EditText>(R.id.et_reason).setText("I paid but the order timed out")
        pickImage(screen)
        screen.findViewById<View>(R.id.btn_submit_appeal).performClick()
        // The server refuses (1137) until the wallet paid from is connected again.
        val kyc = open(screen, OrderBuyAppealingKycActivity::class.java)
        assertEquals("5", statusOf(no))
        // Picks the first listed bank on the KYC screen and links it again, after which the appeal
        // goes through and the order reaches "6".
        child(kyc.findViewById(R.id.rv_binding_banks), 0).performClick()
        val add = open(kyc, AddUpiKycActivity::class.java)
        linkWallet(add, null)
        open(add, OrderBuyAppealingAutomaticActivity::class.java)
        assertEquals("6", statusOf(no))
    }
}
