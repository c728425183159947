package com.velnolix.wallet.data.model

// 查看自己的申诉单
data class ViewMyAppealRequest(
    val pageNo: Int = 1,//页码。默认值1
    val pageSize: Int = 10//页容量。默认值10
)
