/*
 * Carries the parameters of a sell request, such as amount, pay type, collection info IDs and
 * reward card; every field is nullable except orderType, which defaults to 2.
 */
package com.velnolix.wallet.data.model

data class SellReq(
    val amount : Double? = null,
    val payType : String? = null,
    val sellStrategy :Int? = null,
    val bankCollectionInfoId: Long? = null,
    val upiCollectionInfoId : Long? = null,
    val minimumAmount :Double? = null,
    /** 赠送卡 ID */
    val rewardCardId: Long? = null,
    /** 赠送卡名称 */
    val rewardCardName: String? = null,
    val orderType : Int = 2,
    // Sent by SellActivity as they are
    val sellRewardCard: Double? = null,
    val platform: Int? = null,
)
