/*
 * Carries a reward card usage query type and a page number, with ten rows per page by default.
 */
package com.velnolix.wallet.data.model

data class RewardCardUsageListRequest(val queryType: Int, val pageNo: Int, val pageSize: Int = 10)
