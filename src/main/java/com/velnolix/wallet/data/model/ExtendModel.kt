/*
 * Holds two booleans, both required because neither has a default value.
 */
package com.velnolix.wallet.data.model

data class ExtendModel(
    val showOtpAppealButton: Boolean,
    val hasNext: Boolean
)
