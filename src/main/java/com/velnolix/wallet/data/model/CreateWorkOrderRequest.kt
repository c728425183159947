/*
 * Holds a required title and description, plus an optional type id and attachment list, each
 * mapped by Gson to the key of the same name.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

data class CreateWorkOrderRequest(
    @SerializedName("title")
    val title: String,
    
    @SerializedName("description")
    val description: String,
    
    @SerializedName("workOrderTypeId")
    val workOrderTypeId: Int? = null,
    
    @SerializedName("attachments")
    val attachments: List<String>? = null
)
