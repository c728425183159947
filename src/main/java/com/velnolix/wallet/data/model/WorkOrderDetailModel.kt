/*
 * Groups a work order's record, replies and material items, read by Gson from the annotated keys;
 * any absent part stays null.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class WorkOrderDetailModel(
    @SerializedName("record")
    val record: WorkOrderDetailRecordModel? = null,
    @SerializedName("replyList")
    val replyList: List<WorkOrderReplyModel>? = null,
    @SerializedName("materialItems")
    val materialItems: List<WorkOrderMaterialItemModel>? = null
)
