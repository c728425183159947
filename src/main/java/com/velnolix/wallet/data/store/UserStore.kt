/*
 * Holds the signed-in user's profile as an in-memory copy backed by JSON in MMKV, with a save
 * timestamp. Reads try memory first and then storage. Saves write memory, storage and two derived
 * sell-check keys.
 */
package com.velnolix.wallet.data.store

import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.MMKVUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserStore @Inject constructor() {

    fun getCachedUserProfile(): com.velnolix.wallet.data.model.UserProfile? {
        // When storage also yields null, nothing is cached, so the next call reads storage again.
        return cachedUserProfile ?: loadUserProfileFromStorage().also {
            cachedUserProfile = it
        }
    }

    fun saveUserProfile(profile: com.velnolix.wallet.data.model.UserProfile) {
        cachedUserProfile = profile
        MMKVUtil.putString(KEY_USER_PROFILE, JsonUtil.toJson(profile))
        // isCacheValid measures the cache's age from this timestamp.
        MMKVUtil.putString(KEY_USER_PROFILE_CACHE_TIME, System.currentTimeMillis().toString())
        // The sell checks read these two keys, so they follow every stored profile from login on.
        profile.hasPaymentPassword?.let { MMKVUtil.putBoolean("has_payment_password", it == 1) }
        MMKVUtil.putString("email_account", profile.emailAccount.orEmpty())
    }

    fun clearUserProfile() {
        // The two sell-check keys that saveUserProfile writes are left in place.
        cachedUserProfile = null
        MMKVUtil.remove(KEY_USER_PROFILE)
        MMKVUtil.remove(KEY_USER_PROFILE_CACHE_TIME)
    }

    fun isCacheValid(): Boolean {
        // A missing or unparsable time counts as 0, so the check fails. For example, a save at
        // 10000 is valid at 12500 (a difference of 2500, below 3000) but not at 13000.
        val cacheTime = MMKVUtil.getString(KEY_USER_PROFILE_CACHE_TIME)?.toLongOrNull() ?: 0L
        return System.currentTimeMillis() - cacheTime < CACHE_DURATION
    }

    fun loadUserProfileFromStorage(): com.velnolix.wallet.data.model.UserProfile? {
        val json = MMKVUtil.getString(KEY_USER_PROFILE)
        if (json.isNullOrBlank()) return null
        // Malformed JSON yields null instead of throwing.
        return runCatching {
            JsonUtil.fromJson(json, com.velnolix.wallet.data.model.UserProfile::class.java)
        }.getOrNull()
    }

    companion object {
        private const val KEY_USER_PROFILE = "user_profile"
        private const val KEY_USER_PROFILE_CACHE_TIME = "user_profile_cache_time"
        private const val CACHE_DURATION = 3000L
        /**
         * Held in the companion, so every instance shares one copy.
         */
        @Volatile
        private var cachedUserProfile: com.velnolix.wallet.data.model.UserProfile? = null
    }
}
