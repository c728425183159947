package com.velnolix.wallet.data.model

/**
 * 取消订单请求
 */
data class CancelOrderRequest(
    val platformOrder: String,
    val reason: String? = null,
    val reasonId: Int? = null,
    val sourceType: Int? = null
)
