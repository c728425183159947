package com.velnolix.wallet.data.model

// 支付密码相关请求模型

data class SetPaymentPasswordRequest(
    val paymentPassword: String,
    val paymentPasswordHint: String
)
