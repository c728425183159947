/*
 * Paged task reward query that by default asks for ten items sorted by createTime descending, with
 * all filters null.
 */
package com.velnolix.wallet.data.model

data class TaskRewardPageListRequest(
    val pageNo: Int,
    val pageSize: Int = 10,
    val startTime: String? = null,
    val endTime: String? = null,
    val eventCode: String? = null,
    val eventCodeTag: String? = null,
    val asc: Boolean = false,
    val column: String = "createTime"
)
