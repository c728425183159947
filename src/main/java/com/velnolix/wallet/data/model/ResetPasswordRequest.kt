package com.velnolix.wallet.data.model

/**
 * 登录密码重置请求模型
 */
data class ResetPasswordRequest(
    val memberAccount: String,
    val password: String,
    val verificationCode: String
)
