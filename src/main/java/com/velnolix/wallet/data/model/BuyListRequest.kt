/*
 * Asks for one page of buy listings, by default page 1 with 20 items; null filters are left unset.
 */
package com.velnolix.wallet.data.model

data class BuyListRequest(
    val pageNo: Int = 1,          //页码
    val pageSize: Int = 20,       //分页大小
    val orderType: Int? = null,
    val minimumAmount: Double? = null,
    val maximumAmount: Double? = null
)
