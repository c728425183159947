/*
 * Runs the registration network calls through UserRepository inside launch blocks and publishes
 * the outcomes through LiveData. Each call posts the raw ApiResponse to its own result field.
 * sendSmsCode and signUp also post Loading before the request, then Success or Error after it, so
 * the UI can watch either the raw response or the simpler state. checkPhone has no state field and
 * only posts its result. register forwards its arguments unchanged to signUp.
 */
package com.velnolix.wallet.mine.register

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CheckPhoneResponse
import com.velnolix.wallet.data.model.SignUpResponse
import com.velnolix.wallet.data.repository.UserRepository
import javax.inject.Inject

/**
 * @Description: 注册页面 ViewModel
 */
class RegisterViewModel @Inject constructor(
    application: Application,
    repository: Repository,
    private val userRepository: UserRepository,
) : BaseViewModel(application, repository) {

    /**
     * These receive every response, failures included, whatever the state fields show.
     */
    val signUpResult = MutableLiveData<ApiResponse<SignUpResponse>>()
    val smsCodeResult = MutableLiveData<ApiResponse<Unit>>()
    val checkPhoneResult = MutableLiveData<ApiResponse<CheckPhoneResponse>>()

    // 发送验证码状态
    val sendCodeState = MutableLiveData<SendCodeState>(SendCodeState.Idle)

    // 注册状态
    val registerState = MutableLiveData<RegisterState>(RegisterState.Idle)

    /**
     * 发送短信验证码（带状态管理）
     */
    fun sendSmsCode(mobile: String) {
        launch {
            sendCodeState.postValue(SendCodeState.Loading)
            val result = userRepository.sendSmsCode(mobile)
            smsCodeResult.postValue(result)
            // On failure, the response's msg becomes the error text shown through the state.
            if (result.isSuccess()) {
                sendCodeState.postValue(SendCodeState.Success)
            } else {
                sendCodeState.postValue(SendCodeState.Error(result.msg))
            }
        }
    }

    /**
     * 校验手机号
     */
    fun checkPhone(mobile: String) {
        launch {
            val result = userRepository.checkPhone(mobile)
            checkPhoneResult.postValue(result)
        }
    }

    /**
     * 注册（带状态管理）
     */
    fun register(mobile: String, otp: String, inviteCode: String, password: String? = null) {
        signUp(mobile, otp, inviteCode, password)
    }

    /**
     * 注册
     */
    fun signUp(mobile: String, otp: String, inviteCode: String, password: String? = null) {
        launch {
            registerState.postValue(RegisterState.Loading)
            val result = userRepository.signUp(mobile, otp, inviteCode, password)
            signUpResult.postValue(result)
            // Success also needs non-null data, so a successful response without data is reported
            // as Error with its msg.
            if (result.isSuccess() && result.data != null) {
                registerState.postValue(RegisterState.Success(result.data!!))
            } else {
                registerState.postValue(RegisterState.Error(result.msg))
            }
        }
    }
}
