/*
 * Holds the sign-up token and user ID; either may be null.
 */
package com.velnolix.wallet.data.model

data class SignUpResponse(
    val token: String?,
    val userId: String?
)
