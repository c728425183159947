/*
 * Simpler login reply that holds only a token and a member profile.
 */
package com.velnolix.wallet.data.model

data class LoginResponseOld(
    val token: String?,
    val memberInfo: UserProfile?
)
