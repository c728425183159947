/*
 * Pairs the old and new payment passwords with a hint string.
 */
package com.velnolix.wallet.data.model

data class UpdatePaymentPasswordRequest(
    val oldPaymentPassword: String,
    val newPaymentPassword: String,
    val paymentPasswordHint: String
)
