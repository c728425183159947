package com.velnolix.wallet.data.model

/**
 * 检查手机号是否已注册
 */
data class CheckPhoneRequest(
    val mobileNumber: String
)
