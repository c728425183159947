/*
 * Wraps a new nickname in a one-field data class.
 */
package com.velnolix.wallet.data.model

data class UpdateNicknameRequest(
    val nickname: String
)
