package com.velnolix.wallet.data.model

/**
 * 切换买币订单的银行账户
 */
data class ChangeBuyBankRequest(
    /** 银行代码 */
    val bankCode: String,

    /** 平台订单号 */
    val platformOrder: String,

    /** KYC ID（可选） */
    val kycId: String? = null
)
