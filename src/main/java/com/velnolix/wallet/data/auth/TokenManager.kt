/*
 * Keeps the login session in MMKV storage: the access token, the refresh token and two login
 * flags, and builds the Authorization header from the stored access token. setToken (login) and
 * clearToken (logout) each update the tokens and both flags together. clearToken disconnects the
 * WebSockets before it removes anything. The open token is kept only in memory, separate from the
 * stored tokens.
 */
package com.velnolix.wallet.data.auth

import com.velnolix.wallet.common.socket.WebSocketRegistry
import com.velnolix.wallet.common.util.MMKVUtil

object TokenManager {

    private const val KEY_ACCESS_TOKEN = "access_token"
    private const val KEY_REFRESH_TOKEN = "refresh_token"
    private const val KEY_IS_LOGGED_IN = "is_logged_in"
    const val BASIC_AUTH = "Basic <BASIC_AUTH_CREDENTIALS>"

    fun setToken(accessToken: String, refreshToken: String? = null) {
        MMKVUtil.putString(KEY_ACCESS_TOKEN, accessToken)
        // A null or blank refresh token removes the stored one, so an old refresh token is never
        // paired with a new access token.
        if (!refreshToken.isNullOrBlank()) {
            MMKVUtil.putString(KEY_REFRESH_TOKEN, refreshToken)
        } else {
            MMKVUtil.remove(KEY_REFRESH_TOKEN)
        }
        MMKVUtil.putBoolean(KEY_IS_LOGGED_IN, true)
        setAutoLoginStatus(true)
    }

    /**
     * An empty stored string becomes null. isLoggedIn and getAuthorizationHeader test this value,
     * not the is_logged_in flag.
     */
    fun getAccessToken(): String? = MMKVUtil.getString(KEY_ACCESS_TOKEN).takeIf { it.length > 0 }
    fun getRefreshToken(): String? = MMKVUtil.getString(KEY_REFRESH_TOKEN).takeIf { it.length > 0 }

    fun clearToken() {
        // ✅ 先断开WebSocket连接
        WebSocketRegistry.disconnectAll()
        MMKVUtil.remove(KEY_ACCESS_TOKEN)
        MMKVUtil.remove(KEY_REFRESH_TOKEN)
        MMKVUtil.putBoolean(KEY_IS_LOGGED_IN, false)
        setAutoLoginStatus(false)
    }

    fun isLoggedIn(): Boolean {
        return getAccessToken() != null
    }

    fun isNeedAutoLogin(): Boolean {
        // Returns true when the key has never been written.
        return MMKVUtil.getBoolean("is_need_auto_login", true)
    }

    fun setAutoLoginStatus(status: Boolean) {
        MMKVUtil.putBoolean("is_need_auto_login", status)
    }

    /**
     * For a stored token "abc" this returns "Bearer abc"; with no token it falls back to
     * BASIC_AUTH.
     */
    fun getAuthorizationHeader(): String {
        val token = getAccessToken()
        return if (token != null) {
            "Bearer $token"
        } else {
            BASIC_AUTH
        }
    }

    // ✅ OpenToken管理
    @Volatile
    private var _openToken: String? = null

    fun setOpenToken(token: String) {
        _openToken = token
    }

    fun getOpenToken(): String? {
        return _openToken
    }

    fun clearOpenToken() {
        _openToken = null
    }

    fun hasOpenToken(): Boolean {
        return _openToken != null
    }
}
