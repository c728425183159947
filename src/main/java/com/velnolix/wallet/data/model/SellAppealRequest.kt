package com.velnolix.wallet.data.model

/**
 * 出售交易申诉 - 请求参数
 */
data class SellAppealRequest(
    val platformOrder: String,
    val appealReason: String? = null,
    val images: List<String> = emptyList(),
    val video: String? = null,
    val displayAppealType: Int = 1
)
