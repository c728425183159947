package com.velnolix.wallet.data.model

/**
 * 邮箱注册验证请求模型
 */
data class RegisterVerifyEmailCodeRequest(
    val emailAccount: String,
    val verificationCode: String
)
