package com.velnolix.wallet.data.model

/**
 * With defaults, this asks for ten rows sorted by createTime descending, and the date, type and
 * flag filters stay null.
 */
data class TaskRewardPageListRequest(
    val pageNo: Int,
    val pageSize: Int = 10,
    val startDate: String? = null,
    val endDate: String? = null,
    val taskType: String? = null,
    val eventFlag: String? = null,
    val asc: Boolean = false,
    val column: String = "createTime"
)
