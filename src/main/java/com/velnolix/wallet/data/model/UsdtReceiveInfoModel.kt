/*
 * Holds receiving details: address, protocol, network and QR code. Gson maps each JSON key of the
 * same name onto its field, and any field may be null.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class UsdtReceiveInfoModel(
    @SerializedName("address") val address: String?,
    @SerializedName("protocol") val protocol: String?,
    @SerializedName("network") val network: String?,
    @SerializedName("qrCode") val qrCode: String?
)
