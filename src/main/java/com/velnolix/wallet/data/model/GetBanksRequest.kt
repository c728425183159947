/*
 * Both integer fields have defaults: type 3 and sourceType 1.
 */
package com.velnolix.wallet.data.model

data class GetBanksRequest(
    val type: Int = 3,
    val sourceType: Int = 1
)
