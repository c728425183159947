/*
 * Holds one help-order row that Gson parses and picks which payment detail the row shows. A
 * payType of "1" shows a bank card label and number, and any other payType shows a UTR label and
 * value. Both getters take a Context only to resolve string resources.
 */
package com.velnolix.wallet.data.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.velnolix.wallet.R

data class HelpOrderListModel(
    @SerializedName("amount") val amount: String = "",
    @SerializedName("createTime") val createTime: String = "",
    @SerializedName("orderStatus") val orderStatus: String = "",
    @SerializedName("platformOrder") val platformOrder: String = "",
    @SerializedName("utr") val utr: String? = null,
    @SerializedName("upiId") val upiId: String? = null,
    @SerializedName("workOrderSeq") val workOrderSeq: String = "",
    @SerializedName("payType") val payType: String = "",
    @SerializedName("bankCardNumber") val bankCardNumber: String = ""
) {
    fun getPayInfoText(context: Context): String =
        if (payType == "1") {
            context.getString(R.string.str_bank_card_number_label)
        } else {
            "UTR"
        }

    fun getPayInfoValue(context: Context): String =
        if (payType == "1") {
            // A blank card number falls back to the placeholder string resource instead of being
            // shown as is.
            bankCardNumber.ifBlank {
                context.getString(R.string.str_value_placeholder)
            }
        } else {
            // Null and blank UTR both resolve to the placeholder, so utr = null and utr = " " give
            // the same text.
            utr?.takeIf { it.isNotBlank() } ?: context.getString(R.string.str_value_placeholder)
        }
}
