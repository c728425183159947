/*
 * Request body that names one platform order by its platformOrder string.
 */
package com.velnolix.wallet.data.model

data class BeforeBuyCompletedRequest(
    val platformOrder: String
)
