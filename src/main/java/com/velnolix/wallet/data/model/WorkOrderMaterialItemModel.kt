/*
 * Carries one titled material entry from JSON, pairing label text with a value text and a file
 * URL, each nullable and null by default.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class WorkOrderMaterialItemModel(
    @SerializedName("labelTitle") val labelTitle: String? = null,
    @SerializedName("labelContent") val labelContent: String? = null,
    @SerializedName("valueText") val valueText: String? = null,
    @SerializedName("fileUrl") val fileUrl: String? = null
)
