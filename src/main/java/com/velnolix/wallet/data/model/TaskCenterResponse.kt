/*
 * Task center payload; every field may be null, and vipTaskModel defaults to null if omitted.
 */
package com.velnolix.wallet.data.model

data class TaskCenterResponse(
    val beginnerTasks: List<MemberTaskVo>?,
    val dailyTaskList: List<MemberTaskVo>?,
    val prizeWinners: List<PrizeWinnerVo>?,
    val vipTaskModel: VipTaskModel? = null,
    val totalTaskRewards: Double?
)
