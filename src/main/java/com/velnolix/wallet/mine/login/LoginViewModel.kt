/*
 * Runs the login screen's network flows and exposes each outcome as LiveData: password login,
 * session refresh from a refresh token, the forgot-password SMS code and reset, and loading a
 * customer-service contact. Each public method starts a coroutine through launch from
 * BaseViewModel and calls UserRepository. It then posts Loading followed by Success or Error to
 * its own state field, and observers see the states in that order. login and refreshToken share
 * loginState, and refresh outcomes carry fromAutoRefresh = true. A successful login stores the
 * token in TokenManager and the profile in UserStore, while a failed refresh clears both.
 */
package com.velnolix.wallet.mine.login

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.App
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.common.util.FirebaseTokenUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.LoginResponse
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import javax.inject.Inject

/**
 * userRepository makes every network call here; userStore holds the cached profile, which login
 * replaces and a failed refresh clears.
 */
class LoginViewModel @Inject constructor(
    application: Application,
    repository: Repository,
    private val userRepository: UserRepository,
    private val userStore: UserStore
) : BaseViewModel(application, repository) {

    companion object {
        private const val TAG = "AuthAutoLogin"
    }

    /**
     * Receives the raw response of every completed login call, successful or not, before
     * loginState changes.
     */
    val loginResult: MutableLiveData<ApiResponse<LoginResponse>> = MutableLiveData()
    /**
     * Starts at Idle and is written by both login and refreshToken, so observers must check
     * fromAutoRefresh to tell the two flows apart.
     */
    val loginState: MutableLiveData<LoginState> = MutableLiveData(LoginState.Idle)
    val forgotPasswordSendCodeState: MutableLiveData<ForgotPasswordSendCodeState> =
        MutableLiveData(ForgotPasswordSendCodeState.Idle)
    val forgotPasswordResetState: MutableLiveData<ForgotPasswordResetState> =
        MutableLiveData(ForgotPasswordResetState.Idle)
    /**
     * Stays unset until a customer-service lookup succeeds; a success whose data is null posts
     * null.
     */
    val forgotPasswordCustomerService: MutableLiveData<CustomerServiceSystemModel?> =
        MutableLiveData()

    fun login(username: String, password: String) {
        launch {
            loginState.postValue(LoginState.Loading)
            
            val response = userRepository.login(username, password)
            loginResult.postValue(response)
            if (isSuccess(response)) {
                val loginData = response.data
                val accessToken = loginData?.token
                if (loginData != null && accessToken != null) {
                    // The profile is cleared before saving, so a response with neither memberInfo
                    // nor user leaves no profile from a previous account behind.
                    userStore.clearUserProfile()
                    // memberInfo is preferred, and user is used only when memberInfo is null.
                    val memberInfo = loginData.memberInfo ?: loginData.user
                    memberInfo?.let { userStore.saveUserProfile(it) }
                    TokenManager.setToken(accessToken, loginData.refreshToken)
                    
                    // 登录成功后更新 Google Firebase Token 状态
                    if (!FirebaseTokenUtil.getGoogleFirebaseToken().isNullOrBlank()) {
                        FirebaseTokenUtil.updateGoogleFirebaseTokenStatus(true)
                    }
                    
                    loginState.postValue(LoginState.Success(loginData))
                } else {
                    // Reached when the server reports success but the data or its token is
                    // missing; the profile and token are left untouched.
                    loginState.postValue(LoginState.Error("Access token is null"))
                }
            } else {
                // On a server-side failure the server's own message is shown, and no stored
                // session state is changed.
                loginState.postValue(LoginState.Error(response.msg))
            }
        }
    }

    /**
     * Any throwable passed here is reported on loginState whatever raised it; the refresh and
     * forgot-password methods catch their own exceptions and post to their own fields instead.
     */
    override fun handleException(e: Throwable) {
        loginState.postValue(LoginState.Error(resolveErrorMessage(e)))
    }

    /**
     * Refresh access token using refresh token.
     */
    fun refreshToken(refreshToken: String) {
        launch {
            try {
                // Only lengths are logged, never token contents.
                Log.d(TAG, "refreshToken(): begin, refreshTokenLength=${refreshToken.length}")
                loginState.postValue(LoginState.Refreshing)
                val tokenData = userRepository.refreshToken(refreshToken)
                // A null response, a null token or a blank token all count as failure.
                if (tokenData?.token?.isNotBlank() == true) {
                    Log.d(
                        TAG,
                        "refreshToken(): success, accessTokenLength=${tokenData.token?.length ?: 0}, refreshTokenLength=${tokenData.refreshToken?.length ?: 0}"
                    )
                    loginState.postValue(LoginState.Success(tokenData, fromAutoRefresh = true))
                } else {
                    Log.w(TAG, "refreshToken(): failed, response token empty")
                    // The empty-token path and the exception path below end the session the same
                    // way: token cleared, profile cleared, and Error("Session expired") posted.
                    TokenManager.clearToken()
                    userStore.clearUserProfile()
                    loginState.postValue(LoginState.Error("Session expired", fromAutoRefresh = true))
                }
            } catch (e: Throwable) {
                Log.e(TAG, "refreshToken(): exception", e)
                TokenManager.clearToken()
                userStore.clearUserProfile()
                loginState.postValue(LoginState.Error("Session expired", fromAutoRefresh = true))
            }
        }
    }

    fun sendForgotPasswordSmsCode(phone: String) {
        launch(showLoading = false) {
            try {
                forgotPasswordSendCodeState.postValue(ForgotPasswordSendCodeState.Loading)
                val response = userRepository.sendSmsCode(phone)
                if (response.isSuccess()) {
                    // A blank success message falls back to a localized default, e.g. msg ""
                    // becomes the str_verification_code_sent text.
                    val msg = response.msg.ifBlank {
                        App.getInstance().getString(R.string.str_verification_code_sent)
                    }
                    forgotPasswordSendCodeState.postValue(ForgotPasswordSendCodeState.Success(msg))
                } else {
                    forgotPasswordSendCodeState.postValue(ForgotPasswordSendCodeState.Error(response.msg))
                }
            } catch (e: Throwable) {
                forgotPasswordSendCodeState.postValue(ForgotPasswordSendCodeState.Error(resolveErrorMessage(e)))
            }
        }
    }

    fun resetForgotPassword(memberAccount: String, password: String, verificationCode: String) {
        launch {
            try {
                // Loading is posted inside the try, so a failing repository call moves the state
                // straight from Loading to Error.
                forgotPasswordResetState.postValue(ForgotPasswordResetState.Loading)
                val response = userRepository.resetPassword(memberAccount, password, verificationCode)
                if (response.isSuccess()) {
                    forgotPasswordResetState.postValue(ForgotPasswordResetState.Success)
                } else {
                    forgotPasswordResetState.postValue(ForgotPasswordResetState.Error(response.msg))
                }
            } catch (e: Throwable) {
                forgotPasswordResetState.postValue(ForgotPasswordResetState.Error(resolveErrorMessage(e)))
            }
        }
    }

    fun loadForgotPasswordCustomerService() {
        launch(showLoading = false) {
            try {
                val response = userRepository.getSignUpCurrentCustomerServiceSystem()
                if (response.isSuccess()) {
                    forgotPasswordCustomerService.postValue(response.data)
                } else {
                    // Failures go through sendMessage instead of a state field, so
                    // forgotPasswordCustomerService keeps any earlier value.
                    sendMessage(response.msg)
                }
            } catch (e: Throwable) {
                sendMessage(resolveErrorMessage(e))
            }
        }
    }
}
