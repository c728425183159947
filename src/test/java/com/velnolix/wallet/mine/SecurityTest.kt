/*
 * Drives the security center and payment-password screens end to end against the in-process
 * WalletApiServer, and checks both the UI and the member state stored on the server. Each test
 * opens a screen from the Mine tab and follows the activities it starts. It reads the verification
 * codes the server recorded for a phone or e-mail so it can type them back. Screens started for a
 * result are handled in three steps that must run in order: followForResult opens the child,
 * verify fills it in, and returnResult delivers the child's result code and intent to the parent,
 * which only then continues its own flow.
 */
package com.velnolix.wallet.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import com.otpview.OTPTextView
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.mine.settings.AddEmailActivity
import com.velnolix.wallet.mine.settings.AddPhoneActivity
import com.velnolix.wallet.mine.settings.SecurityCenterActivity
import com.velnolix.wallet.mine.settings.SetPayPwdActivity
import com.velnolix.wallet.mine.settings.UpdateLoginPwdActivity
import com.velnolix.wallet.mine.settings.VerificationSmsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import walletapi.MineRoutes
import walletapi.WalletApiServer

/** Security center (phone, e-mail, login password) and the payment password (set, change, reset). */
class SecurityTest : MineTestBase() {

    /**
     * Re-reads the member's profile from server state on every access, so assertions made after an
     * update see the stored values rather than a snapshot.
     */
    private val member get() = server.state().profile(server.state().findMember(PHONE))

    private fun openSecurityCenter(): SecurityCenterActivity {
        val (main, mine) = openMine()
        mine.requireView().click(R.id.fl_security_center_binding)
        val center: SecurityCenterActivity = follow(main)
        // The phone value fills in only after the profile loads, so the test polls for it first;
        // by then the e-mail is shown as well.
        assertTrue(idleUntil { center.text(R.id.tv_cell_phone_binding_value) == PHONE })
        assertEquals("asha@example.com", center.text(R.id.tv_cell_email_binding_value))
        return center
    }

    /** The activity [parent] started for a result, opened, with the intent that started it. */
    private fun <T : Activity> followForResult(parent: Activity): Pair<T, Intent> {
        var started: Intent? = null
        // Polls until the parent has started an activity for a result and keeps that intent. The
        // intent is launched and also returned, so returnResult can match the request later.
        assertTrue(idleUntil { shadowOf(parent).nextStartedActivityForResult?.also { started = it.intent } != null })
        return launch<T>(started!!) to started!!
    }

    /** Hands [child]'s result back to [parent]. */
    private fun returnResult(parent: Activity, request: Intent, child: Activity) {
        // The child must be finishing first, otherwise its result code and intent are not yet
        // final.
        assertTrue(idleUntil { child.isFinishing })
        // Passing the same intent the parent started lets Robolectric map it back to the original
        // request code when it calls the parent's onActivityResult.
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Sends the code on the verification screen and enters it. */
    private fun verify(sms: VerificationSmsActivity, code: () -> String?) {
        sms.click(R.id.tv_send)
        // The lambda returns null until a code exists, so this waits for the send to complete
        // before typing.
        assertTrue(idleUntil { code() != null })
        sms.type(R.id.et_code, code()!!)
        sms.click(R.id.tv_done)
    }

    /**
     * Payment passwords go into the OTPTextView's inner edit text rather than the view itself.
     */
    private fun Activity.otp(id: Int, digits: String) = findViewById<OTPTextView>(id).otpEditText!!.setText(digits)

    @Test
    fun bindAnotherPhoneAndEmailAfterVerifyingTheOldOnes() {
        val center = openSecurityCenter()

        center.click(R.id.fl_cell_phone_binding)
        val addPhone: AddPhoneActivity = follow(center)
        // Changing the phone first requires verifying the current one on a screen started for a
        // result. AddPhoneActivity stays open afterwards to take the new number and its own code.
        val (sms, request) = followForResult<VerificationSmsActivity>(addPhone)
        verify(sms) { WalletApiServer.lastSmsCode(PHONE) }
        returnResult(addPhone, request, sms)
        assertFalse(addPhone.isFinishing)
        addPhone.type(R.id.et_phone, "9000000001")
        addPhone.click(R.id.tv_send)
        assertTrue(idleUntil { WalletApiServer.lastSmsCode("9000000001") != null })
        addPhone.type(R.id.et_code, WalletApiServer.lastSmsCode("9000000001")!!)
        addPhone.click(R.id.tv_done)
        assertTrue(idleUntil { addPhone.isFinishing })
        assertEquals("9000000001", member.get("mobileNumber").asString)

        center.click(R.id.fl_cell_email_binding)
        val addEmail: AddEmailActivity = follow(center)
        // The e-mail change reuses VerificationSmsActivity, with codes read from MineRoutes
        // instead of the SMS log. The new address is typed into the et_phone field.
        val (emailCheck, emailRequest) = followForResult<VerificationSmsActivity>(addEmail)
        verify(emailCheck) { MineRoutes.lastEmailCode("asha@example.com") }
        returnResult(addEmail, emailRequest, emailCheck)
        addEmail.type(R.id.et_phone, "asha.new@example.com")
        addEmail.click(R.id.tv_send)
        assertTrue(idleUntil { MineRoutes.lastEmailCode("asha.new@example.com") != null })
        addEmail.type(R.id.et_code, MineRoutes.lastEmailCode("asha.new@example.com")!!)
        // Done is usable while the resend countdown runs.
        assertTrue(addEmail.findViewById<View>(R.id.tv_done).isEnabled)
        addEmail.click(R.id.tv_done)
        assertTrue(idleUntil { addEmail.isFinishing })
        assertEquals("asha.new@example.com", member.get("emailAccount").asString)
    }

    @Test
    fun aWrongCodeIsRefusedThenTheLoginPasswordIsChanged() {
        val center = openSecurityCenter()
        center.click(R.id.fl_login_pwd_binding)
        val addPhone: AddPhoneActivity = follow(center)
        val sms: VerificationSmsActivity = follow(addPhone)
        // Here the verification screen is started plainly and AddPhoneActivity finishes, unlike
        // the phone and e-mail bindings, which start it for a result.
        assertTrue(addPhone.isFinishing)
        // A fixed wrong code is offered only once a real code has been sent, so the refusal is for
        // a wrong code and not for a missing send.
        verify(sms) { "000000".takeIf { WalletApiServer.lastSmsCode(PHONE) != null } }
        assertToast("Invalid or expired verification code")
        assertNull(shadowOf(sms).nextStartedActivity)

        // The same screen then accepts the real code without sending again.
        sms.type(R.id.et_code, WalletApiServer.lastSmsCode(PHONE)!!)
        sms.click(R.id.tv_done)
        val update: UpdateLoginPwdActivity = follow(sms)
        update.type(R.id.et_pwd, "NewPass@99")
        // The confirmation differs from the password in its last character, so submit is refused
        // with the inconsistency toast.
        update.type(R.id.et_confirm_pwd, "NewPass@98")
        update.click(R.id.tv_done)
        assertToast(update.getString(R.string.str_password_inconsistency))
        update.type(R.id.et_confirm_pwd, "NewPass@99")
        update.click(R.id.tv_done)
        // LoginActivity is started after the change. The logIn helper is then given the new
        // password, and its next intent targeting MainActivity shows that the password is
        // accepted.
        assertStarted(update, LoginActivity::class.java)
        // The new password logs in.
        assertEquals(MainActivity::class.java.name, nextIntent(logIn(PHONE, "NewPass@99")).component?.className)
    }

    @Test
    fun payPasswordIsChangedThenResetThroughAnSmsCode() {
        val (main, mine) = openMine()
        mine.requireView().click(R.id.item_payment_password)
        val change: SetPayPwdActivity = follow(main)
        // 1111 is not the stored payment password, and the later submit with 1357 shows 1357 is
        // the correct old one. Only otp_old changes between the two submits.
        change.otp(R.id.otp_old, "1111")
        change.otp(R.id.otp_new, "2468")
        change.otp(R.id.otp_conform, "2468")
        change.type(R.id.et_pwd, "even digits")
        change.click(R.id.tv_submit)
        assertToast("The old payment password is incorrect")
        change.otp(R.id.otp_old, "1357")
        change.click(R.id.tv_submit)
        assertToast(change.getString(R.string.str_payment_password_updated_success))
        assertTrue(server.state().checkPaymentPassword(server.state().findMember(PHONE), "2468"))

        mine.requireView().click(R.id.item_payment_password)
        val reset: SetPayPwdActivity = follow(main)
        // For a reset, SetPayPwdActivity replaces the old-password entry with an SMS check started
        // for a result. After the result arrives, otp_old is hidden, so only the new password and
        // its confirmation are entered.
        reset.click(R.id.tv_fix_pwd)
        val (sms, request) = followForResult<VerificationSmsActivity>(reset)
        assertEquals(reset.getString(R.string.sms_sending_pay_pwd_tips, PHONE), sms.text(R.id.tv_msg))
        verify(sms) { WalletApiServer.lastSmsCode(PHONE) }
        returnResult(reset, request, sms)
        assertEquals(View.GONE, reset.findViewById<View>(R.id.otp_old).visibility)
        reset.otp(R.id.otp_new, "9753")
        reset.otp(R.id.otp_conform, "9753")
        reset.type(R.id.et_pwd, "odd digits")
        reset.click(R.id.tv_submit)
        assertToast(reset.getString(R.string.str_payment_password_reset_success))
        assertTrue(server.state().checkPaymentPassword(server.state().findMember(PHONE), "9753"))
    }

    @Test
    fun aNewPayPasswordMustMatchItsConfirmation() {
        // Clearing the stored payment password puts SetPayPwdActivity into its set-new mode, which
        // hides otp_old and submits through tv_submit_new.
        server.state().setPaymentPassword(server.state().findMember(PHONE), null)
        val (main, mine) = openMine()
        mine.requireView().click(R.id.item_payment_password)
        val set: SetPayPwdActivity = follow(main)
        assertEquals(View.GONE, set.findViewById<View>(R.id.otp_old).visibility)
        set.otp(R.id.otp_new, "2468")
        set.otp(R.id.otp_conform, "2467")
        set.type(R.id.et_pwd, "hint")
        // With 2468 against 2467 the submit button is disabled, yet clicking it still produces the
        // mismatch toast; the test checks both.
        assertFalse(set.findViewById<View>(R.id.tv_submit_new).isEnabled)
        set.click(R.id.tv_submit_new)
        assertToast(set.getString(R.string.str_payment_password_not_match))
        set.otp(R.id.otp_conform, "2468")
        set.click(R.id.tv_submit_new)
        assertToast(set.getString(R.string.str_payment_password_set_success))
        assertTrue(set.isFinishing)
        assertTrue(server.state().checkPaymentPassword(server.state().findMember(PHONE), "2468"))
    }
}
