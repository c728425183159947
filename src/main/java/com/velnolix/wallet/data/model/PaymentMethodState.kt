/*
 * Four payment-method load states; being sealed, a when over them needs no else branch.
 */
package com.velnolix.wallet.data.model

sealed class PaymentMethodState {
    object Loading : PaymentMethodState()
    object Empty : PaymentMethodState()
    data class Success(val data: AllPaymentInfoModel) : PaymentMethodState()
    data class Error(val message: String) : PaymentMethodState()
}
