/*
 * The three identifier strings default to empty; kycName and response default to null.
 */
package com.velnolix.wallet.data.model

data class KycInfoModel(
    val kycId: String = "",
    val kycBankCode: String = "",
    val kycPhoneNumber: String = "",
    val kycName: String? = null,
    val response: String? = null
)
