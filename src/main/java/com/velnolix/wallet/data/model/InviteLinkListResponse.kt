/*
 * Wraps the returned invite links; the list itself may be null, not just empty.
 */
package com.velnolix.wallet.data.model

data class InviteLinkListResponse(
    val list: List<InviteLink>?
)
