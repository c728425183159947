/*
 * Holds paging and filter parameters for account-change queries; by default it asks for page 1 of
 * 20 rows, with no type or date filter.
 */
package com.velnolix.wallet.data.model

data class GetMemberAccountChangeInfoRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val changeType: Int? = null,
    val changeDate: String? = null
)
