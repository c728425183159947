/*
 * Order detail values: amount, order number, picture and video strings.
 */
package com.velnolix.wallet.order.model

data class OrderDetailModel(

    //数量
    val amount: String = "0.00",

    //订单编号
    val orderNo: String = "S1234567890",

    val picInfo:String = "",

    val videoInfo:String = ""

)
