/*
 * Request body holding a device code, which defaults to 1.
 */
package com.velnolix.wallet.data.model

data class AppInfoDeviceReq(
    val device: Int = 1,
)
