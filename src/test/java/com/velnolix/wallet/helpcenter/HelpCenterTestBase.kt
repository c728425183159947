/*
 * Helpers for the help center tests, built on WalletTest and Robolectric. Members are created on
 * the test server with this class's own counter. helpIntent logs a member in and captures the
 * intent that Home's help icon starts, and the list, text and toast helpers read the screens.
 * verify drives the verification dialog from start to finish, using the code the server recorded
 * for the phone. Images, png and pick answer an image picker: the provider gives the URI a type,
 * the content resolver's shadow supplies the bytes, and pick returns the result for the picker
 * request the activity started.
 */
package com.velnolix.wallet.helpcenter

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.home.HomeFragment
import com.velnolix.wallet.mine.dialog.ProgressInquiryDialogFragment
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import walletapi.WalletApiServer

/** Helpers of the help center's tests: a fresh member each, Home's help entry, lists and the verify dialog. */
abstract class HelpCenterTestBase : WalletTest() {

    companion object {
        /**
         * Same scheme as the buy tests' counter but a separate variable, numbered from the clock
         * independently.
         */
        private var seq = (System.nanoTime() % 90_000).toInt()

        /** A new member with [PASSWORD]; its phone. */
        fun newMember(): String {
            // Example: seq 500 becomes 501, is padded to 00501 and gives 7100000501.
            val phone = "71000" + String.format("%05d", ++seq)
            server.state().createMember(phone, PASSWORD, null)
            return phone
        }
    }

    /** Logs [phone] in and taps Home's help entry; the intent it starts. */
    fun helpIntent(phone: String): Intent {
        val main = loggedInMain(phone, PASSWORD)
        var home: HomeFragment? = null
        assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }?.also { home = it } != null })
        // performClick returns false when the view has no click listener, so the assertion fails
        // if the help icon does nothing.
        assertTrue(home!!.requireView().findViewById<View>(R.id.iv_customer).performClick())
        // The intent is returned rather than launched, so a test can launch it several times,
        // logged in or not.
        return nextIntent(main).also { assertEquals(HelpCenterActivity::class.java.name, it.component?.className) }
    }

    /** The list's rows once it holds [atLeast] of them, laid out. */
    fun RecyclerView.rows(atLeast: Int = 1): List<View> {
        assertTrue("list has fewer than $atLeast rows", idleUntil { (adapter?.itemCount ?: 0) >= atLeast })
        // AT_MOST lets the list grow to fit its rows up to 20000 pixels before it is laid out at
        // that measured height; a row still without an attached holder makes the !! below fail.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun RecyclerView.rowWith(text: String): View = rows().first { texts(it).any { t -> t.contains(text) } }

    /**
     * Depth-first in child order; EditTexts are included as TextViews.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Requires the latest toast to equal the text exactly, so a toast with extra words fails.
     */
    fun assertToast(text: String) =
        assertTrue("no toast '$text' (latest: ${latestToast()})", idleUntil { latestToast() == text })

    /** The verify dialog [help] shows, waited for. */
    fun verifyDialog(help: HelpCenterActivity): View {
        var view: View? = null
        // Looks the dialog up by its tag and waits until it is added and has a view, since the
        // fragment is not usable until its transaction has run.
        assertTrue("no verify dialog", idleUntil {
            (help.supportFragmentManager.findFragmentByTag("ProgressInquiryDialogFragment") as? ProgressInquiryDialogFragment)
                ?.takeIf { it.isAdded && it.view != null }?.also { view = it.requireView() } != null
        })
        return view!!
    }

    /** Types [phone], taps Send, waits for the stand-in's SMS and types it (or, [wrongCode], another); taps Sure. */
    fun verify(help: HelpCenterActivity, phone: String, wrongCode: Boolean = false) {
        val dialog = verifyDialog(help)
        dialog.findViewById<EditText>(R.id.et_phone).setText(phone)
        assertTrue(dialog.findViewById<View>(R.id.tv_send).performClick())
        var sent: String? = null
        // The code is read repeatedly until the server has recorded one for this phone, then kept
        // in sent.
        assertTrue("no SMS code sent", idleUntil { WalletApiServer.lastSmsCode(phone)?.also { sent = it } != null })
        // Waits for Send to turn disabled, which is how the dialog reacts to a sent code, before
        // the code is typed.
        assertTrue(idleUntil { !dialog.findViewById<View>(R.id.tv_send).isEnabled })
        dialog.findViewById<EditText>(R.id.et_code).setText(if (wrongCode) sent!!.reversed() + "9" else sent)
        assertTrue(dialog.findViewById<View>(R.id.btn_sure).performClick())
    }

    /** Picked images: typed image/png, read from what the test registered (their size unknown, as for many providers). */
    class Images : ContentProvider() {
        /**
         * Only the authority and type matter here. openFile returns null, so the bytes come from
         * the stream supplier registered in pick, and query returns null, so no size is offered.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * A PNG of the given width and one pixel high; the width lets tests vary the image.
     */
    fun png(width: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, 1, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** Answers the image picker [activity] opened with an image of [bytes]. */
    fun pick(activity: Activity, bytes: ByteArray) {
        // Registers the provider under the authority the URI below uses.
        Robolectric.setupContentProvider(Images::class.java, "velnolix.test.images")
        // The byte count in the path gives images of different sizes distinct URIs.
        val uri = Uri.parse("content://velnolix.test.images/shot${bytes.size}.png")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        // Pops the activity's next request for a result and checks that it is a GET_CONTENT
        // picker. The result is sent back with that same intent so the activity can match it to
        // the request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}
