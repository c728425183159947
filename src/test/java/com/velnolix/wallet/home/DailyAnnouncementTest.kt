/*
 * Checks the daily announcement popups on Home. Two announcements are seeded once for the whole
 * class. announcement waits for a HomeAnnounceDialogFragment among Home's child fragments whose
 * title matches. The first test checks the order, the close button and the to-buy button. The
 * second checks that returning to the same screen shows nothing and a new launch shows them again.
 */
package com.velnolix.wallet.home

import android.view.View
import android.widget.TextView
import com.velnolix.wallet.R
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.dialog.HomeAnnounceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The daily announcements come up one by one, in sort order, after login and then once a day. */
class DailyAnnouncementTest : HomeTestBase() {

    companion object {
        /**
         * Runs once before the class's tests, so both tests see the same two announcements.
         */
        @BeforeClass
        @JvmStatic
        fun announcements() {
            server.state().addDailyAnnouncement(json("""{"title":"Festival bonus","content":"<p>Buy now</p>","sort":2,"windowStyle":1}"""))
            // Added second but with sort 1, so it is shown before the one with sort 2. Its
            // windowStyle 0 goes with a hidden to-buy button, while the windowStyle 1 announcement
            // shows one.
            server.state().addDailyAnnouncement(json("""{"title":"Maintenance tonight","content":"<p>22:00-23:00</p>","sort":1,"windowStyle":0}"""))
        }
    }

    private fun announcement(home: HomeFragment, title: String): HomeAnnounceDialogFragment {
        var found: HomeAnnounceDialogFragment? = null
        // Waits until a dialog with this exact title is on screen and keeps it; only one is shown
        // at a time, so the next appears after the current one closes.
        assertTrue("no announcement $title", idleUntil {
            home.childFragmentManager.fragments.filterIsInstance<HomeAnnounceDialogFragment>()
                .firstOrNull { it.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }?.also { found = it } != null
        })
        return found!!
    }

    @Test
    fun announcementsShowInSortOrderAndToBuyOpensTheBuyScreen() {
        val main = mainFor(PHONE).get()
        val home = home(main)
        val first = announcement(home, "Maintenance tonight")
        assertEquals(View.GONE, first.requireView().findViewById<View>(R.id.btn_to_buy).visibility)
        first.requireView().findViewById<View>(R.id.btn_close).performClick()
        val second = announcement(home, "Festival bonus")
        second.requireView().findViewById<View>(R.id.btn_to_buy).performClick()
        // To buy starts BuyActivity and leaves no announcement dialog behind.
        assertEquals(BuyActivity::class.java.name, nextIntent(main).component?.className)
        assertFalse(home.shows<HomeAnnounceDialogFragment>())
    }

    @Test
    fun afterTheyWereShownTodayOnlyANewLoginShowsThemAgain() {
        val controller = mainFor(PHONE)
        val home = home(controller.get())
        announcement(home, "Maintenance tonight").requireView().findViewById<View>(R.id.btn_close).performClick()
        announcement(home, "Festival bonus").requireView().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(idleUntil { !home.shows<HomeAnnounceDialogFragment>() })

        controller.leaveAndReturn()
        // Idles the full 1,500 ms so a popup that was coming would have appeared.
        idleUntil(1_500) { false }
        assertFalse(home.shows<HomeAnnounceDialogFragment>())

        // A new MainActivity from mainFor shows them again, starting with the sort-1 announcement.
        announcement(home(mainFor(PHONE).get()), "Maintenance tonight")
    }
}
