/*
 * Holds the team-center home data as Gson decodes it from JSON. Amounts, ratios and counts stay as
 * nullable strings, and both message flags are false when their keys are absent.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class TeamCenterHomeModel(
    @SerializedName("buyCommission") val buyCommission: String? = null,
    @SerializedName("buyReward") val buyReward: String? = null,
    @SerializedName("buyRewardRatio") val buyRewardRatio: String? = null,
    @SerializedName("invitationCode", alternate = ["defaultInviteCode", "inviteCode"]) val invitationCode: String? = null,
    @SerializedName("invitationCount") val invitationCount: String? = null,
    @SerializedName("memberId") val memberId: String? = null,
    @SerializedName("sellCommission") val sellCommission: String? = null,
    @SerializedName("sellReward") val sellReward: String? = null,
    @SerializedName("sellRewardRatio") val sellRewardRatio: String? = null,
    @SerializedName("totalCommission") val totalCommission: String? = null,
    @SerializedName("totalReward") val totalReward: String? = null,
    @SerializedName("hasCommissionMsg") val hasCommissionMsg: Boolean = false,
    @SerializedName("hasInvitationMsg") val hasInvitationMsg: Boolean = false
) {
    /**
     * Returns an empty string instead of null when none of the code keys was present.
     */
    fun resolvedInvitationCode(): String = invitationCode.orEmpty()
}
