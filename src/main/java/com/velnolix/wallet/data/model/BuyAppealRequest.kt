/*
 * Describes an appeal on a platformOrder; images default to empty and isOtpAppeal to "0".
 */
package com.velnolix.wallet.data.model

data class BuyAppealRequest(
    val platformOrder: String,
    val utr: String? = null,
    val appealReason: String? = null,
    val images: List<String> = emptyList(),
    val video: String? = null,
    val isOtpAppeal: String? = "0"
)
