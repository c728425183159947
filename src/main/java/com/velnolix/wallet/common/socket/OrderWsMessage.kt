package com.velnolix.wallet.common.socket

/**
 * WebSocket 下发的订单状态消息。
 */
data class OrderWsMessage(
    val memberId: String? = null,
    val platformOrder: String? = null,
    val type: String? = null,
    val orderStatus: String? = null
)
