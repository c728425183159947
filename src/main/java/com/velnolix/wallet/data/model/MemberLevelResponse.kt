/*
 * Member level limits parsed from JSON; only level is non-nullable.
 */
package com.velnolix.wallet.data.model

data class MemberLevelResponse(
    val level: Int,
    val buyNum: Int?,
    val sellNum: Int?,
    val singleAmountLimit: Double?
)
