/*
 * Runs the app by hand and asserts nothing. It starts WalletApiServer on BuildConfig.API_PORT,
 * then either shows the login screen or logs in with the phone and password system properties and
 * opens whatever activity login starts. After each screen has had time to load, printScreen walks
 * its visible view tree and prints class names, resource ids and texts to standard output. The
 * finally block stops the server on every path, including the early returns.
 */
package com.velnolix.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velnolix.wallet.WalletTest.Companion.idleUntil
import com.velnolix.wallet.WalletTest.Companion.logIn
import com.velnolix.wallet.mine.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import walletapi.WalletApiServer

/**
 * Starts the app as a user runs it here (README): the API stand-in on loopback, then App and the launcher
 * under Robolectric; with -Dphone and -Dpassword it logs in and goes on to MainActivity. Prints what each
 * screen shows. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {

    @Test
    fun run() {
        val server = WalletApiServer().start(BuildConfig.API_PORT)
        try {
            val phone = System.getProperty("phone").orEmpty()
            val password = System.getProperty("password").orEmpty()
            // Without a phone only the launcher is built and printed; the return still runs the
            // finally block.
            if (phone.isEmpty()) {
                printScreen(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
                return
            }
            val login = logIn(phone, password)
            var next: Intent? = null
            // idleUntil's result is ignored. If nothing starts within its default ten seconds, the
            // login screen and any toast are still printed, and the next intent check then
            // returns.
            idleUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
            printScreen(login)
            ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
            val intent = next ?: return
            // Robolectric only records started intents, so the next activity is built here from
            // the intent's class name with that same intent.
            val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            // The condition is always false, so this only pumps the main looper for three seconds
            // to let the screen's first requests land before printing.
            idleUntil(3_000) { false }
            printScreen(main)
        } finally {
            server.stop()
        }
    }

    private fun printScreen(activity: Activity) {
        println("==== ${activity.javaClass.simpleName}")
        printView(activity.window.decorView.findViewById(android.R.id.content), 0)
    }

    private fun printView(view: View, depth: Int) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Views with no positive id print no name. getResourceEntryName throws for ids that aren't
        // resources, and runCatching turns that into an empty name.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // Blank text prints nothing. An ImageView prints [image] only when it has a drawable.
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" }
            ?: (view as? ImageView)?.drawable?.let { " [image]" }.orEmpty()
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
    }
}
