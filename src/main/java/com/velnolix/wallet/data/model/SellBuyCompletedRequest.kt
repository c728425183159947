package com.velnolix.wallet.data.model

/**
 * 出售交易买家已付款 - 请求参数
 */
data class SellBuyCompletedRequest(
    val paymentPassword: String,
    val platformOrder: String
)
