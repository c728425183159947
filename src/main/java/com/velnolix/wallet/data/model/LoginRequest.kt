/*
 * Four optional login fields; any field left out stays null.
 */
package com.velnolix.wallet.data.model

data class LoginRequest(
    val mobileNumber: String? = null,
    val verificationCode: String? = null,
    val password: String? = null,
    val username: String? = null
)
