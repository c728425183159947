/*
 * Holds one invite record; every property defaults to empty or zero.
 */
package com.velnolix.wallet.benefits.model

data class InviteRecordModel(
    val id: String = "",
    val phone: String = "",
    val status: Int = 0,
    val reward: String = "",
    val createTime: String = ""
)
