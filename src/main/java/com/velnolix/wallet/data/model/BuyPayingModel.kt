/*
 * Holds a buy order's payment details parsed from JSON with Gson: amounts as strings, bank or UPI
 * payee data, order identifiers, expiry and integer or boolean flags, with a nested KycBanksModel.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson leaves absent keys
 * null, or paymentExpireTime at 0.
 */
data class BuyPayingModel(
    val amount: String? = null,
    val actualAmount: String? = null,
    val bankCardNumber: String? = null,
    val bankCardOwner: String? = null,
    val bankName: String? = null,
    val ifscCode: String? = null,
    val payType: String? = null,
    var paymentExpireTime: Int = 0,
    val platformOrder: String? = null,
    val randomCode: String? = null,
    val upiId: String? = null,
    val upiName: String? = null,
    val isQuadOrder: Int? = null,
    val releaseOrderFlag: Boolean? = null,
    val requirePaymentProof: Int? = null,
    val hideUpiCopyButton: Int? = null,
    val tid: String? = null,
    @SerializedName("buyBankCode") val buyBankCode: String? = null,
    val buyMobileNumber: String? = null,
    val orderType: Int? = null,
    val bindingKycStatus: Int? = null,
    val needPwd: Int? = null,
    @SerializedName("buyKycPartner") val buyKycPartner: KycBanksModel? = null,
    val phonepeWakeupSwitch: Boolean? = null,
    val showOtpAppealButton: Boolean? = null,
)
