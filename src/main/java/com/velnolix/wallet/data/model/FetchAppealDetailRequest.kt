/*
 * Pairs a required order number with an integer type; neither field has a default.
 */
package com.velnolix.wallet.data.model

data class FetchAppealDetailRequest(
    val orderNo: String,
    val type: Int,
)
