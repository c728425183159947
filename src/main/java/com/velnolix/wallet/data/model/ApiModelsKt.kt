/*
 * Turns an order detail response into an appeal payload, and into a display copy filled in from
 * one of its sell sub orders. toDisplayDetail asks selectDisplaySubOrder for that sub order and
 * returns the response unchanged when there is none. Otherwise it keeps each non-blank parent
 * field and takes the sub order's value only where the parent's is null or blank. The platform
 * order number and the expire times follow their own merge rules.
 */
package com.velnolix.wallet.data.model

/**
 * Null counters and a null orderType become 0. isShowOtherBank defaults to true only for order
 * type 0 or 3, so a null type gives false. Each KYC field takes the non-blank value from
 * kycInfoVo, then the top-level field, then an empty string. The actual amount falls back to
 * amount when it is null or blank.
 */
fun OrderDetailResponse.toBuyOrderAppealPayload(
    appealReason: String? = null,
    images: List<String> = emptyList(),
    videoStr: String? = null,
    appealType: Int = 0,
    isShowOtherBank: Boolean = (orderType == 0) || (orderType == 3)
): BuyOrderAppealPayload = BuyOrderAppealPayload(
    platformOrder = platformOrder.orEmpty(),
    utr = utr,
    buyAutoAppealTimes = buyAutoAppealTimes ?: 0,
    buyAutoAppealTimesLimit = buyAutoAppealTimesLimit ?: 0,
    appealReason = appealReason,
    orderActualAmount = actualAmount?.ifBlank { amount } ?: amount,
    images = images,
    videoStr = videoStr,
    isShowOtherBank = isShowOtherBank,
    orderType = orderType ?: 0,
    appealType = appealType,
    kycBankCode = kycInfoVo?.kycBankCode?.ifBlank { null } ?: bankCode.orEmpty(),
    kycPhoneNumber = kycInfoVo?.kycPhoneNumber?.ifBlank { null } ?: phoneNumber.orEmpty(),
    kycId = kycInfoVo?.kycId?.ifBlank { null } ?: kycId.orEmpty()
)

fun OrderDetailResponse.toDisplayDetail(): OrderDetailResponse{
    val subOrder = selectDisplaySubOrder() ?: return this
    return copy(
        amount = amount.orIfBlank(subOrder.amount),
        actualAmount = actualAmount.orIfBlank(subOrder.actualAmount),
        itokenNumber = itokenNumber.orIfBlank(subOrder.itokenNumber),
        paymentTime = paymentTime.orIfBlank(subOrder.paymentTime),
        voucher = voucher.orIfBlank(subOrder.voucher),
        picInfo = picInfo.orIfBlank(subOrder.picInfo),
        videoUrl = videoUrl.orIfBlank(subOrder.videoUrl),
        amountErrorImage = amountErrorImage.orIfBlank(subOrder.amountErrorImage),
        amountErrorVideo = amountErrorVideo.orIfBlank(subOrder.amountErrorVideo),
        amountErrorSubmitTime = amountErrorSubmitTime.orIfBlank(subOrder.amountErrorSubmitTime),
        platformOrder = resolveDisplayPlatformOrder(subOrder),
        orderType = orderType ?: subOrder.orderType,
        payType = payType.orIfBlank(subOrder.payType),
        utr = utr.orIfBlank(subOrder.utr),
        upiId = upiId.orIfBlank(subOrder.upiId),
        bankCardNumber = bankCardNumber.orIfBlank(subOrder.bankCardNumber),
        bankCardOwner = bankCardOwner.orIfBlank(subOrder.bankCardOwner),
        bankName = bankName.orIfBlank(subOrder.bankName),
        ifscCode = ifscCode.orIfBlank(subOrder.ifscCode),
        bankCode = bankCode.orIfBlank(subOrder.bankCode),
        kycId = kycId.orIfBlank(subOrder.kycId),
        kycInfoVo = kycInfoVo ?: subOrder.kycInfoVo,
        matchExpireTime = mergeExpireTime(matchExpireTime, subOrder.matchExpireTime),
        paymentExpireTime = mergeExpireTime(paymentExpireTime, subOrder.paymentExpireTime),
        confirmExpireTime = mergeExpireTime(confirmExpireTime, subOrder.confirmExpireTime),
        sysConfirmTimeout = sysConfirmTimeout ?: subOrder.sysConfirmTimeout
    )
}

private fun OrderDetailResponse.resolveDisplayPlatformOrder(subOrder: SellSubOrder): String?{
    // A blank child number keeps the parent's number, even when that is null, and a blank parent
    // number takes the child's.
    val childPlatformOrder = subOrder.platformOrder?.takeIf { it.isNotBlank() } ?: return platformOrder
    val currentPlatformOrder = platformOrder?.takeIf { it.isNotBlank() } ?: return childPlatformOrder
    // A C2C parent in status 4/5/6 shows the sub order's number when both share the status
    if (currentPlatformOrder.startsWith("C2C", ignoreCase = true) &&
        orderStatus in listOf("4", "5", "6") &&
        subOrder.orderStatus == orderStatus
    ) {
        return childPlatformOrder
    }
    return currentPlatformOrder
}

/**
 * Picks by priority: the same platform order, then the same status with a utr or payType, then the
 * same status, then any sub order with a utr, then the first one. For example, with no matching
 * number and status "4", a status-4 sub order with a utr wins over an earlier status-4 one
 * without.
 */
private fun OrderDetailResponse.selectDisplaySubOrder(): SellSubOrder?{
    val subOrders = sellOrderList.orEmpty()
    if (subOrders.isEmpty()){
        return null
    }
    platformOrder?.let { currentPlatformOrder ->
        subOrders.firstOrNull { it.platformOrder == currentPlatformOrder }?.let { return it }
    }
    val currentStatus = orderStatus
    if (currentStatus != null) {
        subOrders.firstOrNull {
            it.orderStatus == currentStatus && (!it.utr.isNullOrBlank() || !it.payType.isNullOrBlank())
        }?.let { return it }
        subOrders.firstOrNull { it.orderStatus == currentStatus }?.let { return it }
    }
    subOrders.firstOrNull { !it.utr.isNullOrBlank() }?.let { return it }
    return subOrders.firstOrNull()
}

/**
 * Falls back to amount when itokenNumber is null or blank.
 */
fun OrderDetailResponse.getSellQuantityValue(): String? {
    return itokenNumber.orIfBlank(amount)
}

private fun String?.orIfBlank(fallback: String?): String? {
    return if (this.isNullOrBlank()) fallback else this
}

/**
 * A positive primary wins and a null primary yields the fallback; otherwise a positive fallback
 * replaces the primary. For example, (0, 5) gives 5, (0, null) gives 0 and (-1, 0) gives -1.
 */
private fun mergeExpireTime(primary: Int?, fallback: Int?): Int? {
    if (primary == null) return fallback
    if (primary > 0) return primary
    return if ((fallback ?: 0) > 0) fallback else primary
}
