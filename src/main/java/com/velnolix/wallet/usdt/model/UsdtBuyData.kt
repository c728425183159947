/*
 * Gson-mapped data for the USDT purchase screen: networks, past orders, balance, limits and a
 * reward ratio. Its helpers turn the string-typed fields into numbers. Missing or unparseable
 * values fall back to zero instead of throwing.
 */
package com.velnolix.wallet.usdt.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class UsdtBuyData(
    @SerializedName("networkProtocolList")
    val networkProtocolList: List<String> = emptyList(),

    @SerializedName(value = "orderList", alternate = ["usdtBuyOrder"])
    val orderList: List<UsdtBuyOrder> = emptyList(),

    @SerializedName("usdtCurrency")
    val usdtCurrency: Double = 0.0,

    @SerializedName("balance")
    val balance: String = "",

    @SerializedName("minUsdtPurchaseAmount")
    val minUsdtPurchaseAmount: Double = 0.0,

    @SerializedName("maxUsdtPurchaseAmount")
    val maxUsdtPurchaseAmount: String = "",

    @SerializedName("address")
    val address: String? = null,

    // 既支持 usdtBuyReward，也支持 buyRewardRatio
    @SerializedName(value = "usdtBuyReward", alternate = ["buyRewardRatio"])
    val usdtBuyReward: String? = null

) {

    // amount * ratio / 100，向下截断 2 位
    fun getBuyHandSel(amount: String): String {
        val a = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val ratio = usdtBuyReward?.toBigDecimalOrNull() ?: BigDecimal.ZERO

        // Example: amount "150" with ratio "3" gives 450 / 100 = 4.50, and "33.33" with "1.5"
        // gives 0.49995, cut to 0.49. A bad amount or null ratio yields "0.00".
        val result = a.multiply(ratio)
            .divide(BigDecimal("100"), 2, RoundingMode.DOWN)

        // 用 plainString 避免科学计数法
        return result.toPlainString()
    }

    // 奖励比例大于 0 时显示
    fun isShowUSDTBuyRewardRatio(): Boolean {
        val ratio = usdtBuyReward?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // A null, blank or non-numeric ratio counts as zero, and negative ratios are hidden too.
        return ratio > BigDecimal.ZERO
    }

    // 无法解析时返回 0.0
    fun maxUsdtPurchaseAmountValue(): Double {
        return maxUsdtPurchaseAmount.toDoubleOrNull() ?: 0.0
    }
}
