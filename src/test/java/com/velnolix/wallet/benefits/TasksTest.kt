/*
 * Tests the Benefits tab's upper part and its Task part: the level list and its progress bar, the
 * rules page, claiming finished tasks, the daily buy task, VIP application and the VIP area, and
 * the guide screens. Each test makes a member whose profile fields put a task or button into the
 * state it checks, then opens tab 2. Where the server state changes mid-test, the test switches to
 * Invite and back to Task so the task part loads again.
 */
package com.velnolix.wallet.benefits

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.activity.ApplyVIPActivity
import com.velnolix.wallet.benefits.activity.VIPAreaActivity
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.sell.dialog.UpgradeVIPDialogFragment
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.mine.settings.TeamCenterActivity
import com.velnolix.wallet.task.activity.GuildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.BenefitsRoutes

/** The Benefits tab and its tasks, VIP and guides. */
class TasksTest : BenefitsTestBase() {

    @Test
    fun benefitsTabShowsTheLevelsAndOpensTheRules() {
        // Level 1 with an amount of 25000 places the member on row 1 of a four-level list.
        val (main, benefits) = benefitsTab(member("level" to 1, "amount" to 25000))
        val root = benefits.requireView()
        val levels = root.findViewById<RecyclerView>(R.id.rv_level)
        assertTrue(idleUntil { levels.adapter?.itemCount == 4 })
        assertTrue(idleUntil { text(row(levels, 1), R.id.tv_current_level_txt) == main.getString(R.string.str_current_level) })
        // Half of level 2's amount (50000), no trades yet: a sixth of the way.
        val bar = row(levels, 1).findViewById<ProgressBar>(R.id.progressBarLevel)
        // 25000 of 50000 is one half, yet the bar shows a sixth of 100. An integer progress holds
        // that 16.67 as 16, not 17.
        assertTrue(!bar.isIndeterminate && bar.progress == 16)
        reach(bar)
        assertEquals(main.getString(R.string.str_unlocked), text(row(levels, 0), R.id.tv_current_level_txt))
        assertEquals(main.getString(R.string.str_not_unlocked), text(row(levels, 3), R.id.tv_current_level_txt))
        // With no trades, total assets read "0".
        assertEquals("0", text(root, R.id.tv_total_assets))

        click(root, R.id.tv_task_rules)
        val rules = nextIntent(main)
        assertEquals(WebActivity::class.java.name, rules.component?.className)
        // The rules page gets its content through the content_or_url extra, and the test checks
        // the text inside it.
        assertTrue(rules.getStringExtra("content_or_url")!!.contains("Complete tasks to earn rewards"))
    }

    @Test
    fun aFinishedTaskIsClaimedAndAnUnfinishedOneOpensItsPage() {
        // A verified member with both guides unfinished: row 0 can be claimed and row 1 is the buy
        // guide.
        val phone = member("authenticationStatus" to "1", "buyGuideStatus" to 0, "sellGuideStatus" to 0)
        val (main, benefits) = benefitsTab(phone)
        val tasks = taskPart(benefits).requireView()
        val rv = tasks.findViewById<RecyclerView>(R.id.rv_task)
        assertEquals(main.getString(R.string.task_status_1), text(row(rv, 0), R.id.tv_action))
        click(row(rv, 0), R.id.tv_action)
        // After a claim, the action text changes to the done label and the button is disabled.
        assertTrue(idleUntil { text(row(rv, 0), R.id.tv_action) == main.getString(R.string.task_status_2) })
        assertFalse(row(rv, 0).findViewById<View>(R.id.tv_action).isEnabled)
        // One of four new-member tasks is done, and the server credited 10 to the balance.
        assertEquals("New tasks 1 / 4", text(tasks, R.id.tv_task_new_tips))
        assertEquals(10.0, profile(phone)["balance"].asDouble, 0.0)

        // An unfinished task opens its page instead of claiming. Row 1 opens the guide screen with
        // the buy-guide type.
        click(row(rv, 1), R.id.tv_action)
        val guide = nextIntent(main)
        assertEquals(GuildActivity::class.java.name, guide.component?.className)
        assertEquals(GuildActivity.BUY_GUILD, guide.getStringExtra("type"))
    }

    @Test
    fun completedBuysAdvanceTheDailyBuyTaskUntilItCanBeClaimed() {
        val phone = member()
        // Two completed buys of 500 today put the daily buy task at 2 of its 3.
        repeat(2) { completedBuy(phone, 500) }
        val (main, benefits) = benefitsTab(phone)
        val rv = taskPart(benefits).requireView().findViewById<RecyclerView>(R.id.rv_daily)
        assertTrue(idleUntil { rv.adapter?.itemCount == 2 })
        assertEquals("Buys today 2 / 3", text(row(rv, 0), R.id.tv_meta))
        click(row(rv, 0), R.id.tv_action)
        // The task is not done yet, so its action opens the buy screen.
        assertStarts(main, BuyActivity::class.java)

        // The third buy reaches the server only. Leaving Task for Invite and coming back reloads
        // the daily list, which now offers the claim.
        completedBuy(phone, 500)
        click(benefits.requireView(), R.id.layout_invite)
        click(benefits.requireView(), R.id.layout_task)
        assertTrue(idleUntil { text(row(rv, 0), R.id.tv_action) == main.getString(R.string.task_status_1) })
    }

    @Test
    fun claimingATaskThatIsNoLongerFinishedShowsTheServersMessage() {
        val phone = member("authenticationStatus" to "1")
        val (main, benefits) = benefitsTab(phone)
        val rv = taskPart(benefits).requireView().findViewById<RecyclerView>(R.id.rv_task)
        // The list is loaded while the member is verified, so row 0 shows the claim label.
        assertEquals(main.getString(R.string.task_status_1), text(row(rv, 0), R.id.tv_action))
        // The verification is withdrawn after the list was loaded.
        set(phone, "authenticationStatus", "0")
        click(row(rv, 0), R.id.tv_action)
        // The server refuses the claim and its message appears as a toast. The balance stays at 0.
        assertTrue(idleUntil { latestToast() == "Task not completed yet" })
        assertEquals(0.0, profile(phone)["balance"].asDouble, 0.0)
    }

    @Test
    fun vipApplicationUnderReviewThenApprovedOpensTheVipArea() {
        // A verified member at level 1, so the application screen offers the apply button.
        val phone = member("authenticationStatus" to "1", "realName" to "Asha Verma", "level" to 1)
        val (main, benefits) = benefitsTab(phone)
        val tasks = taskPart(benefits).requireView()
        click(tasks, R.id.btn_vip_unlock)
        val apply = follow<ApplyVIPActivity>(main)
        assertTrue(idleUntil { text(apply.window.decorView, R.id.btn_apply_vip) == main.getString(R.string.str_apply_vip_member) })
        click(apply.window.decorView, R.id.btn_apply_vip)
        // Once the member has applied, the success tips replace the apply button.
        assertTrue(idleUntil { apply.findViewById<View>(R.id.tv_apply_vip_success_tips).visibility == View.VISIBLE })
        assertFalse(apply.findViewById<View>(R.id.btn_apply_vip).isShown)

        // Back on the tab (Invite, then Task again) the unlock button tells of the review.
        val root = benefits.requireView()
        click(root, R.id.layout_invite)
        click(root, R.id.layout_task)
        // The pending review is read from the server when the task part reloads. Tapping the
        // button then only shows the success-tips toast.
        assertTrue(idleUntil { text(tasks, R.id.btn_vip_unlock) == main.getString(R.string.str_unlock_vip_under_review) })
        click(tasks, R.id.btn_vip_unlock)
        assertEquals(main.getString(R.string.str_apply_vip_success_tips), latestToast())

        // Approval is set directly on the test server, and the next reload hides the unlock block.
        BenefitsRoutes.approveVip(server, phone)
        click(root, R.id.layout_invite)
        click(root, R.id.layout_task)
        assertTrue(idleUntil { tasks.findViewById<View>(R.id.layout_vip_unlock).visibility == View.GONE })
        assertFalse(tasks.findViewById<View>(R.id.btn_vip_unlock).isShown)
        click(tasks, R.id.btn_vip_area)
        val area = follow<VIPAreaActivity>(main)
        val rv = area.findViewById<RecyclerView>(R.id.rv_vip_task)
        // The VIP area lists two tasks.
        assertTrue(idleUntil { rv.adapter?.itemCount == 2 })
        // The second VIP task needs level 2.
        assertEquals("Lv.2 Unlock", text(row(rv, 1), R.id.tv_unlock))
        click(row(rv, 0), R.id.tv_action)
        // The first VIP task's action opens the team center.
        assertStarts(area, TeamCenterActivity::class.java)
    }

    @Test
    fun applyingForVipWithoutRealNameLeadsToTheVerification() {
        // An unverified member gets the real-name path instead of the apply button.
        val (main, benefits) = benefitsTab(member("authenticationStatus" to "0"))
        click(taskPart(benefits).requireView(), R.id.btn_vip_unlock)
        val apply = follow<ApplyVIPActivity>(main)
        val root = apply.window.decorView
        assertTrue(idleUntil { root.findViewById<View>(R.id.tv_to_real_name).visibility == View.VISIBLE })
        assertEquals(main.getString(R.string.str_to_real_name_authentication), text(root, R.id.btn_apply_vip))
        click(root, R.id.btn_apply_vip)
        // The same button now leads to the real-name screen.
        assertStarts(apply, RealNameActivity::class.java)
    }

    @Test
    fun finishingTheBuyGuideIsReportedAndClosesIt() {
        val phone = member("buyGuideStatus" to 0)
        val (main, benefits) = benefitsTab(phone)
        val rv = taskPart(benefits).requireView().findViewById<RecyclerView>(R.id.rv_task)
        click(row(rv, 1), R.id.tv_action)
        val guide = follow<GuildActivity>(main)
        val root = guide.window.decorView
        // Ten taps of next move from page 1 to page 11 of 11, where complete is offered.
        repeat(10) { click(root, R.id.btn_next) }
        assertEquals("11/11", text(root, R.id.tv_page_indicator))
        click(root, R.id.tv_complete)
        assertTrue(idleUntil { guide.isFinishing })
        // Completing the guide reports it to the server, which sets buyGuideStatus to 1.
        assertEquals(1, profile(phone)["buyGuideStatus"].asInt)
    }

    @Test
    fun ambassadorWhoHasNotSeenTheVipGuideIsOfferedIt() {
        // An ambassador who has seen neither the ant guide nor the VIP-buy tutorial gets the
        // upgrade dialog.
        val phone = member("memberType" to "4", "antGuideStatus" to 0, "vipBuyTutorialGuide" to 0)
        val (main, benefits) = benefitsTab(phone)
        // The dialog lives in the task part's child fragment manager, not in tab 2's.
        val dialog = shown<UpgradeVIPDialogFragment>(taskPart(benefits).childFragmentManager)
        click(dialog.requireView(), R.id.btn_go)
        val intent = nextIntent(main)
        assertEquals(GuildActivity.ANT_GUILD_AND_VIP_BUY_GUILD, intent.getStringExtra("type"))
        // The started intent is launched by hand. Two taps of next and then complete finish the
        // combined guide.
        val guide = launch<GuildActivity>(intent)
        repeat(2) { click(guide.window.decorView, R.id.btn_next) }
        click(guide.window.decorView, R.id.tv_complete)
        assertTrue(idleUntil { guide.isFinishing })
        assertEquals(1, profile(phone)["antGuideStatus"].asInt)
        // One completion marks both guides as seen.
        assertEquals(1, profile(phone)["vipBuyTutorialGuide"].asInt)
    }
}
