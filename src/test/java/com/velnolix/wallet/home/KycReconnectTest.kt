/*
 * Takes a member from an order tied to a disconnected KYC wallet, through the warning dialog, to
 * ReconnectKycActivity. There an OTP is sent and checked against the server's last recorded SMS
 * code. A wrong code must leave the screen open with a toast, and the right one must finish it.
 * After that, a freshly opened Home must list the orders without raising the warning again.
 */
package com.velnolix.wallet.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velnolix.wallet.R
import com.velnolix.wallet.home.activity.ReconnectKycActivity
import com.velnolix.wallet.home.sell.dialog.KycDisconnectionWarningDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.SellRoutes
import walletapi.WalletApiServer

/** An order whose KYC account is disconnected → warning → ReconnectKycActivity (send OTP, verify). */
class KycReconnectTest : HomeTestBase() {

    @Test
    fun theWarningLeadsToReconnectAndAReconnectedAccountIsNotWarnedAgain() {
        val phone = newMember()
        // A PhonePe wallet (the sell side's KYC state) that has lost its link, and an order placed with it.
        val wallet = SellRoutes.addWallet(server, phone, "phonepe", 0)
        // The order's kycId is read from the wallet just added, which ties this order to that
        // wallet's connection state.
        server.state().addBuyOrder(phone, json("""{"orderStatus":"4","amount":"900","kycId":"${wallet["kycId"].asString}","createTime":"2024-05-01 10:00:00"}"""))
        // A newer order placed without a wallet, listed first, has no disconnected wallet to hide the warning.
        server.state().addBuyOrder(phone, json("""{"orderStatus":"4","amount":"300"}"""))
        val main = mainFor(phone).get()
        val home = home(main)

        val warning = home.awaitChild<KycDisconnectionWarningDialogFragment>()
        // The warning text must name the wallet type the order was placed with.
        assertTrue(warning.requireView().findViewById<TextView>(R.id.tv_txt).text.contains("phonepe"))
        warning.requireView().findViewById<View>(R.id.btn_to_handle).performClick()
        val reconnect = follow<ReconnectKycActivity>(main)
        // The account field is prefilled with the member's phone before any input.
        assertEquals(phone, reconnect.findViewById<EditText>(R.id.et_account).text.toString())

        reconnect.findViewById<View>(R.id.btn_send).performClick()
        // Waits for both the recorded code and the disabled send button, so the send request has
        // completed before the code is read.
        assertTrue(idleUntil { WalletApiServer.lastSmsCode(phone) != null && !reconnect.findViewById<View>(R.id.btn_send).isEnabled })
        val code = WalletApiServer.lastSmsCode(phone)!!
        val next = reconnect.findViewById<View>(R.id.btn_next)
        val codeField = reconnect.findViewById<EditText>(R.id.et_code)

        // Chooses a code that always differs from the real one, whatever code the server sent.
        codeField.setText(if (code == "000000") "111111" else "000000")
        next.performClick()
        assertTrue(idleUntil { latestToast() == "Incorrect OTP, please try again" })
        // A failed verification keeps the screen open so the user can retry.
        assertFalse(reconnect.isFinishing)

        codeField.setText(code)
        next.performClick()
        assertTrue(idleUntil { reconnect.isFinishing })
        // Home opened again fetches the orders: the wallet is connected now, so no warning.
        val again = home(mainFor(phone).get())
        // The empty layout going away means the orders have loaded; only after that does the
        // absence of the dialog mean anything.
        assertTrue(idleUntil { again.find<View>(R.id.layout_empty).visibility == View.GONE })
        // A predicate that is never true just idles for the full 1.5 s, giving a late dialog time
        // to appear before the negative check.
        idleUntil(1_500) { false }
        assertFalse(again.shows<KycDisconnectionWarningDialogFragment>())
    }
}
