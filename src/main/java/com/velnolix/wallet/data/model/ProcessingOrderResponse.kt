/*
 * Holds an order record with every field nullable and converts it to a ProcessingOrder in which
 * most gaps are replaced by fixed defaults. Callers build or receive this class, then call
 * toProcessingOrder to get values that need no null checks.
 */
package com.velnolix.wallet.data.model

/**
 * Every property defaults to null, so an instance can be created with any subset of fields
 * supplied.
 */
data class ProcessingOrderResponse(
    val orderId: String? = null,
    val orderNo: String? = null,
    val platformOrder: String? = null,
    val amount: String? = null,
    val status: Int? = null,
    val orderStatus: Int? = null,
    val orderType: Int? = null,
    val payType: String? = null,
    val utr: String? = null,
    val createTime: String? = null,
    val countdown: Int? = null,
    val countdownLimit: Int? = null,
    val kycLinkStatus: Int? = null,
    val kycInfoVo: KycInfoModel? = null,
    val subOrderCount: Int? = null,
    val subOrderTotalCount: Int? = null,
    val isAppealed: Int? = null,
    val statusTitle: String? = null,
    val actualAmount: String? = null,
    val bonus: String? = null,
    val xxbAmount: String? = null,
    val isParentOrder: Int? = null,
    val displayAppealType: Int? = null,
    val matchOrderNo: String? = null,
    val autoDisplayAppealType: Int? = null,
    val sourceOrderType: Int? = null
) {
    fun toProcessingOrder(): ProcessingOrder {
        // Missing strings become empty and missing numbers become zero, except orderType, which
        // becomes 1, while kycInfoVo and statusTitle stay nullable. orderStatus falls back to
        // status: orderStatus null and status 3 gives 3, and both null gives 0.
        return ProcessingOrder(
            amount = amount ?: "",
            countdown = countdown ?: 0,
            countdownLimit = countdownLimit ?: 0,
            createTime = createTime ?: "",
            orderStatus = orderStatus ?: status ?: 0,
            orderType = orderType ?: 1,
            platformOrder = platformOrder ?: "",
            utr = utr ?: "",
            payType = payType ?: "",
            orderId = orderId ?: "",
            orderNo = orderNo ?: "",
            status = status ?: 0,
            isParentOrder = isParentOrder ?: 0,
            displayAppealType = displayAppealType ?: 0,
            matchOrderNo = matchOrderNo ?: "",
            autoDisplayAppealType = autoDisplayAppealType ?: 0,
            kycLinkStatus = kycLinkStatus ?: 0,
            kycInfoVo = kycInfoVo,
            subOrderTotalCount = subOrderTotalCount ?: 0,
            subOrderCount = subOrderCount ?: 0,
            sourceOrderType = sourceOrderType ?: 0,
            statusTitle = statusTitle,
            actualAmount = actualAmount ?: "",
            bonus = bonus ?: "",
            xxbAmount = xxbAmount ?: ""
        )
    }
}
