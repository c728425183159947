/*
 * Checks SellHomeActivity for sellers made by newSeller: page data after login, the order in which
 * the sell checks raise their dialogs, an ongoing order on a newly added wallet, and the
 * restricted-funds dialog. Each test first changes server state, opens the screen and polls the
 * main looper until page text shows the server's data. It then taps Sell and asserts which dialog
 * tag appears and which activity that dialog's button starts. The server keeps this state across
 * tests, so a setting that would change later tests is reset in finally.
 */
package com.velnolix.wallet.sell

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.home.sell.activity.SellActivity
import com.velnolix.wallet.mine.settings.CollectionInformationActivity
import com.velnolix.wallet.mine.settings.SetPayPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.gson.JsonObject
import com.velnolix.wallet.home.activity.ReconnectKycActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import walletapi.SellRoutes
import android.content.Intent
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertNull

/** Home → Sell → SellHomeActivity, its page data and the Sell requirement checks. */
class SellHomeTest : SellTestBase() {

    @Test
    fun sellHomeShowsPageDataAndOpensTheSellScreen() {
        // Straight from login, the profile's pay password and e-mail pass the checks (e-mail forced here).
        val phone = newSeller(balance = 2500.0)
        // The seller has an e-mail and the setting forces the e-mail check, so that check runs and
        // passes instead of being skipped.
        server.state().setProfileField(phone, "emailAccount", JsonPrimitive("seller@example.com"))
        server.state().setSetting("sellForcedEmail", JsonPrimitive(true))
        try {
            val sellHome = openSellHome(phone)
            // Waiting on the balance text ensures the page data has arrived before the order count
            // is read. Here 2500.0 is shown grouped as 2,500.
            assertTrue(idleUntil { sellHome.findViewById<TextView>(R.id.tv_available_balance).text.contains("2,500") })
            assertEquals("0/10", sellHome.findViewById<TextView>(R.id.tv_sell_order_number).text.toString())
            sellHome.findViewById<View>(R.id.layout_sell).performClick()
            assertEquals(SellActivity::class.java.name, nextIntent(sellHome).component!!.className)
        } finally {
            // Reset in finally so that a failed assertion cannot leave the forced e-mail check on
            // for later tests.
            server.state().setSetting("sellForcedEmail", JsonPrimitive(false))
        }
    }

    @Test
    fun missingPayPasswordComesBeforeMissingUpiAndEachDialogLeadsToItsFix() {
        // This seller lacks both a pay password and a wallet, yet gets the pay-password dialog
        // rather than the UPI one, which shows that the pay-password check comes first.
        val noPwd = openSellHome(newSeller(wallet = null, payPassword = false))
        assertTrue(idleUntil { noPwd.findViewById<TextView>(R.id.tv_sell_order_number).text.isNotEmpty() })
        noPwd.findViewById<View>(R.id.layout_sell).performClick()
        click(dialog<DialogFragment>({ noPwd.supportFragmentManager }, "SetPayPwdDialogFragment"), R.id.btn_confirm)
        assertEquals(SetPayPwdActivity::class.java.name, nextIntent(noPwd).component!!.className)

        val noUpi = openSellHome(newSeller(wallet = null))
        assertTrue(idleUntil { noUpi.findViewById<TextView>(R.id.tv_sell_order_number).text.isNotEmpty() })
        // The flag left by the first seller stands until this seller's profile is in.
        assertTrue(idleUntil { MMKVUtil.getBoolean("has_payment_password", false) })
        noUpi.findViewById<View>(R.id.layout_sell).performClick()
        click(dialog<DialogFragment>({ noUpi.supportFragmentManager }, "AddUpiDialogFragment"), R.id.btn_confirm)
        assertEquals(CollectionInformationActivity::class.java.name, nextIntent(noUpi).component!!.className)
        // Recreated (as on rotation), the open dialog closes: its action can't be restored.
        noUpi.findViewById<View>(R.id.layout_sell).performClick()
        dialog<DialogFragment>({ noUpi.supportFragmentManager }, "AddUpiDialogFragment")
        val again = recreate(noUpi)
        idleUntil(300) { false }
        assertNull(again.supportFragmentManager.findFragmentByTag("AddUpiDialogFragment"))
    }

    @Test
    fun anOngoingOrderOnADisconnectedWalletIsListedAndWarnedAbout() {
        val phone = newSeller(wallet = null)
        val wallet = SellRoutes.addWallet(server, phone, "paytm", 0)
        // The order's kycId is copied from the wallet just added, which ties the order to that
        // wallet.
        server.state().addSellOrder(phone, JsonObject().apply { addProperty("amount", "700"); add("kycId", wallet.get("kycId")) })
        val sellHome = openSellHome(phone)
        // The count reads 1 once the single seeded order is loaded.
        assertTrue(idleUntil { sellHome.findViewById<TextView>(R.id.tv_sell_order_number).text.toString() == "1/10" })
        assertTrue(sellHome.findViewById<TextView>(R.id.tv_trading).text.contains("700"))
        // Row 0 is that order. reach scrolls it into view and asserts it lies whole on screen
        // before it is clicked.
        val order = reach(row(sellHome.findViewById(R.id.recyclerView), 0))
        assertTrue(order.findViewById<TextView>(R.id.tv_status).text.startsWith("Matching 29:"))
        order.performClick()
        assertEquals(OrderSellMatchingActivity::class.java.name, nextIntent(sellHome).component!!.className)

        // The page also shows the disconnection warning. nextIntent now returns the start that
        // follows the OrderSellMatchingActivity one, which was already taken above.
        click(dialog<DialogFragment>({ sellHome.supportFragmentManager }, "KycDisconnectionWarningDialogFragment"), R.id.btn_to_handle)
        assertEquals(ReconnectKycActivity::class.java.name, nextIntent(sellHome).component!!.className)
    }

    @Test
    fun restrictedFundsAreCheckedLastAndTheirDialogOpensTheMerchantPage() {
        val phone = newSeller(wallet = null)
        server.state().setProfileField(phone, "restrictedAmount", JsonPrimitive(1500.5))
        server.state().setProfileField(phone, "merchantReturnUrl", JsonPrimitive("https://merchant.example/recharge"))
        val sellHome = openSellHome(phone)
        assertTrue(idleUntil { sellHome.findViewById<TextView>(R.id.tv_sell_order_number).text.isNotEmpty() })
        sellHome.findViewById<View>(R.id.layout_sell).performClick()
        // With no wallet linked, the UPI dialog comes up and no funds dialog exists, so restricted
        // funds are checked after the wallet.
        dialog<DialogFragment>({ sellHome.supportFragmentManager }, "AddUpiDialogFragment").dismiss()
        assertNull(sellHome.supportFragmentManager.findFragmentByTag("FundsUseRestrictionsDialogFragment"))

        // Once the wallet is linked, the restriction is what stops the sale.
        SellRoutes.addWallet(server, phone, "paytm", 1)
        server.state().setProfileField(phone, "balance", JsonPrimitive(4000.0))
        // Reloads the page data. The balance reaching 4,000 shows the reload has finished.
        sellHome.findViewById<View>(R.id.layout_refresh).performClick()
        assertTrue(idleUntil { sellHome.findViewById<TextView>(R.id.tv_available_balance).text.contains("4,000") })
        sellHome.findViewById<View>(R.id.layout_sell).performClick()
        val funds = dialog<DialogFragment>({ sellHome.supportFragmentManager }, "FundsUseRestrictionsDialogFragment")
        // The restricted amount 1500.5 is shown with grouping and its one decimal.
        assertEquals("1,500.5", funds.dialog!!.findViewById<TextView>(R.id.tv_amount).text.toString())
        click(funds, R.id.btn_jump_to_merchant_recharge)
        val next = nextIntent(sellHome)
        // The merchant button starts an ACTION_VIEW intent for merchantReturnUrl, and the dialog
        // closes afterwards.
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://merchant.example/recharge", next.dataString)
        assertTrue(idleUntil { funds.dialog?.isShowing != true })
    }
}
