package com.velnolix.wallet.benefits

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

/** Job G5: the team center of an ambassador, from the Invite part of tab 2. */
class TeamCenterTest : BenefitsTestBase() {

    @Test
    fun teamCenterShowsInviteesAndCommissionThenClearsTheRedDots() {
        val phone = member("memberType" to "4", "hasGroupCenterMsg" to true)
        val code = profile(phone)["invitationCode"].asString
        val first = member(inviterCode = code)
        member(inviterCode = code)
        member(inviterCode = profile(first)["invitationCode"].asString)
        completedBuy(first, 10000) // 0.3% of it is the ambassador's commission

        val (main, benefits) = benefitsTab(phone)
        click(benefits.requireView(), R.id.layout_invite)
        val invite = shown<BenefitsInviteFragment>(benefits.childFragmentManager).requireView()
        assertTrue(idleUntil { invite.findViewById<View>(R.id.btn_invitation_data).visibility == View.VISIBLE })
        click(invite, R.id.btn_invitation_data)
        val team = follow<TeamCenterActivity>(main)
        val root = team.window.decorView
        assertTrue(idleUntil { text(root, R.id.tv_invitation_count) == "2" })
        assertEquals("30", text(root, R.id.tv_total_commission))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_invitation_count_red_dot).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_total_commission_red_dot).visibility)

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
        assertTrue(URL(shadowOf(tutorial).lastLoadedUrl).readText().contains("<h1>Team tutorial</h1>"))

        click(root, R.id.btn_dedicated_customer_service)
        assertEquals("https://support.example.com/chat", nextIntent(team).dataString)

        // Seen once, the red dots are gone next time.
        assertTrue(idleUntil { !profile(phone)["hasGroupCenterMsg"].asBoolean })
        val again = launch<TeamCenterActivity>(android.content.Intent(team, TeamCenterActivity::class.java)).window.decorView
        assertTrue(idleUntil { text(again, R.id.tv_invitation_count) == "2" })
        assertEquals(View.GONE, again.findViewById<View>(R.id.tv_invitation_count_red_dot).visibility)
        assertFalse(again.findViewById<View>(R.id.tv_total_commission_red_dot).visibility == View.VISIBLE)
    }
}
