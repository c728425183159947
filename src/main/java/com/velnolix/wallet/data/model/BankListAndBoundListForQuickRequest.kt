package com.velnolix.wallet.data.model

/**
 * Every field is optional; only sourceType has a non-null default, 1.
 */
data class BankListAndBoundListForQuickRequest(
    val type: Int? = null,
    val appealType: Int? = null,
    val fetchBankListScene: Int? = null,
    val rewardCardId: Long? = null,
    val sourceType: Int? = 1,
    // Filters the buy flow sends (BuyViewModel)
    val buyOrSell: Int? = null,
    val uncheckKycLink: Int? = null,
    val currencyType: Int? = null,
    // Filters the sell KYC picker sends (SelectKycViewModel)
    val appType: Int? = null,
    val orderType: Int? = null
)
