/*
 * Handles setting, updating and resetting the payment password, and sending the SMS code that
 * resetting needs. Each public method runs in a coroutine from the base class's launch and calls
 * one apiService endpoint. The password and SMS methods then emit the whole ApiResponse to their
 * own SharedFlow and pass response.msg to sendMessage on failure. The three password methods also
 * store has_payment_password as true in MMKV on success. Every flow is built with no replay, so
 * only collectors already subscribed when a response arrives receive it.
 */
package com.velnolix.wallet.mine.settings.viewmodel

import android.app.Application
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.ResetPaymentPasswordRequest
import com.velnolix.wallet.data.model.SendSmsCodeRequest
import com.velnolix.wallet.data.model.SetPaymentPasswordRequest
import com.velnolix.wallet.data.model.UpdatePaymentPasswordRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 设置/重置/更新支付密码 ViewModel
 */
class SetPayPwdViewModel @Inject constructor(
    application: Application,
    repository: Repository
): BaseViewModel(application, repository) {

    // 存储设置支付密码的响应数据流
    private val _setPasswordResult = MutableSharedFlow<ApiResponse<Unit>>()
    // 供观察者订阅支付密码设置结果的公共数据流
    val setPasswordSuccess: SharedFlow<ApiResponse<Unit>> = _setPasswordResult.asSharedFlow()

    /**
     * Carries each updatePassword response, success or failure; the screen checks isSuccess
     * itself.
     */
    private val _updatePasswordResult = MutableSharedFlow<ApiResponse<Unit>>()
    val updatePasswordSuccess: SharedFlow<ApiResponse<Unit>> = _updatePasswordResult.asSharedFlow()

    /**
     * Carries each resetPassword response in the same way.
     */
    private val _resetPasswordResult = MutableSharedFlow<ApiResponse<Unit>>()
    val resetPasswordSuccess: SharedFlow<ApiResponse<Unit>> = _resetPasswordResult.asSharedFlow()

    // 存储发送验证码响应数据流
    private val _sendVerificationCodeResult = MutableSharedFlow<ApiResponse<Unit>>()
    // 供观察者订阅发送验证码结果的公共数据流
    val sendVerificationCodeSuccess: SharedFlow<ApiResponse<Unit>> = _sendVerificationCodeResult.asSharedFlow()

    /**
     * 设置支付密码 (首次设置)
     * 调用 XXPayApiService.setNewPaymentPassword 接口
     */
    fun setNewPassword(pwd: String, hint: String) {
        launch {
            // 调用 API 接口
            val response = apiService.setNewPaymentPassword(
               SetPaymentPasswordRequest(pwd, hint)
            )
            // The response is emitted before the MMKV write below, so a collector that reads
            // has_payment_password as soon as it gets a success may run before the flag is stored.
            _setPasswordResult.emit(response)
            // On failure the server's msg goes to sendMessage in addition to the flow emission
            // above, so the screen gets the failure twice.
            if (response.isSuccess()) {
                // 设置成功后，应更新本地支付密码状态
                MMKVUtil.putBoolean("has_payment_password", true)
            } else {
                sendMessage(response.msg)
            }
        }
    }

    /**
     * 更新支付密码 (旧密码验证)
     * 调用 XXPayApiService.updatePaymentPassword 接口
     */
    fun updatePassword(oldPWD: String, newPWD: String, hint: String) {
        launch {
            // 调用 API 接口
            val response = apiService.updatePaymentPassword(
                UpdatePaymentPasswordRequest(oldPWD, newPWD, hint)
            )
            // Same order as setNewPassword: the flow gets the response first, then the flag is
            // stored or the message is sent.
            _updatePasswordResult.emit(response)
            if (response.isSuccess()) {
                MMKVUtil.putBoolean("has_payment_password", true)
            } else {
                sendMessage(response.msg)
            }
        }
    }

    /**
     * 重置支付密码 (SMS验证)
     * 调用 XXPayApiService.resetPaymentPassword 接口
     */
    fun resetPassword(pwd: String, hint: String, code: String) {
        launch {
            // The reset request sends the SMS code where the update request sends the old
            // password.
            val response = apiService.resetPaymentPassword(
                ResetPaymentPasswordRequest(pwd, hint, code)
            )
            _resetPasswordResult.emit(response)
            if (response.isSuccess()) {
                MMKVUtil.putBoolean("has_payment_password", true)
            } else {
                sendMessage(response.msg)
            }
        }
    }

    /**
     * 发送验证码 (用于支付密码校验)
     * 调用 XXPayApiService.sendSmsCode 接口
     */
    fun sendVerificationCodeForPaymentPassword(phone: String) {
        launch {
            val response = apiService.sendSmsCode(SendSmsCodeRequest(phone, 7))
            _sendVerificationCodeResult.emit(response)
            // Success changes no local state here; only a failure sends a message.
            if (!response.isSuccess()) {
                sendMessage(response.msg)
            }
        }
    }

    /**
     * 获取联系客服系统信息
     * 调用 XXPayApiService.getSignUpCurrentCustomerServiceSystem 接口
     */
    fun getCustomerServiceSystem() {
        launch {
            // This result is emitted to no flow, so a failure's msg sent to sendMessage is the
            // only outcome a screen receives.
            val response = apiService.getSignUpCurrentCustomerServiceSystem()

            if (response.isSuccess()) {
                val customerServiceInfo: CustomerServiceSystemModel? = response.data
            } else {
                sendMessage(response.msg)
            }
        }
    }
}
