/*
 * Holds one file attached to a work order reply, mapped from JSON keys by Gson.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null.
 */
data class WorkOrderReplyFileModel(
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("fileSize") val fileSize: Long? = null,
    @SerializedName("fileUrl") val fileUrl: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("fileType") val fileType: String? = null,
    @SerializedName("sort") val sort: Int? = null
)
