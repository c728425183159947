/*
 * Wraps one page of CurrentCollectionInfoItemModel entries together with the pageNo, pageSize and
 * total numbers sent alongside them.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class CurrentCollectionInfoModel(
    @SerializedName("list")
    val list: List<CurrentCollectionInfoItemModel>,

    @SerializedName("pageNo")
    val pageNo: Int,

    @SerializedName("pageSize")
    val pageSize: Int,

    @SerializedName("total")
    val total: Int
)
