/*
 * Result data for a buy before it completes; every field is nullable and defaults to null.
 */
package com.velnolix.wallet.data.model

data class BeforeBuyCompletedResponse(
    val actualAmount: String? = null,
    val bonus: String? = null,
    val checkResult: String? = null,
    val delayMinutes: Int? = null,
    val matchOrderNo: String? = null,
    val transferDownAmount: String? = null
)
