package com.velnolix.wallet.data.model

/**
 * 添加KYC合作方请求参数
 */
data class AddKycPartnerRequest(
    val account: String,
    val bankCode: String,
    val collectionType: String = "3",
    val sourceType: Int = 1,
    val otp: String?,
    val upiId: String? = null, // UPI ID
    val response: String? = null,
    val pin: String? = null,
    val rewardCardId: Long? = null // 奖励卡ID
)
