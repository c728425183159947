/*
 * Carries the platform order identifier sent when requesting cancel-buy page data.
 */
package com.velnolix.wallet.data.model

data class GetCancelBuyPageDataRequest(
    val platformOrder: String
)
