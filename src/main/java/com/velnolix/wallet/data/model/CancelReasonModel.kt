package com.velnolix.wallet.data.model

/**
 * 取消订单原因
 */
data class CancelReasonModel(
    val belongCollectionAccountExp: String? = null,
    val id: Int = 0,
    val reason: String? = null,
    val sort: String? = null,
    var isSelect: Boolean = false
)
