/*
 * Wraps the process-wide default MMKV store with typed put, get, remove and clear calls. The kv
 * instance is resolved when the object is first accessed, which requires MMKV to be initialized
 * before any call.
 */
package com.velnolix.wallet.common.util

import com.tencent.mmkv.MMKV

object MMKVUtil {
    private val kv: MMKV = MMKV.defaultMMKV()

    fun putString(key: String, value: String?) {
        // A null value is stored as an empty string, so a later getString for that key returns ""
        // rather than its default.
        kv.encode(key, value ?: "")
    }

    fun getString(key: String, default: String = ""): String {
        // Falls back to default if decodeString returns null.
        return kv.decodeString(key, default) ?: default
    }

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getInt(key: String, defVal: Int = 0): Int {
        return kv.decodeInt(key, defVal)
    }

    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    fun getLong(key: String, defVal: Long = 0L): Long {
        return kv.decodeLong(key, defVal)
    }

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defVal: Boolean = false): Boolean {
        return kv.decodeBool(key, defVal)
    }

    fun remove(key: String) {
        kv.remove(key)
    }

    fun clear() {
        // Removes every key in the default store, including the saved language.
        kv.clearAll()
    }
}
