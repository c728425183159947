/*
 * Pairs a display name with an order status that may be null.
 */
package com.velnolix.wallet.order.model

data class OrderStatusModel(

    val name : String,
    val orderStatus: String?


)
