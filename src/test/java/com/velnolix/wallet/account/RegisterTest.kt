/*
 * Walks sign-up against the local server. openRegister reaches Register from the launcher,
 * sendCode requests a code and reads it back from WalletApiServer, and fill types the code and
 * password twice. One test registers, lands on MainActivity and logs in again with the new
 * password. The other checks the refusals in order: a short phone on send, a code that is not six
 * digits before any request, a wrong code from the server, and a phone that is already registered.
 */
package com.velnolix.wallet.account

import android.view.View
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.mine.login.UserAgreementActivity
import com.velnolix.wallet.mine.register.RegisterActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import walletapi.WalletApiServer

/** Login → Register (→ User Agreement) → SMS code → sign-up → MainActivity; the new account then logs in. */
class RegisterTest : WalletTest() {

    /**
     * The register link may sit below the fold, so reach scrolls it fully into view before the
     * click.
     */
    private fun openRegister(): RegisterActivity = launcher().let { reach(it.findViewById(R.id.tv_regist)).performClick(); follow(it) }

    private fun RegisterActivity.sendCode(phone: String): String {
        typePhone(phone)
        // Clears earlier toasts, so a previous "code sent" message can't satisfy this wait.
        ShadowToast.reset()
        tap(R.id.tv_send)
        assertTrue(toastSays(getString(R.string.str_verification_code_sent)))
        return WalletApiServer.lastSmsCode(phone)!!
    }

    private fun RegisterActivity.fill(code: String, password: String) {
        type(R.id.et_code, code)
        type(R.id.et_pwd, password)
        type(R.id.et_pwd_confirm, password)
    }

    @Test
    fun registerOpensMainAndTheNewPasswordLogsIn() {
        val phone = "9555000111"
        val register = openRegister()
        assertShows(register.window.decorView, R.id.ll_language, R.id.iv_back, R.id.iv_pwd, R.id.iv_pwd_confirm, R.id.tv_no_code)
        register.tap(R.id.tv_protocol)
        // The !! checks that the agreement screen built its title view. Register stays open behind
        // it and is filled next.
        follow<UserAgreementActivity>(register).findViewById<View>(R.id.top_title_view)!!
        register.fill(register.sendCode(phone), "New@5678")
        reach(register.findViewById(R.id.tv_regist)).performClick()

        awaitStart(register, MainActivity::class.java)
        assertTrue(TokenManager.isLoggedIn())
        assertTrue(register.isFinishing)

        // Clears the session from sign-up, so loggedInMain really logs in with the new password.
        TokenManager.clearToken()
        loggedInMain(phone, "New@5678")
    }

    @Test
    fun registerRejectsAShortPhoneABadCodeAndATakenPhone() {
        val register = openRegister()
        // A short phone sends nothing.
        register.typePhone("98765")
        register.tap(R.id.tv_send)
        assertTrue(toastSays(register.getString(R.string.hint_phone)))
        // No code is recorded for the short phone, so the send never reached the server.
        assertNull(WalletApiServer.lastSmsCode("98765"))

        // A code that isn't 6 digits is refused before any request; a wrong one by the server.
        val code = register.sendCode("9555000112")
        register.fill("123", "New@5678")
        register.tap(R.id.tv_regist)
        assertTrue(toastSays(register.getString(R.string.str_invalid_code)))
        register.fill(if (code == "000000") "111111" else "000000", "New@5678")
        register.tap(R.id.tv_regist)
        assertTrue(toastSays("Invalid or expired verification code"))

        // The seed user's phone is taken.
        register.fill(register.sendCode(PHONE), "New@5678")
        register.tap(R.id.tv_regist)
        assertTrue(toastSays("already registered"))
        assertFalse(TokenManager.isLoggedIn())
        assertNull(shadowOf(register).nextStartedActivity)
    }
}
