/*
 * Carries the platform order identifier sent when requesting cancel-sell page data.
 */
package com.velnolix.wallet.data.model

data class GetCancelSellPageDataRequest(
    val platformOrder: String
)
