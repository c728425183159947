/*
 * Gson-mapped request holding a single Long under the JSON key "id".
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class DeleteCollectionRequest(
    @SerializedName("id")
    val id: Long
)
