package com.velnolix.wallet.data.model

// 订单详情请求实体类
data class UsdtPurchaseOrderDetailsRequest(
    val platformOrder: String
)
