/*
 * Holds work order counts by state (total, processing, completed and pending), read by Gson from
 * same-named JSON keys.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class WorkOrderOverviewModel(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("processingCount")
    val processingCount: Int = 0,
    @SerializedName("completedCount")
    val completedCount: Int = 0,
    @SerializedName("pendingCount")
    val pendingCount: Int = 0
)
