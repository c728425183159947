/*
 * Wraps the shared API service in suspend methods for the sell flow: sell page data, placing a
 * sale, order lists and details, matching and cancellation, verification status, reward cards and
 * the OTP steps around a sale. About half the methods pass their arguments straight through. The
 * rest build a request object from plain arguments, turn a string kycId into an Int, or fix a
 * field the caller cannot set. The only state kept is the service reference, and no method catches
 * errors, so each ApiResponse and any exception from the service reach the caller unchanged.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.AllPaymentInfoModel
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.BeforeSellRequest
import com.velnolix.wallet.data.model.CancelMatchingRequest
import com.velnolix.wallet.data.model.CancelSellOrderRequest
import com.velnolix.wallet.data.model.ContinueMatchingRequest
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.data.model.GetCancelSellPageDataRequest
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.OrderDetailRequest
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.OrderListRequest
import com.velnolix.wallet.data.model.OrderListResponse
import com.velnolix.wallet.data.model.ProcessingOrderResponse
import com.velnolix.wallet.data.model.RewardCardUsageListRequest
import com.velnolix.wallet.data.model.SellCancelModel
import com.velnolix.wallet.data.model.SellModel
import com.velnolix.wallet.data.model.SellReq
import com.velnolix.wallet.data.model.SellRewardConfigModel
import com.velnolix.wallet.data.model.SendKycOtpRequest
import com.velnolix.wallet.data.model.VerificationStatusModel
import com.velnolix.wallet.data.model.VerifyKycOtpRequest
import com.velnolix.wallet.reward.model.RewardsCardListModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Takes no constructor arguments, so the injection framework can build it directly and shares one
 * instance.
 */
@Singleton
class SellRepository @Inject constructor() {
    /**
     * Read from ApiClient when the repository is created rather than injected, so injection cannot
     * swap in another service and every method here uses this one object.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    /**
     * rewardCardId defaults to null, and whatever the caller passes, null included, is forwarded
     * unchanged.
     */
    suspend fun getSellPageData(rewardCardId: String? = null): ApiResponse<SellModel> {
        return apiService.getSellPageData(rewardCardId)
    }

    suspend fun getRewardConfig(): ApiResponse<SellRewardConfigModel> {
        return apiService.getRewardConfig()
    }

    suspend fun sell(request: SellReq): ApiResponse<OrderCommonModel> {
        return apiService.sell(request)
    }

    suspend fun getDailyAnnouncement(language: String): ApiResponse<List<DailyAnnouncement>> {
        return apiService.getDailyAnnouncement(language)
    }

    suspend fun getMemberProcessingOrder(): ApiResponse<List<ProcessingOrderResponse>> {
        return apiService.getMemberProcessingOrder()
    }

    suspend fun getOrderJumpStatus(): ApiResponse<OrderCommonModel> {
        return apiService.getOrderJumpStatus()
    }

    suspend fun getSellOrderList(request: OrderListRequest): ApiResponse<OrderListResponse> {
        return apiService.getSellOrderList(request)
    }

    /**
     * The order number is wrapped in a one-field request object; cancelMatching, continueMatching
     * and getCancelSellPageData follow the same pattern with their own request types.
     */
    suspend fun getSellOrderDetails(platformOrder: String): ApiResponse<OrderDetailResponse> {
        return apiService.getSellOrderDetails(OrderDetailRequest(platformOrder))
    }

    suspend fun cancelMatching(platformOrder: String): ApiResponse<Any> {
        return apiService.cancelMatching(CancelMatchingRequest(platformOrder))
    }

    suspend fun continueMatching(platformOrder: String): ApiResponse<Any> {
        return apiService.continueMatching(ContinueMatchingRequest(platformOrder))
    }

    suspend fun getCancelSellPageData(platformOrder: String): ApiResponse<SellCancelModel> {
        return apiService.getCancelSellPageData(GetCancelSellPageDataRequest(platformOrder))
    }

    /**
     * The fourth request value is always 1 whatever the caller passes, and reasonId is sent as
     * null when omitted.
     */
    suspend fun cancelSellOrder(platformOrder: String, reason: String, reasonId: Int? = null): ApiResponse<Any> {
        return apiService.cancelSellOrder(CancelSellOrderRequest(platformOrder, reason, reasonId, 1))
    }

    suspend fun getVerificationStatus(): ApiResponse<VerificationStatusModel> {
        return apiService.getVerificationStatus()
    }

    suspend fun syncWalletKycLinkStatus(): ApiResponse<Unit> {
        return apiService.syncWalletKycLinkStatus()
    }

    suspend fun getAllPaymentInfo(rewardCardId: String? = null): ApiResponse<AllPaymentInfoModel> {
        return apiService.getAllPaymentInfo(rewardCardId)
    }

    /**
     * The request is built with named arguments, so the parameter order here need not match the
     * request class; getRewardCardList(2, q) asks for page 2 with 10 items.
     */
    suspend fun getRewardCardList(pageNo: Int, queryType: Int, pageSize: Int = 10): ApiResponse<BaseListBean<RewardsCardListModel>> {
        return apiService.getRewardCardList(RewardCardUsageListRequest(pageSize = pageSize, pageNo = pageNo, queryType = queryType))
    }

    /**
     * Both ids may be null and are placed in the request as given, with no check that either is
     * present.
     */
    suspend fun beforeSell(kycId: String?, upiId: String?): ApiResponse<Unit> {
        return apiService.beforeSell(BeforeSellRequest(kycId = kycId, upiId = upiId))
    }

    /**
     * kycId goes through toIntOrNull, so "42" is sent as 42, while null or a non-numeric value
     * such as "abc" is sent as null instead of throwing.
     */
    suspend fun sendSellOtp(phoneNumber: String, bankCode: String, kycId: String? = null): ApiResponse<String> {
        return apiService.sendKycCenterOtp(SendKycOtpRequest(phoneNumber = phoneNumber, bankCode = bankCode, kycId = kycId?.toIntOrNull()))
    }

    /**
     * kycId is the only argument converted, using the same toIntOrNull rule as sendSellOtp; all
     * the nullable strings are sent as null when absent.
     */
    suspend fun verifySellOtp(
        bankCode: String,
        kycId: String?,
        otp: String,
        phoneNumber: String,
        type: Int,
        response: String?,
        matchOrder: String?,
        utr: String?,
        upiId: String?,
        pin: String?
    ): ApiResponse<Any> {
        // Each argument goes out under the request field of the same name.
        // payOrderMode is fixed at 1 and callers cannot change it.
        return apiService.verifyKycCenterOtp(
            VerifyKycOtpRequest(
                bankCode = bankCode,
                kycId = kycId?.toIntOrNull(),
                otp = otp,
                phoneNumber = phoneNumber,
                type = type,
                response = response,
                matchOrder = matchOrder,
                utr = utr,
                pin = pin,
                upiId = upiId,
                payOrderMode = 1
            )
        )
    }
}
