/*
 * Top-level steps the account tests use to act like a user: open the launcher, tap and type by id,
 * wait for a toast or for a given activity to start, tap a list row by its title, and pick a
 * language from the popup. Every wait goes through WalletTest.idleUntil, so it keeps pumping the
 * main looper while server answers arrive.
 */
package com.velnolix.wallet.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest.Companion.idleUntil
import com.velnolix.wallet.WalletTest.Companion.latestToast
import com.velnolix.wallet.common.widget.PhoneInputView
import com.velnolix.wallet.mine.login.LoginActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Small steps the account tests share (a user typing and tapping on a screen).

/** The launcher, as the app opens it. */
fun launcher(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
}

fun Activity.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
}

fun Activity.typePhone(phone: String) {
    findViewById<PhoneInputView>(R.id.view_phone).getPhoneView().setText(phone)
}

/**
 * Matches a substring of the latest toast, so "not registered" also matches a longer server
 * message. Waits up to the default ten seconds.
 */
fun toastSays(text: String): Boolean = idleUntil { latestToast()?.contains(text) == true }

/** Waits for [from] (or the app) to start an activity of [type], skipping others started meanwhile. */
fun awaitStart(from: Activity, type: Class<*>, timeoutMs: Long = 10_000): Intent {
    var found: Intent? = null
    assertTrue(
        "${type.simpleName} not started (toast: ${latestToast()})",
        idleUntil(timeoutMs) {
            // Each pass takes every intent queued so far. Intents of other types are consumed and
            // dropped, so a later check on the same activity won't see them.
            while (found == null) {
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == type.name) found = next
            }
            found != null
        }
    )
    return found!!
}

/** Taps the row of a RecyclerView whose R.id.tv_title reads [label]. */
fun RecyclerView.tapRow(label: String) {
    // A RecyclerView that has never been laid out in a test has no child rows. Measuring it 1080
    // wide and up to 1920 tall, then laying it out, creates the rows that fit. Rows beyond that
    // height aren't created, so their labels can't be found.
    if (childCount == 0) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val row = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == label }
    assertTrue("no row $label", row != null)
    row!!.performClick()
}

/** Opens the language popup of a Login, Register or PassWord screen and picks [label]. */
fun Activity.pickLanguage(label: String) {
    tap(R.id.ll_language)
    var list: RecyclerView? = null
    assertTrue(idleUntil {
        // Takes whichever popup the application showed last, and waits until it has a
        // recyclerView.
        list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
            ?.findViewById(R.id.recyclerView)
        list != null
    })
    list!!.tapRow(label)
    // A short pump after the tap lets the choice be saved and any restart be started before the
    // caller checks.
    idleUntil(200) { false }
}
