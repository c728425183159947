/*
 * Wraps a single integer type, which callers must always supply.
 */
package com.velnolix.wallet.data.model

data class FinishNewUserGuideRequest(
    val type: Int
)
