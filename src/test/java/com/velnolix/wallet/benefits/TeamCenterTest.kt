/*
 * Tests the team center that an ambassador opens from the Invite part: the invitee count, the
 * commission, the red dots, the direct and second-level invitee tabs, the tutorial and support
 * links, and that each tab's page keeps its own height. Both tests build a small invitation tree
 * from the ambassador's invitationCode. Members created with that inviterCode are direct invitees,
 * and a member invited by a direct invitee shows on the second tab.
 */
package com.velnolix.wallet.benefits

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.fragment.BenefitsInviteFragment
import com.velnolix.wallet.mine.settings.TeamCenterActivity
import com.velnolix.wallet.mine.settings.WebCommonVideoActivity
import com.velnolix.wallet.mine.settings.fragment.TeamCenterListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The team center of an ambassador, from the Invite part of tab 2. */
class TeamCenterTest : BenefitsTestBase() {

    @Test
    fun teamCenterShowsInviteesAndCommissionThenClearsTheRedDots() {
        // hasGroupCenterMsg set to true is what makes both red dots show.
        val phone = member("memberType" to "4", "hasGroupCenterMsg" to true)
        val code = profile(phone)["invitationCode"].asString
        // Two direct invitees are created, then one invited by the first, who is second-level to
        // the ambassador.
        val first = member(inviterCode = code)
        member(inviterCode = code)
        member(inviterCode = profile(first)["invitationCode"].asString)
        // 10000 at 0.3% gives the 30 read on the screen below.
        completedBuy(first, 10000) // 0.3% of it is the ambassador's commission

        val (main, benefits) = benefitsTab(phone)
        click(benefits.requireView(), R.id.layout_invite)
        val invite = shown<BenefitsInviteFragment>(benefits.childFragmentManager).requireView()
        assertTrue(idleUntil { invite.findViewById<View>(R.id.btn_invitation_data).visibility == View.VISIBLE })
        click(invite, R.id.btn_invitation_data)
        val team = follow<TeamCenterActivity>(main)
        val root = team.window.decorView
        // The count holds only direct invitees: 2, not 3.
        assertTrue(idleUntil { text(root, R.id.tv_invitation_count) == "2" })
        assertEquals("30", text(root, R.id.tv_total_commission))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_invitation_count_red_dot).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_total_commission_red_dot).visibility)

        // The first tab's list holds the two direct invitees.
        val direct = shown<TeamCenterListFragment>(team.supportFragmentManager).requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { direct.adapter?.itemCount == 2 })
        root.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(idleUntil {
            team.supportFragmentManager.fragments.filterIsInstance<TeamCenterListFragment>()
                .any { it.view?.findViewById<RecyclerView>(R.id.rv) !== direct && it.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 1 }
        })

        // The tutorial is a page on the web host (the stand-in here).
        click(root, R.id.btn_tutorial)
        val tutorial = launch<WebCommonVideoActivity>(nextIntent(team)).findViewById<ViewGroup>(R.id.relative).getChildAt(0) as WebView
        // The loaded address is fetched with URL.readText and its HTML is checked, so the page
        // must really be served.
        assertTrue(URL(shadowOf(tutorial).lastLoadedUrl).readText().contains("<h1>Team tutorial</h1>"))

        click(root, R.id.btn_dedicated_customer_service)
        // Customer service starts an intent whose data is the support address.
        assertEquals("https://support.example.com/chat", nextIntent(team).dataString)

        // Seen once, the red dots are gone next time.
        assertTrue(idleUntil { !profile(phone)["hasGroupCenterMsg"].asBoolean })
        // A fresh team center reads the cleared flag and shows no dots.
        val again = launch<TeamCenterActivity>(android.content.Intent(team, TeamCenterActivity::class.java)).window.decorView
        assertTrue(idleUntil { text(again, R.id.tv_invitation_count) == "2" })
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_invitation_count_red_dot).visibility)
        // The commission dot only has to be not visible, so GONE and INVISIBLE both pass.
        assertFalse(again.findViewById<View>(R.id.tv_total_commission_red_dot).visibility == View.VISIBLE)
    }

    @Test
    fun eachTeamTabKeepsItsOwnHeightAcrossTabSwitches() {
        val phone = member("memberType" to "4")
        val code = profile(phone)["invitationCode"].asString
        // Three direct invitees and one second-level invitee, so the tabs hold 3 rows and 1 row:
        // pages of different heights.
        val first = member(inviterCode = code)
        repeat(2) { member(inviterCode = code) }
        member(inviterCode = profile(first)["invitationCode"].asString)
        // The team center is opened directly from a logged-in main screen, without going through
        // tab 2.
        val team = launch<TeamCenterActivity>(Intent(loggedInMain(phone), TeamCenterActivity::class.java))
        val tabs = team.findViewById<TabLayout>(R.id.tabLayout)
        // Finds a tab's list by the position_key argument its fragment was made with, waiting
        // until that fragment has a view.
        fun rv(tab: Int): RecyclerView {
            var rv: RecyclerView? = null
            assertTrue(idleUntil {
                rv = team.supportFragmentManager.fragments.filterIsInstance<TeamCenterListFragment>()
                    .firstOrNull { it.arguments?.getInt("position_key") == tab }?.view?.findViewById(R.id.rv)
                rv != null
            })
            return rv!!
        }
        assertTrue(idleUntil { rv(0).adapter?.itemCount == 3 })
        tabs.getTabAt(1)!!.select()
        assertTrue(idleUntil { rv(1).adapter?.itemCount == 1 })
        tabs.getTabAt(0)!!.select()
        (0..2).forEach { reach(row(rv(0), it)) }
        tabs.getTabAt(1)!!.select()
        val only = reach(row(rv(1), 0))
        // Scrolled to the end of the 1-row page, its row is still whole in sight: no blank of the other tab's height.
        val page = rv(1).parent as View
        // Asks for the last pixel row of the page to be brought on screen, which scrolls to the
        // page's end.
        page.requestRectangleOnScreen(Rect(0, page.height - 1, page.width, page.height), true)
        val seen = Rect()
        // The whole row must be visible: its visible rect has the row's full height.
        assertTrue("blank below the only row", idleUntil(1000) { only.getGlobalVisibleRect(seen) && seen.height() == only.height })
        // A large upward nested scroll that brings the header and its buttons back.
        rv(1).nestedScrollBy(0, -2000) // pulled down, the list brings the header back
        listOf(R.id.btn_tutorial, R.id.layout_link_copy, R.id.btn_dedicated_customer_service).forEach { reach(team.findViewById(it)) }
    }
}
