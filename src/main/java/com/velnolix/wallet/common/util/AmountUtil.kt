/*
 * Turns raw amount strings into display text for the app's locale. The two-decimal formatters
 * parse through a shared helper that strips commas and treats blank input as zero, then truncate
 * toward zero before formatting. The integer formatters parse through Double and drop the fraction
 * with toLong. Every formatter returns a fixed zero string instead of throwing.
 */
package com.velnolix.wallet.common.util

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Amount formatting utility.
 */
object AmountUtil {

    /**
     * Format to up to 2 decimals, truncating beyond 2 decimals.
     * Uses thousands separators.
     * Blank or invalid input returns "0".
     */
    fun formatAmount2Decimal(amount: String?): String {
        return formatAmountUpTo2Decimal(amount)
    }

    /**
     * Format to exactly 2 decimals using DOWN truncation.
     * Blank or invalid input returns "0.00".
     *
     * @param amount Raw amount input string
     * @param useGrouping Whether to apply thousands separators (default: true)
     * @return Formatted amount text
     */
    fun formatAmountForce2Decimal(
        amount: String?,
        useGrouping: Boolean = true
    ): String {
        val parsed = parseAmount(amount)
        // Null here only means text BigDecimal could not parse, so "abc" gives "0.00"; blank input
        // has already become zero.
        val validAmount = parsed ?: return "0.00"
        // DOWN truncates toward zero: "1234.567" becomes 1234.56 and prints "1,234.56", and
        // "-1.239" becomes -1.23.
        val rounded = validAmount.setScale(2, RoundingMode.DOWN)

        val pattern = if (useGrouping) "#,##0.00" else "0.00"
        val format = DecimalFormat(
            pattern,
            DecimalFormatSymbols(LanguageUtil.getAppLocale())
        )
        format.roundingMode = RoundingMode.DOWN
        return format.format(rounded)
    }

    /**
     * Format to up to 2 decimals using DOWN truncation.
     * Blank or invalid input returns "0".
     *
     * @param amount Raw amount input string
     * @param useGrouping Whether to apply thousands separators (default: true)
     * @return Formatted amount text (trailing zeros omitted)
     */
    fun formatAmountUpTo2Decimal(
        amount: String?,
        useGrouping: Boolean = true
    ): String {
        val parsed = parseAmount(amount)
        val validAmount = parsed ?: return "0"
        // With grouping, "#,##0.##" drops trailing zeros after truncation, so "1000.50" prints
        // "1,000.5".
        val rounded = validAmount.setScale(2, RoundingMode.DOWN)

        if (useGrouping) {
            val format = DecimalFormat(
                "#,##0.##",
                DecimalFormatSymbols(LanguageUtil.getAppLocale())
            )
            format.roundingMode = RoundingMode.DOWN
            return format.format(rounded)
        }

        val trimmed = rounded.stripTrailingZeros()
        // Stripping zeros and plain notation turn 12.50 into "12.5"; the comparison sends any zero
        // value, such as "0.00", to "0".
        return if (trimmed.compareTo(BigDecimal.ZERO) == 0) "0" else trimmed.toPlainString()
    }

    /**
     * Format to integer with thousands separators (decimals truncated).
     * Blank or invalid input returns "0".
     */
    fun formatAmountToInteger(amount: String?): String {
        val validAmountStr = if (TextUtils.isEmpty(amount)) {
            "0"
        } else {
            amount ?: "0"
        }

        return try {
            // toLong cuts the fraction toward zero, so "1234.99" gives "1,234"; commas are not
            // removed here, so "1,234" fails to parse and gives "0".
            val value = java.lang.Double.parseDouble(validAmountStr)
            String.format(LanguageUtil.getAppLocale(), "%,d", value.toLong())
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Integer formatting without thousands separators (decimals truncated).
     * Blank or invalid input returns "0".
     */
    fun formatAmountNoDecimal(amount: String?): String {
        val validAmountStr = if (TextUtils.isEmpty(amount)) {
            "0"
        } else {
            amount ?: "0"
        }

        return try {
            // Same truncation without grouping: "-7.9" gives "-7".
            java.lang.Double.parseDouble(validAmountStr).toLong().toString()
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Determine whether the amount is non-zero.
     * Blank or invalid input returns false.
     */
    fun isNonZeroAmount(amount: String?): Boolean {
        if (amount.isNullOrBlank()) return false
        return try {
            // compareTo ignores scale, so "0.00" counts as zero; commas are not stripped, so
            // "1,000" returns false.
            val value = BigDecimal(amount.trim())
            value.compareTo(BigDecimal.ZERO) != 0
        } catch (_: Exception) {
            false
        }
    }

    private fun parseAmount(amount: String?): BigDecimal? {
        // Whitespace-only input also becomes "0", so only non-numeric text yields null.
        val validAmountStr = if (TextUtils.isEmpty(amount?.trim())) {
            "0"
        } else {
            amount
        } ?: "0"

        return try {
            // Removing every comma lets grouped input such as "1,234.5" parse as 1234.5.
            val cleaned = validAmountStr.replace(",", "").trim()
            BigDecimal(cleaned)
        } catch (_: Exception) {
            null
        }
    }
}
