/*
 * Shared helpers for the buy screen tests, built on WalletTest's server and Robolectric. The
 * companion creates buyers on the test server and reads their buy orders back, while the instance
 * helpers drive the UI: openBuy logs in and reaches BuyActivity through Home, tab switches Buy's
 * pages, and rows, attachedRows and rowWith read list rows. started, open and noneStarted all pop
 * intents from the application-wide queue of started activities, so an intent read by one call is
 * gone for the next; openBuy empties that queue before it begins.
 */
package com.velnolix.wallet.buy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.home.HomeFragment
import com.velnolix.wallet.home.buy.activity.BuyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletapi.BuyRoutes

/** Helpers of the buy tests: a buyer, Home → Buy, the Buy tabs, list rows and the stand-in's orders. */
abstract class BuyTestBase : WalletTest() {

    companion object {
        /**
         * Seeded from the clock so separate runs start at different numbers, and the remainder
         * keeps the magnitude under 90,000. newBuyer bumps it before each use, so buyers within
         * one run get distinct phones.
         */
        private var seq = (System.nanoTime() % 90_000).toInt()

        /** A new member who finished the buy guide and real-name check; its phone. */
        fun newBuyer(): String {
            // Example: seq 1234 becomes 1235, is zero-padded to 01235 and gives the phone
            // 7100001235.
            val phone = "71000" + String.format("%05d", ++seq)
            server.state().createMember(phone, PASSWORD, null)
            // buyGuideStatus is set as a number but authenticationStatus as the string "1"; tests
            // of the real-name gate overwrite the latter with "0" after this call.
            server.state().setProfileField(phone, "buyGuideStatus", JsonPrimitive(1))
            server.state().setProfileField(phone, "authenticationStatus", JsonPrimitive("1"))
            return phone
        }

        fun market(): BuyRoutes.Market = BuyRoutes.market(server)

        /** The member's buy order on the stand-in. */
        fun order(phone: String, platformOrder: String): JsonObject {
            val m = server.state().findMember(phone)
            // first throws NoSuchElementException when none of the member's orders has that
            // platformOrder, which fails the test at this point.
            return server.state().buyOrders(m).first { it.get("platformOrder").asString == platformOrder }
        }

        fun orders(phone: String): List<JsonObject> = server.state().buyOrders(server.state().findMember(phone))
    }

    /** Logs [phone] in, taps Home's Buy entry and opens the BuyActivity it starts. */
    fun openBuy(phone: String = PHONE): BuyActivity {
        // Started activities are queued for the whole app: drop what earlier steps left.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val main = loggedInMain(phone, PASSWORD)
        var home: HomeFragment? = null
        // Matches only a HomeFragment whose view exists, since a fragment can be listed before its
        // view is created; the match is kept in home for the click below.
        assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
            .firstOrNull { it.view != null }?.also { home = it } != null })
        // The !! holds because the assertTrue above fails first when no HomeFragment with a view
        // appeared.
        home!!.requireView().findViewById<View>(R.id.buy_bg).performClick()
        return open<BuyActivity>()
    }

    /** The next started intent for [T], waited for; other screens' starts (other tabs' pages) are passed over. */
    inline fun <reified T : Activity> started(timeoutMs: Long = 10_000): Intent {
        var found: Intent? = null
        assertTrue("${T::class.java.simpleName} not started", idleUntil(timeoutMs) {
            // generateSequence pops intents until the queue is empty, so starts of other
            // activities are discarded rather than kept for later calls; each time the condition
            // is checked again it pops again.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == T::class.java.name }?.also { found = it } != null
        })
        return found!!
    }

    /** Opens the [T] some screen started. */
    inline fun <reified T : Activity> open(): T = launch(started<T>())

    /** True when nothing started a [T] (drains the queue). */
    inline fun <reified T : Activity> noneStarted(): Boolean =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.none { it.component?.className == T::class.java.name }

    /** Taps Buy tab [index] and waits for its page of type [T]. */
    inline fun <reified T : Fragment> BuyActivity.tab(index: Int): T {
        // getTabAt returns null for an index past the last tab, and !! turns that into a failure.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view.performClick()
        var found: T? = null
        assertTrue("no ${T::class.java.simpleName}", idleUntil {
            // Requires the page to be resumed as well as to have a view, so a page that has a view
            // but is not resumed is skipped.
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null && it.isResumed }
                ?.also { found = it } != null
        })
        return found!!
    }

    /** The list's rows once it holds [atLeast] of them, each bound by the list's own adapter. */
    @Suppress("UNCHECKED_CAST")
    fun RecyclerView.rows(atLeast: Int = 1): List<View> {
        assertTrue("list has fewer than $atLeast rows", idleUntil { (adapter?.itemCount ?: 0) >= atLeast })
        // The unchecked cast lets createViewHolder and bindViewHolder accept the adapter's own
        // holder type.
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each row is a fresh holder created and bound outside the list, so these views are
        // detached and their holders have no adapter position; clicks whose handlers read the
        // position need attachedRows.
        return (0 until a.itemCount).map { a.createViewHolder(this, a.getItemViewType(it)).also { h -> a.bindViewHolder(h, it) }.itemView }
    }

    /** The rows the list itself holds (for adapters that read the holder's position on a click), laid out. */
    fun RecyclerView.attachedRows(atLeast: Int = 1): List<View> {
        assertTrue("list has fewer than $atLeast rows", idleUntil { (adapter?.itemCount ?: 0) >= atLeast })
        // Measures and lays out at 1080 by 4000 pixels so the list attaches holders; a row outside
        // those 4000 pixels has no holder and the !! below fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The row of [list] whose text contains [text]. */
    fun RecyclerView.rowWith(text: String): View = rows().first { texts(it).any { t -> t.contains(text) } }

    /**
     * Collects every TextView's text under v depth-first in child order; EditTexts count as
     * TextViews, and views that are neither text nor groups add nothing.
     */
    fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the activity itself, so several clicks can be chained.
     */
    fun <T : Activity> T.click(id: Int): T = apply { findViewById<View>(id).performClick() }

    /**
     * Only the latest toast is checked, by contains, so an earlier toast with the text is missed
     * once another one has replaced it.
     */
    fun awaitToast(text: String) = assertTrue("no toast \"$text\" (last: ${latestToast()})", idleUntil { latestToast()?.contains(text) == true })
}
