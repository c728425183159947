/*
 * Phone sign-up payload; invite code and password default to null when omitted.
 */
package com.velnolix.wallet.data.model

data class PhoneSignUpRequest(
    val mobileNumber: String,
    val verificationCode: String,
    val inviteCode: String? = null,
    val password: String? = null,
)
