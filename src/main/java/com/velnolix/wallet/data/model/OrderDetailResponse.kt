/*
 * Holds the details of one order as a single immutable value: statuses and type flags as Int or
 * Boolean, amounts and most times as String, expiry and timeout values as Int, plus payment
 * targets, KYC data, appeal counters and an optional list of sell sub-orders. Nothing here
 * computes or validates anything. Every property is nullable, so each reader must handle null
 * rather than assume the field was filled.
 */
package com.velnolix.wallet.data.model

/**
 * As a data class it gets value equality, copy and component functions over all constructor
 * properties. Properties without a default, such as amount, utr or soldAmount, must still be
 * passed explicitly, even as null, when built from Kotlin.
 */
data class OrderDetailResponse(
    val orderStatus: String?,
    val amount: String?,
    val actualAmount: String?,
    val itokenNumber: String? = null,
    val xxbAmount: String?,
    val bonus: String?,
    val rewardAmount: String?,
    val createTime: String?,
    val paymentTime: String?,
    val payTime: String?,
    val paymentTimeStr: String?,
    val voucher: String? = null,
    val picInfo: String? = null,
    val videoUrl: String? = null,
    val amountErrorImage: String? = null,
    val amountErrorVideo: String? = null,
    val amountErrorSubmitTime: String? = null, // 金额异常信息提交时间
    val platformOrder: String?,
    val orderType: Int? = null,
    val payType: String?,
    val utr: String?,

    val buyAutoAppealTimes: Int? = null, // 已自动申诉次数
    val buyAutoAppealTimesLimit: Int? = null, // 自动申诉次数上限

    val upiId: String?,
    val bankCardNumber: String? = null,
    val bankCardOwner: String? = null,
    val bankName: String? = null,
    val ifscCode: String? = null,
    val bankCode: String? = null,
    val phoneNumber: String? = null,
    val linkUrl: String? = null,
    val kycId: String? = null,
    val rewardCardSellFlag: Int?,
    val kycLinkStatus: Int?,

    val needKycOption: Boolean? = null,
    val kycInfoVo: KycInfoModel? = null, // KYC信息
    val buyConfirmButtonStatus: Int? = null,
    val bindingKycStatus: Int? = null,
    val isKycSellOrder: Int? = null,
    val tradeType: Int? = null,

    val releaseOrderFlag: Boolean? = null,
    val displayAppealType: Int? = null,
    val cancellable: Boolean? = null,
    val allowCancelMatchTimes: Int? = null,
    val remainingCancelMatchTimes: Int? = null,
    val estimatedMatchTime: Int? = null,
    val matchExpireTime: Int? = null,
    val matchTimeoutReason: String? = null,
    val needJumpWebviewLogin: Boolean? = null,

    val soldAmount: String?,
    val remainingAmount: String?,
    val inProgressAmount: String? = null,
    val minimumAmount: String?,
    val reason: String? = null,
    val remark: String? = null,
    val cancellationReason: String?,
    val appealFailReason: String? = null, // 申诉失败原因
    val sellOrderList: List<SellSubOrder>? = null,
    val matchingExpireTime: Int? = null,
    val paymentExpireTime: Int? = null,
    val confirmExpireTime: Int? = null,
    val confirmTimeoutRemainingTime: Int? = null,
    val sysConfirmTimeout: Int? = null
)
