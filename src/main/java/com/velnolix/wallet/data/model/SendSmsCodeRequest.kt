package com.velnolix.wallet.data.model

// 发送短信验证码请求
data class SendSmsCodeRequest(
    val mobileNumber: String,
    val type: Int? = null
)
