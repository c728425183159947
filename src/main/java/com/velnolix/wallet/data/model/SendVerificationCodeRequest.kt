package com.velnolix.wallet.data.model

/**
 * 发送短信验证码请求
 * @param mobileNumber 手机号码
 * @param type 类型
 */
data class SendVerificationCodeRequest(
    val mobileNumber: String,
    val type: Int
)
