/*
 * Holds a buy amount plus optional order type, pay type and platformOrder.
 */
package com.velnolix.wallet.data.model

data class BeforeBuyRequest(
    val amount: Double,
    val orderType: Int? = null,
    val payType: String? = null,
    val platformOrder: String? = null,
)
