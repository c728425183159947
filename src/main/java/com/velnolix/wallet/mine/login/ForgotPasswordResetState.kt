package com.velnolix.wallet.mine.login

/**
 * UI state of the forgot-password reset request
 */
sealed class ForgotPasswordResetState {
    object Idle : ForgotPasswordResetState()
    object Loading : ForgotPasswordResetState()
    /**
     * Success carries no payload; only a failure holds a message.
     */
    object Success : ForgotPasswordResetState()
    data class Error(val message: String) : ForgotPasswordResetState()
}
