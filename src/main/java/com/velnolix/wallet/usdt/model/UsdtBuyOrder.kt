/*
 * One purchase record as Gson reads it, with amounts kept as strings. Alternate keys let arbNum
 * come from xxbNum or amount, and usdtNum from usdtAmount.
 */
package com.velnolix.wallet.usdt.model

import com.google.gson.annotations.SerializedName

data class UsdtBuyOrder(
    @SerializedName(value = "arbNum", alternate = ["xxbNum", "amount"])
    val arbNum: String = "",
    
    @SerializedName("createTime")
    val createTime: String = "",

    @SerializedName("platformOrder")
    val platformOrder: String = "",
    
    @SerializedName("status")
    val status: String = "",
    
    @SerializedName(value = "usdtNum", alternate = ["usdtAmount"])
    val usdtNum: String = "",

    @SerializedName("usdtBuyReward")
    val usdtBuyReward: String = "0"
)
