/*
 * Exercises the settings screen reached from the Mine tab against server state. It covers the
 * shown uid, nickname and version, both outcomes of the version check, and the avatar and nickname
 * editors, whose saves are read back from the member's profile. openSettings waits for the uid
 * before any test step, because the screen fills in only after it loads the profile.
 */
package com.velnolix.wallet.mine

import android.view.ViewGroup
import com.google.gson.JsonObject
import com.velnolix.wallet.R
import com.velnolix.wallet.common.dialog.UpdateDialogFragment
import com.velnolix.wallet.mine.settings.SettingsActivity
import com.velnolix.wallet.mine.settings.UpdateAvatarActivity
import com.velnolix.wallet.mine.settings.UpdateNickActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Settings from the Mine tab: version check, avatar, nickname. */
class SettingsTest : MineTestBase() {

    private fun openSettings(): SettingsActivity {
        val (main, mine) = openMine()
        mine.requireView().click(R.id.item_settings)
        val settings: SettingsActivity = follow(main)
        assertTrue(idleUntil { settings.text(R.id.tv_setting_uid_value) == "100001" })
        return settings
    }

    @Test
    fun settingsChangeAvatarAndNicknameAndCheckTheVersion() {
        val settings = openSettings()
        assertEquals("Asha", settings.text(R.id.tv_setting_nick_value))
        assertEquals("1.0.0", settings.text(R.id.tv_version_value))
        settings.click(R.id.fl_version)
        assertToast("You already have the latest version")

        settings.click(R.id.fl_setting_avatar)
        val avatar: UpdateAvatarActivity = follow(settings)
        // Picks the fifth avatar in the grid; index 4 is stored as avatar "5", as the assertion
        // below checks.
        avatar.findViewById<ViewGroup>(R.id.rv).getChildAt(4).performClick()
        avatar.click(R.id.tv_confirm)
        assertToast("Avatar updated")
        assertTrue(avatar.isFinishing)
        assertEquals("5", server.state().profile(server.state().findMember(PHONE)).get("avatar").asString)

        settings.click(R.id.fl_setting_nick)
        val nick: UpdateNickActivity = follow(settings)
        assertEquals("Asha", nick.text(R.id.et_nick))
        nick.type(R.id.et_nick, "Asha K")
        nick.click(R.id.tv_submit)
        assertToast("Nickname updated")
        // After the editor finishes, a freshly built SettingsActivity is checked instead of the
        // first one, so the nickname shown comes from a new load.
        assertTrue(nick.isFinishing)
        // Back on settings the new name shows.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().let { again ->
            assertTrue(idleUntil { again.text(R.id.tv_setting_nick_value) == "Asha K" })
        }
    }

    @Test
    fun aNewerVersionOffersTheUpdateAndALongNicknameIsRefused() {
        // The app info names 1.2.0, which is newer than the installed 1.0.0 and is not forced. The
        // version check therefore opens UpdateDialogFragment instead of showing the latest-version
        // toast.
        server.state().setAppInfo(JsonObject().apply {
            addProperty("appVersion", "1.2.0")
            addProperty("downloadUrl", "https://download.example.com/app-1.2.0.apk")
            addProperty("isForcedUpdate", 0)
        })
        val settings = openSettings()
        settings.click(R.id.fl_version)
        assertTrue(idleUntil { settings.supportFragmentManager.fragments.any { it is UpdateDialogFragment } })

        settings.click(R.id.fl_setting_nick)
        val nick: UpdateNickActivity = follow(settings)
        // This 19-character name is too long: submit is disabled, a click still shows the length
        // warning, and the editor stays open.
        nick.type(R.id.et_nick, "A name far too long")
        assertFalse(nick.findViewById<android.view.View>(R.id.tv_submit).isEnabled)
        nick.click(R.id.tv_submit)
        assertToast(nick.getString(R.string.setting_nick_warm))
        assertFalse(nick.isFinishing)
    }
}
