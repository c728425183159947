/*
 * Holds an appeal's amounts, status, both order numbers, and buyer and seller reasons, pictures
 * and videos.
 */
package com.velnolix.wallet.data.model

/**
 * Every field has a default, so a missing value becomes null, zero or an empty order number.
 */
data class FetchAppealDetailModel(
    val actualAmount: String? = null,
    val appealStatus: Int = 0,
    val buyOrderNo: String = "",
    val buyerPics: String? = null,
    val buyerReason: String? = null,
    val buyerVideo: String? = null,
    val orderAmount: String? = null,
    val sellOrderNo: String = "",
    val sellerPics: String? = null,
    val sellerReason: String? = null,
    val sellerType: Int = 0,
    val sellerVideo: String? = null
)
