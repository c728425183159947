/*
 * Holds one split-order plan's raw strings and a mutable selection flag, and builds English
 * display labels from them on every read.
 */
package com.velnolix.wallet.data.model

import android.text.TextUtils

/**
 * 描述：拆单方案模型
 */
data class SplitOrderModel(
    val planTitle: String, //方案标题
    val arrivalNumber: String, //到账笔数
    val sellTime: String, //出售时间
    val reward: String, //出售获利
    //以下是可选字段
    var isSelect: Boolean = false //是选中

) {
    //到账笔数
    val arrivalNumberTxt: String
        get() = "Transactions received: $arrivalNumber"

    //出售时间
    val sellTimeTxt: String
        get() = "Selling time: $sellTime min"

    //出售获利
    val rewardTxt: String
        get() = "Revenue: $reward"

    //出售获利文案是否显示
    fun isRewardShowTxt(): Boolean {
        // Returns false only when reward has zero length, so a blank " " still shows.
        return !TextUtils.isEmpty(reward)
    }
}
