/*
 * Defaults to page one of ten; asc and column stay null unless set.
 */
package com.velnolix.wallet.data.model

data class GetAnnouncementListRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 10,
    val asc: Boolean? = null,
    val column: String? = null
)
