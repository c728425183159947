/*
 * Carries paging for an invite link list query, defaulting to page 1 with 20 entries.
 */
package com.velnolix.wallet.data.model

data class InviteLinkListRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 20
)
