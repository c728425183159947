/*
 * Gson-mapped details of a pending USDT payment, with derived display strings for the order amount
 * and the minimum purchase. Both strings go through one formatter, so they share its truncation
 * and zero fallback.
 */
package com.velnolix.wallet.usdt.model

import com.google.gson.annotations.SerializedName
import java.math.RoundingMode

data class UsdtPageData(
    @SerializedName(value = "orderAmount", alternate = ["usdtNum", "usdtAmount"])
    val orderAmount: String = "",

    @SerializedName(value = "minUsdtPurchaseAmount", alternate = ["minAntUsdtDepositAmount"])
    val minUsdtPurchaseAmount: String = "",

    @SerializedName("platformOrder")
    val platformOrder: String = "",

    @SerializedName("usdtAddr")
    val usdtAddr: String = "",

    @SerializedName("usdtPaymentExpireTime")
    val usdtPaymentExpireTime: Int = 0,

    @SerializedName("networkProtocol")
    val networkProtocol: String = "TRC20"
) {
    // 两位小数金额 + " USDT"
    val orderAmountTxt: String
        get() = format2Decimal(orderAmount) + " USDT"

    // 两位小数金额 (不带 USDT 符号)
    val minUsdtAmountTxt: String
        get() = format2Decimal(minUsdtPurchaseAmount)

    // 保留两位小数（向下截断），并去掉多余 0；空或无法解析时返回 "0"
    private fun format2Decimal(amount: String): String {
        val input = amount.trim()
        if (input.isEmpty()) return "0"
        val bd = input.toBigDecimalOrNull()
        if (bd == null) return "0"
        // "12.349" becomes 12.34. Stripping zeros turns "5.10" into 5.1 and "3.00" into 3.
        // toPlainString keeps 100 from showing as 1E+2 after stripping.
        val plain = bd.setScale(2, RoundingMode.DOWN)
            .stripTrailingZeros()
            .toPlainString()
        return if (plain.isNotEmpty()) plain else "0"
    }
}
