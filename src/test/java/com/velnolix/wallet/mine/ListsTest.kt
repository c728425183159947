/*
 * Exercises the Mine tab's list screens against orders, announcements and settings seeded on the
 * server before each screen opens. Each screen is reached by a click on the Mine view and followed
 * to the activity it starts. Rows are counted on the RecyclerView once it is visible. On the
 * transaction records screen, the filters are driven through ChooseTypeDialog and ChooseTimeDialog
 * fragments, whose picks relabel the screen's filter views and reload the list. The tall screen
 * qualifier gives the RecyclerView room to lay out every row, so its child count equals the row
 * count.
 */
package com.velnolix.wallet.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velnolix.wallet.R
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.mine.settings.ActivitiesActivity
import com.velnolix.wallet.mine.settings.ActivitiesDetailsActivity
import com.velnolix.wallet.mine.settings.ComplaintListActivity
import com.velnolix.wallet.mine.settings.PublishListActivity
import com.velnolix.wallet.mine.settings.ViewTransactionHistoryActivity
import com.velnolix.wallet.order.activity.OrderSellAppealingActivity
import com.velnolix.wallet.widgets.ChooseTimeDialog
import com.velnolix.wallet.widgets.ChooseTypeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Transaction records with their filters, complaints, announcements, activities. */
@Config(qualifiers = "w411dp-h3000dp")
class ListsTest : MineTestBase() {

    /**
     * Builds a minimal order body with only status, amount and creation time; callers add any
     * other fields.
     */
    private fun order(status: String, amount: String, time: String) = JsonObject().apply {
        addProperty("orderStatus", status)
        addProperty("amount", amount)
        addProperty("createTime", time)
    }

    /** The screen's own filter label (the rows hold views with the same ids). */
    private fun Activity.filter(id: Int): android.widget.TextView {
        // Starts from the content frame's first child, the screen's root layout, and looks only at
        // that layout's direct children, so a row view with the same id deeper down is never
        // picked.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // first throws when no direct child has the id, and the cast fails if that child is not a
        // TextView.
        return (0 until root.childCount).map { root.getChildAt(it) }.first { it.id == id } as android.widget.TextView
    }

    private fun Activity.rows(): ViewGroup = findViewById(R.id.recyclerView)

    /**
     * Requires both the exact row count and a visible list, so a count reached while the list is
     * still hidden does not pass.
     */
    private fun Activity.shown(count: Int) = idleUntil { rows().childCount == count && rows().visibility == View.VISIBLE }

    private fun <T : Activity> openEntry(id: Int): T {
        val (main, mine) = openMine()
        mine.requireView().click(id)
        // The type of the started activity is taken from the caller's declared type.
        return follow(main)
    }

    @Test
    fun transactionRecordsOfBuysAndSellsFilteredByTypeAndDay() {
        server.state().addBuyOrder(PHONE, order("7", "500", "2024-05-01 10:00:00").apply { addProperty("bonus", 10) })
        server.state().addSellOrder(PHONE, order("8", "300", "2024-05-02 09:00:00"))
        val records: ViewTransactionHistoryActivity = openEntry(R.id.item_transaction_records)
        // Sell refund and sell of the 2nd, buy and buy bonus of the 1st.
        assertTrue(records.shown(4))

        assertTrue(records.filter(R.id.tv_type).performClick())
        lateinit var types: ChooseTypeDialog
        // Stores the dialog inside the predicate and waits until its view exists, because its rows
        // can only be clicked after that.
        assertTrue(idleUntil { records.supportFragmentManager.fragments.filterIsInstance<ChooseTypeDialog>().firstOrNull()?.also { types = it }?.view != null })
        val typeRows = types.requireView().findViewById<ViewGroup>(R.id.rv)
        // The list fills after the view appears, so the wait makes sure row index 2 exists before
        // it is clicked.
        assertTrue(idleUntil { typeRows.childCount > 2 })
        typeRows.getChildAt(2).performClick() // Sell
        assertEquals("Sell", records.filter(R.id.tv_type).text.toString())
        // Only one of the four records passes the Sell filter.
        assertTrue(records.shown(1))

        assertTrue(records.filter(R.id.tv_type).performClick())
        // Reopens the type dialog and leaves it open, so its cancel can be pressed after the date
        // dialog is up.
        assertTrue(idleUntil { records.supportFragmentManager.fragments.filterIsInstance<ChooseTypeDialog>().firstOrNull()?.view != null })
        assertTrue(records.filter(R.id.tv_time).performClick())
        lateinit var time: ChooseTimeDialog
        assertTrue(idleUntil { records.supportFragmentManager.fragments.filterIsInstance<ChooseTimeDialog>().firstOrNull()?.also { time = it }?.view != null })
        // DatePicker months are zero-based, so month 4 is the fifth month.
        time.requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(2024, 4, 1)
        // Cancel reloads the list, and a date picked while that load is in flight is loaded after it.
        records.supportFragmentManager.fragments.filterIsInstance<ChooseTypeDialog>().first().requireView().click(R.id.tv_cancel)
        time.requireView().click(R.id.tv_confirm)
        // The time label takes the picked day at once, formatted year-month-day.
        assertEquals("2024-05-01", records.filter(R.id.tv_time).text.toString())
        // Two rows must show once the date's load has run after the one that cancel started.
        assertTrue(records.shown(2))

        // A day without records shows the empty view.
        assertTrue(records.filter(R.id.tv_time).performClick())
        // lastOrNull is used because earlier date dialogs may still be held by the fragment
        // manager; the newest is the one just opened.
        assertTrue(idleUntil { records.supportFragmentManager.fragments.filterIsInstance<ChooseTimeDialog>().lastOrNull()?.view != null })
        records.supportFragmentManager.fragments.filterIsInstance<ChooseTimeDialog>().last().requireView().let {
            it.findViewById<DatePicker>(R.id.date_picker).updateDate(2024, 4, 3)
            it.click(R.id.tv_confirm)
        }
        assertTrue(idleUntil { records.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE })
    }

    @Test
    fun complaintsListTheOrdersUnderAppealAndAnEmptyListShowsTheEmptyView() {
        val (main, mine) = openMine()
        mine.requireView().click(R.id.item_my_complaint)
        val empty: ComplaintListActivity = follow(main)
        // With no order under appeal, the list shows its empty view.
        assertTrue(idleUntil { empty.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE })

        // Added after the first screen has loaded, so only the new screen opened below sees it.
        server.state().addSellOrder(PHONE, order("6", "800", "2024-05-03 12:00:00").apply { addProperty("utr", "123456789012") })
        mine.requireView().click(R.id.item_my_complaint)
        val complaints: ComplaintListActivity = follow(main)
        assertTrue(complaints.shown(1))
        val row = complaints.rows().getChildAt(0)
        assertEquals("123456789012", row.findViewById<android.widget.TextView>(R.id.tv_utr_value).text.toString())
        // Tapping the UTR value copies it to the clipboard.
        row.click(R.id.tv_utr_value)
        assertToast("Copied")
        // An appeal in progress opens its order's status screen.
        row.click(R.id.title_bg)
        assertStarted(complaints, OrderSellAppealingActivity::class.java)
    }

    @Test
    fun announcementsAndActivitiesOpenTheirDetails() {
        server.state().addAnnouncement(JsonObject().apply {
            addProperty("announcementTitle", "New limits")
            addProperty("announcementContent", "<p>Limits are higher from today.</p>")
        })
        val notices: PublishListActivity = openEntry(R.id.fl_platform_announcement)
        assertTrue(notices.shown(1))
        // The click goes to the row's view_item child, not to the row itself.
        notices.rows().getChildAt(0).click(R.id.view_item)
        assertStarted(notices, WebActivity::class.java)

        // Activities come from a server setting that holds an array; one entry gives one row.
        server.state().setSetting("activities", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", 7); addProperty("title", "Spring bonus"); addProperty("content", "<p>Buy and earn</p>"); addProperty("sort", 1) })
        })
        val list: ActivitiesActivity = openEntry(R.id.fl_activities)
        assertTrue(list.shown(1))
        // Here the row itself takes the click.
        list.rows().getChildAt(0).performClick()
        val detail: ActivitiesDetailsActivity = follow(list)
        // Waits for the detail screen to fill in the title of the tapped entry.
        assertTrue(idleUntil { detail.text(R.id.tv_activity_title) == "Spring bonus" })
    }
}
