/*
 * One task reward entry, where only eventFlag may be null.
 */
package com.velnolix.wallet.data.model

data class TaskListBean(
    val taskType: Int,
    val rewardAmount: Double,
    val taskName: String,
    val createTime: String,
    val eventFlag: String?
)
