package com.velnolix.wallet.home

import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.data.model.UserProfile
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * 首页用户总资产：最多 2 位小数，向下取整。
 */
internal fun formatHomeTotalAssets(profile: UserProfile?): String {
    // Null profile or balance shows 0; truncating at scale 2 keeps 12.349 as 12.34.
    val bd = BigDecimal.valueOf(profile?.balance ?: 0.0).setScale(2, RoundingMode.DOWN)
    val decimalFormat = DecimalFormat(
        "#,##0.##",
        DecimalFormatSymbols(LanguageUtil.getAppLocale())
    )
    decimalFormat.roundingMode = RoundingMode.DOWN
    // Trailing zeros drop: 12.50 shows as "12.5".
    return decimalFormat.format(bd)
}
