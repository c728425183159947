/*
 * Holds the sell-side data that Gson reads from JSON, mapping each JSON key named in
 * @SerializedName onto a Kotlin property: balances, order counts and limits, default payment
 * details, ongoing orders and a paged order list. Two helpers turn amounts into display text for
 * the rupee currency.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName
import com.velnolix.wallet.common.util.AmountUtil

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A key missing
 * from the JSON then leaves its nullable field null, and the two Boolean flags false.
 */
data class SellModel(
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("availableBalance") val availableBalance: String? = null,
    @SerializedName("sellBalance") val sellBalance: String? = null,
    @SerializedName("tradingBalance") val tradingBalance: String? = null,
    @SerializedName("memberSellStatus") val memberSellStatus: String? = null,
    @SerializedName("memberSellOrderCount") val memberSellOrderCount: Int? = null,
    @SerializedName("ongoingOrderCount") val ongoingOrderCount: Int? = null,
    @SerializedName("maxSellOrderNum") val maxSellOrderNum: Int? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("memberType") val memberType: String? = null,
    @SerializedName("memberMinimumSellAmount") val memberMinimumSellAmount: String? = null,
    @SerializedName("maxSellAmount") val maxSellAmount: String? = null,
    @SerializedName("salesBonus") val salesBonus: String? = null,
    @SerializedName("isSplitOrder") val isSplitOrder: Int? = null,
    @SerializedName("splitOrderCount") val splitOrderCount: Int? = null,
    @SerializedName("showBenefitOption") val showBenefitOption: Int? = null,
    @SerializedName("sellMatchingDuration") val sellMatchingDuration: Int? = null,
    @SerializedName("defaultUpiId") val defaultUpiId: String? = null,
    @SerializedName("defaultBankCollectionInfoId") val defaultBankCollectionInfoId: String? = null,
    @SerializedName("defaultBankCardNumber") val defaultBankCardNumber: String? = null,
    @SerializedName("defaultPaymentInfoId") val defaultPaymentInfoId: String? = null,
    @SerializedName("inTransaction") val inTransaction: String? = null,
    @SerializedName("enableForcedEmail") val enableForcedEmail: Boolean = false,
    @SerializedName("transactionRestrictionsNotify") val transactionRestrictionsNotify: Boolean = false,
    @SerializedName("transactionRestrictionsAmount") val transactionRestrictionsAmount: String? = null,
    @SerializedName("returnUrl") val returnUrl: String? = null,
    @SerializedName("hasAvailableRewardCard") val hasAvailableRewardCard: Int? = null,
    @SerializedName("mobilePhone") val mobilePhone: String? = null,
    @SerializedName("ongoingOrders") val ongoingOrders: List<OngoingOrderModel>? = null,
    @SerializedName("list") val list: List<SellOrderItem>? = null,
    @SerializedName("pageNo") val pageNo: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("total") val total: Int? = null
) {
    // Reads no field of the model and formats only the given argument. It passes the amount
    // through AmountUtil.formatAmount2Decimal and puts "₹ ", the rupee sign plus a space, in front
    // of the result.
    fun setOrderAmount(amount: String): String {
        return "₹ " + AmountUtil.formatAmount2Decimal(amount)
    }

    // Builds the text by joining a fixed phrase and memberMinimumSellAmount exactly as it came
    // from the JSON, with no number formatting and no space after the rupee sign.
    fun minLimitTxt(): String {
        return "Min. limit per order is ₹" + memberMinimumSellAmount
    }
}
