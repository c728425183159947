package com.velnolix.wallet.data.model

/**
 * 订单列表响应模型
 */
data class OrderListResponse(
    val list: List<TradeOrder>? = null,
    val total: Int? = 0
)
