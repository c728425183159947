/*
 * Holds one work order's detail record as parsed from JSON, with each property bound to its JSON
 * key by Gson's SerializedName.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a key missing
 * from the JSON then leaves id at 0 and the string fields null.
 */
data class WorkOrderDetailRecordModel(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("workOrderNo") val workOrderNo: String? = null,
    @SerializedName("workOrderName") val workOrderName: String? = null,
    @SerializedName("workOrderTypeName") val workOrderTypeName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("ticketStatus") val ticketStatus: String? = null,
    @SerializedName("relatedOrderNo") val relatedOrderNo: String? = null,
    @SerializedName("submitTime") val submitTime: String? = null
)
