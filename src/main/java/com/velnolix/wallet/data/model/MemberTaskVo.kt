/*
 * Holds one member task with every field nullable; the count fields mix types, with taskCurrentNum
 * as text and taskTargetNum as Double.
 */
package com.velnolix.wallet.data.model

/**
 * Parameters with defaults, such as taskCycle or minLevel, can be left out of a constructor call
 * and then stay null.
 */
data class MemberTaskVo(
    val taskId: String?,
    val taskTitle: String?,
    val taskSubTitle: String? = null,
    val taskReward: Double?,
    val taskStatus: Int?,
    val taskType: String?,
    val taskCycle: String? = null,
    val taskCurrentNum: String?,
    val taskTargetNum: Double?,
    val taskJumpLink: String?,
    val eventFlag: String?,
    val minLevel: Int? = null,
    val taskTarget: Int? = null,
    val invitationCount: Int? = null,
    val currentAmount: String? = null
)
