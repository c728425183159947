/*
 * Holds two optional Long times, both null unless supplied.
 */
package com.velnolix.wallet.common.model

data class ExtendModel(
    val currentTime: Long? = null,
    val serverTime: Long? = null
)
