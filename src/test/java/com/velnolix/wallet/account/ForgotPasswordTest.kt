/*
 * Exercises the password reset screen against the local server. Each test seeds a member with its
 * own phone, requests an SMS code that WalletApiServer.lastSmsCode reads back, and submits the
 * form. One test checks that the page finishes and the new password logs in. The other checks that
 * a short phone, a wrong code and an unregistered phone each show the server's message, keep the
 * page open and leave the old password valid.
 */
package com.velnolix.wallet.account

import android.widget.CheckBox
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.mine.login.PassWordActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import walletapi.WalletApiServer

/** Login → Forgot password → SMS code → new password → back on Login, where it logs in. */
class ForgotPasswordTest : WalletTest() {

    /**
     * Taps Forgot password on the launcher and opens the activity it started.
     */
    private fun openPassWord(): PassWordActivity = launcher().let { it.tap(R.id.tv_forget_pwd); follow(it) }

    private fun PassWordActivity.fill(phone: String, code: String, password: String) {
        typePhone(phone)
        type(R.id.et_code, code)
        type(R.id.et_pwd, password)
        type(R.id.et_pwd_confirm, password)
        findViewById<CheckBox>(R.id.cb).isChecked = true
    }

    @Test
    fun resetPasswordReturnsToLoginAndTheNewPasswordLogsIn() {
        val phone = "9000000001"
        // Each test uses its own phone because the server's state lasts for the whole test class.
        server.state().createMember(phone, "Old@1234", null)
        val page = openPassWord()
        assertShows(page.window.decorView, R.id.ll_language, R.id.iv_back, R.id.tv_confrm, R.id.tv_no_code)
        page.typePhone(phone)
        page.tap(R.id.tv_send)
        assertTrue(toastSays("Verification code sent"))
        page.fill(phone, WalletApiServer.lastSmsCode(phone)!!, "Fresh@999")
        page.tap(R.id.tv_confrm)

        // Success shows as the reset page finishing back to Login, not as a new activity.
        // loggedInMain then proves the new password works.
        assertTrue(idleUntil { page.isFinishing })
        loggedInMain(phone, "Fresh@999")
    }

    @Test
    fun resetShowsTheServersMessageForAWrongCodeOrAnUnknownPhone() {
        val phone = "9000000002"
        server.state().createMember(phone, "Old@1234", null)
        val page = openPassWord()
        page.typePhone("12345")
        page.tap(R.id.tv_send)
        assertTrue(toastSays("Please enter a valid phone number"))

        page.typePhone(phone)
        page.tap(R.id.tv_send)
        assertTrue(toastSays("Verification code sent"))
        // Picks a code that always differs from the one sent: "000000", or "111111" if "000000"
        // was the code sent.
        val wrong = if (WalletApiServer.lastSmsCode(phone) == "000000") "111111" else "000000"
        page.fill(phone, wrong, "Fresh@999")
        page.tap(R.id.tv_confrm)
        assertTrue(toastSays("Invalid or expired verification code"))

        // Same form with a phone that was never created, so the server rejects the account rather
        // than the code.
        page.fill("9000000999", wrong, "Fresh@999")
        page.tap(R.id.tv_confrm)
        assertTrue(toastSays("not registered"))
        assertFalse(page.isFinishing)
        // The old password still passes the server's check, so neither failed submit changed it.
        assertTrue(server.state().checkPassword(server.state().findMember(phone), "Old@1234"))
    }
}
