/*
 * Gson-mapped record for one collection KYC entry: bank code, UPI details, link and unban state,
 * and optional nested KYC info. A derived flag combines the bank code with the link URL.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * 当前收款KYC项
 */
data class CurrentCollectionKycItemModel(
    @SerializedName("bankCode")
    val bankCode: String,
    @SerializedName("defaultStatus")
    val defaultStatus: Int,
    @SerializedName("id")
    val id: Long,
    @SerializedName("kycIcon")
    val kycIcon: String,
    @SerializedName("kycId")
    val kycId: String,
    @SerializedName("linkStatus")
    val linkStatus: Int,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("upiId")
    val upiId: String,
    @SerializedName("upiName")
    val upiName: String,

    @SerializedName("linkUrl")
    val linkUrl: String,
    @SerializedName("unban")
    val unban: Int,
    @SerializedName("unbanAmount")
    val unbanAmount: String,

    @SerializedName("kycInfoVo")
    val kycInfoVo: KycInfoModel?
){
    /**
     * 是否需要跳转webview登录
     */
    val isNeedJumpWebviewLogin:Boolean
        get() {
            // The codes are lowercase, and the list is rebuilt on every read.
            val list = listOf("phonepe", "paytm", "mobikwik", "airtel", "freecharge", "jio", "supermoney", "axispay","freo", "slice", "twid", "pop")
            // bankCode is lowercased first, so its letter case never affects the match.
            if (list.contains(bankCode.lowercase())){
                // A listed bank with an empty linkUrl still gives false.
                return linkUrl.isNotEmpty()
            }
            return false
        }
}
