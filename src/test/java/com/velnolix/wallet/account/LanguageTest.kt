/*
 * Tests language choice in the login and register popups and on the Mine tab's language screen.
 * Each pick is checked in LanguageUtil's saved value, and then the activity the app starts to
 * restart itself is awaited and opened. The @After resets both the saved and the applied language
 * to English, so later tests read English strings again.
 */
package com.velnolix.wallet.account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.WalletTest
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.mine.MineFragment
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.mine.register.RegisterActivity
import com.velnolix.wallet.mine.settings.ChangeLanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The language popup (Login, Register, PassWord) and Mine → ChangeLanguageActivity. */
class LanguageTest : WalletTest() {

    @After
    fun backToEnglish() {
        // Both steps are needed: tests read the saved value and the applied app locale separately.
        LanguageUtil.saveLanguage("en-us")
        LanguageUtil.applyAppLanguage("en-us")
    }

    @Test
    fun loginPopupSavesHindiAndRestartsLoginInIt() {
        val login = launcher()
        login.pickLanguage(login.getString(R.string.indi))

        assertEquals("hi-in", LanguageUtil.getSavedLanguage())
        // The saved tag is lower case, while AppCompat reports the locale tag as "hi-IN".
        assertEquals("hi-IN", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // awaitStart skips any other intents the login screen started before its restart.
        val restarted = launch<LoginActivity>(awaitStart(login, LoginActivity::class.java))
        assertTrue(login.isFinishing)
        // The restarted screen's language label shows the Hindi name, so it read the saved choice.
        assertEquals(
            restarted.getString(R.string.indi),
            restarted.findViewById<TextView>(R.id.tv_language).text.toString()
        )
    }

    @Test
    fun registerPopupIgnoresTheCurrentLanguageAndGoesBackToLoginOnAChange() {
        val register = launcher().let { it.tap(R.id.tv_regist); follow<RegisterActivity>(it) }
        // English is already the current language, so picking it starts nothing and Register stays
        // open.
        register.pickLanguage(register.getString(R.string.english))
        assertNull(shadowOf(register).nextStartedActivity)
        assertFalse(register.isFinishing)

        register.pickLanguage(register.getString(R.string.indi))
        awaitStart(register, LoginActivity::class.java)
        assertEquals("hi-in", LanguageUtil.getSavedLanguage())
    }

    @Test
    fun mineChangeLanguageSavesHindiAndRestartsMainOnTheMineTab() {
        val main = loggedInMain()
        main.tap(R.id.main_tab_mine)
        var mine: MineFragment? = null
        // The wait is for the MineFragment's view, which exists only after the tab switch has run.
        assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.also { mine = it }?.view != null })
        mine!!.requireView().findViewById<View>(R.id.fl_switch_language).performClick()
        val picker = launch<ChangeLanguageActivity>(awaitStart(main, ChangeLanguageActivity::class.java))
        picker.findViewById<RecyclerView>(R.id.rv).tapRow(picker.getString(R.string.indi))

        assertEquals("hi-in", LanguageUtil.getSavedLanguage())
        val restart = awaitStart(picker, MainActivity::class.java)
        // The restart intent carries FLAG_ACTIVITY_CLEAR_TASK, so the old stack is dropped.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(picker.isFinishing)
        // Tab 3 is the Mine tab, so the restarted MainActivity comes back where the change was
        // made.
        assertTrue(launch<MainActivity>(restart).isCurrentTab(3))
    }
}
