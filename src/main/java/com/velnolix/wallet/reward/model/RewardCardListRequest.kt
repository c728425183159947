/*
 * Paging parameters for a card list query; page size defaults to 10.
 */
package com.velnolix.wallet.reward.model

data class RewardCardListRequest(
    val queryType: Int,
    val pageNo: Int,
    val pageSize: Int = 10,
)
