/*
 * Compares dotted version strings and remembers one version the user chose to skip, stored under a
 * single MMKVUtil key. isUpdateAvailable extracts every digit run from both strings, pads the
 * shorter list with zeros and compares part by part; the skip helpers read, write or remove that
 * one key.
 */
package com.velnolix.wallet.common.util

/**
 * 应用版本辅助工具，负责版本比较、临时跳过记录等操作。
 */
object AppVersionUtil {

    private const val KEY_SKIPPED_APP_VERSION = "skipped_app_version"

    /**
     * 比较版本号，如果远端版本号高于本地版本，则返回 true。
     * 支持诸如 `1.0.3`、`1.2`、`1.10.0` 等格式。
     */
    fun isUpdateAvailable(currentVersion: String, latestVersion: String): Boolean {
        // A blank string on either side means no update.
        if (currentVersion.isBlank() || latestVersion.isBlank()) return false

        // After padding, both lists have the same length: "1.2" vs "1.10.0" becomes [1,2,0] vs
        // [1,10,0], and 10 > 2 returns true where a string comparison would not.
        val (current, target) = padVersionNumbers(currentVersion, latestVersion)
        val minSize = minOf(current.size, target.size)

        for (i in 0 until minSize) {
            val currentValue = current[i]
            val targetValue = target[i]
            if (targetValue > currentValue) return true
            if (targetValue < currentValue) return false
        }

        // When all parts are equal, as with "1.0" vs "1.0.0", there is no update.
        return false
    }

    fun markSkippedVersion(version: String) {
        if (version.isBlank()) return
        // Only one skipped version is kept, and a new mark replaces the old one.
        MMKVUtil.putString(KEY_SKIPPED_APP_VERSION, version)
    }

    fun clearSkippedVersion(version: String? = null) {
        val current = MMKVUtil.getString(KEY_SKIPPED_APP_VERSION)
        // With no argument the record is always cleared; with a version, it is cleared only if
        // that version matches the stored one.
        if (version.isNullOrBlank() || current == version) {
            MMKVUtil.remove(KEY_SKIPPED_APP_VERSION)
        }
    }

    fun isSkippedVersion(version: String): Boolean {
        if (version.isBlank()) return false
        val saved = MMKVUtil.getString(KEY_SKIPPED_APP_VERSION)
        return saved == version
    }

    private fun padVersionNumbers(
        currentVersion: String,
        latestVersion: String
    ): Pair<MutableList<Int>, MutableList<Int>> {
        val current = extractVersionNumbers(currentVersion).toMutableList()
        val target = extractVersionNumbers(latestVersion).toMutableList()

        val maxLength = maxOf(current.size, target.size)
        while (current.size < maxLength) current.add(0)
        while (target.size < maxLength) target.add(0)

        return current to target
    }

    private fun extractVersionNumbers(version: String): List<Int> {
        // 兼容 v1.0.0、1.2、1.0.3 beta 等格式
        val sequences = Regex("\\d+")
            .findAll(version)
            .map { it.value.toIntOrNull() ?: 0 }
            .toList()
        // "v1.0.3 beta" gives [1,0,3]; digit runs too large for Int become 0, and a string with no
        // digits becomes [0].
        return if (sequences.isEmpty()) listOf(0) else sequences
    }
}
