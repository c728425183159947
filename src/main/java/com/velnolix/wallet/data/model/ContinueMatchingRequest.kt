/*
 * Carries a single platformOrder string that identifies the order for this request.
 */
package com.velnolix.wallet.data.model

data class ContinueMatchingRequest(
    val platformOrder: String
)
