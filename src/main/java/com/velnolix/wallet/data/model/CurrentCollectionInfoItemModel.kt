/*
 * Describes one collection entry read from Gson keys: UPI id, name, mobile number, two integer
 * status codes and optional bank details.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three bank fields are declared nullable, yet Gson can still leave the others null when
 * a key is absent.
 */
data class CurrentCollectionInfoItemModel(
    @SerializedName("id")
    val id: Long,

    @SerializedName("upiId")
    val upiId: String,

    @SerializedName("upiName")
    val upiName: String,

    @SerializedName("mobileNumber")
    val mobileNumber: String,

    @SerializedName("defaultStatus")
    val defaultStatus: Int,

    @SerializedName("linkStatus")
    val linkStatus: Int,

    @SerializedName("bankCode")
    val bankCode: String?,

    @SerializedName("ifscCode")
    val ifscCode: String?,

    @SerializedName("accountNumber")
    val accountNumber: String?
)
