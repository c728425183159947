/*
 * Exposes the sell flow to the UI through MutableLiveData fields. Most public methods run their
 * work inside the base class's launch block, call one SellRepository method (or apiService for the
 * customer-service link) and post the outcome to a matching field. Most methods post the raw
 * ApiResponse, so the observer decides success or failure, while fetchSellPageData,
 * fetchRewardConfig and getSellOrderDetails post only non-null data after isSuccess passes.
 * fetchAllPaymentInfo and getCustomerServiceSystem turn responses and exceptions into state or
 * error strings, falling back to string resources from the App instance when the server message is
 * empty. Each field holds only the latest posted value, so observers see the last result of a call
 * rather than a queue of them.
 */
package com.velnolix.wallet.data.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.App
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.data.model.AllPaymentInfoModel
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.PaymentMethodState
import com.velnolix.wallet.data.model.SellCancelModel
import com.velnolix.wallet.data.model.SellModel
import com.velnolix.wallet.data.model.SellReq
import com.velnolix.wallet.data.model.SellRewardConfigModel
import com.velnolix.wallet.data.repository.SellRepository
import com.velnolix.wallet.reward.model.RewardsCardListModel
import javax.inject.Inject

/**
 * Sell 模块 ViewModel
 * 
 * 继承自 BaseViewModel 以获得通用能力
 */
class SellViewModel @Inject constructor(
    application: Application,
    repository: Repository,
    private val sellRepository: SellRepository
) : BaseViewModel(application, repository) {
    
    // ========== 状态管理 ==========
    
    /** Sell页面数据 */
    val sellPageData = MutableLiveData<SellModel>()
    
    /** Sell奖励配置 */
    val rewardConfig = MutableLiveData<SellRewardConfigModel>()
    
    /** Sell提交结果 */
    val sellResult = MutableLiveData<ApiResponse<OrderCommonModel>>()
    
    /** 客户服务URL */
    val customerServiceUrl = MutableLiveData<String>()
    
    /** 客户服务URL获取错误信息 */
    val customerServiceError = MutableLiveData<String>()
    
    /** 订单详情 */
    val orderDetail = MutableLiveData<OrderDetailResponse>()
    
    /** 取消撮合结果 */
    val cancelMatchingResult = MutableLiveData<ApiResponse<Any>>()
    
    /** 继续撮合结果 */
    val continueMatchingResult = MutableLiveData<ApiResponse<Any>>()
    
    /** 取消卖单页面数据结果 */
    val cancelSellPageDataResult = MutableLiveData<ApiResponse<SellCancelModel>>()
    
    /** 取消订单结果 */
    val cancelSellOrderResult = MutableLiveData<ApiResponse<Any>>()
    
    /** Reward Card列表结果 */
    val rewardCardListResult = MutableLiveData<ApiResponse<BaseListBean<RewardsCardListModel>>>()
    
    /** 所有支付信息（统一接口） */
    val allPaymentInfo = MutableLiveData<AllPaymentInfoModel?>()
    
    /** 支付方式状态 */
    val paymentMethodState = MutableLiveData<PaymentMethodState>()
    
    /** 卖出前验证结果 */
    val beforeSellResult = MutableLiveData<ApiResponse<Unit>>()
    
    /** 发送OTP结果 */
    val sendOtpResult = MutableLiveData<ApiResponse<String>>()
    
    /** 验证OTP结果 */
    val verifyOtpResult = MutableLiveData<ApiResponse<Any>>()
    
    // ========== 业务方法 ==========
    

    /**
     * 获取Sell相关Page Data（统一加载版）
     *
     * 始终视为“加载全部支付方式”，成功且有数据时更新页面数据。
     */
    fun fetchSellPageData(rewardCardId: String? = null) {
        // Only a successful response with non-null data updates sellPageData; a failure or null
        // data leaves the previous value in place, so observers keep the last loaded page.
        launch {
            val response = sellRepository.getSellPageData(rewardCardId)
            if (isSuccess(response)) {
                response.data?.let {
                    sellPageData.postValue(
                        it)
                }
            }
        }
    }

    /** 获取Sell奖励配置 */
    fun fetchRewardConfig() {
        launch {
            val response = sellRepository.getRewardConfig()
            // The null check on data runs before isSuccess, so isSuccess is reached only when data
            // is present; a null-data response posts nothing and never reaches isSuccess.
            response.data?.let { if (isSuccess(response, showError = false)) rewardConfig.postValue(it) }
        }
    }

    /**
     * Sell订单（倒系统流程）
     * @param request 卖单请求参数
     */
    fun submitSellOrder(request: SellReq) {
        launch {
            val response = sellRepository.sell(request)
            // The response is posted whole, success or failure, so the observer of sellResult has
            // to decide for itself whether the order went through.
            sellResult.postValue(response)
        }
    }
    
    /** 获取订单详情（倒系统流程） */
    fun getSellOrderDetails(platformOrder: String) {
        // On failure or null data, orderDetail keeps the value from the previous call for this or
        // any other order.
        launch(false) {
            val response = sellRepository.getSellOrderDetails(platformOrder)
            response.data?.let { if (isSuccess(response, showError = false)) orderDetail.postValue(it) }
        }
    }
    
    /** 取消撮合 */
    fun cancelMatching(platformOrder: String) {
        launch {
            val response = sellRepository.cancelMatching(platformOrder)
            // Posted raw, so the observer decides what a failed cancel means.
            cancelMatchingResult.postValue(response)
        }
    }
    
    /** 继续撮合 */
    fun continueMatching(platformOrder: String) {
        launch {
            val response = sellRepository.continueMatching(platformOrder)
            // Posted raw, like cancelMatching.
            continueMatchingResult.postValue(response)
        }
    }
    
    /** 获取取消卖单页面数据 */
    fun getCancelSellPageData(platformOrder: String) {
        launch {
            val response = sellRepository.getCancelSellPageData(platformOrder)
            // Posted raw, like cancelMatching.
            cancelSellPageDataResult.postValue(response)
        }
    }
    
    /** 取消Sell订单 */
    fun cancelSellOrder(platformOrder: String, reason: String, reasonId: Int? = null) {
        launch {
            // reasonId defaults to null and is passed through unchanged alongside the free-text
            // reason.
            val response = sellRepository.cancelSellOrder(platformOrder, reason, reasonId)
            cancelSellOrderResult.postValue(response)
        }
    }
    
    /**
     * 获取所有支付信息（统一方法）
     * 返回所有存在的支付方式，ViewModel 只维护一份全量数据。
     */
    fun fetchAllPaymentInfo(rewardCardId: String? = null) {
        // 设置加载状态
        paymentMethodState.postValue(PaymentMethodState.Loading)
        
        // Loading has already been posted, and every path below then posts exactly one of Error,
        // Empty or Success; the try block turns thrown exceptions into Error as well.
        launch {
            try {
                val response =
                    sellRepository.getAllPaymentInfo(rewardCardId)
                
                if (isSuccess(response)) {
                    val data = response.data
                    // A successful response with null data is reported as Error, and
                    // allPaymentInfo is not updated, so it keeps whatever the previous call
                    // posted.
                    if (data == null) {
                        // 数据为null时的错误提示
                        val errorMsg = response.msg.ifEmpty { 
                            // ifEmpty falls back to the localized string only when msg is empty; a
                            // non-empty server message is used as is.
                            App.getInstance().getString(R.string.str_failed_to_load_payment_methods)
                        }.toString()
                        paymentMethodState.postValue(PaymentMethodState.Error(errorMsg))
                        // return@launch ends only this launch block, skipping the Empty/Success
                        // logic below.
                        return@launch
                    }
                    
                    // 全量更新支付信息
                    allPaymentInfo.postValue(data)
                    
                    // 根据数据内容判断状态：检查是否全部为空
                    val isAllEmpty = data.bankCardCollectionInfos.isEmpty() && 
                                     data.upiCollectionInfos.isEmpty()
                    
                    // Only the bank card and UPI lists are checked. Example: no bank cards and one
                    // UPI entry gives isAllEmpty false and posts Success(data). Both lists empty
                    // posts Empty, although allPaymentInfo above has still received the empty
                    // data.
                    paymentMethodState.postValue(
                        if (isAllEmpty) {
                            PaymentMethodState.Empty
                        } else {
                            PaymentMethodState.Success(data)
                        }
                    )
                } else {
                    // 请求失败
                    val errorMsg = response.msg.ifEmpty { 
                        App.getInstance().getString(R.string.str_failed_to_load_payment_methods)
                    }.toString()
                    paymentMethodState.postValue(PaymentMethodState.Error(errorMsg))
                }
            } catch (e: Exception) {
                // 其他异常：使用e.message
                val errorMsg = e.message ?: App.getInstance().getString(R.string.str_network_error)
                // An exception with a null message falls back to the network-error string; this
                // catch covers only this method, since the other methods have no try block of
                // their own.
                paymentMethodState.postValue(PaymentMethodState.Error(errorMsg))
            }
        }
    }
    
    /**
     * 获取Reward Card列表
     * @param pageNo 页码
     * @param queryType 查询类型
     * @param pageSize 每页数量
     */
    fun fetchRewardCardList(
        pageNo: Int,
        queryType: Int,
        pageSize: Int = 10
    ) {
        // Each call posts one page's response; pageSize defaults to 10 and pageNo and queryType
        // pass through as given, so combining pages is left to the observer.
        launch(false) {
            val response = sellRepository.getRewardCardList(pageNo, queryType, pageSize)
            rewardCardListResult.postValue(response)
        }
    }
    
    /**
     * 获取客户服务系统链接
     */
    fun getCustomerServiceSystem() {
        launch {
            try {
                // This call goes through apiService from the base class rather than
                // sellRepository.
                val response = apiService.getSignUpCurrentCustomerServiceSystem()
                if (isSuccess(response, showError = false)) {
                    // The ?: run branch fires only when data or serviceSystemUrl is null, because
                    // the let block ends with postValue and so yields a non-null Unit; an empty
                    // URL is handled inside let. Both cases post the same url-empty string to
                    // customerServiceError.
                    response.data?.serviceSystemUrl?.let { url ->
                        if (url.isNotEmpty()) {
                            customerServiceUrl.postValue(url)
                        } else {
                            // URL为空 - 请求成功但数据为空
                            customerServiceError.postValue(
                                App.getInstance().getString(R.string.str_customer_service_url_empty)
                            )
                        }
                    } ?: run {
                        // URL为null - 请求成功但数据为空
                        customerServiceError.postValue(
                            App.getInstance().getString(R.string.str_customer_service_url_empty)
                        )
                    }
                } else {
                    // 请求失败 - 使用错误消息
                    customerServiceError.postValue(
                        response.msg.ifEmpty { 
                            // Success and failure go to separate fields, so observers of
                            // customerServiceUrl never receive error text.
                            App.getInstance().getString(R.string.str_failed_to_load_customer_service)
                        }.toString()
                    )
                }
            } catch (e: Exception) {
                // 异常 - 使用e.message
                customerServiceError.postValue(
                    e.message ?: App.getInstance().getString(R.string.str_failed_to_load_customer_service)
                )
            }
        }
    }
    
    // ========== 页面数据刷新快捷方法 ==========
    
    /** 
     * 获取Sell页面数据（统一接口）
     */
    fun fetchPageData() {
        // This and the two shortcuts below all call fetchSellPageData with rewardCardId left null,
        // so they load the same data into sellPageData.
        fetchSellPageData()
    }
    
    /** 
     * 获取交易页面数据
     */
    fun fetchTransactionPageData() {
        fetchSellPageData()
    }
    
    /** 
     * 获取普通收款信息
     */
    fun getNormalCollectionInfo() {
        fetchSellPageData()
    }


    /**
     * 卖出前验证
     */
    fun beforeSell(kycId: String?, upiId: String?) {
        launch {
            // kycId and upiId are both nullable and passed on as given; the Unit response carries
            // only the outcome.
            val response = sellRepository.beforeSell(kycId, upiId)
            beforeSellResult.postValue(response)
        }
    }
    
    /**
     * 发送OTP验证码
     * @param phoneNumber 手机号
     * @param bankCode 银行编码
     * @param kycId KYC ID
     */
    fun sendOtp(phoneNumber: String, bankCode: String, kycId: String? = null) {
        launch {
            // kycId defaults to null; the ApiResponse<String> is posted whole for the observer to
            // inspect.
            val response = sellRepository.sendSellOtp(phoneNumber, bankCode, kycId)
            sendOtpResult.postValue(response)
        }
    }
    
    /**
     * 验证OTP
     * @param bankCode 银行编码
     * @param kycId KYC ID
     * @param otp 验证码
     * @param phoneNumber 手机号
     * @param type 交易类型
     */
    fun verifyOtp(bankCode: String, kycId: String?, otp: String, phoneNumber: String, type: Int, response: String?,
        matchOrder: String? = null,
        utr: String? = null,
        upiId: String? = null,
        pin: String? = null
    ) {
        launch {
            // The String parameter named response is passed to the repository right after type, in
            // the same order as this signature; result is the repository's reply and is a separate
            // value from that parameter.
            val result =
                sellRepository.verifySellOtp(bankCode, kycId, otp, phoneNumber, type, response, matchOrder, utr, upiId, pin)
            verifyOtpResult.postValue(result)
        }
    }
}
