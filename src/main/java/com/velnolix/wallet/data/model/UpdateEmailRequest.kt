/*
 * Carries a new email address together with its verification code.
 */
package com.velnolix.wallet.data.model

data class UpdateEmailRequest(
    val emailAccount: String,
    val verificationCode: String
)
