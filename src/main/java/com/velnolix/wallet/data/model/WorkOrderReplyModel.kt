/*
 * Holds one reply on a work order, with its sender, time and attached files, mapped from JSON by
 * Gson.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * id defaults to 0, and every other field stays null when its key is absent.
 */
data class WorkOrderReplyModel(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("content") val content: String? = null,
    @SerializedName("senderName") val senderName: String? = null,
    @SerializedName("senderRoleName") val senderRoleName: String? = null,
    @SerializedName("replyTime") val replyTime: String? = null,
    @SerializedName("attachments") val attachments: List<WorkOrderReplyFileModel>? = null
)
