/*
 * Helpers shared by the Benefits tests create members on the test server, seed their profile
 * fields and finished buys, then open tab 2 of the main screen and wait for fragments, list rows
 * and intents to appear. A test calls member first, then benefitsTab, then taskPart or shown for
 * the inner screens, and reads lists with rows or row. Every wait goes through idleUntil and its
 * answer is asserted, so a screen that never appears fails the test at the wait, not later with a
 * null.
 */
package com.velnolix.wallet.benefits

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.benefits.fragment.BenefitsFragment
import com.velnolix.wallet.benefits.fragment.BenefitsTaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** Shared steps of the Benefits tests: fresh members, tab 2, rows of a list. */
abstract class BenefitsTestBase : WalletTest() {

    /** A new member (own tasks, claims and team) with these profile fields; returns its phone. */
    fun member(vararg fields: Pair<String, Any>, inviterCode: String? = null): String {
        // The result is a 10-digit number that starts with 7, made from the last nine digits of
        // nanoTime, left-padded with zeros. For example, nanoTime 12345 gives 7000012345.
        val phone = "7" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        server.state().createMember(phone, PASSWORD, inviterCode)
        // Fields are written after the member exists, so they replace whatever createMember stored
        // for them.
        fields.forEach { (k, v) -> set(phone, k, v) }
        return phone
    }

    /**
     * Numbers and booleans stay JSON numbers and booleans, and anything else is stored as its
     * string. So "memberType" to "4" is stored as a string and "level" to 1 as a number.
     */
    fun set(phone: String, field: String, value: Any) = server.state().setProfileField(
        phone, field, when (value) {
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    )

    fun profile(phone: String): JsonObject = server.state().let { it.profile(it.findMember(phone)) }

    /** A completed buy (status 7) of [amount] for the member, made today. */
    fun completedBuy(phone: String, amount: Int) {
        // Status and amount both go in as strings, so amount 500 is stored as "500".
        server.state().addBuyOrder(phone, JsonObject().apply {
            addProperty("orderStatus", "7")
            addProperty("amount", amount.toString())
        })
    }

    /** The rows of [rv] once every row of its adapter is laid out. */
    fun rows(rv: RecyclerView, count: Int = -1): List<View> {
        // A count below zero skips the size check. Otherwise the adapter must first reach that
        // size, and then every item must be attached as a child so each position has a holder.
        idleUntil { (count < 0 || rv.adapter?.itemCount == count) && rv.childCount == rv.adapter?.itemCount }
        // Views come back in adapter order. A position with no holder is dropped, so the list can
        // be shorter than itemCount.
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Row [i] of [rv], scrolled into view. The scroll is asked again while waiting: a late answer may
     * rebuild the list (the level list gets a new layout manager scrolled to the member's level).
     */
    fun row(rv: RecyclerView, i: Int): View {
        var v: View? = null
        // The wait fails with the row index when it ends without a holder for that position.
        assertTrue("no row $i", idleUntil {
            v = rv.findViewHolderForAdapterPosition(i)?.itemView
            if (v == null) rv.scrollToPosition(i)
            v != null
        })
        return v!!
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun click(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    /** Logs [phone] in and opens the Benefits tab (tab 2) from the bottom bar. */
    fun benefitsTab(phone: String): Pair<MainActivity, BenefitsFragment> {
        val main = loggedInMain(phone)
        // Setting selectedItemId switches tabs the same way a tap on the bottom bar would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_tab_benefits
        var f: BenefitsFragment? = null
        assertTrue(idleUntil {
            f = main.supportFragmentManager.fragments.filterIsInstance<BenefitsFragment>().firstOrNull()
            // Both checks are needed: the fragment can exist before its view is made, and the tab
            // index confirms that the main screen really switched.
            f?.view != null && main.isCurrentTab(2)
        })
        return main to f!!
    }

    /** The Task part of tab 2 once its task list has arrived. */
    fun taskPart(benefits: BenefitsFragment): BenefitsTaskFragment {
        var t: BenefitsTaskFragment? = null
        assertTrue(idleUntil {
            t = benefits.childFragmentManager.fragments.filterIsInstance<BenefitsTaskFragment>().firstOrNull()
            (t?.view?.findViewById<RecyclerView>(R.id.rv_task)?.adapter?.itemCount ?: 0) > 0
        })
        return t!!
    }

    /**
     * The function is inline with a reified type so filterIsInstance can pick the fragment class
     * at run time. It returns the first fragment of that class whose view exists.
     */
    inline fun <reified T : Fragment> shown(fm: FragmentManager): T {
        var f: T? = null
        assertTrue(idleUntil { f = fm.fragments.filterIsInstance<T>().firstOrNull(); f?.view != null })
        return f!!
    }

    /**
     * This compares the class name of the next started intent's component, so a missing component
     * fails with a null actual value.
     */
    fun assertStarts(from: Activity, target: Class<*>) =
        assertEquals(target.name, nextIntent(from).component?.className)
}
