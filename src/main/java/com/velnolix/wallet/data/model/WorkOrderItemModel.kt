/*
 * Describes one labelled field of a work order form, read from JSON through Gson's SerializedName
 * keys, carrying its sort position, type and required flag as plain integers.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only labelContent and pdfPassword are var, so those two can be filled in after parsing while the
 * rest stay fixed; strings default to empty rather than null, and numbers to 0.
 */
data class WorkOrderItemModel(
    @SerializedName("isRequired")
    val isRequired: Int = 0,

    @SerializedName("labelContent")
    var labelContent: String = "",

    @SerializedName("labelId")
    val labelId: Long = 0L,

    @SerializedName("labelTitle")
    val labelTitle: String = "",

    @SerializedName("language")
    val language: Int = 0,

    @SerializedName("notes")
    val notes: String = "",

    @SerializedName("sort")
    val sort: Int = 0,

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("workOrderName")
    val workOrderName: String = "",

    @SerializedName("workOrderSeq")
    val workOrderSeq: String = "",

    @SerializedName("pdfPassword")
    var pdfPassword: String = ""
)
