/*
 * Carries a new mobile number together with its verification code.
 */
package com.velnolix.wallet.data.model

data class UpdatePhoneNumberRequest(
    val mobileNumber: String,
    val verificationCode: String
)
