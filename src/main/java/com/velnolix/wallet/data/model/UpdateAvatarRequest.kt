/*
 * Wraps one required, non-null integer avatar value in a data class.
 */
package com.velnolix.wallet.data.model

data class UpdateAvatarRequest(
    val avatar: Int
)
