/*
 * Holds one trade order as an immutable value, with amounts and times as strings and flags and
 * counters as nullable integers, so readers must handle every field being absent.
 */
package com.velnolix.wallet.data.model

/**
 * Only kycInfoVo has a default, so callers may omit it, while every other property must be passed,
 * even if as null.
 */
data class TradeOrder(
    val platformOrder: String?,
    val amount: String?,
    val actualAmount: String?,
    val orderStatus: String?,
    val orderType: Int?,
    val createTime: String?,
    val utr: String?,
    val bankCardNumber: String?,
    val canSubmitAppeal: Int?,
    val canAppeal: Int?,
    val showRemarkAndCustomerButton: Int?,
    val subOrderCount: Int?,
    val subOrderTotalCount: Int?,
    val payType: String?,
    val countdown: Int?,
    val countdownLimit: Int?,
    val confirmExpireTime: Int?,
    val kycLinkStatus: Int?,
    val kycInfoVo: KycInfoModel? = null,
    val statusTitle: String?,
    val isParentOrder: Int?,
    val displayAppealType: Int?,
    val matchOrderNo: String?,
    val autoDisplayAppealType: Int?,
    val sourceOrderType: Int?,
    val rewardCardSellFlag: Int?,
    val bonus: String?,
    val xxbAmount: String?
)
