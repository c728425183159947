package com.velnolix.wallet

import com.velnolix.wallet.home.HomeFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** App → LoginActivity (the launcher) → log in against the API stand-in → MainActivity on tab 0. */
class AppStartTest : WalletTest() {

    @Test
    fun logInOpensMainActivityOnTheHomeTab() {
        val main = loggedInMain()
        assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment } })
        assertTrue(main.isCurrentTab(0))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val login = logIn(PHONE, "wrong-password")
        assertTrue(idleUntil { latestToast()?.contains("Incorrect phone number or password") == true })
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
