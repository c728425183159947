/*
 * Pairs an order with its UTR; kycId is an optional Int here.
 */
package com.velnolix.wallet.data.model

data class BuyCompletedRequest(
    val platformOrder: String,
    val utr: String,
    val kycId: Int? = null
)
