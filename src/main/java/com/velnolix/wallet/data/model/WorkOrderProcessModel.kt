/*
 * Holds a submitted work order's current process status and message, read by Gson from same-named
 * JSON keys.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * isReReview arrives as an Int, defaulting to 0 when absent.
 */
data class WorkOrderProcessModel(
    @SerializedName("currentProcessStatus")
    val currentProcessStatus: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("submitTime")
    val submitTime: String = "",
    @SerializedName("workOrderName")
    val workOrderName: String = "",
    @SerializedName("workOrderNo")
    val workOrderNo: String = "",
    @SerializedName("isReReview")
    val isReReview: Int = 0
)
