/*
 * Waits on the app's own OkHttp dispatcher instead of sleeping a fixed time. settle pumps the main
 * looper until no call has been running for five checks in a row. settleAndCancel runs after every
 * test: it settles briefly, then cancels what is still running and pumps once more so the
 * cancellations' callbacks also run before the next test.
 */
package com.velnolix.wallet

import com.velnolix.wallet.WalletTest.Companion.idleUntil
import com.velnolix.wallet.data.api.ApiClient
import okhttp3.OkHttpClient

/** The app's one HTTP client (ApiClient keeps it private; it outlives each test's App). */
private val appClient: OkHttpClient by lazy {
    // The field is private and static, so it is read by reflection with a null receiver. The lazy
    // delegate does this once per JVM.
    ApiClient::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(null) as OkHttpClient
}

/**
 * Runs the main looper until the app has had no request in flight for a moment, so the answers of
 * requests started on create and on resume have all landed. Returns false if it never got quiet.
 */
fun settle(timeoutMs: Long = 5_000): Boolean {
    var quiet = 0
    // Each check is one looper pass plus the 20 ms sleep in idleUntil, so five quiet checks mean
    // about 100 ms with no running call. Any running call resets the count to 0.
    return idleUntil(timeoutMs) { if (appClient.dispatcher.runningCallsCount() == 0) ++quiet >= 5 else { quiet = 0; false } }
}

/**
 * After a test: lets the requests still in flight land, then cancels what is left, so no answer of
 * this test reaches the next one (the client, MMKV and App.instance are shared across tests).
 */
fun settleAndCancel() {
    settle(2_000)
    appClient.dispatcher.cancelAll()
    // The cancelled calls' failures land here too.
    idleUntil(300) { false }
}
