/*
 * Groups the matching order, bank code and buyer member ID as non-null strings.
 */
package com.velnolix.wallet.data.model

data class SubmitForWakeUpRequest(
    val matchingOrder: String,
    val bankCode: String,
    val buyMemberId: String
)
