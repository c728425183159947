/*
 * Pairs a required device id and type with an optional memberId.
 */
package com.velnolix.wallet.data.model

data class BindDeviceIdRequest(
    val deviceId: String,
    val deviceType: String,
    val memberId: String? = null
)
