/*
 * Caches two device values for later reads: the app's version name and the advertising ID. init
 * fills both; the version is read synchronously, while the advertising ID is fetched on a single
 * background thread. Until that fetch finishes, getAdvertisingId returns an empty string. The
 * cache fields are volatile so that a value written by the executor thread is visible to callers
 * on other threads.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executors

object DeviceHeaderUtil {

    private const val TAG = "DeviceHeaderUtil"
    private val executor = Executors.newSingleThreadExecutor()

    @Volatile
    private var cachedAppVersion: String? = null

    @Volatile
    private var cachedAdvertisingId: String = ""

    fun init(context: Context) {
        getAppVersion(context)
        refreshAdvertisingId(context)
    }

    fun getAppVersion(context: Context): String {
        // After the first call, even a failed one, the cached value is returned and the package
        // lookup is not repeated.
        cachedAppVersion?.let { return it }
        val version = runCatching {
            val packageManager = context.packageManager
            // API 33 and later need the PackageInfoFlags overload, and older versions use the
            // int-flags form.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(context.packageName, 0)
            }
            packageInfo.versionName ?: ""
        }.getOrDefault("")
        cachedAppVersion = version
        return version
    }

    fun getAdvertisingId(): String {
        return cachedAdvertisingId
    }

    private fun refreshAdvertisingId(context: Context) {
        // The ID lookup runs on the executor so that it stays off the calling thread.
        executor.execute {
            val appContext = context.applicationContext
            val id = runCatching {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                // When limit-ad-tracking is on, or the ID is null, an empty string is stored
                // instead of the ID.
                if (info.isLimitAdTrackingEnabled) "" else info.id ?: ""
            }.onFailure {
                Log.w(TAG, "Failed to get advertising id", it)
            }.getOrDefault("")
            cachedAdvertisingId = id
            Log.d(TAG, "Advertising ID=$id")
        }
    }
}
