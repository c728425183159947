/*
 * Carries one record whose fields all have defaults, so a partly filled instance still constructs,
 * and only response and isSelect can change afterwards.
 */
package com.velnolix.wallet.data.model

/**
 * Absent integer flags read as 0, except linkstatus, which stays null.
 */
data class KycBanksModel(
    val bankCode: String? = null,
    val bankName: String? = null,
    val iconUrl: String? = null,
    val isRecommend: Int = 0,
    val linkType: String? = null,
    val linkUrl: String? = null,
    val remark: String? = null,
    val serviceCode: String? = null,
    val smsCodeLength: Int = 0,
    val sourceType: Int = 0,
    val status: Int = 0,
    val allowMultiLogin: Int = 0,
    val account: String? = null,
    val name: String? = null,
    val upiId: String? = null,
    val id: String? = null,
    val sellStatus: String? = null,
    val linkstatus: Int? = null,
    val source: String? = null,
    var response: String? = "",
    var isSelect: Boolean = false
)
