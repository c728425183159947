/*
 * Holds one buy listing from a member. Amounts and limits stay as strings, split counters are
 * ints, the reward settings may be null, and the orderType code decides whether a KYC icon shows.
 */
package com.velnolix.wallet.data.model

data class BuyInModelItem(
        val amount: String,
        val avatar: String,
        val creditScore: String,
        val maximumAmount: String,
        val minimumAmount: String,
        val memberId: String,
        val memberType: String,
        val payType: String,
        val platformOrder: String,
        val maxSplitTimes: Int,     // divide order number
        val splitTimes: Int,        // divided order number
        val buyRewardConfig: BuyRewardConfig?,
        val orderType: Int,
        val sellOrderType: Int,
        val normalOrderType: Int
){
    // order types 0 and 3 show no KYC icon
    fun isShowBuyKycIcon():Boolean{
        // Any other orderType returns true, including unknown or negative codes; for example, 1 or
        // 2 show the icon.
        return orderType != 0 &&  orderType != 3
    }


    /**
     * Callers must handle a null buyRewardConfig, since the parent field is nullable.
     */
    data class BuyRewardConfig(
            val bonus: String,
            val rewardRate: String
    )
}
