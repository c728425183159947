package com.velnolix.wallet.data.model

/**
 * 检查手机号响应
 */
data class CheckPhoneResponse(
    val isExist: Boolean,
    val mobileNumber: String?
)
