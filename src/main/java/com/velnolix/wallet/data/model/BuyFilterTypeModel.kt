/*
 * Pairs a nullable list of pay types with a USDT currency string.
 */
package com.velnolix.wallet.data.model

data class BuyFilterTypeModel(
    val paymentTypeVo: List<PayTypeItem>?,
    val usdtCurrency: String
)
