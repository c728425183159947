/*
 * Stores the messaging token and an uploaded flag in MMKVUtil under two fixed keys, which the
 * methods read and update.
 */
package com.velnolix.wallet.common.util

object FirebaseTokenUtil {

    fun getGoogleFirebaseToken(): String? {
        return MMKVUtil.getString("google_firebase_token")
    }

    fun saveGoogleFirebaseToken(token: String?, status: Boolean = true) {
        // Null or blank tokens are ignored entirely, so the status flag is left unchanged as well.
        if (!token.isNullOrBlank()) {
            MMKVUtil.putString("google_firebase_token", token)
            MMKVUtil.putBoolean("google_firebase_token_status", status)
        }
    }

    fun isUploadGoogleFirebaseToken(): Boolean {
        // This is false until a status has been stored.
        return MMKVUtil.getBoolean("google_firebase_token_status", false)
    }

    fun updateGoogleFirebaseTokenStatus(status: Boolean) {
        MMKVUtil.putBoolean("google_firebase_token_status", status)
    }
}
