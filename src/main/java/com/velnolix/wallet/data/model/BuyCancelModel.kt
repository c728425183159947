/*
 * Holds a buy order's cancel-screen data and derives what is displayed from it: a masked UPI id, a
 * rupee-prefixed amount, and whether the UPI or bank card layouts are hidden.
 */
package com.velnolix.wallet.data.model

import com.velnolix.wallet.common.util.AmountUtil

data class BuyCancelModel(
    val amount: String? = null,
    val bankCardNumber: String? = null,
    val createTime: String? = null,
    val payType: String? = null,
    val platformOrder: String? = null,
    val reason: List<CancelReasonModel>? = null,
    val upiId: String? = null,
    val hideUpiCopyButton: Int = 0,
) {

    // Masks everything before the '@' of the UPI id with asterisks.
    fun formatUpiId(): String {
        if (upiId.isNullOrEmpty()) return ""
        val index = upiId.indexOf("@")
        // With no '@', or with '@' first, the id comes back unmasked; "ab@x" gives "**@x".
        if (index <= 0) return upiId
        return "*".repeat(index) + upiId.substring(index)
    }

    fun getCurrencyAmount(): String {
        return "₹ ${AmountUtil.formatAmountUpTo2Decimal(amount)}"
    }

    /**
     * Order type 2 hides UPI and shows the bank card; other types hide the bank card, and hide UPI
     * too when hideUpiCopyButton is 1.
     */
    fun hideUpiLayout(orderType: Int): Boolean {
        return orderType == 2 || hideUpiCopyButton == 1
    }

    fun hideBankCardLayout(orderType: Int): Boolean {
        return orderType != 2
    }
}
