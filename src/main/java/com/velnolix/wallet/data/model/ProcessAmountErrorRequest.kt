/*
 * Amount-error appeal request; only platformOrder lacks a default, so it must be given.
 */
package com.velnolix.wallet.data.model

data class ProcessAmountErrorRequest(
    val platformOrder: String,
    val orderActualAmount: String? = null,
    val images: List<String> = emptyList(),
    val video: String? = null,
    val displayAppealType: Int = 2
)
