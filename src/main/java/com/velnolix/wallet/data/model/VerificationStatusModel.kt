/*
 * Keeps buy and sell statuses as nullable strings and the two guide statuses as nullable integers.
 */
package com.velnolix.wallet.data.model

data class VerificationStatusModel(
    val buyStatus: String?,    // 购买认证状态
    val sellStatus: String?,   // 出售认证状态
    val buyGuideStatus: Int?,
    val sellGuideStatus: Int?
)
