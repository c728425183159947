/*
 * One prize winner record; every field may be null.
 */
package com.velnolix.wallet.data.model

data class PrizeWinnerVo(
    val memberAccount: String?,
    val rewardAmount: Double?,
    val taskType: String?
)
