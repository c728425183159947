/*
 * Routes every call made through apiService through one OkHttp client whose interceptor rewrites
 * the URL path, attaches authorization, language and device headers, and recovers from expired
 * sessions. When a bearer-authenticated response counts as unauthorized (HTTP 401 or a JSON body
 * code "401"), the interceptor closes it, refreshes the token once through a separate client and
 * replays the request with a retry marker. A failed refresh or a second unauthorized reply clears
 * the stored session and sends the user to the login screen. Concurrent refreshes are coalesced:
 * isRefreshing, refreshSuccess and refreshLock let the first thread make the network call while
 * the others wait for its result.
 */
package com.velnolix.wallet.data.api

import android.content.Intent
import android.util.Log
import com.velnolix.wallet.App
import com.velnolix.wallet.BuildConfig
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.LoginResponse
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * A request that reaches the interceptor already carrying this header with value "1" is not
     * refreshed again; buildRequestWithAuth sets it on the replay.
     */
    private const val RETRY_HEADER = "X-Auth-Retry"
    private const val TAG = "AuthAutoLogin"
    /**
     * True while one thread runs the refresh; written only inside refreshLock, and waiters loop on
     * it.
     */
    @Volatile
    private var isRefreshing = false
    /**
     * Outcome of the latest refresh, reset to null when one starts; waiters read it once
     * isRefreshing falls back to false.
     */
    @Volatile
    private var refreshSuccess: Boolean? = null
    private val refreshLock = Object()

    private val refreshClient: OkHttpClient =
        // refresh_token 请求本身使用独立 client，避免误触发主请求拦截链而递归刷新。
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor { message ->
                Log.d(TAG, "refreshClient: $message")
            }.apply {
                level = HttpLoggingInterceptor.Level.NONE
                redactHeader("Authorization")
            })
            .build()

    private val authInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val originalUrl = originalRequest.url

            // Paths containing "/auth/" carry the client-credential Basic header; all others carry
            // the user's header from TokenManager.
            val authHeader = if (originalUrl.encodedPath.contains("/auth/")) {
                getAuthApiAuthorizationHeader()
            } else {
                com.velnolix.wallet.data.auth.TokenManager.getAuthorizationHeader()
            }

            // Only bearer requests try a refresh; a Basic-auth request gets its unauthorized
            // response back untouched.
            val useBearerToken = authHeader.startsWith("Bearer ")

            // Example with API_BASE_PATH "api": "/api/wallet/balance" loses the prefix to
            // "/wallet/balance", becomes "/wallet/app/balance" and ends as
            // "/api/wallet/app/balance"; "/user/info" becomes "/api/wallet/app/user/info". A bare
            // "/api" turns into "/" and then "/wallet/app/".
            val apiPath = com.velnolix.wallet.common.constants.Constants.API_BASE_PATH.takeIf { it.isNotBlank() }
            val apiPathPrefix = apiPath?.let { "/$it" }
            val pathWithoutPrefix = if (apiPathPrefix != null && originalUrl.encodedPath.startsWith(apiPathPrefix)) {
                originalUrl.encodedPath.removePrefix(apiPathPrefix).ifBlank { "/" }
            } else {
                originalUrl.encodedPath
            }
            val targetPath = when {
                pathWithoutPrefix.startsWith("/auth") -> pathWithoutPrefix
                pathWithoutPrefix.startsWith("/wallet/app") -> pathWithoutPrefix
                pathWithoutPrefix.startsWith("/wallet") -> pathWithoutPrefix.replaceFirst("/wallet", "/wallet/app")
                else -> "/wallet/app$pathWithoutPrefix"
            }
            val finalPath = apiPathPrefix?.let { "$it$targetPath" } ?: targetPath
            val finalUrl = originalUrl.newBuilder()
                .encodedPath(finalPath)
                .build()

            android.util.Log.d("ApiClient", "Request URL: $finalUrl")
            android.util.Log.d("ApiClient", "Auth Header: ${maskToken(authHeader)}")

            var requestBuilder = buildRequestWithAuth(originalRequest, finalUrl, authHeader)

            // The open token is sent only for paths containing "workOrderOpen", and the retry
            // below adds it again.
            val authToken = if (originalUrl.encodedPath.contains("workOrderOpen")) {
                com.velnolix.wallet.data.auth.TokenManager.getOpenToken()
            } else {
                null
            }

            if (authToken != null) {
                requestBuilder = requestBuilder.newBuilder()
                    .header("openToken", authToken)
                    .build()
            }

            val first = chain.proceed(requestBuilder)
            // Authorized responses and non-bearer requests go back to the caller as they are.
            if (!isUnauthorized(first) || !useBearerToken) {
                return first
            }

            // The session is dropped, but the original unauthorized response is still returned to
            // the caller.
            if (originalRequest.header(RETRY_HEADER) == "1") {
                handleLogout()
                return first
            }

            // The first response is discarded before refreshing, so it is closed here to release
            // its connection.
            first.close()
            // If the refresh fails, callers get a synthetic 200 JSON reply instead of the
            // unauthorized one, while handleLogout sends the user to log in.
            if (!refreshTokenIfNeeded()) {
                handleLogout()
                return buildSafeLogoutResponse(requestBuilder)
            }

            // Rebuilt from originalRequest so the freshly stored bearer header replaces the stale
            // one and the language headers appear only once.
            val retryRequest = buildRequestWithAuth(
                originalRequest = originalRequest,
                finalUrl = finalUrl,
                authHeader = com.velnolix.wallet.data.auth.TokenManager.getAuthorizationHeader(),
                markRetried = true
            ).let { req ->
                if (authToken != null) req.newBuilder().header("openToken", authToken).build() else req
            }
            val retried = chain.proceed(retryRequest)
            // The replay's response is returned even when still unauthorized; only the session is
            // cleared.
            if (isUnauthorized(retried)) {
                handleLogout()
            }
            return retried
        }
    }
    
    private val okHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)  // 连接超时：30秒
            .readTimeout(30, TimeUnit.SECONDS)      // 读取超时：30秒
            .writeTimeout(30, TimeUnit.SECONDS)    // 写入超时：30秒
            .addInterceptor(authInterceptor)    // 添加认证拦截器
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Bodies carry passwords and tokens: they are logged in debug builds only.
                level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                redactHeader("Authorization")
            })
            .build()
    
    /**
     * Retrofit resolves endpoints against BASE_URL; authInterceptor then rewrites each path as
     * shown above.
     */
    private val retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    
    val apiService: XXPayApiService = retrofit.create(XXPayApiService::class.java)

    val BASE_URL: String
        get() = com.velnolix.wallet.common.constants.Constants.BASE_URL
    
    /**
     * Token and profile are cleared at once on the calling thread; the toast and navigation are
     * posted to the main thread.
     */
    private fun handleLogout() {
        com.velnolix.wallet.data.auth.TokenManager.clearToken()
        com.velnolix.wallet.data.store.UserStore().clearUserProfile()
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val currentActivity = App.currentActivity
            // No toast or redirect happens while the current activity's class name contains
            // "HelpCenter" or "Ticket".
            val isHelpCenterActivity = currentActivity?.javaClass?.name?.contains("HelpCenter") == true ||
                    currentActivity?.javaClass?.name?.contains("Ticket") == true
            if (isHelpCenterActivity) return@post
            val msg = App.instance.getString(R.string.str_token_invalid_please_relogin)
            ToastUtil.show(msg)
            val intent = Intent(App.instance, com.velnolix.wallet.mine.login.LoginActivity::class.java).apply {
                // The application context has no task of its own, so NEW_TASK is required;
                // CLEAR_TASK drops the existing back stack under the login screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            App.instance.startActivity(intent)
        }
    }

    /**
     * A saved language of "hi-in" maps to "hi-IN" and any other value maps to "en-US". addHeader
     * appends rather than replaces, so this must run once on a builder made from a request without
     * these headers.
     */
    private fun buildLanguageHeaders(builder: Request.Builder): Request.Builder {
        val langLabel = LanguageUtil.getSavedLanguage()
        val localeTag = if (langLabel == "hi-in") "hi-IN" else "en-US"
        val languageCode = LanguageUtil.getCurrentLanguageHead().toString()
        return builder.addHeader("Accept-Language", localeTag)
            .addHeader("lang", langLabel)
            .addHeader("language", languageCode)
            .addHeader("Velnolix-Api", "1")
            .addHeader("Accept", "application/json")
            .addHeader("deviceId", com.velnolix.wallet.common.util.FirebaseTokenUtil.getGoogleFirebaseToken().orEmpty())
            .addHeader("deviceType", "1")
            .addHeader("aid", com.velnolix.wallet.common.attribution.AppsFlyerAttribution.getAppsFlyerAid())
            .addHeader("appversion", com.velnolix.wallet.common.util.DeviceHeaderUtil.getAppVersion(App.instance))
            .addHeader("advertising_id", com.velnolix.wallet.common.util.DeviceHeaderUtil.getAdvertisingId())
    }

    private fun getAuthApiAuthorizationHeader(): String {
        return "Basic YOUR_BASE64_CLIENT_CREDENTIALS"
    }

    private fun buildRequestWithAuth(
        originalRequest: Request,
        finalUrl: HttpUrl,
        authHeader: String,
        markRetried: Boolean = false
    ): Request {
        // Removing before adding leaves exactly one Authorization value even if the caller set its
        // own.
        val builder = buildLanguageHeaders(
            originalRequest.newBuilder()
                .url(finalUrl)
                .removeHeader("Authorization")
                .addHeader("Authorization", authHeader)
        )
        if (markRetried) {
            builder.header(RETRY_HEADER, "1")
        }
        return builder.build()
    }

    /**
     * peekBody reads a copy, so the caller can still consume the body. Non-JSON bodies or parse
     * errors count as authorized. Example: a 200 reply with {"code":401} yields "401" from
     * optString and returns true.
     */
    private fun isUnauthorized(response: Response): Boolean {
        if (response.code == 401) {
            return true
        }
        return try {
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            if (!bodyString.trim().startsWith("{")) {
                false
            } else {
                JSONObject(bodyString).optString("code") == "401"
            }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Holds the request it answers, so OkHttp accepts it as this chain's result.
     */
    private fun buildSafeLogoutResponse(request: Request): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(
                "{\"code\":\"200\",\"data\":null,\"msg\":\"please login again\"}"
                    .toResponseBody("application/json; charset=utf-8".toMediaType())
            )
            .build()
    }

    /**
     * Blocks on a network call, so it must not run on the main thread. Returns null for a blank
     * token, a non-2xx reply, an empty body, business code "401" or a missing access_token.
     * Network errors are rethrown, and a non-JSON body throws from JSONObject. On success it
     * stores the new tokens in TokenManager before returning.
     */
    fun refreshTokenBlocking(refreshToken: String): LoginResponse? {
        if (refreshToken.isBlank()) {
            return null
        }
        Log.d(TAG, "refreshTokenBlocking(): request start, refreshToken=${maskToken(refreshToken)}")

        // Falls back to the scheme, host and port constants when BASE_URL does not parse.
        val baseUrlBuilder = BASE_URL.toHttpUrlOrNull()?.newBuilder()
            ?: HttpUrl.Builder()
                .scheme(com.velnolix.wallet.common.constants.Constants.API_SCHEME)
                .host(com.velnolix.wallet.common.constants.Constants.API_HOST)
                .port(com.velnolix.wallet.common.constants.Constants.API_PORT)

        // The OAuth parameters go in the query string, and the path segments are added after any
        // path that BASE_URL already has.
        val tokenUrl = baseUrlBuilder
            .addPathSegment("auth")
            .addPathSegment("oauth")
            .addPathSegment("token")
            .addQueryParameter("grant_type", "refresh_token")
            .addQueryParameter("client_id", "member")
            .addQueryParameter("scope", "read")
            .addQueryParameter("refresh_token", refreshToken)
            .build()

        val requestBuilder = Request.Builder()
            .url(tokenUrl)
            .header("Authorization", getAuthApiAuthorizationHeader())
        val request = buildLanguageHeaders(
            requestBuilder.post(ByteArray(0).toRequestBody(null))
        ).build()

        val httpResponse = try {
            refreshClient.newCall(request).execute()
        } catch (e: Throwable) {
            Log.e(TAG, "refreshTokenBlocking(): request exception", e)
            throw e
        }

        return httpResponse.use { response ->
            Log.d(TAG, "refreshTokenBlocking(): response code=${response.code}")
            if (!response.isSuccessful) {
                Log.w(TAG, "refreshTokenBlocking(): http failed")
                return@use null
            }
            val body = response.body?.string().orEmpty()
            Log.d(TAG, "refreshTokenBlocking(): response body length=${body.length}")
            if (body.isBlank()) {
                Log.w(TAG, "refreshTokenBlocking(): response body blank")
                return@use null
            }
            val json = JSONObject(body)
            if (json.optString("code") == "401") {
                Log.w(TAG, "refreshTokenBlocking(): business code 401")
                return@use null
            }
            // The token object is accepted either at the top level or nested under "data".
            val tokenJson = when {
                json.has("access_token") -> json
                json.optJSONObject("data")?.has("access_token") == true -> json.optJSONObject("data")
                else -> null
            } ?: return@use null

            val accessToken = tokenJson.optString("access_token")
            if (accessToken.isBlank()) {
                Log.w(TAG, "refreshTokenBlocking(): access_token blank in response")
                return@use null
            }
            // If the server returns no new refresh token, the current one is kept.
            val refreshed = tokenJson.optString("refresh_token").ifBlank { refreshToken }
            com.velnolix.wallet.data.auth.TokenManager.setToken(
                accessToken = accessToken,
                refreshToken = refreshed
            )
            Log.d(
                TAG,
                "refreshTokenBlocking(): success, accessToken=${maskToken(accessToken)}, refreshToken=${maskToken(refreshed)}"
            )

            LoginResponse(
                token = accessToken,
                tokenType = tokenJson.optString("token_type").ifBlank { null },
                refreshToken = refreshed,
                userId = tokenJson.optLong("userId").takeIf { it != 0L },
                username = tokenJson.optString("username").ifBlank { null },
                memberId = tokenJson.optLong("memberId").takeIf { it != 0L }
            )
        }
    }

    /**
     * The first caller sets isRefreshing under the lock and makes the network call outside it.
     * Later callers wait(), which releases the lock, and return the shared result. An interrupted
     * waiter restores its interrupt flag and reports failure, which leads the interceptor to log
     * out.
     */
    private fun refreshTokenIfNeeded(): Boolean {
        synchronized(refreshLock) {
            if (isRefreshing) {
                while (isRefreshing) {
                    try {
                        refreshLock.wait()
                    } catch (_: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return false
                    }
                }
                return refreshSuccess == true
            }

            isRefreshing = true
            refreshSuccess = null
        }

        // Any exception, including JSON parse errors, counts as a failed refresh rather than
        // propagating into the request chain.
        val success = try {
            val currentRefreshToken = com.velnolix.wallet.data.auth.TokenManager.getRefreshToken().orEmpty()
            Log.d(TAG, "refreshTokenIfNeeded(): start, refreshToken=${maskToken(currentRefreshToken)}")
            refreshTokenBlocking(currentRefreshToken) != null
        } catch (e: Exception) {
            Log.e(TAG, "refreshTokenIfNeeded(): exception", e)
            false
        }

        // The result is published before isRefreshing clears, so woken waiters never see it as
        // null.
        synchronized(refreshLock) {
            refreshSuccess = success
            isRefreshing = false
            refreshLock.notifyAll()
        }
        return success
    }

    /**
     * Shows the first 12 characters and the length, such as "abcdefghijkl...(40)" for a
     * 40-character token; a token of 12 characters or fewer appears whole before the length.
     */
    private fun maskToken(token: String): String {
        if (token.isBlank()) return "empty"
        val size = token.length
        val start = token.take(12)
        return "$start...($size)"
    }
}
