/*
 * Describes a buy where amount and payType are required and the remaining four fields default to
 * null.
 */
package com.velnolix.wallet.data.model

data class BuyDataRequest(
    val amount: Double,
    val payType: String,
    val platformOrder: String? = null,
    val orderType: Int? = null,
    val bankCode: String? = null,
    val kycId: String? = null
)
