/*
 * Thin data layer between callers and the XXPay API service. Almost every suspend method wraps its
 * arguments in a request model, calls the matching service endpoint and returns the ApiResponse
 * unchanged. getUserProfile and login also log selected profile fields before returning.
 * refreshToken is the one method that bypasses the service: it calls ApiClient directly on the IO
 * dispatcher and returns a nullable LoginResponse. The class keeps no state apart from the service
 * reference, so calls need no particular order.
 */
package com.velnolix.wallet.data.repository

import android.util.Log

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ActivitiesBean
import com.velnolix.wallet.data.model.AnnouncementBean
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.AppInfoBean
import com.velnolix.wallet.data.model.AppInfoDeviceReq
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.BindDeviceIdRequest
import com.velnolix.wallet.data.model.CheckPhoneRequest
import com.velnolix.wallet.data.model.CheckPhoneResponse
import com.velnolix.wallet.data.model.ComplaintModel
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.GetActivitiesListRequest
import com.velnolix.wallet.data.model.GetAnnouncementListRequest
import com.velnolix.wallet.data.model.GetMemberAccountChangeInfoRequest
import com.velnolix.wallet.data.model.LoginResponse
import com.velnolix.wallet.data.model.MemberAccountChangeRecord
import com.velnolix.wallet.data.model.PhoneSignUpRequest
import com.velnolix.wallet.data.model.RegisterVerifyEmailCodeRequest
import com.velnolix.wallet.data.model.ResetPasswordRequest
import com.velnolix.wallet.data.model.SendEmailCodeRequest
import com.velnolix.wallet.data.model.SendSmsCodeRequest
import com.velnolix.wallet.data.model.SignUpResponse
import com.velnolix.wallet.data.model.UpdateAvatarRequest
import com.velnolix.wallet.data.model.UpdateEmailRequest
import com.velnolix.wallet.data.model.UpdateNicknameRequest
import com.velnolix.wallet.data.model.UpdatePhoneNumberRequest
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.model.VerifySmsCodeRequest
import com.velnolix.wallet.data.model.ViewMyAppealRequest
import com.velnolix.wallet.data.model.WalletHomeFloatButtonConfig

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared through injection; the only field is a service reference that is read
 * once at construction.
 */
@Singleton
class UserRepository @Inject constructor() {

    private companion object {
        /**
         * Shared log tag for the profile and login logging, so both responses can be filtered
         * together.
         */
        const val TAG = "VipGuideFlow"
    }

    /**
     * Captured once when the singleton is created, and every method except refreshToken goes
     * through it. If ApiClient.apiService is reassigned later, this repository keeps the earlier
     * reference.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    /** 登录/资料中与 VIP 引导相关的关键字段，用于日志。 */
    private fun vipGuideLogFields(profile: UserProfile?): String {
        // A null profile yields the literal text null, so the log line still shows that data was
        // absent instead of failing on a field access.
        if (profile == null) return "null"
        // Builds one comma-separated line of member id, member type and the guide status flags;
        // for example, memberId 7 makes the text start with "memberId=7, memberType=".
        return "memberId=${profile.memberId}, memberType=${profile.memberType}, " +
            "antGuideStatus=${profile.antGuideStatus}, vipBuyTutorialGuide=${profile.vipBuyTutorialGuide}, " +
            "unlockVipGuide=${profile.unlockVipGuide}, buyGuideStatus=${profile.buyGuideStatus}, " +
            "sellGuideStatus=${profile.sellGuideStatus}"
    }

    // ============================================================
    // Auth Related APIs
    // ============================================================

    /**
     * 获取用户信息
     */
    suspend fun getUserProfile(): ApiResponse<UserProfile> {
        // If the call throws, the exception reaches the caller before anything is logged. A failed
        // response code is still logged and returned as is.
        val response = apiService.getUserProfile()
        Log.d(
            TAG,
            "getUserProfile response: code=${response.code}, msg=${response.msg}, " +
                "success=${response.isSuccess}, data={${vipGuideLogFields(response.data)}}",
        )
        return response
    }

    /**
     * 更新用户昵称
     */
    suspend fun updateNickname(nickname: String): ApiResponse<UserProfile> {
        return apiService.updateNickname(UpdateNicknameRequest(nickname = nickname))
    }

    /**
     * 更新用户头像
     */
    suspend fun updateAvatar(avatar: Int): ApiResponse<UserProfile> {
        return apiService.updateAvatar(UpdateAvatarRequest(avatar = avatar))
    }

    /**
     * 更新用户手机号
     */
    suspend fun updatePhoneNumber(
        mobileNumber: String,
        verificationCode: String
    ): ApiResponse<Unit> {
        return apiService.updatePhoneNumber(
            UpdatePhoneNumberRequest(
                mobileNumber = mobileNumber,
                verificationCode = verificationCode
            )
        )
    }

    /**
     * 更新用户邮箱
     */
    suspend fun updateEmail(
        emailAccount: String,
        verificationCode: String
    ): ApiResponse<Unit> {
        return apiService.updateEmail(
            UpdateEmailRequest(
                emailAccount = emailAccount,
                verificationCode = verificationCode
            )
        )
    }

    /**
     * 获取应用信息
     */
    suspend fun getAppInfo(): ApiResponse<AppInfoBean> {
        // Every request sends the fixed device value 1; callers cannot choose another.
        return apiService.getAppInfo(AppInfoDeviceReq(device = 1))
    }

    /**
     * 用户登录（手机号 + OTP）
     * @param mobile 手机号
     * @param otp OTP验证码
     */
    suspend fun login(
        mobile: String,
        otp: String
    ): ApiResponse<LoginResponse> {
        // The mobile number is sent as the username argument and the OTP as the password argument
        // of the service's login call.
        val response = apiService.login(username = mobile, password = otp)
        // The data can be null, for example on a failed login, so every field below is read
        // through safe calls.
        val d = response.data
        // Only whether a token is present is logged, never the token itself. memberInfo and user
        // are logged separately, and each shows null when it or the whole data object is missing.
        Log.d(
            TAG,
            "login response: code=${response.code}, msg=${response.msg}, success=${response.isSuccess}, " +
                "hasAccessToken=${!d?.token.isNullOrBlank()}, " +
                "memberInfo={${vipGuideLogFields(d?.memberInfo)}}, user={${vipGuideLogFields(d?.user)}}",
        )
        return response
    }

    /**
     * 刷新令牌（在 IO 线程同步请求）
     */
    suspend fun refreshToken(refreshToken: String): LoginResponse? {
        // The ApiClient call runs on Dispatchers.IO rather than the caller's dispatcher, and its
        // nullable result is returned without any check here.
        return withContext(Dispatchers.IO) {
            ApiClient.refreshTokenBlocking(refreshToken)
        }
    }

    /**
     * 发送短信验证码
     */
    suspend fun sendSmsCode(mobile: String): ApiResponse<Unit> {
        // The type is fixed at 2 for every SMS code this method requests; a different type would
        // need another call.
        return apiService.sendSmsCode(
            SendSmsCodeRequest(
                mobileNumber = mobile,
                type = 2
            )
        )
    }

    /**
     * 发送邮箱验证码
     */
    suspend fun sendEmailCode(email: String): ApiResponse<Unit> {
        // Only the address is sent; unlike sendSmsCode, no type field is set here.
        return apiService.sendEmailCode(
            SendEmailCodeRequest(emailAccount = email)
        )
    }

    /**
     * Sends the number and code exactly as given, with no trimming or format checks at this layer.
     */
    suspend fun verifySmsCode(mobileNumber: String, verificationCode: String): ApiResponse<Unit> {
        return apiService.verifySmsCode(
            VerifySmsCodeRequest(
                mobileNumber = mobileNumber,
                verificationCode = verificationCode
            )
        )
    }

    /**
     * 注册验证邮箱验证码
     */
    suspend fun registerVerifyEmailCode(
        emailAccount: String,
        verificationCode: String
    ): ApiResponse<Unit> {
        // Email counterpart of verifySmsCode, used for the registration flow, with both values
        // passed through unchanged.
        return apiService.registerVerifyEmailCode(
            RegisterVerifyEmailCodeRequest(
                emailAccount = emailAccount,
                verificationCode = verificationCode
            )
        )
    }

    /**
     * 忘记密码-重置密码
     */
    suspend fun resetPassword(
        memberAccount: String,
        password: String,
        verificationCode: String
    ): ApiResponse<Unit> {
        // The new password and the verification code go out in a single request, so one call
        // covers both checking the code and setting the password.
        return apiService.resetPassword(
            ResetPasswordRequest(
                memberAccount = memberAccount,
                password = password,
                verificationCode = verificationCode
            )
        )
    }

    /**
     * Customer service system for sign-up (not logged in).
     */
    suspend fun getSignUpCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel> {
        // Calls a separate sign-up endpoint that takes no arguments, unlike the member version
        // below.
        return apiService.getSignUpCurrentCustomerServiceSystem()
    }

    /**
     * Wallet home float button config.
     */
    suspend fun getWalletHomeFloatButtonConfig(): ApiResponse<WalletHomeFloatButtonConfig> {
        return apiService.getWalletHomeFloatButtonConfig()
    }

    /**
     * Customer service system for the logged-in member.
     */
    suspend fun getMemberCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel> {
        // The repository name and the service name differ: this calls
        // getCurrentCustomerServiceSystem.
        return apiService.getCurrentCustomerServiceSystem()
    }

    /**
     * 校验手机号是否可用
     */
    suspend fun checkPhone(mobileNumber: String): ApiResponse<CheckPhoneResponse> {
        // Returns the service's availability response without reading it; callers must look at the
        // CheckPhoneResponse themselves.
        return apiService.checkPhoneNumberAvailability(
            CheckPhoneRequest(mobileNumber = mobileNumber)
        )
    }

    /**
     * 手机号注册
     * @param mobileNumber 手机号
     * @param verificationCode 短信验证码
     * @param inviteCode 推荐码
     */
    suspend fun signUp(
        mobileNumber: String,
        verificationCode: String,
        inviteCode: String,
        password: String? = null
    ): ApiResponse<SignUpResponse> {
        // password defaults to null, so callers that leave it out pass null into the request;
        // inviteCode is required and has no default.
        return apiService.phoneSignUp(
            PhoneSignUpRequest(
                mobileNumber = mobileNumber,
                verificationCode = verificationCode,
                inviteCode = inviteCode,
                password = password
            )
        )
    }

    /**
     * Page size defaults to 10; pageNo is passed through without bounds checks.
     */
    suspend fun viewMyAppeal(
        pageNo: Int,
        pageSize: Int = 10,
    ): ApiResponse<BaseListBean<ComplaintModel>> =
        apiService.viewMyAppeal(ViewMyAppealRequest(pageNo = pageNo, pageSize = pageSize))

    /**
     * changeType and changeDate are passed as null when they are left out, and the page size
     * defaults to 20, twice the size of the other lists.
     */
    suspend fun getMemberAccountChangeInfo(
        pageNo: Int,
        pageSize: Int = 20,
        changeType: Int? = null,
        changeDate: String? = null,
    ): ApiResponse<BaseListBean<MemberAccountChangeRecord>> =
        apiService.getMemberAccountChangeInfo(
            GetMemberAccountChangeInfoRequest(
                pageNo = pageNo,
                pageSize = pageSize,
                changeType = changeType,
                changeDate = changeDate,
            ),
        )

    /**
     * Paging mirrors viewMyAppeal, with a default size of 10.
     */
    suspend fun getAnnouncementList(
        pageNo: Int,
        pageSize: Int = 10
    ): ApiResponse<BaseListBean<AnnouncementBean>> {
        return apiService.getAnnouncementList(
            GetAnnouncementListRequest(
                pageNo = pageNo,
                pageSize = pageSize
            )
        )
    }

    /**
     * 活动列表
     */
    suspend fun getActivitiesList(
        pageNo: Int,
        pageSize: Int = 10
    ): ApiResponse<BaseListBean<ActivitiesBean>> {
        // Same paging shape as the announcement list; the returned items are ActivitiesBean.
        return apiService.getActivitiesList(
            GetActivitiesListRequest(pageNo = pageNo, pageSize = pageSize)
        )
    }

    /**
     * Fetches one activity by its Long id rather than through a request body.
     */
    suspend fun getActivitiesById(id: Long): ApiResponse<ActivitiesBean> {
        return apiService.getActivitiesById(id = id)
    }

    /** 绑定 FCM Token */
    suspend fun bindGoogleFirebaseToken(
        token: String,
        memberId: String,
        deviceType: String = "2"
    ): ApiResponse<Any> {
        // The FCM token goes into the request's deviceId field. deviceType is the string "2"
        // unless the caller passes another value.
        return apiService.bindGoogleFirebaseToken(
            BindDeviceIdRequest(
                deviceId = token,
                deviceType = deviceType,
                memberId = memberId
            )
        )
    }
}
