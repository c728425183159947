/*
 * Holds the all-banks and bound-banks lists, which Gson fills and which may be null, and gives
 * callers non-null views of them.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class SelectKycListModel(
    @SerializedName("allBanks")
    val allBanks: List<KycBanksModel>?,
    @SerializedName("boundBanks")
    val boundBanks: List<KycBanksModel>?,
) {
    fun bindBanksIsEmpty(): Boolean {
        // A null list and an empty list both count as empty here.
        return boundBanks.isNullOrEmpty()
    }

    fun getAllKycList(): List<KycBanksModel> {
        return allBanks ?: emptyList()
    }

    fun getBindKycList(): List<KycBanksModel> {
        return boundBanks ?: emptyList()
    }

}
