/*
 * Tests log-out and token expiry from the Mine tab of a logged-in MainActivity. openMine logs in,
 * waits for Home and its first requests, and empties the queue of started activities so that later
 * nextStartedActivity checks only see new starts. It then runs a hook just before tapping Mine,
 * which is where tests change server state so that the Mine tab's own requests hit it. exitDialog
 * taps log out and waits for the ExitDialogFragment added under the tag "MineFragment".
 */
package com.velnolix.wallet.account

import android.view.View
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.common.widget.ExitDialogFragment
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.home.HomeFragment
import com.velnolix.wallet.mine.MineFragment
import com.velnolix.wallet.mine.login.LoginActivity
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Mine → log out → Login; a 401 refreshes the token and retries, or ends on Login when it can't. */
class LogOutTest : WalletTest() {

    /** MainActivity after its first requests, then its Mine tab tapped. */
    private fun openMine(beforeTap: () -> Unit = {}): Pair<MainActivity, MineFragment> {
        val main = loggedInMain()
        assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment } })
        // A condition that never holds turns this into a fixed 1.5 s wait, letting Home's first
        // network calls land before the tap.
        idleUntil(1_500) { false }
        // Each read of nextStartedActivity removes one queued intent, so this loop drains the
        // queue.
        while (shadowOf(main).nextStartedActivity != null) Unit
        beforeTap()
        main.tap(R.id.main_tab_mine)
        var mine: MineFragment? = null
        assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.also { mine = it }?.view != null })
        return main to mine!!
    }

    private fun MineFragment.exitDialog(): ExitDialogFragment {
        reach(requireView().findViewById(R.id.tv_logout)).performClick()
        var dialog: ExitDialogFragment? = null
        // The dialog sits in the fragment's child manager, and its view must exist before its
        // buttons can be clicked.
        assertTrue(idleUntil { (childFragmentManager.findFragmentByTag("MineFragment") as? ExitDialogFragment)?.also { dialog = it }?.view != null })
        return dialog!!
    }

    @Test
    fun logOutClearsTheTokenAndOpensLogin() {
        val (main, mine) = openMine()
        mine.exitDialog().requireView().findViewById<View>(R.id.btn_cancel).performClick()
        // Gives cancel 300 ms to act. Afterwards the token must remain and no activity may have
        // started.
        idleUntil(300) { false }
        assertTrue(TokenManager.isLoggedIn())
        assertNull(shadowOf(main).nextStartedActivity)

        // Recreated (as on rotation), the open dialog closes: its callback can't be restored.
        mine.exitDialog()
        val again = recreate(main)
        var mineAgain: MineFragment? = null
        assertTrue(idleUntil { again.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.also { mineAgain = it }?.view != null })
        idleUntil(300) { false }
        // The restored dialog dismissed itself in onCreate, so nothing with that tag is left.
        assertNull(mineAgain!!.childFragmentManager.findFragmentByTag("MineFragment"))

        mineAgain!!.exitDialog().requireView().findViewById<View>(R.id.btn_confirm).performClick()
        awaitStart(again, LoginActivity::class.java)
        assertFalse(TokenManager.isLoggedIn())
        assertNull(TokenManager.getRefreshToken())
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetriedWithTheAppHeaders() {
        val seen = CopyOnWriteArrayList<Map<String, String>>()
        // Replaces the profile route so that each call's headers are recorded before the normal
        // profile answer is returned.
        server.route("GET", "memberInformation/getCurrentMemberInfo", true) { call ->
            seen.add(call.headers)
            server.state().profile(call.member)
        }
        var oldToken: String? = null
        val (main, _) = openMine {
            oldToken = TokenManager.getAccessToken()
            seen.clear()
            server.state().expireAccessTokens()
        }
        assertTrue(idleUntil { seen.isNotEmpty() })
        val headers = seen.first()
        // oldToken was read before expiry, so a different token now shows that the refresh stored
        // a new one.
        assertNotEquals(oldToken, TokenManager.getAccessToken())
        assertEquals("Bearer ${TokenManager.getAccessToken()}", headers["authorization"])
        assertEquals("1", headers["x-auth-retry"])
        assertEquals("en-us", headers["lang"])
        assertEquals("1", headers["language"])
        assertEquals("1", headers["devicetype"])
        idleUntil(500) { false }
        // Nothing started after the retry, so a successful refresh keeps the session.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun failedRefreshOnA401EndsOnLogin() {
        val (main, _) = openMine {
            server.state().expireAccessTokens()
            // With the refresh token also revoked, the refresh fails. The app must then clear the
            // login, open LoginActivity and show the relogin toast.
            server.state().revokeRefreshTokens(PHONE)
        }
        awaitStart(main, LoginActivity::class.java)
        assertFalse(TokenManager.isLoggedIn())
        assertTrue(toastSays(main.getString(R.string.str_token_invalid_please_relogin)))
    }
}
