/*
 * SMS code sending progress: Idle, Loading, Success, or Error carrying the failure message.
 */
package com.velnolix.wallet.mine.register

/**
 * @Description: 发送验证码状态
 */
sealed class SendCodeState {
    object Idle : SendCodeState()
    object Loading : SendCodeState()
    object Success : SendCodeState()
    data class Error(val message: String) : SendCodeState()
}
