/*
 * Tests the reward records list reached from tab 2. After two claimed tasks it lists both records
 * newest first, and its type and date dialogs narrow the list to one record. A member with nothing
 * claimed gets the empty view. The first test claims through the task list, so it relies on rows 0
 * and 2 being claimable for a verified member who has finished the sell guide.
 */
package com.velnolix.wallet.benefits

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.task.activity.TaskListActivity
import com.velnolix.wallet.widgets.ChooseTaskRewardDialog
import com.velnolix.wallet.widgets.ChooseTwoTimeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The reward records list with its type and date filters. */
class RewardRecordsTest : BenefitsTestBase() {

    @Test
    fun claimedRewardsAreListedNewestFirstAndFilteredByTypeAndDate() {
        // A verified member with the sell guide done, so task rows 0 and 2 can both be claimed.
        val phone = member("authenticationStatus" to "1", "sellGuideStatus" to 1)
        val (main, benefits) = benefitsTab(phone)
        val tasks = taskPart(benefits).requireView().findViewById<RecyclerView>(R.id.rv_task)
        val done = main.getString(R.string.task_status_2)
        click(row(tasks, 0), R.id.tv_action)
        // Each claim is awaited before the next starts, so the two records always land in the same
        // order.
        assertTrue(idleUntil { text(row(tasks, 0), R.id.tv_action) == done })
        click(row(tasks, 2), R.id.tv_action)
        assertTrue(idleUntil { text(row(tasks, 2), R.id.tv_action) == done })

        click(benefits.requireView(), R.id.layout_rewards_obtained)
        val records = follow<TaskListActivity>(main)
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        // The second claim (row 2, worth +5) is the newest, so it comes first.
        assertEquals(main.getString(R.string.str_task_type_list_item_3), text(row(list, 0), R.id.tv_title))
        assertEquals("+5 RUP", text(row(list, 0), R.id.tv_score))

        click(records.window.decorView, R.id.ll_choose_type)
        val types = shown<ChooseTaskRewardDialog>(records.supportFragmentManager).requireView()
        click(records.window.decorView, R.id.ll_choose_time)
        val dates = shown<ChooseTwoTimeDialog>(records.supportFragmentManager).requireView()
        // Row 1 of the type dialog is looked up before either dialog acts, and it is clicked only
        // after the date confirm.
        val realName = row(types.findViewById(R.id.rv), 1)
        click(dates, R.id.tv_confirm)
        // A type picked while the date's load is in flight is loaded after it.
        realName.performClick()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The screen's own tv_time, not a row's.
        val label = records.findViewById<View>(R.id.ll_choose_time).findViewById<android.widget.TextView>(R.id.tv_time)
        // Both ends of the date range default to today and are shown on two lines.
        assertEquals("$today\n$today", label.text.toString())
        assertTrue(idleUntil { list.adapter?.itemCount == 1 })
        // Only the first claim's record (+10) matches both the picked type and the date.
        assertEquals("+10 RUP", text(row(list, 0), R.id.tv_score))
    }

    @Test
    fun noRewardsYetShowsTheEmptyList() {
        val (main, benefits) = benefitsTab(member())
        click(benefits.requireView(), R.id.layout_rewards_obtained)
        val records = follow<TaskListActivity>(main)
        assertTrue(idleUntil { records.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE })
        assertEquals(0, records.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
