/*
 * Holds one sell sub-order as an immutable value with no logic of its own, grouping status,
 * amounts, payee bank or UPI details, nested KYC data, proof images and videos, and expiry timers.
 */
package com.velnolix.wallet.data.model

/**
 * Every property is nullable and defaults to null, so callers may pass any subset; because all
 * parameters have defaults, Kotlin also emits a no-argument JVM constructor. Amounts and times
 * stay as strings, while the expiry and timeout fields are Ints whose units this class does not
 * fix.
 */
data class SellSubOrder(
    val orderStatus: String?               = null,
    val amount: String?                    = null,
    val actualAmount: String?              = null,
    val itokenNumber: String?              = null,
    val createTime: String?                = null,
    val platformOrder: String?             = null,
    val orderType: Int?                    = null,
    val payType: String?                   = null,
    val utr: String?                       = null,
    val upiId: String?                     = null,
    val bankCardNumber: String?            = null,
    val bankCardOwner: String?             = null,
    val bankName: String?                  = null,
    val ifscCode: String?                  = null,
    val bankCode: String?                  = null,
    val kycId: String?                     = null,
    val kycInfoVo: KycInfoModel?             = null,
    val paymentTime: String?               = null,
    val voucher: String?                   = null,
    val picInfo: String?                   = null,
    val videoUrl: String?                  = null,
    val amountErrorImage: String?          = null,
    val amountErrorVideo: String?          = null,
    val amountErrorSubmitTime: String?     = null,
    val displayAppealType: Int?            = null,
    val matchExpireTime: Int?              = null,
    val confirmExpireTime: Int?            = null,
    val paymentExpireTime: Int?            = null,
    val sysConfirmTimeout: Int?            = null,
)
