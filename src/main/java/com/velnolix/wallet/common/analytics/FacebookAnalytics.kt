/*
 * Configures and starts the Meta SDK from build-time settings at app startup, and skips it
 * entirely when no app ID is configured. The app ID, the optional client token, auto-logging,
 * advertiser-ID collection and the debug flag are all set before fullyInitialize. After that, app
 * activation is logged for the application.
 */
package com.velnolix.wallet.common.analytics

import android.app.Application
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.velnolix.wallet.BuildConfig

object FacebookAnalytics {
    private const val TAG = "FacebookAnalytics"

    fun init(application: Application) {
        val appId = BuildConfig.FACEBOOK_APP_ID.trim()
        if (appId.isBlank()) {
            Log.w(TAG, "Meta/Facebook SDK is disabled because FACEBOOK_APP_ID is blank")
            return
        }

        FacebookSdk.setApplicationId(appId)
        // A blank client token is skipped rather than passed to the SDK.
        BuildConfig.FACEBOOK_CLIENT_TOKEN.trim().takeIf { it.isNotBlank() }?.let(FacebookSdk::setClientToken)
        FacebookSdk.setAutoLogAppEventsEnabled(BuildConfig.FACEBOOK_AUTO_LOG_APP_EVENTS)
        FacebookSdk.setAdvertiserIDCollectionEnabled(BuildConfig.FACEBOOK_ADVERTISER_ID_COLLECTION)
        FacebookSdk.setIsDebugEnabled(BuildConfig.FACEBOOK_DEBUG)
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(application)
        Log.d(
            TAG,
            "Meta/Facebook SDK initialized, autoLog=${BuildConfig.FACEBOOK_AUTO_LOG_APP_EVENTS}, " +
                "advertiserIdCollection=${BuildConfig.FACEBOOK_ADVERTISER_ID_COLLECTION}"
        )
    }
}
