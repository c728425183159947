/*
 * Models the send-code request's UI progress: idle, loading, or a finished success or error, each
 * carrying a message.
 */
package com.velnolix.wallet.mine.login

/**
 * UI state of the forgot-password send-code request
 */
sealed class ForgotPasswordSendCodeState {
    object Idle : ForgotPasswordSendCodeState()
    object Loading : ForgotPasswordSendCodeState()
    data class Success(val message: String) : ForgotPasswordSendCodeState()
    data class Error(val message: String) : ForgotPasswordSendCodeState()
}
