/*
 * Holds one invite link record; every field is nullable, including the integer default flag.
 */
package com.velnolix.wallet.data.model

data class InviteLink(
    val id: String?,
    val title: String?,
    val linkUrl: String?,
    val inviteCode: String?,
    val isDefault: Int?,
    val createTime: String?
)
