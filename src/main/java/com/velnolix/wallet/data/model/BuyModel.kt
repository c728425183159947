/*
 * Wraps one page of buy listings; Gson fills lists from the JSON field "list".
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class BuyModel(
        @SerializedName("list")
        val lists: List<BuyInModelItem>,
        val pageNo: String,
        val pageSize: String,
        val total: String
)
