/*
 * Sealed states the login screen renders; Success and Error carry fromAutoRefresh so refresh-token
 * outcomes can skip user-facing toasts.
 */
package com.velnolix.wallet.mine.login

import com.velnolix.wallet.data.model.LoginResponse

/**
 * 登录状态
 */
sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    object Refreshing : LoginState()
    data class Success(
        val response: LoginResponse,
        val fromAutoRefresh: Boolean = false
    ) : LoginState()
    data class Error(
        val message: String,
        val fromAutoRefresh: Boolean = false
    ) : LoginState()
}
