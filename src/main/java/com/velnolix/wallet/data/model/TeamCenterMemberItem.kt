/*
 * One member row of a team-center list as Gson decodes it. Missing numeric fields and flags become
 * zero or false.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class TeamCenterMemberItem(
    @SerializedName("buyCommission") val buyCommission: String? = null,
    @SerializedName("childCount") val childCount: Int = 0,
    @SerializedName("onlineFlag") val onlineFlag: Int = 0,
    @SerializedName("sellCommission") val sellCommission: String? = null,
    @SerializedName("totalCommission") val totalCommission: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("avatar") val avatar: Int = 0,
    @SerializedName("isNew", alternate = ["new"]) val isNew: Boolean = false
)
