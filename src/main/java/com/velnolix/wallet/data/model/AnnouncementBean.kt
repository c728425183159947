/*
 * Describes one announcement record whose JSON keys Gson maps onto these fields.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class AnnouncementBean constructor(
    @SerializedName("id") val id: Long = 0,//id
    @SerializedName("announcementTitle") val announcementTitle: String = "",//公告标题
    @SerializedName("announcementContent") val announcementContent: String = "",//公告内容
    @SerializedName("coverImageUrl") val coverImageUrl: String = "",//封面地址
    @SerializedName("createTime") val createTime: String = "",//创建时间
)
