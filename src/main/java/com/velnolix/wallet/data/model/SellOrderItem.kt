package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * 卖单挂单项
 */
data class SellOrderItem(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("memberId")
    val memberId: String? = null,
    @SerializedName("memberType")
    val memberType: String? = null,
    @SerializedName("payType")
    val payType: String? = null,
    @SerializedName("platformOrder")
    val platformOrder: String? = null,
    @SerializedName("maximumAmount")
    val maximumAmount: String? = null,
    @SerializedName("minimumAmount")
    val minimumAmount: String? = null,
    @SerializedName("orderType")
    val orderType: Int? = null,
    @SerializedName("splitTimes")
    val splitTimes: Int? = null,
    @SerializedName("maxSplitTimes")
    val maxSplitTimes: Int? = null
)
