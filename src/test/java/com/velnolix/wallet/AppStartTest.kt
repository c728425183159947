/*
 * Drives the launcher login against the wallet API server that WalletTest starts, once with the
 * seed credentials and once with a wrong password. Around the successful login, a
 * java.util.logging handler is hooked onto OkHttp's logger so that every message the HTTP client
 * logs is captured. The test then checks that no password was logged and that the Home tab's
 * controls show content. The failing case waits for the server's error toast and checks that
 * nothing was started.
 */
package com.velnolix.wallet

import com.velnolix.wallet.home.HomeFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** App → LoginActivity (the launcher) → log in against the API stand-in → MainActivity on tab 0. */
class AppStartTest : WalletTest() {

    @Test
    fun logInOpensMainActivityOnTheHomeTab() {
        // Thread-safe list, because log records may be published from OkHttp's network threads
        // while the test thread reads it.
        val logged = CopyOnWriteArrayList<String>()
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.add(record.message) }
            override fun flush() = Unit
            override fun close() = Unit
        }
        okHttpLog.addHandler(handler)
        val login = logIn(PHONE, PASSWORD)
        assertShows(login.window.decorView, R.id.ll_language, R.id.tv_forget_pwd, R.id.tv_customer, R.id.iv_pwd)
        val main = follow<MainActivity>(login)
        okHttpLog.removeHandler(handler)
        // A release build logs no request bodies: the password stays out of the log.
        assertTrue(logged.none { "password=" in it })
        var home: HomeFragment? = null
        // Polls the main looper until a HomeFragment has a view and keeps it in home. The home!!
        // below relies on this assertion having passed.
        assertTrue(idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }?.also { home = it } != null })
        assertTrue(main.isCurrentTab(0))
        assertShows(home!!.requireView(), R.id.buy_bg, R.id.sell_bg, R.id.iv_buy_rule, R.id.iv_sell_rule, R.id.iv_customer,
            R.id.iv_user_notice, R.id.iv_bell, R.id.tv_total_assets_unit)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val login = logIn(PHONE, "wrong-password")
        assertTrue(idleUntil { latestToast()?.contains("Incorrect phone number or password") == true })
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
