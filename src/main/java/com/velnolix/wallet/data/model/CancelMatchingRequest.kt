/*
 * Request body naming by platformOrder the order whose matching is cancelled.
 */
package com.velnolix.wallet.data.model

data class CancelMatchingRequest(val platformOrder: String)
