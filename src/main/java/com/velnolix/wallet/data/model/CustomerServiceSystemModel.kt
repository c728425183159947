package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * 在线咨询跳转链接
 */
data class CustomerServiceSystemModel(
    @SerializedName("serviceSystemUrl")
    val serviceSystemUrl:String?,
    @SerializedName("serviceSystemName")
    val serviceSystemName:String?
)
