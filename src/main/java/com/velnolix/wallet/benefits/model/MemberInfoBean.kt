/*
 * Carries a member's level, amounts, buy and sell success counts and invite data, all defaulted.
 */
package com.velnolix.wallet.benefits.model

data class MemberInfoBean(
    val level: Int = 0,
    val amount: Double = 0.0,
    val totalBuySuccessCount: Int = 0,
    val totalSellSuccessCount: Int = 0,
    val rewardAmount: Double = 0.0,
    val nextLevelAmount: Double = 0.0,
    val inviteCode: String = "",
    val inviteCount: Int = 0
)
