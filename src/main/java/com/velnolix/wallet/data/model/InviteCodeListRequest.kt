/*
 * Requests a paged invite-code list; memberId may stay null, and paging defaults to page 1 of 20.
 */
package com.velnolix.wallet.data.model

data class InviteCodeListRequest(
    val memberId: Long? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 20
)
