/*
 * Holds the order, UTR, OTP and bank fields for a completed quick-withdraw buy; four fields
 * default to null.
 */
package com.velnolix.wallet.data.model

data class BuyCompletedForQuickWithdrawRequest(
    val bankCode: String,
    val kycId: String? = null,
    val otp: String,
    val phoneNumber: String,
    val platformOrder: String,
    val response: String? = null,
    val utr: String,
    val upiId: String? = null,
    val mpin: String? = null
)
