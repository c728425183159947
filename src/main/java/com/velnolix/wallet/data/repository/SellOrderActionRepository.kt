/*
 * Wraps the actions on a single order: loading data before payment confirmation, confirming with a
 * payment password, submitting sell or buy appeals, reading appeal details and handling amount
 * errors. Each method passes its arguments to the service by name and returns the response
 * unchanged. The defaults set here are what reach the service when callers omit them: an empty
 * image list, a null video, displayAppealType 1 for sell appeals and 2 for amount errors, and
 * isOtpAppeal "0".
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BeforeBuyCompletedRequest
import com.velnolix.wallet.data.model.BeforeBuyCompletedResponse
import com.velnolix.wallet.data.model.FetchAppealDetailModel
import com.velnolix.wallet.data.model.FetchAppealDetailRequest
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.SellBuyCompletedRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, and nothing here makes beforeBuyCompleted run before buyCompleted, so callers
 * must keep that order themselves.
 */
@Singleton
class SellOrderActionRepository @Inject constructor() {

    /**
     * Shared by every action method. No request here is retried or validated before it is sent.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    /** 获取「买家已付款」操作前所需的订单信息。 */
    suspend fun beforeBuyCompleted(platformOrder: String): ApiResponse<BeforeBuyCompletedResponse> =
        apiService.beforeBuyCompleted(BeforeBuyCompletedRequest(platformOrder))

    /** 买家已付款（携带支付密码提交） */
    suspend fun buyCompleted(paymentPassword: String, platformOrder: String): ApiResponse<OrderCommonModel> =
        apiService.sellBuyCompleted(
            SellBuyCompletedRequest(
                paymentPassword = paymentPassword,
                platformOrder = platformOrder,
            )
        )

    /** 提交出售订单申诉 */
    suspend fun submitSellOrderAppeal(
        platformOrder: String,
        appealReason: String,
        images: List<String> = emptyList(),
        video: String? = null,
        displayAppealType: Int = 1,
    ): ApiResponse<OrderCommonModel> =
        apiService.submitSellOrderAppeal(
            platformOrder = platformOrder,
            appealReason = appealReason,
            images = images,
            video = video,
            displayAppealType = displayAppealType,
        )

    /** 提交购买订单申诉 */
    suspend fun submitBuyOrderAppeal(
        platformOrder: String,
        utr: String? = null,
        orderActualAmount: String? = null,
        appealReason: String,
        images: List<String> = emptyList(),
        video: String? = null,
        isOtpAppeal: String = "0",
    ): ApiResponse<OrderCommonModel> =
        apiService.submitBuyOrderAppeal(
            platformOrder = platformOrder,
            utr = utr,
            orderActualAmount = orderActualAmount,
            appealReason = appealReason,
            images = images,
            video = video,
            isOtpAppeal = isOtpAppeal,
        )

    /** 获取申诉记录详情 */
    suspend fun fetchAppealDetail(orderNo: String, type: Int): ApiResponse<FetchAppealDetailModel> =
        apiService.fetchAppealDetail(FetchAppealDetailRequest(orderNo = orderNo, type = type))

    /** 出售订单金额错误处理 */
    suspend fun processAmountError(
        platformOrder: String,
        orderActualAmount: String,
        images: List<String> = emptyList(),
        video: String? = null,
        displayAppealType: Int = 2,
    ): ApiResponse<OrderCommonModel> =
        apiService.processAmountError(
            platformOrder = platformOrder,
            orderActualAmount = orderActualAmount,
            images = images,
            video = video,
            displayAppealType = displayAppealType,
        )
}
