package com.velnolix.wallet.data.model

/**
 * 支付密码重置请求模型
 */
data class ResetPaymentPasswordRequest(
    val paymentPassword: String,
    val paymentPasswordHint: String,
    val verificationCode: String
)
