package com.velnolix.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.velnolix.wallet.common.widget.PhoneInputView
import com.velnolix.wallet.home.HomeFragment
import com.velnolix.wallet.mine.login.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import walletapi.WalletApiServer

/** App → LoginActivity (the launcher) → log in against the API stand-in → MainActivity on tab 0. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var server: WalletApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = WalletApiServer().start(BuildConfig.API_PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }

        /** Runs the main looper until [done] holds; network answers arrive from other threads. */
        fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(20)
            }
            return false
        }

        fun logIn(phone: String, password: String): LoginActivity {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<PhoneInputView>(R.id.view_phone).getPhoneView().setText(phone)
            login.findViewById<EditText>(R.id.et_pwd).setText(password)
            login.findViewById<View>(R.id.tv_login).performClick()
            return login
        }
    }

    @Test
    fun logInOpensMainActivityOnTheHomeTab() {
        val login = logIn("9876543210", "Test@1234")
        var next: Intent? = null
        assertTrue(idleUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(idleUntil { (main as AppCompatActivity).supportFragmentManager.fragments.any { it is HomeFragment } })
        assertTrue(main.isCurrentTab(0))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val login = logIn("9876543210", "wrong-password")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast()?.contains("Incorrect phone number or password") == true })
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
