package com.velnolix.wallet.data.model

/**
 * 快速买入匹配请求
 * @property amount 购买金额
 */
data class QuickBuyMatchRequest(
    val amount: Double
)
