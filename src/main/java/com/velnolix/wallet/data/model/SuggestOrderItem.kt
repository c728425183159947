/*
 * Holds one suggested order's amount, number and payment type, each possibly null.
 */
package com.velnolix.wallet.data.model

data class SuggestOrderItem(
    val amount: String?,   // 金额
    val orderNo: String?,  // 订单编号
    val payType: String?   // 支付方式
)
