/*
 * Paging request defaulting to page one with ten items per page.
 */
package com.velnolix.wallet.data.model

data class GetActivitiesListRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 10
)
