/*
 * Wraps one required, non-null platform order number as a request payload.
 */
package com.velnolix.wallet.data.model

data class OrderDetailRequest(
    val platformOrder: String
)
