package com.velnolix.wallet.common.util

import java.util.Locale

/**
 * 倒计时格式化。
 */
object TimeUtil {

    /** 125 → "02:05"; negative values show as "00:00". */
    fun formatSecondsToMinutesAndSeconds(seconds: Long): String {
        val total = seconds.coerceAtLeast(0L)
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60)
    }

    fun formatSecondsToMinutesAndSeconds(seconds: Int): String =
        formatSecondsToMinutesAndSeconds(seconds.toLong())
}
