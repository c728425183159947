/*
 * Carries one buy-order appeal, where only the platform order is required, and decides from the
 * auto-appeal counters whether the bank option can be tapped.
 */
package com.velnolix.wallet.data.model

data class BuyOrderAppealPayload(
    val platformOrder: String,
    val utr: String? = null,
    val buyAutoAppealTimes: Int = 0,
    val buyAutoAppealTimesLimit: Int = 0,
    val appealReason: String? = null,
    val orderActualAmount: String? = null,
    val images: List<String> = emptyList(),
    val videoStr: String? = null,
    val isShowOtherBank: Boolean = false,
    val orderType: Int = 0,
    val appealType: Int = 0,
    val kycBankCode: String = "",
    val kycPhoneNumber: String = "",
    val kycId: String = ""
) {
    /**
     * True only while the count is below the limit: 2 of 3 gives true, 3 of 3 false, and the
     * default 0 of 0 gives false.
     */
    fun bankIsClickable(): Boolean {
        return buyAutoAppealTimes < buyAutoAppealTimesLimit
    }
}
