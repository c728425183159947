package com.velnolix.wallet.data.model

/**
 * 发送KYC验证码请求
 * @param kycId KYC ID（可选）
 * @param type 类型（可选）
 * @param phoneNumber 手机号
 * @param platformOrder 平台订单号（可选）
 * @param bankCode 银行类型Code
 */
data class SendKycOtpRequest(
    val phoneNumber: String,
    val bankCode: String,
    val kycId: Int? = null,
    val type: Int? = null,
    val platformOrder: String? = null
)
