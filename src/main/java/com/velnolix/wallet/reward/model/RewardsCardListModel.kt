/*
 * Holds one card entry that Gson fills from JSON keys named the same as each property; because
 * every parameter has a default, a key missing from the JSON keeps its default. The flag below is
 * computed from status alone.
 */
package com.velnolix.wallet.reward.model

import com.google.gson.annotations.SerializedName

data class RewardsCardListModel(
    @SerializedName("amount")
    val amount: String="",

    @SerializedName("cardName")
    val cardName: String="",

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("expireTime")
    val expireTime: String="",

    @SerializedName("expiredFlag")
    val expiredFlag: Int = 0,

    @SerializedName("frozenFlag")
    val frozenFlag: Int = 0,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("memberId")
    val memberId: Long = 0,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("useTime")
    val useTime: String? = null
){
    /**
     * True only when status is 0; any other status code gives false.
     */
    val isShowActivateTips: Boolean  get() {
        return status == 0
    }
}
