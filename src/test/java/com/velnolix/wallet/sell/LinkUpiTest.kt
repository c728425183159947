/*
 * Links a first wallet for a seller who has none. The path runs from the empty receiving-payments
 * screen through SelectKycActivity into AddUpiKycActivity, where the phone is entered and an OTP
 * is sent and checked. A wrong OTP must keep the screen open and show a toast; the right one
 * closes it. The new wallet then shows as the UPI id that the sell screen selects.
 */
package com.velnolix.wallet.sell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.mine.settings.CollectionInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.WalletApiServer

/** Receiving payments → add → SelectKycActivity → AddUpiKycActivity (phone, OTP, addKycPartner). */
class LinkUpiTest : SellTestBase() {

    @Test
    fun linkingAWalletTakesThePhoneAndTheOtpAndRefusesAWrongOtp() {
        // With wallet = null, the collection screen is expected to show its empty state and its
        // add button.
        val phone = newSeller(wallet = null)
        val main = mainSeenMine(phone)
        mineEntry(main, R.id.item_collection_information)
        val collection: CollectionInformationActivity = follow(main)
        assertTrue(idleUntil { collection.findViewById<View>(R.id.layout_empty_more) != null })
        collection.findViewById<View>(R.id.layout_empty_more).performClick()
        val select: SelectKycActivity = follow(collection)
        row(select.findViewById(R.id.rv_banks), 0).findViewById<View>(R.id.item_layout).performClick()
        val add: AddUpiKycActivity = follow(select)
        // Picking a wallet type closes the selection screen as the add screen opens.
        assertTrue(select.isFinishing)

        type(add, R.id.et_account, phone)
        add.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(idleUntil { add.findViewById<View>(R.id.layout_code).visibility == View.VISIBLE })
        add.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(idleUntil { WalletApiServer.lastSmsCode(phone) != null })
        val code = WalletApiServer.lastSmsCode(phone)!!

        // The wrong code is whichever of 000000 and 111111 differs from the one sent.
        type(add, R.id.et_code, if (code == "000000") "111111" else "000000")
        add.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(idleUntil { latestToast() == "Incorrect OTP, please try again" })
        // A refused OTP keeps the screen open so the user can retry.
        assertFalse(add.isFinishing)

        // The code already sent is still accepted after a failed attempt, with no new send.
        type(add, R.id.et_code, code)
        add.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(idleUntil { add.isFinishing })

        // The new wallet is the one the sell screen now offers.
        val sell = openSellScreen(phone)
        assertEquals("$phone@paytm", sell.findViewById<TextView>(R.id.tv_select_upi).text.toString())
    }
}
