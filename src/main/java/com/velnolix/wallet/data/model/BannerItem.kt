/*
 * Gson model of one banner: redirectUrl also reads a linkUrl key, and sortOrder also reads a sort
 * key.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class BannerItem(
    val id: Long,
    val bannerImageUrl: String?,
    val bannerType: String? = null,
    val linkType: Int = 0,
    @SerializedName(value = "redirectUrl", alternate = ["linkUrl"])
    val redirectUrl: String? = null,
    @SerializedName(value = "sortOrder", alternate = ["sort"])
    val sortOrder: Int = 0
)
