/*
 * Holds a sell order's cancellation details, filled by Gson from the serialized field names, and
 * turns them into display text: a masked UPI ID, a rupee amount, a bonus with a RUP suffix and an
 * integer quantity through AmountUtil.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName
import com.velnolix.wallet.common.util.AmountUtil

data class SellCancelModel(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("bonus")
    val bonus: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("platformOrder")
    val platformOrder: String? = null,
    @SerializedName("reason")
    val reason: List<CancelReasonModel>? = null,
    @SerializedName("upiId")
    val upiId: String? = null,
    @SerializedName("sellQuantity")
    val sellQuantity: String? = null,
    @SerializedName("hideUpiCopyButton")
    val hideUpiCopyButton: Int = 0
) {
    /**
     * 格式化UPI ID：将"@"前面的部分替换为"*"
     */
    fun formatUpiId(): String {
        val upiIdValue = upiId ?: ""
        if (upiIdValue.isEmpty()) {
            return upiIdValue
        }

        val atIndex = upiIdValue.indexOf("@")
        // Only the characters before the first "@" are masked, one star each, so "ab12@x" becomes
        // "****@x".
        if (atIndex > 0) {
            // 将"@"前面的部分替换为"*"
            val asterisks = "*".repeat(atIndex)
            return asterisks + upiIdValue.substring(atIndex)
        } else {
            // 如果没有"@"或"@"位于开头，直接返回原字符串
            return upiIdValue
        }
    }

    /**
     * 获取格式化后的金额（带两位小数）
     */
    val currencyAmount: String get() {
        // A null amount reaches AmountUtil as an empty string, but the rupee prefix is always
        // added.
        return "₹ ${AmountUtil.formatAmount2Decimal(amount ?: "")}"
    }

    /**
     * 获取格式化后的奖励（带RUP单位）
     */
    val formatBonus: String get() {
        val bonusValue = bonus ?: ""
        // Null and blank bonuses both show as "0 RUP".
        return if (bonusValue.isBlank()) "0 RUP" else "$bonusValue RUP"
    }

    /**
     * 获取格式化后的数量（转换为整数）
     */
    val formatNumber: String get() {
        return AmountUtil.formatAmountToInteger(sellQuantity ?: "")
    }
}
