/*
 * Starts AppsFlyer attribution from build-time keys, logs OneLink deep-link results and keeps the
 * install UID in a process-wide cache. init subscribes the deep-link listener before the SDK is
 * initialised and started, then polls for the UID. The cache is filled either by that main-thread
 * polling or lazily by getAppsFlyerAid. It is volatile so a value written on one thread is visible
 * to callers on others.
 */
package com.velnolix.wallet.common.attribution

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.velnolix.wallet.App
import com.velnolix.wallet.BuildConfig

/**
 * AppsFlyer attribution 接入入口：
 * - init 初始化并启动 SDK，订阅 OneLink deep link
 * - customer_user_id 由 setCustomerUserId 设置
 * - appsflyer_id 通过 SDK UID 获取并缓存
 */
object AppsFlyerAttribution {

    private const val TAG = "AppsFlyerAttribution"
    private const val PARAM_DEEP_LINK_SUB_PREFIX = "deep_link_sub"
    // AppsFlyer UID 可能在 SDK 启动后短时间内尚未生成，做极短重试。
    private const val AID_MAX_RETRY_COUNT = 6
    /**
     * With 6 retries at 500 ms, polling gives up about 3 seconds after init if no UID appears.
     */
    private const val AID_RETRY_DELAY_MS = 500L
    private val mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var cachedAppsFlyerAid: String = ""

    fun init(application: Application) {
        val devKey = BuildConfig.APPSFLYER_DEV_KEY.trim()
        if (devKey.isBlank()) {
            Log.w(TAG, "AppsFlyer SDK is disabled because APPSFLYER_DEV_KEY is blank")
            return
        }

        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(BuildConfig.APPSFLYER_DEBUG)
        configureOneLinkDomain(appsFlyer)
        appsFlyer.subscribeForDeepLink(createDeepLinkListener())
        appsFlyer.init(devKey, null, application)
        appsFlyer.start(application)
        refreshAppsFlyerAid(application)
    }

    /**
     * 设置 AppsFlyer 的 customer_user_id，空白值忽略。
     */
    fun setCustomerUserId(customerUserId: String?) {
        // Null or whitespace-only input returns early, so it never replaces an id that was set
        // before.
        val uid = customerUserId?.trim().orEmpty()
        if (uid.isBlank()) return
        AppsFlyerLib.getInstance().setCustomerUserId(uid)
    }

    /**
     * 获取 AppsFlyer 安装标识（appsflyer_id）。
     */
    fun getAppsFlyerAid(): String {
        // 优先使用缓存，缓存为空时再向 SDK 获取。
        if (cachedAppsFlyerAid.isNotBlank()) return cachedAppsFlyerAid
        // An SDK exception or a null UID becomes an empty string, which callers must treat as
        // unavailable. An empty result is not cached, so the next call asks the SDK again.
        val uid = runCatching { AppsFlyerLib.getInstance().getAppsFlyerUID(App.getInstance()).orEmpty() }
            .getOrDefault("")
        if (uid.isNotBlank()) {
            cachedAppsFlyerAid = uid
        }
        return uid
    }

    private fun configureOneLinkDomain(appsFlyer: AppsFlyerLib) {
        val customDomain = BuildConfig.APPSFLYER_ONELINK_CUSTOM_DOMAIN.trim()
        if (customDomain.isBlank()) return
        // Default onelink.me hosts are skipped, and only a custom branded host is registered.
        if (customDomain.endsWith(".onelink.me")) return
        appsFlyer.setOneLinkCustomDomain(customDomain)
    }

    private fun refreshAppsFlyerAid(application: Application, retryCount: Int = 0) {
        val uid = runCatching { AppsFlyerLib.getInstance().getAppsFlyerUID(application).orEmpty() }
            .getOrDefault("")
        if (uid.isNotBlank()) {
            cachedAppsFlyerAid = uid
        } else if (retryCount < AID_MAX_RETRY_COUNT) {
            // Reschedules itself on the main looper with retryCount + 1. If the UID stays blank,
            // calls 0 to 5 each post a retry, and call 6 stops without posting.
            mainHandler.postDelayed({ refreshAppsFlyerAid(application, retryCount + 1) }, AID_RETRY_DELAY_MS)
        }
        Log.d(TAG, "AppsFlyer UID(appsflyer_id)=$uid")
    }

    private fun handleDeepLink(deepLink: DeepLink?) {
        if (deepLink == null) {
            Log.w(TAG, "OneLink deep link data is null")
            return
        }
        // A throw or a null value becomes an empty string, so logging still runs.
        val deepLinkValue = runCatching { deepLink.getDeepLinkValue() }.getOrNull().orEmpty()
        val isDeferred = deepLink.isDeferred

        // 收集非空的 deep_link_sub1~deep_link_sub10 子参数
        val deepLinkSubParams = (1..10).mapNotNull { index ->
            val key = "$PARAM_DEEP_LINK_SUB_PREFIX$index"
            // Each key is guarded separately, so one failing lookup does not drop the others, and
            // blank values are left out of the map.
            val value = runCatching { deepLink.getStringValue(key) }.getOrNull().orEmpty()
            if (value.isBlank()) null else key to value
        }.toMap()

        Log.d(
            TAG,
            "OneLink deep link found: value=$deepLinkValue, isDeferred=$isDeferred, subParams=$deepLinkSubParams"
        )

    }

    private fun createDeepLinkListener(): DeepLinkListener {
        return DeepLinkListener { result ->
            when (result.status) {
                DeepLinkResult.Status.FOUND -> handleDeepLink(result.deepLink)
                DeepLinkResult.Status.NOT_FOUND -> Log.d(TAG, "OneLink deep link not found")
                DeepLinkResult.Status.ERROR -> Log.w(TAG, "OneLink deep link error: ${result.error}")
                else -> Unit
            }
        }
    }
}
