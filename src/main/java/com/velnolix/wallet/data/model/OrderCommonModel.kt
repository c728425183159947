package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

// 订单通用信息
data class OrderCommonModel(
    // 平台编号
    val platformOrder: String? = null,
    // 支付类型
    val payType: String? = null,
    // 奖励
    val bonus: String? = null,
    // 倒计时时间，分钟
    val delayMinutes: String? = null,
    // 是否自动弹窗
    val autoDisplayAppealType: Int? = null,
    // 订单状态
    @SerializedName(value = "orderStatus", alternate = ["platformOrderStatus"])
    val orderStatus: String? = null,
    // 禁止购买时长（小时）
    val buyDisableHours: String? = null,
    // 剩余关闭时间（秒）
    val remainingSeconds: Int? = null,
    // 失败次数
    val numberFailures: String? = null,
    // 放行订单标记
    val releaseOrderFlag: Boolean? = null,
    // 支付超时时间
    val paymentExpireTime: Int? = null,
    // 外部订单号
    val buyOrderNo: String? = null,
    // 订单类型
    val orderType: Int? = null,
    // 订单跳转界面
    val orderJumpStatus: String?=null
)
