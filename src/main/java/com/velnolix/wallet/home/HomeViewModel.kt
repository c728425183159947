/*
 * Holds the home screen's LiveData, with one fetch method for each. Each method runs a
 * launch(showLoading = false) block that calls apiService and posts the payload with postValue, so
 * observers receive it on the main thread. The fragment decides when each fetch runs and reacts to
 * the posts. Every method except getSignUpCustomerServiceSystem leaves its LiveData untouched when
 * the success check fails, so observers keep the previous value.
 */
package com.velnolix.wallet.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.data.model.AppInfoBean
import com.velnolix.wallet.data.model.BannerResponse
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.ProcessingOrderResponse
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.model.VerificationStatusModel
import javax.inject.Inject

/**
 * 首页ViewModel
 */
class HomeViewModel @Inject constructor(
    application: Application,
    repository: Repository
) : BaseViewModel(application, repository) {

    // 轮播图数据
    val bannerList = MutableLiveData<BannerResponse>()

    // 每日公告数据
    val dailyAnnouncement = MutableLiveData<List<DailyAnnouncement>>()

    // 用户信息数据
    val userProfile = MutableLiveData<UserProfile>()

    // 处理中订单
    val processingOrders = MutableLiveData<List<ProcessingOrderResponse>>()

    // 认证状态数据
    val verificationStatus = MutableLiveData<VerificationStatusModel>()

    // 在线客服系统数据
    val currentCustomerServiceSystem = MutableLiveData<CustomerServiceSystemModel>()

    // APP信息数据
    val appInfo = MutableLiveData<AppInfoBean>()

    // 订单跳转状态数据
    val orderJumpStatus = MutableLiveData<OrderCommonModel>()

    /**
     * 获取轮播图列表
     */
    fun fetchBannerList() {
        // Only non-null data is posted, so an empty payload keeps the previous banners.
        launch(showLoading = false) {
            val response = apiService.getBannerList()
            if (isSuccess(response)) {
                response.data?.let { data ->
                    bannerList.postValue(data)
                }
            }
        }
    }

    /**
     * 获取每日公告
     */
    fun fetchDailyAnnouncement(language: Int? = null) {
        launch(showLoading = false) {
            // A null language is passed as null rather than the text "null"; 2 becomes "2".
            val languageStr = if (language != null) "$language" else null
            val response = apiService.getDailyAnnouncement(languageStr)
            if (isSuccess(response)) {
                response.data?.let { data ->
                    dailyAnnouncement.postValue(data)
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun fetchUserProfile() {
        launch(showLoading = false) {
            val response = apiService.getUserProfile()
            if (isSuccess(response)) {
                // Unlike the other fetches, a successful response with null data is still posted,
                // so observers can receive null; formatHomeTotalAssets then shows 0.
                userProfile.postValue(response.data)
            }
        }
    }

    /**
     * 获取会员处理中订单
     */
    fun fetchProcessingOrders() {
        launch(showLoading = false) {
            val response = apiService.getMemberProcessingOrder()
            if (isSuccess(response)) {
                response.data?.let { data ->
                    processingOrders.postValue(data)
                }
            }
        }
    }

    /**
     * 获取用户认证状态
     */
    fun fetchVerificationStatus() {
        launch(showLoading = false) {
            val response = apiService.getVerificationStatus()
            if (isSuccess(response)) {
                response.data?.let { data ->
                    verificationStatus.postValue(data)
                }
            }
        }
    }

    /**
     * 获取注册（登录）流程可用的客服系统。
     * 请求失败时发布 null。
     */
    fun getSignUpCustomerServiceSystem() {
        launch(showLoading = false) {
            val response = apiService.getSignUpCurrentCustomerServiceSystem()
            // isSuccess is called with showError = false, and any failed response posts null so an
            // observer can tell that no system is available.
            if (isSuccess(response, showError = false)) {
                currentCustomerServiceSystem.postValue(response.data)
            } else {
                currentCustomerServiceSystem.postValue(null)
            }
        }
    }

    /**
     * 获取APP信息
     */
    fun fetchAppInfo() {
        launch(showLoading = false) {
            val response = apiService.getAppInfo()
            // The data null check comes first, then response.isSuccess() instead of the isSuccess
            // helper used by the other fetches; both must pass before posting.
            response.data?.let { data ->
                if (response.isSuccess()) {
                    appInfo.postValue(data)
                }
            }
        }
    }

    /**
     * 检查订单跳转状态
     */
    fun checkOrderJumpStatus() {
        launch(showLoading = false) {
            val response = apiService.getOrderJumpStatus()
            if (isSuccess(response)) {
                response.data?.let { data ->
                    orderJumpStatus.postValue(data)
                }
            }
        }
    }
}
