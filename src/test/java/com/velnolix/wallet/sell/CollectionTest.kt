/*
 * Tests the receiving-payments screen, CollectionInformationActivity, which openCollection reaches
 * from the Mine tab. One test reconnects two disconnected wallets in a row through the operate
 * dialog, its connect button and the SMS dialog, all hosted in the list fragment's child fragment
 * manager. Another checks that with four wallets the tabs switch between the recommended and other
 * lists and that the last row can be reached. The last reads the other list for the seed user.
 */
package com.velnolix.wallet.sell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.mine.settings.CollectionInformationActivity
import com.velnolix.wallet.mine.settings.fragment.UPIOtherListFragment
import com.velnolix.wallet.mine.settings.fragment.UPIRecommendListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.SellRoutes
import walletapi.WalletApiServer

/** Mine → Receiving payments: the linked wallets, reconnecting one through OperateUpi and the OTP. */
class CollectionTest : SellTestBase() {

    private fun openCollection(phone: String): CollectionInformationActivity {
        val main = mainSeenMine(phone)
        mineEntry(main, R.id.item_collection_information)
        // follow returns the activity that Mine started, typed as the caller expects.
        return follow(main)
    }

    @Test
    fun twoDisconnectedWalletsAreReconnectedWithTheirOtpsInOneVisit() {
        // The seller's own wallet, row 0, is expected under the seller's phone and tagged
        // disconnected; the second wallet is added with the same state 0, so there are two rows to
        // reconnect.
        val phone = newSeller(wallet = 0)
        SellRoutes.addWallet(server, phone, "phonepe", 0)
        val collection = openCollection(phone)
        val fragment = collection.supportFragmentManager.fragments.filterIsInstance<UPIRecommendListFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val disconnected = collection.getString(R.string.str_kyc_disconnect)
        // Both wallets must be listed before the loop reads rows 0 and 1.
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        assertEquals("$phone@paytm", row(list, 0).findViewById<TextView>(R.id.tv_upi_id).text.toString())
        assertEquals(disconnected, row(list, 0).findViewById<TextView>(R.id.tv_tag).text.toString())

        // The second result equals the first: it must still reach the list (dialog closed, row reloaded).
        for (i in 0..1) {
            row(list, i).findViewById<View>(R.id.btn_operate).performClick()
            // Both dialogs live in the fragment's child fragment manager, so the lambda hands that
            // manager to the lookup.
            click(dialog<DialogFragment>({ fragment.childFragmentManager }, "OperateUpiDialogFragment"), R.id.btn_connect)
            val sms = dialog<DialogFragment>({ fragment.childFragmentManager }, "SmSCheckDialog")
            click(sms, R.id.tv_send)
            assertTrue(idleUntil { WalletApiServer.lastSmsCode(phone) != null })
            sms.dialog!!.findViewById<EditText>(R.id.et_code).setText(WalletApiServer.lastSmsCode(phone))
            click(sms, R.id.tv_done)
            // Success is read from the row itself: its tag text changes from the disconnected
            // string to the normal one.
            assertTrue(idleUntil { row(list, i).findViewById<TextView>(R.id.tv_tag).text == collection.getString(R.string.str_kyc_normal) })
            // The dialog must also close, even when this result equals the previous one.
            assertTrue(idleUntil { sms.dialog?.isShowing != true })
        }
    }

    @Test
    fun withFourWalletsTheTabsAboveTheListSwitchItAndTheLastWalletIsReached() {
        val phone = newSeller()
        listOf("phonepe", "mobikwik", "freecharge").forEach { SellRoutes.addWallet(server, phone, it, 1) }
        val collection = openCollection(phone)
        val list = collection.findViewById<RecyclerView>(R.id.recyclerView)
        // A view holder at position 3 means the fourth wallet has been bound.
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(3) != null })
        reach(list.findViewHolderForAdapterPosition(3)!!.itemView)
        // reach returns the view it scrolled to, so the tab can be clicked once it is in view.
        reach(collection.findViewById(R.id.layout_other)).performClick()
        // isResumed shows that the other list became the active page, not just that it was
        // created.
        assertTrue(idleUntil { collection.supportFragmentManager.fragments.any { it is UPIOtherListFragment && it.isResumed } })
        reach(collection.findViewById(R.id.layout_recommend)).performClick()
        assertTrue(idleUntil { collection.supportFragmentManager.fragments.any { it is UPIRecommendListFragment && it.isResumed } })
    }

    @Test
    fun theOtherTabListsTheMembersOtherReceivingAccounts() {
        val collection = openCollection(PHONE)
        collection.findViewById<View>(R.id.layout_other).performClick()
        assertTrue(idleUntil { collection.supportFragmentManager.fragments.any { it is UPIOtherListFragment && it.isResumed } })
        val other = collection.supportFragmentManager.fragments.filterIsInstance<UPIOtherListFragment>().single()
        val list = other.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The seed user's account on record beside its (no) linked wallets.
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        assertEquals("asha.verma@okaxis", row(list, 0).findViewById<TextView>(R.id.tv_upi_id).text.toString())
    }
}
