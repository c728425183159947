/*
 * Holds one ongoing order decoded by Gson, where each @SerializedName key equals its property name
 * and every field is nullable, so absent keys leave null.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can call;
 * amount stays text while the flags are Int, and kycInfoVo decodes into a nested KycInfoModel.
 */
data class OngoingOrderModel(
    @SerializedName("platformOrder") val platformOrder: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("orderStatus") val orderStatus: String? = null,
    @SerializedName("orderType") val orderType: Int? = null,
    @SerializedName("payType") val payType: String? = null,
    @SerializedName("utr") val utr: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("kycLinkStatus") val kycLinkStatus: Int? = null,
    @SerializedName("kycInfoVo") val kycInfoVo: KycInfoModel? = null,
    @SerializedName("rewardCardSellFlag") val rewardCardSellFlag: Int? = null,
    @SerializedName("matchExpireTime") val matchExpireTime: Long? = null,
    @SerializedName("confirmExpireTime") val confirmExpireTime: Long? = null,
    @SerializedName("displayAppealType") val displayAppealType: Int? = null,
    @SerializedName("autoDisplayAppealType") val autoDisplayAppealType: Int? = null,
    @SerializedName("isParentOrder") val isParentOrder: Int? = null,
)
