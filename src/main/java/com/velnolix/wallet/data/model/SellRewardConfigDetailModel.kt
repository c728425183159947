/*
 * Holds one bonus tier with min, max and bonusRate as strings, and converts the rate either to a
 * display percent or to a decimal ratio, both via isDecimalRatio.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * 买/卖返点档位配置
 */
data class SellRewardConfigDetailModel(
    @SerializedName("bonusRate")
    val bonusRate: String = "0",
    @SerializedName("max")
    val max: String = "0",
    @SerializedName("min")
    val min: String = "0"
) {
    /**
     * 展示用百分比（如 5 表示 5%）。
     * 0.05 按 5% 处理；5 亦为 5%。
     */
    fun rewardRatePercent(): String {
        return try {
            val raw = BigDecimal(bonusRate)
            val percent = if (isDecimalRatio(raw)) {
                raw.multiply(BigDecimal("100"))
            } else {
                raw
            }
            // For 0.050 the product is 5.00000, shown as 5; toPlainString avoids exponent forms
            // such as 1E+2.
            percent.stripTrailingZeros().toPlainString()
        } catch (_: Exception) {
            "0"
        }
    }

    /** 小数比例，如 0.05 表示 5%；整数 5 亦换算为 0.05 */
    fun rewardRateDecimal(): BigDecimal {
        return try {
            val raw = BigDecimal(bonusRate)
            if (isDecimalRatio(raw)) raw else raw.divide(BigDecimal("100"))
        } catch (_: Exception) {
            BigDecimal.ZERO
        }
    }

    private fun isDecimalRatio(raw: BigDecimal): Boolean {
        // 1.0 strips to scale 0, so it counts as 1 percent, not 100.
        return raw < BigDecimal.ONE && raw.stripTrailingZeros().scale() > 0
    }
}
