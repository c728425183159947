/*
 * Wraps a nullable member task list with optional show and status values.
 */
package com.velnolix.wallet.data.model

data class VipTaskModel(
    val items: List<MemberTaskVo>?,
    val show: Boolean? = null,
    val status: Int? = null
)
