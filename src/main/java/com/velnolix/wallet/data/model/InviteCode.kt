/*
 * Maps an invite code entry from several JSON key spellings through Gson alternate names, so
 * differently shaped responses fill the same fields.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class InviteCode(
    @SerializedName(value = "inviteCode", alternate = ["invitationCode", "defaultInviteCode", "code"])
    val inviteCode: String? = null,
    @SerializedName(value = "status", alternate = ["inviteStatus"])
    val status: Int? = null,
    @SerializedName(value = "isDefault", alternate = ["defaultStatus", "defaultLink"])
    val isDefault: Int? = null
) {
    /**
     * Only an exact value of 1 counts as default; null or any other number gives false.
     */
    fun isDefaultInviteCode(): Boolean = isDefault == 1
}
