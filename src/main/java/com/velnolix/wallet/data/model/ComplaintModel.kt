/*
 * Holds one complaint record; every field is nullable and defaults to null, so a partly filled
 * record still builds.
 */
package com.velnolix.wallet.data.model

data class ComplaintModel(

    val appealStatus: Int? = null,

    val appealType: Int? = null,

    val createTime: String? = null,

    val platformOrder: String? = null,

    val utr: String? = null,

    val orderAmount: Double? = null,

    val amount: Double? = null,

    val displayAppealType: Int? = null
)
