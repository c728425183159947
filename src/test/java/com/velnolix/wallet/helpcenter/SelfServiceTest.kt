/*
 * Drives the help center's self-service work orders against the test server. Each test seeds
 * orders for a fresh member, opens the help center, follows the screens each click starts and
 * checks the materials form, the toasts and the progress list. The helpers share one path:
 * buyMaterials goes from the help center to the order list and then to the single order's form.
 * fields reads that form by title, and progress opens the progress list that each test reads after
 * submitting. Because each test makes its own member, the single() calls expect exactly that
 * member's one order or one work order.
 */
package com.velnolix.wallet.helpcenter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velnolix.wallet.R
import com.velnolix.wallet.common.widget.FormImageView
import com.velnolix.wallet.common.widget.FormInputView
import com.velnolix.wallet.common.widget.PhoneInputView
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.mine.helpcenter.DataUploadActivity
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.helpcenter.ProgressInquiryActivity
import com.velnolix.wallet.mine.helpcenter.SelfServerBuyActivity
import com.velnolix.wallet.mine.helpcenter.SelfServerSellActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.HelpCenterRoutes

/** Self-service work orders (order picked first, then the materials), their progress and a resubmission. */
class SelfServiceTest : HelpCenterTestBase() {

    /**
     * Every form field is a direct child of this container; fields and the photo lookup in the
     * logged-out test both read it.
     */
    private fun content(upload: DataUploadActivity) = upload.findViewById<ViewGroup>(R.id.layout_content)

    /** The text fields of the materials form, by title, once built. */
    private fun fields(upload: DataUploadActivity): Map<String, FormInputView> {
        val content = content(upload)
        // The form is built after the screen opens, so this waits until the container has children
        // and fails with "no form" if it stays empty.
        assertTrue("no form", idleUntil { content.childCount > 0 })
        // Children that are not FormInputView, such as the photo picker, are dropped. A leading "*
        // " is stripped from each title so lookups use the bare title, and if two fields share a
        // title the later one wins.
        return (0 until content.childCount).mapNotNull { content.getChildAt(it) as? FormInputView }
            .associateBy { it.tvTitle.text.toString().removePrefix("* ").trim() }
    }

    /** Help center → the buy self-service entry → the member's order → its materials form. */
    private fun buyMaterials(help: HelpCenterActivity): DataUploadActivity {
        help.findViewById<RecyclerView>(R.id.rv_self_service).rowWith("Buy order not credited").performClick()
        val orders = follow<SelfServerBuyActivity>(help)
        // single() fails unless the member has exactly one order listed, so each test seeds just
        // one before coming here.
        orders.findViewById<RecyclerView>(R.id.recyclerView).rows().single().findViewById<View>(R.id.btn_submit_question).performClick()
        // The target type is taken from the return type, so this follows the start of
        // DataUploadActivity.
        return follow(orders)
    }

    /** Help center's progress inquiry entry, followed. */
    private fun progress(help: HelpCenterActivity): ProgressInquiryActivity {
        help.click(R.id.tv_progress_inquiry)
        return follow(help)
    }

    private fun ProgressInquiryActivity.rows(): List<View> = findViewById<RecyclerView>(R.id.recyclerView).rows()

    /**
     * Adds the order on the server for this phone and returns the order number the server
     * assigned, which the form is later expected to show.
     */
    private fun buyOrder(phone: String): String = server.state().addBuyOrder(phone, JsonObject().apply {
        addProperty("amount", "500"); addProperty("utr", "412345678901"); addProperty("orderStatus", "7"); addProperty("payType", "2")
    }).get("platformOrder").asString

    @Test
    fun buyOrderMaterialsAreSubmittedAndShownInProgress() {
        val phone = newMember()
        val order = buyOrder(phone)
        val help = launch<HelpCenterActivity>(helpIntent(phone))
        val upload = buyMaterials(help)
        val f = fields(upload)
        // The form is prefilled from the picked order: its number, its UTR, and its amount "500"
        // written with two decimals as "500.00".
        assertEquals(order, f["Order number"]!!.getText())
        assertEquals("412345678901", f["UTR"]!!.getText())
        assertEquals("500.00", f["Amount"]!!.getText())
        upload.click(R.id.btn_submit)
        assertToast(upload.getString(R.string.str_appeal_submit_success))

        // single() also checks that one submission makes exactly one work order.
        val row = progress(help).rows().single()
        assertTrue(texts(row).contains("Buy order not credited"))
        assertTrue(texts(row).contains(help.getString(R.string.str_pending)))
    }

    @Test
    fun sellWorkOrderPicksASellOrderAndFillsItsForm() {
        val phone = newMember()
        val order = server.state().addSellOrder(phone, JsonObject().apply {
            addProperty("amount", "1200"); addProperty("upiId", "asha@upi"); addProperty("orderStatus", "7")
        }).get("platformOrder").asString
        val help = launch<HelpCenterActivity>(helpIntent(phone))
        help.findViewById<RecyclerView>(R.id.rv_self_service).rowWith("Sell order payment not received").performClick()
        val orders = follow<SelfServerSellActivity>(help)
        orders.findViewById<RecyclerView>(R.id.recyclerView).rows().single().findViewById<View>(R.id.btn_submit_question).performClick()
        val f = fields(follow(orders))
        // The sell form is filled the same way from the sell order: number, UPI ID, and amount
        // "1200" shown as "1200.00".
        assertEquals(listOf(order, "asha@upi", "1200.00"), listOf("Order number", "UPI ID", "Amount").map { f[it]!!.getText() })
    }

    @Test
    fun unknownOrderIsRejectedAndTheResubmissionGoesBackToPending() {
        val phone = newMember()
        val order = buyOrder(phone)
        val help = launch<HelpCenterActivity>(helpIntent(phone))
        val upload = buyMaterials(help)
        val f = fields(upload)
        // With the UTR emptied, the submit is refused with a toast naming the missing field.
        f["UTR"]!!.etInput.setText("")
        upload.click(R.id.btn_submit)
        assertToast("UTR is required")
        f["UTR"]!!.etInput.setText("412345678901")
        // An order number the member does not own still submits with the success toast. The
        // rejection only appears later in the progress list, with the reason naming that number.
        f["Order number"]!!.etInput.setText("B000")
        upload.click(R.id.btn_submit)
        assertToast(upload.getString(R.string.str_appeal_submit_success))

        val progress = progress(help)
        val rejected = progress.rows().single()
        assertTrue(texts(rejected).contains(help.getString(R.string.str_rejected)))
        assertTrue(texts(rejected).contains("Order B000 was not found in your buy orders"))
        // Tapping the rejected work order reopens the materials form filled with what was sent,
        // including "B000".
        rejected.performClick()
        val again = follow<DataUploadActivity>(progress)
        assertEquals("B000", fields(again)["Order number"]!!.getText())
        fields(again)["Order number"]!!.etInput.setText(order)
        again.click(R.id.btn_submit)
        assertToast(again.getString(R.string.str_appeal_submit_success))
        // After the corrected resubmission the progress list still holds one row, now pending, so
        // the resubmission replaces the rejected work order rather than adding one.
        assertTrue(texts(progress(help).rows().single()).contains(help.getString(R.string.str_pending)))
    }

    @Test
    fun loggedOutSelfServiceNeedsARegisteredPhoneAndShowsInProgress() {
        val phone = newMember()
        val intent = helpIntent(phone)
        // Both tokens are cleared after the intent is built, so the help center opens for this
        // phone with no session.
        TokenManager.clearToken()
        TokenManager.clearOpenToken()
        val help = launch<HelpCenterActivity>(intent)
        verify(help, phone)
        // Logged out, only the entries open to everyone are offered.
        val entries = help.findViewById<RecyclerView>(R.id.rv_self_service).rows()
        assertEquals(listOf("Account unfreeze"), entries.map { texts(it).first() })
        entries.single().performClick()
        val upload = follow<DataUploadActivity>(help)
        val f = fields(upload)
        // Without a session the form shows a phone field, and the submission is checked against
        // that number.
        assertEquals(View.VISIBLE, upload.findViewById<View>(R.id.layout_phone).visibility)
        f["Registered name"]!!.etInput.setText("Asha")
        f["Describe the problem"]!!.etInput.setText("My account is frozen")
        // The ID photo goes up through the open presigned URL.
        val photo = (0 until content(upload).childCount).map { content(upload).getChildAt(it) }.filterIsInstance<FormImageView>().single()
        // The first row of the photo field's list starts the image pick that pick then answers
        // with the test bytes.
        photo.recyclerView.rows().first().performClick()
        val bytes = png(4)
        pick(upload, bytes)
        // Waits until the server's upload route has recorded bytes equal to the picked image;
        // contentEquals compares content, not array identity.
        assertTrue(idleUntil { HelpCenterRoutes.uploadedFiles().any { it.contentEquals(bytes) } })
        val phoneView = upload.findViewById<PhoneInputView>(R.id.view_phone).getPhoneView()
        phoneView.setText("7999999999")
        upload.click(R.id.btn_submit)
        // A phone number that no member has is refused with a toast, and the same form is
        // submitted again with the member's phone.
        assertToast("This phone number is not registered")
        phoneView.setText(phone)
        upload.click(R.id.btn_submit)
        assertToast(upload.getString(R.string.str_appeal_submit_success))

        // The logged-out submission still appears in the progress list opened from the same help
        // center.
        val row = progress(help).rows().single()
        assertTrue(texts(row).contains("Account unfreeze"))
    }
}
