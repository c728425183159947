/*
 * Holds app-wide values: server endpoints, web page links, preference and extra keys, upload
 * limits and code values. The endpoint and web-link properties are getters, so each read rebuilds
 * the string from BuildConfig fields. TeamTutorialUrl also reads the current language on each
 * access. BASE_URL and BASE_SOCKET_URL share one host-and-port rule, and every tutorial link goes
 * through buildWebUrl.
 */
package com.velnolix.wallet.common.constants

import com.velnolix.wallet.BuildConfig
import com.velnolix.wallet.common.util.LanguageUtil

object Constants {
    const val TAG = "UU"

    // 安卓
    const val TYPE_APP = 1

    val API_SCHEME: String get() = BuildConfig.API_SCHEME
    val API_HOST: String get() = BuildConfig.API_HOST
    val API_PORT: Int get() = BuildConfig.API_PORT
    val API_BASE_PATH: String get() = "".trim()
    val BASE_URL: String
        get() {
            val hostWithPort = if (API_PORT == 443) {
                "$API_SCHEME://$API_HOST"
            } else {
                "$API_SCHEME://$API_HOST:$API_PORT"
            }
            val normalizedBasePath = API_BASE_PATH.takeIf { it.isNotBlank() }?.let { "/$it" }.orEmpty()
            return "$hostWithPort$normalizedBasePath/"
        }
    val WS_SCHEME: String get() = BuildConfig.WS_SCHEME
    val BASE_SOCKET_URL: String
        // Same host:port as the API (the port is left out only when it is 443, as in BASE_URL).
        get() = if (API_PORT == 443) "$WS_SCHEME://$API_HOST" else "$WS_SCHEME://$API_HOST:$API_PORT"
    const val MQTT_HOST = "tcp://203.0.113.10:1883"
    const val MQTT_BRANCH = "prod"
    val WEB_HOST: String get() = BuildConfig.WEB_HOST.trim()

    private fun buildWebUrl(path: String): String {
        val host = WEB_HOST.ifBlank { "" }.trimEnd('/')
        val normalizedPath = path.trim().trimStart('/')
        return "$host/$normalizedPath"
    }

    val BuyTutorialUrl: String
        get() = buildWebUrl("buy-tutorial")

    val SellTutorialUrl: String
        get() = buildWebUrl("sell-tutorial")

    val UserGuidelinesUrl: String
        get() = buildWebUrl("user-guidelines")

    /**
     * These video links are var, not const, so they can be reassigned at run time and every later
     * read sees the new value.
     */
    var VIDEO_SELL_APPEAL_EXAMPLE = "http://oss.appfiles.example/buy-tutorial/appeal-video-example.mp4"
    var VIDEO_PAYMENT_EXAMPLE = "https://video.appmedia.example/video/PaymentExample.mp4"
    var VIDEO_COLLECTION_TRANSACTION_EXAMPLE =
        "https://video.appmedia.example/video/CollectionTransactionExample.mp4"


    const val BASE_PATH = "/ar-wallet"
    const val USER_NAME = "user_name"
    const val PWD = ""
    const val TOKEN = "Token"
    const val REFRESH_TOKEN = "refresh_token"
    const val IS_NEED_AUTO_LOGIN = "is_need_auto_login"
    const val KEY_LAST_PHONE = "last_phone"
    const val KEY_PASSWORD = "password" // 密码
    const val KEY_DEFAULT_LANGUAGE = "default_language" // 默认语言设置

    const val TIMEDOWN = 60
    const val timeYMR = "yyyy-MM-dd"
    const val pageSize = 10

    const val MIN_LIMIT_AMOUNT = 100

    const val POSITION_KEY = "position_key"
    const val POSITION_KEY1 = "position_key1"
    const val BOOLEAN_KEY = "boolean_key"
    const val BOOLEAN_KEY1 = "boolean_key1"
    const val STRING_KEY = "string_key"
    const val STRING_KEY1 = "string_key1"
    const val SERIALIZABLE_KEY = "serializable_key"
    const val IS_FIRST_INSTALL = "is_first_install"

    const val H5_APP_DOWNLOAD_DOMAIN = ""
    val BUY_TUTORIAL_URL: String get() = BuyTutorialUrl  //购买教程
    val SELL_TUTORIAL_URL: String get() = SellTutorialUrl  //出售教程
    val USER_TUTORIAL: String get() = UserGuidelinesUrl  //用户使用教程
    /**
     * The language query is built on every read, so the link follows the language in effect at the
     * moment it is read.
     */
    val TeamTutorialUrl: String
        get() = buildWebUrl("team-tutorial?lang=${LanguageUtil.getCurrentLanguage()}")

    const val ORDER_STATUS_BUY = 1
    const val ORDER_STATUS_SELL = 2


    // Bean
    const val LOGIN_USER = "login_user"

    const val H5_DOMAIN = ""
    const val USER_INFO = "MemberInfoBean"


    /**
     * Limits are in bytes, e.g. 5 * 1024 * 1024 = 5,242,880 for images; the L operand makes the
     * product a Long.
     */
    const val IMAGE_UPLOAD_SIZE_MAX = 5 * 1024 * 1024L // 5MB
    const val VIDEO_UPLOAD_SIZE_MAX = 50 * 1024 * 1024L // 50MB
    const val PDF_UPLOAD_SIZE_MAX = 10 * 1024 * 1024L // 10MB


    const val GOOGLE_FIREBASE_TOKEN = "google_firebase_token"
    const val GOOGLE_FIREBASE_TOKEN_STATUS = "google_firebase_token_status"
    const val GOOGLE_FIREBASE_DEVICE_TYPE = "1"
    const val GOOGLE_FIREBASE_BIND_DEVICE_TYPE = "2"


    // KYC验证类型
    const val KYC_TYPE_UPIANDBANK = 5 // 同时绑定UPI和银行账户
    const val KYC_TYPE_UPI = 3
    const val KYC_TYPE_BANK = 1

    const val IM_ID = 20024991

    // 默认支持的语言
    const val LANGUAGE_HI_IN = "" // 印地语（印度）
    const val LANGUAGE_EN_US = "" // 英语（美国）
    const val DEFAULT_LANGUAGE = "" // 默认语言

    const val KYC_UPI_FREECHARGE = "freecharge"
    const val KYC_UPI_TWID = "twid"
    const val KYC_UPI_PAYTM = "paytm"
    const val KYC_UPI_SUPERMONEY = "supermoney"
    const val KYC_UPI_JIO = ""
    const val KYC_UPI_MOBIKWIK = ""
    const val KYC_UPI_SLICE = "slice"
    const val KYC_UPI_PHONEPE = "phonepe"
    const val KYC_UPI_GOOGLE_PAY = "Google Pay"
    const val KYC_UPI_AIRTEL = "airtel"
    const val KYC_UPI_AXISPAY = "axispay"
    const val KYC_UPI_POP = "pop"
    const val KYC_UPI_FREO = "freo"
    const val KYC_UPI_INDUSPAY = "indusPay"


}
