/*
 * Robolectric tests of the help center activity, reached from Home by a fresh member in each test.
 * The first test submits a ticket while logged in, then clears both tokens so the same intent
 * leads to phone verification. After verification it reads the overview counts and the ticket
 * list, and a row opens that ticket's detail. The second test enters a wrong code, checks that the
 * dialog stays and no open token is stored, then closes the dialog and expects the activity to
 * finish and start login.
 */
package com.velnolix.wallet.helpcenter

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.helpcenter.TicketCreateActivity
import com.velnolix.wallet.mine.helpcenter.TicketDetailActivity
import com.velnolix.wallet.mine.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The help center, logged in and (after the session ended) through open-token verification. */
class HelpCenterTest : HelpCenterTestBase() {

    @Test
    fun loggedOutHelpCenterVerifiesThePhoneThenShowsOverviewAndTopTickets() {
        val phone = newMember()
        // The intent is kept and reused for the logged-out launch below, so both launches carry
        // the same extras from Home.
        val intent = helpIntent(phone)
        // Logged in: a ticket submitted from the help center's banner.
        val help = launch<HelpCenterActivity>(intent)
        assertShows(help.window.decorView, R.id.banner_submit_ticket, R.id.banner_customer_service, R.id.tv_view_all)
        help.click(R.id.banner_submit_ticket)
        val create = follow<TicketCreateActivity>(help)
        assertShows(create.window.decorView, R.id.btn_category_dropdown, R.id.btn_add_attachment, R.id.tab_whatsapp, R.id.tab_telegram)
        // The categories arrive after the page loads, so the test waits for options before it
        // opens the dropdown.
        assertTrue(idleUntil { create.findViewById<android.view.ViewGroup>(R.id.layout_category_options).childCount > 0 })
        create.click(R.id.btn_category_dropdown)
        // Picks the first category, which the ticket's list row later shows as Buy order.
        create.findViewById<android.view.ViewGroup>(R.id.layout_category_options).getChildAt(0).performClick()
        create.findViewById<EditText>(R.id.et_title).setText("Deposit missing")
        create.findViewById<EditText>(R.id.et_description).setText("My deposit did not arrive")
        create.click(R.id.btn_submit)
        assertToast("Submitted successfully")

        // The session ends; the help center asks for the phone before it shows anything.
        TokenManager.clearToken()
        // Both tokens are cleared, so neither the session nor an earlier verification can let the
        // help center skip the dialog.
        TokenManager.clearOpenToken()
        val out = launch<HelpCenterActivity>(intent)
        verifyDialog(out)
        assertEquals(View.VISIBLE, out.findViewById<View>(R.id.layout_not_verified).visibility)
        verify(out, phone)
        // The total is 1 because the member is new and has only the ticket submitted above.
        assertTrue(idleUntil { TokenManager.hasOpenToken() && out.text(R.id.tv_stat_total) == "1" })
        assertEquals("1", out.text(R.id.tv_stat_pending))
        assertEquals("0", out.text(R.id.tv_stat_completed))
        val row = out.findViewById<RecyclerView>(R.id.rv_history).rowWith("Deposit missing")
        // The row carries the category picked from the dropdown.
        assertTrue(texts(row).contains("Buy order"))

        // A top ticket opens its detail, read through the open endpoints.
        row.performClick()
        val detail = follow<TicketDetailActivity>(out)
        assertTrue(idleUntil { detail.text(R.id.tv_detail_title) == "Deposit missing" })
        assertEquals("Pending", detail.text(R.id.tv_detail_status))
        assertTrue(texts(detail.findViewById(R.id.layout_chat_messages)).contains("My deposit did not arrive"))
    }

    @Test
    fun wrongCodeKeepsTheDialogAndClosingItWithoutVerifyingGoesToLogin() {
        val phone = newMember()
        val intent = helpIntent(phone)
        TokenManager.clearToken()
        TokenManager.clearOpenToken()
        // Built through Robolectric directly, so shadowOf(help) below can read the intents this
        // very activity started.
        val controller = Robolectric.buildActivity(HelpCenterActivity::class.java, intent).setup()
        val help = controller.get()
        // The wrong code is one character longer than the sent one, so it can never match.
        verify(help, phone, wrongCode = true)
        assertToast("Invalid or expired verification code")
        assertFalse(TokenManager.hasOpenToken())
        // Finding the dialog again shows that a rejected code leaves it open.
        val dialog = verifyDialog(help)
        assertTrue(dialog.findViewById<View>(R.id.iv_close).performClick())
        assertTrue(idleUntil { help.isFinishing })
        // If nothing was started, nextStartedActivity is null, the safe call yields null and the
        // equality fails.
        assertEquals(LoginActivity::class.java.name, shadowOf(help).nextStartedActivity.component?.className)
    }
}
