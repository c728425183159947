package com.velnolix.wallet.data.model

/**
 * 通用分页列表响应
 */
data class BaseListBean<T>(
    val list: List<T>,
    val pageNo: Int,
    val pageSize: Int,
    val total: Int,
    val extend: ExtendModel?
)
