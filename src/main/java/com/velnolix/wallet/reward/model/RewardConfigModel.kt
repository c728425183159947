package com.velnolix.wallet.reward.model

/**
 * Every field has a default, so RewardConfigModel() gives empty strings, zeros and false.
 */
data class RewardConfigModel(
    val id: String ="",//id
    val title: String ="",//标题
    val reward: String ="",//奖励
    val condition: String ="",//触发条件
    val type: Int = 0,//触发类型
    val status: Int = 0,//完成状态
    val received: Boolean = false//是否已领取
)
