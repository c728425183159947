/*
 * Holds a USDT amount as a Double; the ARB amount and network protocol are nullable strings that
 * default to null.
 */
package com.velnolix.wallet.data.model

data class UsdtBuyRequest(
    val usdtAmount: Double,
    val arbAmount: String? = null,
    val networkProtocol: String? = null
)
