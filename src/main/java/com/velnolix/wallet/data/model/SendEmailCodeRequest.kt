/*
 * Carries the one required email account for a code-sending request.
 */
package com.velnolix.wallet.data.model

data class SendEmailCodeRequest(
    val emailAccount: String,
)
