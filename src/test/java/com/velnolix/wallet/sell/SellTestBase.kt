/*
 * Shared helpers for the sell tests, kept in a companion object so any test can call them without
 * an instance. newSeller seeds a fresh member straight into the server state. openSellScreen then
 * logs that member in and walks Home, the sell home and its daily dialog to SellActivity, waiting
 * with idleUntil at each hand-off. The other helpers wait for a tagged dialog, type into a field,
 * force a list to lay out its rows and read back a member's sell orders.
 */
package com.velnolix.wallet.sell

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonPrimitive
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.home.HomeFragment
import com.velnolix.wallet.home.sell.activity.SellHomeActivity
import com.velnolix.wallet.home.sell.activity.SellActivity
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.mine.MineFragment
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.settle
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import walletapi.SellRoutes

/** Helpers of the sell tests: a fresh seller per test, Home → Sell, and dialogs by tag. */
abstract class SellTestBase : WalletTest() {

    companion object {
        private var seq = 0

        /** A new member (own phone, so tests don't share wallets or orders) with a pay password. */
        fun newSeller(balance: Double = 5000.0, wallet: Int? = 1, payPassword: Boolean = true): String {
            // 97 followed by the clock's nanoseconds modulo 100,000,000 plus a running count,
            // padded to eight digits: 12345678 with seq 3 gives 9712345681. seq++ keeps sellers
            // made at the same clock value apart.
            val phone = "97%08d".format(System.nanoTime() % 100_000_000 + seq++)
            val state = server.state()
            state.createMember(phone, PASSWORD, null)
            state.setProfileField(phone, "balance", JsonPrimitive(balance))
            // Stored as 1 or 0, not as a boolean.
            state.setProfileField(phone, "hasPaymentPassword", JsonPrimitive(if (payPassword) 1 else 0))
            // wallet is the status handed to addWallet for one paytm wallet; null links none,
            // which SellTest uses to add only an oldpay wallet.
            if (wallet != null) SellRoutes.addWallet(server, phone, "paytm", wallet)
            return phone
        }

        /** The dialog fragment shown under [tag], waited for. */
        fun <T : DialogFragment> dialog(fm: () -> FragmentManager, tag: String): T {
            var found: DialogFragment? = null
            // The fragment can be added before its dialog is showing, so it is taken only once
            // both hold; the match is kept in found for the return.
            assertTrue("no dialog $tag", idleUntil { (fm().findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }?.also { found = it } != null })
            // The cast is not checked here; a wrong T fails where the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return found as T
        }

        /**
         * Throws if the fragment has no dialog any more.
         */
        fun click(d: DialogFragment, id: Int) = d.dialog!!.findViewById<View>(id).performClick()

        /** Logs [phone] in, taps Home's Sell entry (Mine never shown) and confirms the daily instructions dialog. */
        fun openSellHome(phone: String): SellHomeActivity {
            val main = loggedInMain(phone, PASSWORD)
            // HomeFragment must be resumed before its view is used.
            assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } })
            val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
            home.requireView().findViewById<View>(R.id.sell_bg).performClick()
            val sellHome: SellHomeActivity = follow(main)
            // Shown once a day.
            if (MMKVUtil.getString("sell_home_dialog_last_shown_date", "").isEmpty()) {
                val instructions = dialog<DialogFragment>({ sellHome.supportFragmentManager }, "SellInstructionsDialogFragment")
                instructions.dialog!!.findViewById<View>(R.id.cb).performClick()
                click(instructions, R.id.btn_confirm)
            }
            return sellHome
        }

        /** Logs in and shows the Mine tab. */
        fun mainSeenMine(phone: String): MainActivity {
            val main = loggedInMain(phone, PASSWORD)
            main.bottomNavigationJump(3)
            assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } })
            return main
        }

        fun mineEntry(main: MainActivity, id: Int) =
            main.supportFragmentManager.fragments.first { it is MineFragment }.requireView().findViewById<View>(id).performClick()

        /** Sell home → the sell screen, with the payment methods loaded. */
        fun openSellScreen(phone: String): SellActivity {
            val sellHome = openSellHome(phone)
            // A filled order count on the sell home shows its data arrived before Sell is tapped.
            assertTrue(idleUntil { sellHome.findViewById<TextView>(R.id.tv_sell_order_number).text.isNotEmpty() })
            sellHome.findViewById<View>(R.id.layout_sell).performClick()
            val sell: SellActivity = follow(sellHome)
            // The wait's outcome is not asserted, so an empty selection does not fail this helper.
            idleUntil(3_000) { sell.findViewById<TextView>(R.id.tv_select_upi).text.isNotEmpty() }
            // onCreate and onResume each fetch the payment methods, and each answer resets the selection.
            settle()
            return sell
        }

        fun type(activity: Activity, id: Int, text: String) {
            activity.findViewById<EditText>(id).setText(text)
            // Idling the main looper lets work posted by the text change, such as the hint and
            // limit updates, run before the caller checks them.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The row view at [position] of [list], once laid out. */
        fun row(list: RecyclerView, position: Int): View {
            // Lists squeezed to no height by the plain test layouts get room to lay out their rows.
            if (list.height == 0) {
                // No adapter counts as zero items; the wait ends once position lies within the
                // list.
                idleUntil(1_000) { list.adapter?.itemCount ?: 0 > position }
                // An exact 1000 × 1000 pixel box gives the rows room; lists that already have a
                // height keep their own layout.
                val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
                list.measure(spec, spec)
                list.layout(0, 0, 1000, 1000)
            }
            // findViewHolderForAdapterPosition gives null until the row is bound, hence the wait.
            assertTrue("no row $position", idleUntil { list.findViewHolderForAdapterPosition(position) != null })
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /**
         * Looks the member up by phone, then reads that member's sell orders from the server
         * state.
         */
        fun sellOrders(phone: String) = server.state().sellOrders(server.state().findMember(phone))
    }
}
