package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson also fills inviteCodes from "list" or "rows", and defaultInviteCode from "inviteCode" or
 * "invitationCode".
 */
data class InviteCodeListResponse(
    @SerializedName(value = "inviteCodes", alternate = ["list", "rows"])
    val inviteCodes: List<InviteCode>? = null,
    @SerializedName(value = "defaultInviteCode", alternate = ["inviteCode", "invitationCode"])
    val defaultInviteCode: String? = null
) {
    // Explicit default code first, then the code flagged as default, then the first non-blank code.
    fun resolveDefaultInviteCode(): String {
        // Never returns null: yields an empty string when the list is missing or holds only blank
        // codes.
        return defaultInviteCode?.takeIf { it.isNotBlank() }
            ?: inviteCodes?.firstOrNull { it.isDefaultInviteCode() }?.inviteCode?.takeIf { it.isNotBlank() }
            ?: inviteCodes?.firstOrNull { !it.inviteCode.isNullOrBlank() }?.inviteCode
            ?: ""
    }
}
