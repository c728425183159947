/*
 * Holds two optional identifiers, kycId and upiId, both defaulting to null.
 */
package com.velnolix.wallet.data.model

data class BeforeSellRequest(
    val kycId: String? = null,
    val upiId: String? = null,
)
