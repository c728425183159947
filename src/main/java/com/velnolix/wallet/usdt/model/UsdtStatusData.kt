/*
 * Holds one USDT order's status as parsed by Gson from JSON and derives display text and a
 * reward-visibility flag from its raw string fields.
 */
package com.velnolix.wallet.usdt.model

import com.google.gson.annotations.SerializedName
import com.velnolix.wallet.common.util.AmountUtil
import java.math.BigDecimal
import kotlin.text.isBlank
import kotlin.text.toBigDecimalOrNull

/**
 * The alternate names let Gson fill the same property from any of the listed keys, so responses
 * that use different field names still parse into this one type.
 */
data class UsdtStatusData(
    @SerializedName(value = "arbNum", alternate = ["xxbNum", "arbAmount", "amount"])
    val arbNum: String = "",

    @SerializedName("createTime")
    val createTime: String = "",

    @SerializedName("paymentTime")
    val paymentTime: String = "",

    @SerializedName("platformOrder")
    val platformOrder: String = "",

    @SerializedName("remark")
    val remark: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName(value = "usdtNum", alternate = ["orderAmount", "usdtAmount"])
    val usdtNum: String = "",

    @SerializedName(value = "usdtProof", alternate = ["voucher", "picInfo"])
    val usdtProof: String = "",

    @SerializedName("usdtBuyReward")
    val usdtBuyReward: String? = null

) {
    val bonusTxt: String
        get() {
            // A null reward is formatted as "0", so the text always has a rupee amount.
            return "₹ ${AmountUtil.formatAmount2Decimal(usdtBuyReward ?: "0")}"
        }
    val paymentTimeTxt: String
        get() {
            // A blank or whitespace-only payment time shows "-".
            return if (paymentTime.isBlank()) "-"
            else paymentTime
        }

    val isShowUSDTBuyRewardRatio: Boolean
        get() {
            // A null or non-numeric reward counts as zero, so "1.5" shows the ratio while "abc",
            // "0" or "-2" hide it.
            val usdtRewardValue = usdtBuyReward?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            return usdtRewardValue > BigDecimal.ZERO
        }
}
