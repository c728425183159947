/*
 * Persists and applies the app language, which is limited to en-us and hi-in, with en-us as the
 * fallback everywhere. The code is stored through MMKVUtil under "default_language". Every read
 * goes through getSavedLanguage, which lowercases the value and overwrites an unsupported one, so
 * later reads see a valid code. applyAppLanguage sets both the JVM default locale and AppCompat's
 * application locales but does not persist anything, so saving is done separately with
 * saveLanguage. Formatters and numeric language ids are all derived from the saved code at call
 * time.
 */
package com.velnolix.wallet.common.util

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 应用语言工具类，支持 en-us 与 hi-in
 */
object LanguageUtil {
    
    data class Language(
        val code: String,
        val displayName: String,
        val locale: Locale
    )
    
    /**
     * Codes here must also appear in SUPPORTED_LANGUAGE_CODES and getLocaleByCode, or choosing
     * them would be normalized back to en-us.
     */
    val supportedLanguages = listOf(
        Language("en-us", "English", Locale.US),
        Language("hi-in", "\u0939\u093f\u0902\u0926\u0940", Locale("hi", "IN"))
    )
    
    /**
     * 读取已保存的语言，不支持的值会被重置为 en-us
     */
    fun getSavedLanguage(): String {
        val saved = MMKVUtil.getString("default_language", "en-us")
        /**
         * Lowercasing with Locale.US lets "HI-IN" match, independent of the device locale's casing
         * rules.
         */
        val normalized = saved.lowercase(Locale.US)
        if (normalized in SUPPORTED_LANGUAGE_CODES) {
            return normalized
        }
        /**
         * Writes during a read, so an unsupported stored value such as "fr-fr" is replaced by
         * en-us for every later call.
         */
        MMKVUtil.putString("default_language", "en-us")
        return "en-us"
    }
    
    fun saveLanguage(languageCode: String) {
        // Unsupported input is stored as en-us rather than rejected.
        MMKVUtil.putString("default_language", normalizeLanguageCode(languageCode))
    }
    
    fun getAppLocale(): Locale {
        return getLocaleByCode(getSavedLanguage())
    }
    
    fun applyAppLanguage(languageCode: String) {
        val safeCode = normalizeLanguageCode(languageCode)
        Locale.setDefault(getLocaleByCode(safeCode))
        // forLanguageTags parses "hi-in" case-insensitively as the BCP 47 tag hi-IN.
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(safeCode)
        )
    }
    
    private fun getLocaleByCode(languageCode: String): Locale {
        return when (languageCode) {
            "en-us" -> Locale.US
            "hi-in" -> Locale("hi", "IN")
            else -> Locale.US
        }
    }
    
    /**
     * 未找到对应语言时返回传入的语言代码
     */
    fun getDisplayName(languageCode: String): String {
        return supportedLanguages.find { it.code == languageCode }?.displayName ?: languageCode
    }
    
    fun needRestart(newLanguage: String): Boolean {
        // newLanguage is compared as given against the lowercase saved code, so it should already
        // be a lowercase supported code.
        return getSavedLanguage() != newLanguage
    }
    
    /**
     * @return 0 = en-us, 9 = hi-in
     */
    fun getCurrentLanguage(): Int {
        val language = getSavedLanguage()
        return when (language) {
            "en-us" -> 0
            "hi-in" -> 9
            else -> 0
        }
    }
    
    /**
     * @return 1 = en-us, 2 = hi-in
     */
    fun getCurrentLanguageHead(): Int {
        val language = getSavedLanguage()
        return when (language) {
            "en-us" -> 1
            "hi-in" -> 2
            else -> 1
        }
    }

    private fun normalizeLanguageCode(languageCode: String): String {
        val normalized = languageCode.lowercase(Locale.US)
        return if (normalized in SUPPORTED_LANGUAGE_CODES) normalized else "en-us"
    }

    /**
     * Object properties initialize in declaration order; the functions reading this set run only
     * after the object has finished initializing.
     */
    private val SUPPORTED_LANGUAGE_CODES = setOf(
        "en-us",
        "hi-in"
    )

    /**
     * 根据当前语言获取日期时间格式化工具
     */
    fun getDateTimeFormat(pattern: String): SimpleDateFormat {
        // A new formatter is built on each call, so it uses the language saved at that moment and
        // does not follow later changes.
        return SimpleDateFormat(pattern, getAppLocale())
    }

    /**
     * 根据当前语言获取数字格式化工具
     */
    fun getNumberFormat(): DecimalFormat {
        // The pattern groups thousands and always shows two decimals, e.g. 1234.5 formats as
        // "1,234.50" under Locale.US.
        val format = DecimalFormat("#,##0.00")
        format.decimalFormatSymbols = DecimalFormatSymbols(getAppLocale())
        return format
    }
}
