/*
 * Pairs a platformOrder with its utr; payType and voucherImage are optional.
 */
package com.velnolix.wallet.data.model

data class BuyBankCompletedRequest(
    val platformOrder: String,
    val utr: String,
    val payType: String? = null,
    val voucherImage: String? = null
)
