/*
 * Sign-up progress: Idle, Loading, then Success carrying the server response or Error carrying its
 * message.
 */
package com.velnolix.wallet.mine.register

import com.velnolix.wallet.data.model.SignUpResponse

/**
 * @Description: 注册状态
 */
sealed class RegisterState {
    object Idle : RegisterState()
    object Loading : RegisterState()
    data class Success(val response: SignUpResponse) : RegisterState()
    data class Error(val message: String) : RegisterState()
}
