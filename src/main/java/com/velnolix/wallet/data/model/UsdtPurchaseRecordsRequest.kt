package com.velnolix.wallet.data.model

// 请求实体类
data class UsdtPurchaseRecordsRequest(
    val pageNo: Int = 1,
    val pageSize: Int = 10
)
