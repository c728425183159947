/*
 * Describes one task with progress counters and two optional strings that default to null.
 */
package com.velnolix.wallet.benefits.model

/**
 * maxProgress defaults to 1, while the other numeric fields default to 0.
 */
data class TaskModel(
    val taskId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val description: String = "",
    val reward: String = "",
    val status: Int = 0,
    val progress: Int = 0,
    val maxProgress: Int = 1,
    val taskType: Int = 0,
    val eventFlag: String? = null,
    val rawTaskType: String? = null,
)
