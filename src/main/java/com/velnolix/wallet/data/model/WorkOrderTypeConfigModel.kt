package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/** 工单类型配置项 */
data class WorkOrderTypeConfigModel(
    @SerializedName("workOrderTypeId") val workOrderTypeId: Int = 0,
    @SerializedName("workOrderTypeName") val workOrderTypeName: String? = null
)
