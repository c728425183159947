package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * 当前支持的kyc方式
 */
data class CurrentCollectionKycModel(
    @SerializedName("list")
    val list: List<CurrentCollectionKycItemModel>,
    @SerializedName("pageNo")
    val pageNo: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("total")
    val total: Int
)
