/*
 * Drives the buy and sell order lists against orders stored on the server: finding a row, copying
 * its order number, paging, filtering by date and status, and routing a row to the screen for its
 * status. The row helper measures and lays out the RecyclerView on every poll, because rows become
 * child views only after layout and the order data may arrive after the first poll. A screen
 * opened from a row moves on to the screen of the order's current status, even when the row was
 * loaded with an older one.
 */
package com.velnolix.wallet.order

import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.order.activity.OrderBuyCompletedActivity
import com.velnolix.wallet.order.activity.OrderBuyConfirmingActivity
import com.velnolix.wallet.order.fragment.OrderBuyFragment
import com.velnolix.wallet.order.fragment.OrderSellFragment
import com.velnolix.wallet.order.fragment.SubOrderFragment
import com.velnolix.wallet.order.activity.OrderSellCompletedActivity
import com.velnolix.wallet.order.activity.OrderSellPartiallyCompletedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.SellRoutes

/** The order lists (filters, copy), the routing of a row to its status screen, a split sell order. */
class OrderListTest : OrderTest() {

    /** The row of [platformOrder] once the list shows it. */
    private fun row(page: Fragment, platformOrder: String): View {
        val rv = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var found: View? = null
        assertTrue("row $platformOrder", idleUntil {
            // Gives the list 1080 px of width and up to 4000 px of height, so the rows within that
            // height are created as children; a row below it would not be found.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            rv.layout(0, 0, 1080, 4000)
            // Matches on the order number shown in btn_order, the same view the copy test clicks.
            found = (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.btn_order)?.text?.toString() == platformOrder }
            found != null
        })
        return found!!
    }

    @Test
    fun placedBuyOrderIsListedItsNumberCopiedAndTheRowOpensItsScreen() {
        val no = buyOrder("7")
        val main = loggedInMain()
        val page = ordersPage<OrderBuyFragment>(main, 0)
        val item = row(page, no)
        // Clicking the order number copies it to the clipboard, while clicking the rest of the row
        // opens its status screen.
        item.findViewById<View>(R.id.btn_order).performClick()
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(no, clip.primaryClip!!.getItemAt(0).text.toString())
        item.performClick()
        val screen = open(main, OrderBuyCompletedActivity::class.java)
        assertTrue(idleUntil { shows(screen, no) })
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        repeat(25) { buyOrder("7") }
        // The total comes from the server, so it counts any orders the member already had besides
        // these 25.
        val total = server.state().buyOrders(member).size
        val page = ordersPage<OrderBuyFragment>(main = loggedInMain(), index = 0)
        val rv = rows(page, 20)
        // A fixed 300 px height keeps only a few rows on screen, so reaching the end takes real
        // scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 300)
        assertTrue(idleUntil {
            // Each poll scrolls 400 px and lays out again, so the end of the list comes into view
            // and loads the next page, until the adapter holds every order.
            rv.scrollBy(0, 400)
            rv.layout(0, 0, 1080, 300)
            rv.adapter!!.itemCount == total
        })
    }

    @Test
    fun dateFilterWithNoOrdersThatDayShowsTheEmptyView() {
        sellOrder("7")
        val main = loggedInMain()
        val page = ordersPage<OrderSellFragment>(main, 1)
        assertTrue(idleUntil { (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 })
        page.requireView().findViewById<View>(R.id.layout_time).performClick()
        var sheet: DialogFragment? = null
        assertTrue(idleUntil { (page.childFragmentManager.findFragmentByTag("DatePickerOrderFilterBottomSheet") as? DialogFragment)?.also { sheet = it }?.view != null })
        // Month 0 is January in DatePicker. The test's orders do not fall on the picked day, so
        // the empty view shows and tv_time echoes that day.
        sheet!!.requireView().findViewById<DatePicker>(R.id.date_picker).updateDate(2020, 0, 1)
        sheet!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(idleUntil { page.requireView().findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE })
        assertEquals("2020-01-01", page.requireView().findViewById<TextView>(R.id.tv_time).text.toString())
    }

    @Test
    fun pickingAStatusInTheFilterListsOnlyTheOrdersOfThatStatus() {
        val done = sellOrder("7")
        // This order is paid into a wallet added with 1 as its last argument, and its row labels
        // it Connected.
        val confirming = sellOrder("4") { add("kycId", SellRoutes.addWallet(server, PHONE, "paytm", 1).get("kycId")) }
        val page = ordersPage<OrderSellFragment>(loggedInMain(), 1)
        // Paid into a connected wallet, the row says so.
        assertEquals("Connected", row(page, confirming).findViewById<TextView>(R.id.tv_kyc_value).text.toString())
        page.requireView().findViewById<View>(R.id.layout_status).performClick()
        var dialog: DialogFragment? = null
        assertTrue(idleUntil { (page.childFragmentManager.findFragmentByTag("SelectStatusDialogFragment") as? DialogFragment)?.also { dialog = it }?.view != null })
        // Drags the wheel up seven rows (all, 1, ..., 6, 7) and lets it settle there.
        val picker = dialog!!.requireView().findViewById<View>(R.id.picker_view)
        // At a density of 1.0, for example, the drag is 7 × 44 = 308 px, exactly seven 44 dp rows.
        val drag = 7 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, picker.resources.displayMetrics)
        val t = SystemClock.uptimeMillis()
        // Down, move and up share one down time and are spaced a second apart, so the wheel sees a
        // slow drag ending where it was released.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 500f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10f, 500f - drag, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10f, 500f - drag, 0))
        dialog!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        // The expected count is the completed sell orders that are not sub-orders, because the
        // list keeps sub-orders under their parent.
        val rv = rows(page, server.state().sellOrders(member).count { it.get("orderStatus").asString == "7" && !it.has("parentOrderNo") })
        // A completed order has no KYC label.
        assertFalse(row(page, done).findViewById<View>(R.id.tv_kyc_value).isShown)
        assertTrue((0 until rv.childCount).none { rv.getChildAt(it).findViewById<TextView>(R.id.btn_order).text.toString() == confirming })
        val label = page.requireView().findViewById<View>(R.id.layout_status).findViewById<TextView>(R.id.tv_status)
        assertEquals(page.getString(R.string.str_order_status_7), label.text.toString())
    }

    @Test
    fun aRowWhoseOrderMovedOnOpensTheScreenOfItsNewStatus() {
        val no = buyOrder("4")
        val main = loggedInMain()
        val item = row(ordersPage<OrderBuyFragment>(main, 0), no)
        // The seller confirmed the receipt after the list was loaded.
        server.state().updateOrder(member, no) { it.addProperty("orderStatus", "7") }
        // The row still holds the old status, so clicking it first opens the confirming screen,
        // which then moves on to the completed one and finishes itself.
        item.performClick()
        val confirming = open(main, OrderBuyConfirmingActivity::class.java)
        open(confirming, OrderBuyCompletedActivity::class.java)
        assertTrue(confirming.isFinishing)
    }

    @Test
    fun aSplitSellOrderShowsItsSubOrdersByTabAndASubOrderOpensItsScreen() {
        // The parent holds 1000, split into a confirming sub-order of 600 and a completed one of
        // 400.
        val parent = sellOrder("4", "1000") { addProperty("isParentOrder", 1) }
        sellOrder("4", "600") { addProperty("parentOrderNo", parent) }
        val done = sellOrder("7", "400") { addProperty("parentOrderNo", parent) }
        val main = loggedInMain()
        val list = ordersPage<OrderSellFragment>(main, 1)
        val parentRow = row(list, parent)
        // The sub-orders are listed under their parent only.
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only the laid-out children are checked, and the completed sub-order is not among them.
        assertTrue((0 until rv.childCount).none { rv.getChildAt(it).findViewById<TextView>(R.id.btn_order).text.toString() == done })
        parentRow.performClick()
        val screen = open(main, OrderSellPartiallyCompletedActivity::class.java)
        // The All tab counts both sub-orders, the Completed tab counts one, and the sold amount is
        // the 400 already completed.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tab_all_count).text.toString() == "2" })
        assertEquals("1", screen.findViewById<TextView>(R.id.tab_completed_count).text.toString())
        assertEquals("400", screen.findViewById<TextView>(R.id.tv_sell_already_number).text.toString())
        screen.findViewById<View>(R.id.tab_completed).performClick()
        var page: SubOrderFragment? = null
        // The completed tab's page is looked up under the tag "f2" and used once its view exists.
        assertTrue(idleUntil { (screen.supportFragmentManager.findFragmentByTag("f2") as? SubOrderFragment)?.also { page = it }?.view != null })
        // Only the completed sub-order is listed on this page, so its single row is that order.
        val item = rows(page!!, 1).getChildAt(0)
        assertEquals(done, item.findViewById<TextView>(R.id.btn_order).text.toString())
        item.performClick()
        open(screen, OrderSellCompletedActivity::class.java)
    }
}
