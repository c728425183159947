package com.velnolix.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.velnolix.wallet.common.widget.PhoneInputView
import com.velnolix.wallet.mine.login.LoginActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import walletapi.WalletApiServer

/**
 * Base of the app's tests: the wallet API stand-in runs on the port BuildConfig points at, and the app
 * is driven from its start (App → LoginActivity → MainActivity) the way a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class WalletTest {

    /** FileProvider keeps each authority's folders in a static cache, while Robolectric gives every test new ones. */
    @Before
    fun forgetFileProviderFolders() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as HashMap<*, *>).clear()
    }

    /**
     * What the app still has in flight lands or is cancelled before the next test (or class) starts,
     * and the test's activities are let go.
     */
    @After
    fun settleLeftovers() {
        settleAndCancel()
        controllers.clear()
    }

    companion object {
        const val PHONE = "9876543210"
        const val PASSWORD = "Test@1234"

        lateinit var server: WalletApiServer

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

        /** The launcher with phone and password typed in and Log in tapped. */
        fun logIn(phone: String, password: String): LoginActivity {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<PhoneInputView>(R.id.view_phone).getPhoneView().setText(phone)
            login.findViewById<EditText>(R.id.et_pwd).setText(password)
            login.findViewById<View>(R.id.tv_login).performClick()
            return login
        }

        /** The next activity [from] starts, waited for. */
        fun nextIntent(from: Activity, timeoutMs: Long = 10_000): Intent {
            var next: Intent? = null
            assertTrue(
                "${from.javaClass.simpleName} started nothing",
                idleUntil(timeoutMs) { shadowOf(from).nextStartedActivity?.also { next = it } != null }
            )
            return next!!
        }

        /** Creates, starts and resumes the activity [intent] names. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Activity> launch(intent: Intent): T {
            val type = Class.forName(intent.component!!.className) as Class<T>
            return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
        }

        private val controllers = HashMap<Activity, ActivityController<out Activity>>()

        /** [activity] destroyed and created again from its saved state, as on rotation; the new instance. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Activity> recreate(activity: T): T {
            val controller = controllers.remove(activity) as ActivityController<T>
            return controller.recreate().get().also { controllers[it] = controller }
        }

        /** Opens the activity that [from] started. */
        fun <T : Activity> follow(from: Activity): T = launch(nextIntent(from))

        /** Logs the seed user in through the launcher and opens MainActivity. */
        fun loggedInMain(phone: String = PHONE, password: String = PASSWORD): MainActivity = follow(logIn(phone, password))

        fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

        /** True when [v] shows something a user can see and tap: a word, an image, or a visible child that does. */
        private fun shows(v: View): Boolean = when (v) {
            is TextView -> v.text.isNotBlank()
            is ImageView -> v.drawable != null
            is ViewGroup -> (0 until v.childCount).map { v.getChildAt(it) }.any { it.visibility == View.VISIBLE && shows(it) }
            else -> false
        }

        /** [v] scrolled into view as a user would, checked to lie whole on the screen with a size. */
        fun reach(v: View): View {
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val seen = Rect()
            val name = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.tag
            assertTrue("$name can't be reached", v.height > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.height)
            return v
        }

        /** Each control [ids] names under [root] shows a word or an image. */
        fun assertShows(root: View, vararg ids: Int) = ids.forEach {
            assertTrue("${root.resources.getResourceEntryName(it)} shows nothing", shows(root.findViewById(it)))
        }
    }
}
