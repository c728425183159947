/*
 * Drives SellActivity under Robolectric against the in-process wallet server and checks each
 * outcome on both sides: what the screen shows and what the server stored. Every test starts from
 * newSeller, so its phone, wallets and orders belong to it alone. It then reaches the sell screen
 * through openSellScreen, which walks login, Home and the sell home first. Input goes in with
 * type, list rows come from row, dialogs are waited for by fragment tag, and the activity started
 * next is read with nextIntent. Server state is read back through sellOrders, the member's profile
 * or the buyers' market.
 */
package com.velnolix.wallet.sell

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.velnolix.wallet.R
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.BuyRoutes
import walletapi.SellRoutes
import walletapi.WalletApiServer
import org.robolectric.shadows.ShadowDialog

/** SellActivity: payment methods, amount rules, beforeSell/sell, the KYC OTP and the UPI dialogs. */
class SellTest : SellTestBase() {

    @Test
    fun sellingPlacesAMatchingOrderAndHoldsTheAmount() {
        // A 3000 balance leaves room for the 1200 sold below, and the held amount shows in the
        // final balance check.
        val phone = newSeller(balance = 3000.0)
        // Adds a second wallet beside the paytm one from newSeller and keeps its UPI id, which the
        // picker and the order must end up using.
        val other = SellRoutes.addWallet(server, phone, "phonepe", 1).get("upiId").asString
        val sell = openSellScreen(phone)
        // Before any choice the first wallet, the paytm one, is selected.
        assertTrue(sell.findViewById<TextView>(R.id.tv_select_upi).text.endsWith("@paytm"))
        // The payment picker switches to the second wallet.
        reach(sell.findViewById(R.id.tv_select_upi))
        reach(sell.findViewById(R.id.layout_sell_select_payment_methods)).performClick()
        // Row 0 of the picker dialog is the paytm wallet, so row 1 is the phonepe wallet just
        // added.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).performClick()
        assertEquals(other, sell.findViewById<TextView>(R.id.tv_select_upi).text.toString())
        type(sell, R.id.et_arb, "1200")
        reach(sell.findViewById(R.id.recyclerView)) // the presets; row() would lay out a squeezed list itself
        reach(row(sell.findViewById(R.id.recyclerView), 1)).performClick() // min limit 40%
        // The 40% preset on 1200 gives 1200 × 0.4 = 480.
        assertEquals("480", sell.findViewById<TextView>(R.id.et_min_limits).text.toString())
        sell.findViewById<View>(R.id.btn_sell).performClick()
        val next = nextIntent(sell)
        assertEquals(OrderSellMatchingActivity::class.java.name, next.component!!.className)
        val order = sellOrders(phone).single()
        assertEquals("1", order.get("orderStatus").asString)
        assertEquals(1200.0, order.get("amount").asDouble, 0.0)
        assertEquals(480.0, order.get("minimumAmount").asDouble, 0.0)
        assertEquals(other, order.get("upiId").asString)
        // Buyers now see it as an OTP-UPI offer.
        assertTrue(BuyRoutes.market(server).offers(1).any { it.get("platformOrder").asString == order.get("platformOrder").asString })
        // 3000 − 1200 = 1800: the sold amount leaves the balance as soon as the order is placed.
        assertEquals(1800.0, server.state().profile(server.state().findMember(phone)).get("balance").asDouble, 0.0)
    }

    @Test
    fun onlyTheTappedPresetIsDrawnPickedAndTheAddRowLinksAWallet() {
        val sell = openSellScreen(newSeller())
        val presets = sell.findViewById<RecyclerView>(R.id.recyclerView)
        // The picked preset is told apart only by its white percent text, so this lists which of
        // the five rows are drawn that way.
        fun picked() = (0 until 5).filter { row(presets, it).findViewById<TextView>(R.id.tv_percent).currentTextColor == Color.WHITE }
        // Idles the main looper after the tap so the adapter's redraw has run before the rows are
        // read.
        fun tap(i: Int) = reach(row(presets, i)).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        type(sell, R.id.et_arb, "1000")
        // On 1000, row 1 (40%) gives 400 and row 2 (60%) gives 600; each tap must leave exactly
        // that row picked.
        for ((i, limit) in listOf(1 to "400", 2 to "600")) {
            tap(i)
            assertEquals(limit, sell.findViewById<TextView>(R.id.et_min_limits).text.toString())
            assertTrue("picked ${picked()}", idleUntil { picked() == listOf(i) })
        }
        // The picked preset stays picked as the amount changes, and each change recalculates it.
        for ((amount, limit) in listOf("900" to "540", "800" to "480")) {
            // With row 2 kept, 900 × 0.6 = 540 and 800 × 0.6 = 480.
            type(sell, R.id.et_arb, amount)
            assertEquals(limit, sell.findViewById<TextView>(R.id.et_min_limits).text.toString())
        }
        assertTrue("picked ${picked()}", idleUntil { picked() == listOf(2) })
        // A limit typed by hand, 500 on an amount of 800, leaves no preset picked.
        type(sell, R.id.et_min_limits, "500")
        assertTrue("picked ${picked()}", idleUntil { picked().isEmpty() })
        // With the amount empty, a preset asks for it.
        type(sell, R.id.et_arb, "")
        // Tapping a preset with no amount yields no limit; the hint below asks for a number
        // instead.
        tap(0)
        val hint = sell.findViewById<TextView>(R.id.tv_min_limit_hint)
        assertTrue(hint.isShown)
        assertEquals(sell.getString(R.string.str_sell_input_number_hint), hint.text.toString())
        // The picker's last row adds a wallet.
        reach(sell.findViewById(R.id.layout_sell_select_payment_methods)).performClick()
        // newSeller linked one wallet, which fills row 0, so row 1 is the add row.
        val addRow = row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1)
        val add = addRow.findViewById<ViewGroup>(R.id.btn_add)
        assertEquals(sell.getString(R.string.add_another_payment_method), (add.getChildAt(0) as TextView).text.toString())
        // The label must be laid out with a width, not merely present in the row.
        assertTrue(add.getChildAt(0).isShown && add.getChildAt(0).width > 0)
        addRow.performClick()
        assertEquals(SelectKycActivity::class.java.name, nextIntent(sell).component!!.className)
    }

    @Test
    fun amountsOutOfRangeAreRefusedOnTheScreen() {
        val phone = newSeller(balance = 1000.0)
        val sell = openSellScreen(phone)
        val hint = sell.findViewById<TextView>(R.id.tv_sell_input_hint)
        // With a 1000 balance each amount is refused, 1500 being over the balance; the hint
        // checked after the loop is the one left by 250, the last typed.
        for (amount in listOf("50", "1500", "250")) {
            type(sell, R.id.et_arb, amount)
            // Passing the amount as the message makes a failing case name itself.
            assertEquals(amount, View.VISIBLE, hint.visibility)
            assertFalse(sell.findViewById<View>(R.id.btn_sell).isEnabled)
        }
        assertEquals("Enter a multiple of 100", hint.text.toString())
        // performClick runs the listener even on a disabled button, so the screen's own check
        // answers with a toast repeating the hint and places no order.
        sell.findViewById<View>(R.id.btn_sell).performClick()
        assertEquals(hint.text.toString(), latestToast())
        assertTrue(sellOrders(phone).isEmpty())
        // 250 earns a reward, 50 none: the award of 250 goes with its row.
        val award = sell.findViewById<View>(R.id.tv_award_amount)
        assertTrue(award.isShown)
        type(sell, R.id.et_arb, "50")
        assertFalse(award.isShown)
    }

    @Test
    fun aDisconnectedWalletIsReconnectedWithTheKycOtpBeforeSelling() {
        val phone = newSeller(wallet = 0)
        val sell = openSellScreen(phone)
        type(sell, R.id.et_arb, "500")
        sell.findViewById<View>(R.id.btn_sell).performClick()
        // Selling places no order yet; it opens the OTP dialog first.
        val sms = dialog<DialogFragment>({ sell.supportFragmentManager }, "SmSCheckDialog")
        click(sms, R.id.tv_send)
        // The server records each code it sends, so waiting for it also shows the send went out.
        assertTrue(idleUntil { WalletApiServer.lastSmsCode(phone) != null })
        val code = WalletApiServer.lastSmsCode(phone)!!

        // Picks a code sure to be wrong: 000000 unless that is the real code, then 111111.
        sms.dialog!!.findViewById<android.widget.EditText>(R.id.et_code).setText("000000".takeIf { it != code } ?: "111111")
        click(sms, R.id.tv_done)
        assertTrue(idleUntil { latestToast() == "Incorrect OTP, please try again" })
        // A wrong code keeps the dialog open for another try and places no order.
        assertTrue(sms.dialog!!.isShowing)
        assertTrue(sellOrders(phone).isEmpty())

        sms.dialog!!.findViewById<android.widget.EditText>(R.id.et_code).setText(code)
        click(sms, R.id.tv_done)
        // After the right code the sale goes ahead: the matching screen opens and exactly one
        // order exists.
        assertEquals(OrderSellMatchingActivity::class.java.name, nextIntent(sell).component!!.className)
        assertEquals(1, sellOrders(phone).size)
    }

    @Test
    fun aFailedOtpSendUnlocksTheDialogAndSellsNothing() {
        // No paytm wallet here: the only wallet is oldpay with status 0, whose OTP send ends in
        // the "not supported" toast.
        val phone = newSeller(wallet = null)
        SellRoutes.addWallet(server, phone, "oldpay", 0)
        val sell = openSellScreen(phone)
        type(sell, R.id.et_arb, "500")
        sell.findViewById<View>(R.id.btn_sell).performClick()
        val sms = dialog<DialogFragment>({ sell.supportFragmentManager }, "SmSCheckDialog")
        click(sms, R.id.tv_send)
        assertTrue(idleUntil { latestToast() == "This wallet is not supported" })
        // The close button must still respond after the failed send.
        click(sms, R.id.iv_close)
        // isShowing != true also accepts a dialog that is already null.
        assertTrue(idleUntil { sms.dialog?.isShowing != true })
        assertTrue(sellOrders(phone).isEmpty())
    }

    @Test
    fun revenueMaxSplitsALargeSellAndShowsTheNotice() {
        val phone = newSeller(balance = 5000.0)
        val sell = openSellScreen(phone)
        assertEquals(View.VISIBLE, sell.findViewById<View>(R.id.layout_split_order).visibility)
        reach(sell.findViewById(R.id.rv_split_order))
        // Row 1 of the split list, with 3000 typed, gives three orders of 1000 each.
        reach(row(sell.findViewById(R.id.rv_split_order), 1)).performClick()
        type(sell, R.id.et_arb, "3000")
        sell.findViewById<View>(R.id.btn_sell).performClick()
        click(dialog<DialogFragment>({ sell.supportFragmentManager }, "SellNoticeDialog"), R.id.btn_confirm)
        // Confirming the notice closes the sell screen instead of opening the matching screen.
        assertTrue(sell.isFinishing)
        assertEquals(listOf(1000.0, 1000.0, 1000.0), sellOrders(phone).map { it.get("amount").asDouble })
    }

    @Test
    fun aDisabledWalletIsSentToTheWalletLinkToUnbanIt() {
        val phone = newSeller(wallet = 4)
        val sell = openSellScreen(phone)
        type(sell, R.id.et_arb, "500")
        sell.findViewById<View>(R.id.btn_sell).performClick()
        click(dialog<DialogFragment>({ sell.supportFragmentManager }, "SellUpiDisableNewDialog"), R.id.btn_confirm)
        val next = nextIntent(sell)
        assertEquals(AddUpiKycActivity::class.java.name, next.component!!.className)
        // The extra is JSON; its account must be this seller's phone, so the KYC screen works on
        // the same wallet.
        assertTrue(next.getStringExtra(AddUpiKycActivity.KEY_KYC_BANKS_MODEL)!!.contains("\"account\":\"$phone\""))
        assertTrue(sellOrders(phone).isEmpty())
    }

    @Test
    fun aWalletAtItsReceiptLimitShowsTheLimitDialog() {
        val phone = newSeller()
        val upi = "$phone@paytm"
        // Puts three orders of 100 on the seller's paytm UPI id straight into the server state,
        // bypassing the screen.
        repeat(3) { server.state().addSellOrder(phone, JsonObject().apply { addProperty("amount", "100"); addProperty("upiId", upi) }) }
        val sell = openSellScreen(phone)
        type(sell, R.id.et_arb, "300")
        sell.findViewById<View>(R.id.btn_sell).performClick()
        // dialog() fails the test if the limit dialog never shows; the count staying 3 shows the
        // 300 sale was not placed.
        dialog<DialogFragment>({ sell.supportFragmentManager }, "UPICountLimitDialog")
        assertEquals(3, sellOrders(phone).size)
    }
}
