package com.velnolix.wallet.data.model

/**
 * 快速买入确认请求
 * @property amount 金额
 * @property buyEntranceType 购买入口类型，默认 FAST_BUY
 * @property buyBankCode 买家银行编码
 * @property buyerKycId 买家KYC ID
 */
data class QuickBuyConfirmRequest(
    val amount: Double,
    val platformOrder: String? = null,
    val bankCode: String? = null,
    val kycId: Int? = null,
    val buyEntranceType: String? = "FAST_BUY",
    val payType: String? = null,
    val orderType: Int? = null,
    val buyBankCode: String? = null,
    val buyerKycId: Int? = null,
)
