/*
 * Carries amount, order number, pay type and two suggested-order lists, each possibly null.
 */
package com.velnolix.wallet.data.model

data class FastBuyModel(
    val amount: String?,
    val orderNo: String?,
    val payType: String?,
    val bigSuggestItems: List<SuggestOrderItem>?,
    val littleSuggestItems: List<SuggestOrderItem>?
)
