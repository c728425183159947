/*
 * Holds the login reply that Gson fills from JSON: an access token, optional refresh data and
 * member details.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Any JSON key that is missing is left null on the parsed object.
 */
data class LoginResponse(
    @SerializedName("access_token")
    val token: String?,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    val userId: Long? = null,
    val username: String? = null,
    val memberId: Long? = null,
    val antLevel: Int? = null,
    val user: UserProfile? = null,
    val memberInfo: UserProfile? = null
)
