/*
 * Icon and link for the wallet home float button, read by Gson from same-named JSON keys; absent
 * keys stay null.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class WalletHomeFloatButtonConfig(
    @SerializedName("walletHomeFloatButtonIcon")
    val walletHomeFloatButtonIcon: String? = null,
    @SerializedName("walletHomeFloatButtonLink")
    val walletHomeFloatButtonLink: String? = null
)
