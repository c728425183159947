/*
 * Pairs a mobile number with its SMS verification code; both required.
 */
package com.velnolix.wallet.data.model

data class VerifySmsCodeRequest(
    val mobileNumber: String,
    val verificationCode: String
)
