package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * 工单记录
 */
data class WorkOrderRecordModel(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("workOrderNo")
    val workOrderNo: String? = null,
    @SerializedName("workOrderName")
    val workOrderName: String? = null,
    @SerializedName("workOrderTypeName")
    val workOrderTypeName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("ticketStatus")
    val ticketStatus: String? = null,
    @SerializedName("priority")
    val priority: String? = null,
    @SerializedName("relatedOrderNo")
    val relatedOrderNo: String? = null,
    @SerializedName("submitTime")
    val submitTime: String? = null,
    @SerializedName("closedTime")
    val closedTime: String? = null,
    @SerializedName("invalidTime")
    val invalidTime: String? = null
)
