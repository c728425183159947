package com.velnolix.wallet.data.model

/**
 * 取消卖币订单请求
 */
data class CancelSellOrderRequest(
    val platformOrder: String,
    val reason: String,
    val reasonId: Int? = null,
    val sourceType: Int = 1
)
