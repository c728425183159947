/*
 * Paged order query with optional date, status and last-order filters, defaulting to page 1 of 20.
 */
package com.velnolix.wallet.data.model

data class OrderListRequest(
    val date: String? = null,
    val orderStatus: String? =null,
    val pageNo: Int = 1,
    val pageSize: Int = 20,
    val lastPlatformOrder: String? = null
)
