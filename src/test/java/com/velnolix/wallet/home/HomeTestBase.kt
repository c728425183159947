/*
 * Shared helpers for the home tab's Robolectric tests. The companion creates a distinct member on
 * the test server for each call and logs it in to a set-up MainActivity. The instance helpers poll
 * the fragment manager until Home, or one of its child fragments, has a view. Every wait goes
 * through idleUntil wrapped in assertTrue, so a helper either returns a fragment with a view or
 * fails the test, and the `!!` after each assertion relies on that order. leaveAndReturn drives
 * the activity lifecycle so Home's resume path runs again.
 */
package com.velnolix.wallet.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.WalletTest
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Helpers of the home tab's tests: a fresh member per test, the Home fragment and its dialogs. */
abstract class HomeTestBase : WalletTest() {

    companion object {
        /**
         * Starts from the clock reduced below 90,000, so separate runs are unlikely to reuse a
         * phone; newMember increments it before each use.
         */
        private var seq = (System.nanoTime() % 90_000).toInt()

        /** A new member (own orders, no guide flags) with [PASSWORD]; its phone. */
        fun newMember(): String {
            // The five-digit zero padding keeps the suffix fixed-width, e.g. seq 42 gives the
            // suffix 00042; past 99,999 the suffix grows to six digits and the phone gets longer.
            val phone = "70000" + String.format("%05d", ++seq)
            server.state().createMember(phone, PASSWORD, null)
            return phone
        }

        /** Logs [phone] in through the launcher; the controller of the MainActivity it opens. */
        fun mainFor(phone: String, password: String = PASSWORD): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, nextIntent(logIn(phone, password))).setup()

        /** True when a TextView under [root] shows exactly [text]. */
        fun showsText(root: View, text: String): Boolean = when (root) {
            is TextView -> root.text.toString() == text
            is ViewGroup -> (0 until root.childCount).any { showsText(root.getChildAt(it), text) }
            else -> false
        }

        /**
         * Parses the text as one JSON object; text holding an array or a primitive makes
         * asJsonObject throw.
         */
        fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject
    }

    /** Home (tab 0) of [main], once its view is up. */
    fun home(main: MainActivity): HomeFragment {
        var home: HomeFragment? = null
        // The predicate stores the first Home fragment whose view exists, so the value returned
        // after the wait is the one that met the condition.
        assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
            .firstOrNull { it.view != null }?.also { home = it } != null })
        return home!!
    }

    fun <T : View> HomeFragment.find(id: Int): T = requireView().findViewById(id)

    /** The first child fragment of Home of type [T] that is showing, waited for. */
    inline fun <reified T : Fragment> HomeFragment.awaitChild(timeoutMs: Long = 10_000): T {
        var found: T? = null
        // The failure message names the awaited type; because the function is inline, T stays
        // reified for filterIsInstance and for the class name.
        assertTrue("no ${T::class.java.simpleName} shown", idleUntil(timeoutMs) {
            childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }?.also { found = it } != null
        })
        return found!!
    }

    /**
     * Checks once without waiting, and counts any added fragment even if its view is not created
     * yet, unlike awaitChild.
     */
    inline fun <reified T : Fragment> HomeFragment.shows(): Boolean =
        childFragmentManager.fragments.any { it is T && it.isAdded }

    /** Leaves and comes back to MainActivity (Home's onResume fetches again). */
    fun ActivityController<MainActivity>.leaveAndReturn() {
        // The controller is stepped in lifecycle order: pause and stop first, then restart and
        // start back up to resumed.
        pause().stop()
        restart().start().resume()
    }
}
