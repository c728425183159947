package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * 买/卖返点配置
 */
data class SellRewardConfigModel(
    @SerializedName("buyConfig")
    val buyConfig: List<SellRewardConfigDetailModel>? = null,
    @SerializedName("sellConfig")
    val sellConfig: List<SellRewardConfigDetailModel>? = null
)
