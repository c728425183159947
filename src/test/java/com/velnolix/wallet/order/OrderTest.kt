/*
 * Shared helpers for the order tests, kept in the companion so that subclasses and inline callers
 * can use them without an instance. Orders are written straight into the server state for the seed
 * user (PHONE) and are found again by the platformOrder that the state assigns; statusOf reads the
 * status back from that same state. The UI helpers poll with idleUntil until fragments, rows or
 * views exist, and they force layout where a RecyclerView would otherwise have no size. open
 * checks the intent that an activity started before launching it, so tests chain screens as
 * open(from, Next::class.java).
 */
package com.velnolix.wallet.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import walletapi.WalletApiServer

/** Helpers of the order tests: orders placed in the stand-in's state, the Orders tab and its lists. */
abstract class OrderTest : WalletTest() {

    companion object {
        /**
         * Looked up on every read rather than stored, so it reflects the state the server holds
         * now; the !! fails the test if the seed user is missing.
         */
        val member get() = server.state().findMember(PHONE)!!

        /** A sell order of the seed user in [status]; its platformOrder. */
        fun sellOrder(status: String, amount: String = "500", more: JsonObject.() -> Unit = {}): String =
            place(false, status, amount, more)

        fun buyOrder(status: String, amount: String = "300", more: JsonObject.() -> Unit = {}): String =
            place(true, status, amount, more)

        /**
         * Every order gets the same UPI id and payType; more runs last, so it can replace these
         * defaults or add fields such as kycId or offerType.
         */
        private fun place(buy: Boolean, status: String, amount: String, more: JsonObject.() -> Unit): String {
            val o = JsonObject().apply {
                addProperty("orderStatus", status)
                addProperty("amount", amount)
                addProperty("upiId", "asha@okbank")
                addProperty("payType", "3")
                more()
            }
            // The object the state returns carries the generated platformOrder, which is the only
            // key the other helpers use to find the order.
            val placed = if (buy) server.state().addBuyOrder(PHONE, o) else server.state().addSellOrder(PHONE, o)
            return placed.get("platformOrder").asString
        }

        /**
         * Sell and buy orders are searched together; first throws when no order has that
         * platformOrder, which fails the test.
         */
        fun statusOf(platformOrder: String): String =
            (server.state().sellOrders(member) + server.state().buyOrders(member))
                .first { it.get("platformOrder").asString == platformOrder }.get("orderStatus").asString

        /** Taps the Orders tab and returns its page [index] (0 buy, 1 sell) once it has loaded. */
        inline fun <reified T : Fragment> ordersPage(main: MainActivity, index: Int): T {
            // Selecting the bottom-navigation item is what adds OrderFragment, and the fragment
            // transaction completes later, so the fragment is found by polling.
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_tab_order
            var orders: OrderFragment? = null
            // also stores the found fragment in orders as a side effect of the check, so once the
            // poll succeeds, orders is non-null and has a view.
            assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull()?.also { orders = it }?.view != null })
            // The buy page (0) shows by default, so only the sell page needs the tab click.
            if (index == 1) {
                val tabs = orders!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
                tabs.getTabAt(1)!!.view.performClick()
            }
            var page: T? = null
            // The reified T lets the child fragments be filtered by the requested page type, which
            // is why the function is inline.
            assertTrue(idleUntil { orders!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.also { page = it }?.view != null })
            return page!!
        }

        /** The list's rows once [count] are shown. */
        fun rows(page: Fragment, count: Int): RecyclerView {
            val rv = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue("rows: expected $count", idleUntil {
                // Each poll measures at exactly 1080 wide and at most 4000 tall and then lays the
                // list out, so that rows exist as children for child and getChildAt later.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                rv.layout(0, 0, 1080, 4000)
                rv.adapter?.itemCount == count
            })
            return rv
        }

        /** Row [index] of [rv] once laid out with that many rows. */
        fun child(rv: RecyclerView, index: Int): View {
            assertTrue("row $index", idleUntil {
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                rv.layout(0, 0, 1080, 4000)
                // childCount counts only bound rows, so for index 2 at least three rows must be
                // laid out; the tall layout keeps more rows bound.
                rv.childCount > index
            })
            return rv.getChildAt(index)
        }

        /** Steps through AddUpiKycActivity: [phone] (null: prefilled), Next, Send OTP, the OTP, Next. */
        fun linkWallet(add: AddUpiKycActivity, phone: String?) {
            // With a null phone the field keeps whatever the screen prefilled.
            phone?.let { add.findViewById<EditText>(R.id.et_account).setText(it) }
            add.findViewById<View>(R.id.btn_next).performClick()
            assertTrue(idleUntil { add.findViewById<View>(R.id.layout_code).visibility == View.VISIBLE })
            // The account is read back from the field after Next, so the OTP lookup uses the
            // number actually entered or prefilled.
            val account = add.findViewById<EditText>(R.id.et_account).text.toString()
            add.findViewById<View>(R.id.btn_send).performClick()
            // lastSmsCode is keyed by that account; polling waits until the send request has
            // reached the server.
            assertTrue(idleUntil { WalletApiServer.lastSmsCode(account) != null })
            add.findViewById<EditText>(R.id.et_code).setText(WalletApiServer.lastSmsCode(account))
            add.findViewById<View>(R.id.btn_next).performClick()
        }

        /** True when a visible TextView of [activity] shows [text]. */
        fun shows(activity: Activity, text: String): Boolean {
            // The walk stops at any view that is not visible, so text under a hidden parent does
            // not count; contains also matches text inside longer text.
            fun walk(v: View): Boolean = v.visibility == View.VISIBLE && (
                (v as? android.widget.TextView)?.text?.contains(text) == true ||
                    (v is android.view.ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }))
            return walk(activity.window.decorView)
        }

        /** The activity [from] started, checked to be [type], then opened. */
        fun <T : Activity> open(from: Activity, type: Class<T>): T {
            val next: Intent = nextIntent(from)
            // Comparing class names makes the failure show the actual target when the app routed
            // elsewhere; !! fails if the intent has no component.
            assertEquals(type.name, next.component!!.className)
            return launch(next)
        }
    }
}
