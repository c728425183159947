/*
 * Holds one work order parsed by Gson, each property read from the JSON key in its SerializedName
 * annotation.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor, so keys absent from the
 * JSON stay 0 or empty.
 */
data class WorkOrderModel(
    @SerializedName("loginLimit")
    val loginLimit: Int = 0,
    @SerializedName("materialItems")
    val materialItems: String = "",
    @SerializedName("orderRelation")
    val orderRelation: Int = 0,
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("workOrderName")
    val workOrderName: String = "",
    @SerializedName("workOrderSeq")
    val workOrderSeq: String = "",
    @SerializedName("workOrderNo")
    val workOrderNo: String = "",
    @SerializedName("workOrderTypeId")
    val workOrderTypeId: Int = 0
)
