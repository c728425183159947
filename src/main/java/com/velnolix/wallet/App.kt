/*
 * Application entry point that sets up MMKV and the saved app language while the base context is
 * attached. In onCreate it publishes the singleton instance, runs the utility, attribution,
 * analytics and device-header setup, creates the push notification channel and starts tracking
 * activities. The lifecycle callbacks keep a count of started activities behind isAppForeground,
 * and a reference to the most recent activity in currentActivity, both shared through this object.
 * Hilt injects customerServiceStore during super.onCreate(), so its fetch runs only after that
 * call.
 */
package com.velnolix.wallet

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.velnolix.wallet.common.analytics.FacebookAnalytics
import com.velnolix.wallet.common.attribution.AppsFlyerAttribution
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.DeviceHeaderUtil
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
            private set

        // Function form of [instance] (own JVM name: the property getter already takes getInstance).
        @JvmName("requireInstance")
        fun getInstance(): App = instance
        /**
         * Latest activity that was created, started or resumed; it is cleared only when that same
         * activity is destroyed, so it can still point at a stopped activity.
         */
        var currentActivity: android.app.Activity? = null
            private set
    }

    private var activityCount = 0

    @Inject lateinit var customerServiceStore: CustomerServiceStore

    override fun attachBaseContext(base: Context) {
        // Runs before super.attachBaseContext and before the saved language is read, so MMKV is
        // ready ahead of every other startup step in this class.
        MMKV.initialize(base)
        super.attachBaseContext(base)
        LanguageUtil.applyAppLanguage(LanguageUtil.getSavedLanguage())
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        Utils.init(this)
        initLogger()
        AppsFlyerAttribution.init(this)
        FacebookAnalytics.init(this)
        DeviceHeaderUtil.init(this)
        ensurePushNotificationChannel()
        registerActivityLifecycle()

        customerServiceStore.fetchAsync()
    }

    private fun initLogger() = Unit

    private fun ensurePushNotificationChannel() {
        // Notification channels exist only from API 26, so earlier versions skip this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = getSystemService(NotificationManager::class.java) ?: return
        val channelId = getString(R.string.fcm_default_notification_channel_id)
        // An existing channel with this id is not created again.
        if (notificationManager.getNotificationChannel(channelId) != null) return
        val channel = NotificationChannel(
            channelId,
            getString(R.string.fcm_default_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.fcm_default_notification_channel_desc)
        }
        notificationManager.createNotificationChannel(channel)
    }

    private fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityUtil.addActivity(activity)
                currentActivity = activity
            }
            override fun onActivityStarted(activity: Activity) {
                // Counting starts and stops instead of resumes keeps the count above zero while
                // one activity replaces another: A started (1), B started (2), A stopped (1).
                activityCount++
                currentActivity = activity
            }
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityCount--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                ActivityUtil.removeActivity(activity)
                if (currentActivity == activity) currentActivity = null
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun isAppForeground(): Boolean = activityCount > 0
}
