/*
 * Carries a KYC one-time-code check: phone number, bank code and code are required, while every
 * other field is nullable, defaults to null and can be set by name.
 */
package com.velnolix.wallet.data.model

data class VerifyKycOtpRequest(
    val phoneNumber: String,
    val bankCode: String,
    val otp: String,
    val kycId: Int? = null,
    val platformOrder: String? = null,
    val type: Int? = null,
    val response: String? = null,
    val matchOrder: String? = null,
    val utr: String? = null,
    val upiId: String? = null,
    val pin: String? = null,
    val source: Int? = null,
    val channel: Int? = null,
    val requestId: String? = null,
    val sid: String? = null,
    val payOrderMode: Int? = null
)
