/*
 * Covers the ticket flow from the help center: the list, creating a ticket with a category and an
 * image, the ticket's detail, and a reply with its own image. It also checks the order in which
 * the create form asks for missing input. Images are handed over through pick, and
 * HelpCenterRoutes.uploadedFiles records what reached the server's upload route, in order. Each
 * test uses a new member, so the ticket list starts empty.
 */
package com.velnolix.wallet.helpcenter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.helpcenter.TicketCreateActivity
import com.velnolix.wallet.mine.helpcenter.TicketDetailActivity
import com.velnolix.wallet.mine.helpcenter.TicketListActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.HelpCenterRoutes

/** The ticket list, a new ticket with an image uploaded through a presigned URL, its detail and a reply. */
class TicketsTest : HelpCenterTestBase() {

    @Test
    fun ticketIsCreatedWithAnUploadedImageListedAndAnswered() {
        val help = launch<HelpCenterActivity>(helpIntent(newMember()))
        help.click(R.id.tv_view_all)
        val list = follow<TicketListActivity>(help)
        // A new member has no tickets, so the list must settle on its empty layout.
        assertTrue(idleUntil { list.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE })

        list.click(R.id.fab_new_ticket)
        val create = follow<TicketCreateActivity>(list)
        val options = create.findViewById<ViewGroup>(R.id.layout_category_options)
        assertTrue(idleUntil { options.childCount > 0 })
        // The categories arrive after the screen opens; this waits for them and checks their
        // order.
        assertEquals(listOf("Buy order", "Sell order", "Account & security", "Other"), texts(options))
        create.click(R.id.btn_category_dropdown)
        // Child 2, not child 1, is what the next line checks as "Sell order", so the option views
        // and the text list above do not line up one to one.
        options.getChildAt(2).performClick()
        assertEquals("Sell order", create.text(R.id.tv_selected_category))
        create.findViewById<EditText>(R.id.et_title).setText("Payment not received")
        create.findViewById<EditText>(R.id.et_description).setText("The buyer marked it paid")
        create.findViewById<EditText>(R.id.et_contact).setText("9000000001")
        val bytes = png(3)
        create.click(R.id.btn_add_attachment)
        pick(create, bytes)
        create.click(R.id.btn_submit)
        assertToast("Submitted successfully")
        // A successful submit closes the create screen.
        assertTrue(create.isFinishing)

        // The list, opened again, shows the ticket; its detail shows the description with the contact.
        help.click(R.id.tv_view_all)
        val again = follow<TicketListActivity>(help)
        again.findViewById<RecyclerView>(R.id.rv_tickets).rowWith("Payment not received").performClick()
        val detail = follow<TicketDetailActivity>(again)
        assertTrue(idleUntil { detail.text(R.id.tv_detail_category) == "Sell order" })
        val chat = detail.findViewById<ViewGroup>(R.id.layout_chat_messages)
        // The detail shows the description, then a blank line, "Contact" and "WhatsApp: " followed
        // by the contact typed when the ticket was created.
        assertTrue(texts(chat).contains("The buyer marked it paid\n\nContact\nWhatsApp: 9000000001"))
        // The image attached when the ticket was created shows with the description, as a reply's do.
        val description = chat.getChildAt(0) as ViewGroup
        // The image loads asynchronously, so this waits until some ImageView in the description
        // entry has a drawable.
        assertTrue(idleUntil { (0 until description.childCount).any { (description.getChildAt(it) as? ImageView)?.drawable != null } })

        // A reply with an image: both go up, and the reloaded conversation shows the reply.
        detail.findViewById<EditText>(R.id.et_reply).setText("Here is my bank statement")
        detail.click(R.id.btn_attach)
        val statement = png(5)
        pick(detail, statement)
        detail.click(R.id.btn_send_reply)
        assertTrue(idleUntil { texts(chat).contains("Here is my bank statement") })
        // The reply field is emptied once the reply is sent.
        assertEquals("", detail.findViewById<EditText>(R.id.et_reply).text.toString())
        val uploaded = HelpCenterRoutes.uploadedFiles()
        // The upload record is in order: the ticket's image second to last and the reply's image
        // last, so only the reply's image was uploaded between creation and now.
        assertArrayEquals(bytes, uploaded[uploaded.size - 2])
        assertArrayEquals(statement, uploaded.last())
        // The reply's image is scrolled to and opens the file.
        val reply = chat.getChildAt(chat.childCount - 1) as ViewGroup
        // reach scrolls the reply's single image into view before the click. The click then starts
        // an ACTION_VIEW intent for the file.
        reach((0 until reply.childCount).map { reply.getChildAt(it) }.filterIsInstance<ImageView>().single()).performClick()
        assertEquals(Intent.ACTION_VIEW, nextIntent(detail).action)
    }

    @Test
    fun ticketFormAsksForTitleThenCategoryThenDescriptionBeforeSending() {
        val help = launch<HelpCenterActivity>(helpIntent(newMember()))
        help.click(R.id.banner_submit_ticket)
        val create = follow<TicketCreateActivity>(help)
        create.click(R.id.btn_submit)
        assertToast("Please enter a title")
        create.findViewById<EditText>(R.id.et_title).setText("Help")
        create.click(R.id.btn_submit)
        assertToast("Please select a category")
        val options = create.findViewById<ViewGroup>(R.id.layout_category_options)
        assertTrue(idleUntil { options.childCount > 0 })
        create.click(R.id.btn_category_dropdown)
        options.getChildAt(0).performClick()
        // A contact alone is no description.
        create.findViewById<EditText>(R.id.et_contact).setText("9000000001")
        create.click(R.id.btn_submit)
        assertToast("Please enter a description")
        // No submit went through, so the screen stays open.
        assertTrue(!create.isFinishing)
    }
}
