/*
 * Base for the Mine tab's tests. Before each test, the server is replaced by a new instance on the
 * build's API port. openMine logs in, switches to the Mine tab and waits for the profile to load.
 * The click, type and text helpers look views up by id, and every click asserts that it was
 * handled.
 */
package com.velnolix.wallet.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.velnolix.wallet.BuildConfig
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import walletapi.WalletApiServer

/** Helpers of the Mine tab's tests: the tab opened from MainActivity, clicks and text by view id. */
abstract class MineTestBase : WalletTest() {

    /** Each test starts from the seed: the stand-in is restarted on the same port. */
    @Before
    fun freshServer() {
        // The old server is stopped first so its port can be freed for the new instance.
        server.stop()
        // Up to 50 tries, 100 ms apart, about five seconds, before giving up.
        for (attempt in 1..50) {
            val fresh = WalletApiServer()
            try {
                // Reassigns the shared server, so later helpers and tests talk to the new
                // instance.
                server = fresh.start(BuildConfig.API_PORT)
                return
            } catch (e: java.net.BindException) {
                // The old listener may not have let go of the port yet.
                runCatching { fresh.stop() }
                Thread.sleep(100)
            }
        }
        error("port ${BuildConfig.API_PORT} stays busy")
    }

    /** Logs in, taps the Mine tab and waits until the fragment shows the profile. */
    fun openMine(phone: String = PHONE, password: String = PASSWORD): Pair<MainActivity, MineFragment> {
        val main = loggedInMain(phone, password)
        main.findViewById<View>(R.id.main_tab_mine).performClick()
        var mine: MineFragment? = null
        assertTrue("Mine tab not shown", idleUntil {
            mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            // Tab index 3 must be current, and the UID text must hold the expected digits, which
            // shows the profile request has filled the view and not just the layout.
            main.isCurrentTab(3) && mine?.view?.findViewById<TextView>(R.id.tv_uid)?.text?.contains("1000") == true
        })
        return main to mine!!
    }

    /**
     * performClick returns false when no click listener ran, which fails the assertion.
     */
    fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

    fun Activity.click(id: Int) = window.decorView.click(id)

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Waits for a toast with this text. */
    fun assertToast(text: String) =
        assertTrue("no toast '$text' (latest: ${latestToast()})", idleUntil { latestToast() == text })

    fun assertStarted(from: Activity, type: Class<*>) =
        assertEquals(type.name, nextIntent(from).component?.className)
}
