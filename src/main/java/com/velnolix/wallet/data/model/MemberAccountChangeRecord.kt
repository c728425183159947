/*
 * Holds one member account balance change entry, parsed from JSON.
 */
package com.velnolix.wallet.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each annotated field also accepts alternate key names, so a reply that sends the amount as
 * amount or changeAmount still fills amountChange.
 */
data class MemberAccountChangeRecord(
    @SerializedName("amountChange", alternate = ["amount", "changeAmount"])
    val amountChange: String? = null,

    @SerializedName("changeMode", alternate = ["transactionType", "changeType"])
    val changeMode: String? = null,

    val createTime: String? = null,

    /** 訂單號（也接受 platformOrder 欄位） */
    @SerializedName("orderNo", alternate = ["platformOrder"])
    val orderNo: String? = null
)
