/*
 * Wraps the buy-side order calls of the shared API service: listing offers, checking verification
 * and jump status, loading bank and KYC lists, and creating, confirming, paying, completing and
 * cancelling orders, plus the KYC OTP exchange. Most methods copy their arguments into a request
 * object, call one endpoint and return its ApiResponse as is; none catch exceptions, so failures
 * reach the caller. submitForWakeUp also adds the buyer's member id from the injected UserStore,
 * and verifyKycOtp chooses between two verification endpoints. Calls on the same order are linked
 * only by the platformOrder string the caller passes each time.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BankListAndBoundListForQuickRequest
import com.velnolix.wallet.data.model.BeforeBuyRequest
import com.velnolix.wallet.data.model.BuyBankCompletedRequest
import com.velnolix.wallet.data.model.BuyCancelModel
import com.velnolix.wallet.data.model.BuyCompletedForQuickWithdrawRequest
import com.velnolix.wallet.data.model.BuyCompletedRequest
import com.velnolix.wallet.data.model.BuyDataRequest
import com.velnolix.wallet.data.model.BuyFilterTypeModel
import com.velnolix.wallet.data.model.BuyListRequest
import com.velnolix.wallet.data.model.BuyModel
import com.velnolix.wallet.data.model.BuyPayingModel
import com.velnolix.wallet.data.model.CancelOrderRequest
import com.velnolix.wallet.data.model.ChangeBuyBankRequest
import com.velnolix.wallet.data.model.FastBuyModel
import com.velnolix.wallet.data.model.GetCancelBuyPageDataRequest
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.OrderDetailRequest
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.QuickBuyConfirmRequest
import com.velnolix.wallet.data.model.QuickBuyMatchRequest
import com.velnolix.wallet.data.model.SelectKycListModel
import com.velnolix.wallet.data.model.SendKycOtpRequest
import com.velnolix.wallet.data.model.SubmitForWakeUpRequest
import com.velnolix.wallet.data.model.VerificationStatusModel
import com.velnolix.wallet.data.model.VerifyKycOtpRequest
import com.velnolix.wallet.data.store.UserStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Buy Flow Repository
 * Handles all Buy-related API calls
 */
@Singleton
class BuyRepository @Inject constructor(
    private val userStore: UserStore
) {
    /**
     * Read from ApiClient at construction. userStore is the only injected dependency, and only
     * submitForWakeUp uses it.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    /**
     * Get Buy list
     */
    suspend fun getBuyList(
        pageNo: Int = 1,
        pageSize: Int = 20,
        orderType: Int? = null,
        minAmount: Double? = null,
        maxAmount: Double? = null
    ): ApiResponse<BuyModel> {
        // The arguments are passed by position, so they fill the first five constructor parameters
        // of BuyListRequest in this order. Reordering either side could swap minAmount and
        // maxAmount, which are both Double?, without any compile error.
        return apiService.getBuyList(BuyListRequest(pageNo, pageSize, orderType, minAmount, maxAmount))
    }

    /**
     * Get available currencies and payment types
     */
    suspend fun getUsdtCurrencyAndPayType(): ApiResponse<BuyFilterTypeModel> {
        return apiService.getUsdtCurrencyAndPayType()
    }

    /**
     * Check verification status
     */
    suspend fun getVerificationStatus(): ApiResponse<VerificationStatusModel> {
        return apiService.getVerificationStatus()
    }

    /**
     * Check order jump status
     */
    suspend fun getOrderJumpStatus(): ApiResponse<OrderCommonModel> {
        return apiService.getOrderJumpStatus()
    }

    /**
     * Get bank list and bound account list (for Quick flow)
     */
    suspend fun getBankListAndBoundListForQuick(
        appealType: Int? = null,
        type: Int? = null,
        fetchBankListScene: Int? = null,
        sourceType: Int? = 1,
        buyOrSell: Int? = null,
        uncheckKycLink: Int? = null,
        currencyType: Int? = null
    ): ApiResponse<SelectKycListModel> {
        // Every filter defaults to null except sourceType, which is 1 unless overridden, so a call
        // with no arguments still sends sourceType = 1.
        return apiService.getBankListAndBoundListForQuick(
            BankListAndBoundListForQuickRequest(
                appealType = appealType,
                type = type,
                fetchBankListScene = fetchBankListScene,
                sourceType = sourceType,
                buyOrSell = buyOrSell,
                uncheckKycLink = uncheckKycLink,
                currencyType = currencyType
            )
        )
    }

    /**
     * Get bank list
     */
    suspend fun getBankList(scene: Int): ApiResponse<List<KycBanksModel>> {
        // The scene is passed as a named argument instead of being wrapped in a request object.
        return apiService.getBankList(scene = scene)
    }

    /**
     * Change Buy bank account
     */
    suspend fun changeBuyBank(
        bankCode: String,
        platformOrder: String,
        kycId: String?
    ): ApiResponse<OrderCommonModel> {
        return apiService.changeBuyBank(
            ChangeBuyBankRequest(
                bankCode = bankCode,
                platformOrder = platformOrder,
                kycId = kycId
            )
        )
    }

    /**
     * Before-buy request
     */
    suspend fun beforeBuy(
        amount: Double,
        platformOrder: String,
        payType: String,
        orderType: Int
    ): ApiResponse<OrderCommonModel> {
        // beforeBuy sends the same amount, platformOrder, payType and orderType as buy, but it
        // needs no bankCode or kycId from the caller.
        return apiService.beforeBuy(
            BeforeBuyRequest(
                amount = amount,
                orderType = orderType,
                payType = payType,
                platformOrder = platformOrder
            )
        )
    }

    /**
     * Submit buy request
     */
    suspend fun buy(
        amount: Double,
        platformOrder: String,
        payType: String,
        orderType: Int,
        bankCode: String,
        kycId: String
    ): ApiResponse<OrderCommonModel> {
        // Both bankCode and kycId are required here. createBuyOrder builds the same BuyDataRequest
        // with every field except amount and payType optional, and posts it to a different
        // endpoint.
        return apiService.buy(
            BuyDataRequest(
                amount = amount,
                payType = payType,
                platformOrder = platformOrder,
                orderType = orderType,
                bankCode = bankCode,
                kycId = kycId
            )
        )
    }

    /**
     * Create buy order
     */
    suspend fun createBuyOrder(
        amount: Double,
        payType: String,
        platformOrder: String? = null,
        orderType: Int? = null,
        bankCode: String? = null,
        kycId: String? = null
    ): ApiResponse<OrderCommonModel> {
        return apiService.createBuyOrder(
            BuyDataRequest(
                amount = amount,
                payType = payType,
                platformOrder = platformOrder,
                orderType = orderType,
                bankCode = bankCode,
                kycId = kycId
            )
        )
    }

    /**
     * Complete Buy bank side (submit UTR/reference number)
     */
    suspend fun buyBankCompleted(
        platformOrder: String,
        utr: String,
        payType: String? = null,
        voucherImage: String? = null
    ): ApiResponse<Unit> {
        return apiService.buyBankCompleted(
            BuyBankCompletedRequest(
                platformOrder = platformOrder,
                utr = utr,
                payType = payType,
                voucherImage = voucherImage
            )
        )
    }

    /**
     * Quick Buy match sell order
     */
    suspend fun quickBuyMatchSellOrder(amount: Double): ApiResponse<FastBuyModel> {
        // Only the amount is sent, and the result is a FastBuyModel rather than the
        // OrderCommonModel that quickBuyConfirmBuy returns.
        return apiService.quickBuyMatchSellOrder(QuickBuyMatchRequest(amount = amount))
    }

    /**
     * Quick Buy confirm buy
     */
    suspend fun quickBuyConfirmBuy(
        amount: Double,
        platformOrder: String? = null,
        bankCode: String? = null,
        kycId: Int? = null,
        buyEntranceType: String? = "FAST_BUY",
        payType: String? = null,
        orderType: Int? = null,
        buyBankCode: String? = null,
        buyerKycId: Int? = null
    ): ApiResponse<OrderCommonModel> {
        // buyEntranceType defaults to "FAST_BUY", but an explicit null overrides it. kycId and
        // buyerKycId are Int here, whereas buy and changeBuyBank take kycId as a String, so
        // callers may need to convert.
        return apiService.quickBuyConfirmBuy(
            QuickBuyConfirmRequest(
                amount = amount,
                platformOrder = platformOrder,
                bankCode = bankCode,
                kycId = kycId,
                buyEntranceType = buyEntranceType,
                payType = payType,
                orderType = orderType,
                buyBankCode = buyBankCode,
                buyerKycId = buyerKycId
            )
        )
    }

    /**
     * Get payment page data
     */
    suspend fun getPaymentPageData(platformOrder: String?): ApiResponse<BuyPayingModel> {
        // A null order number is replaced with an empty string before the call, so the parameter
        // is always given a value.
        return apiService.getPaymentPageData(platformOrder = platformOrder ?: "")
    }

    /**
     * Get buy order details
     */
    suspend fun getBuyOrderDetails(platformOrder: String): ApiResponse<OrderDetailResponse> {
        return apiService.getBuyOrderDetails(OrderDetailRequest(platformOrder))
    }

    /**
     * Cancel order
     */
    suspend fun cancelOrder(
        platformOrder: String,
        reason: String? = null,
        reasonId: Int? = null,
        sourceType: Int? = null,
    ): ApiResponse<Unit> {
        // The three cancel methods build an identical CancelOrderRequest by position
        // (platformOrder, reason, reasonId, sourceType). They differ only in which service
        // endpoint receives it, so choose among them by endpoint, not by arguments.
        return apiService.cancelOrder(CancelOrderRequest(platformOrder, reason, reasonId, sourceType))
    }

    suspend fun cancelPurchaseOrder(
        platformOrder: String,
        reason: String? = null,
        reasonId: Int? = null,
        sourceType: Int? = null,
    ): ApiResponse<Unit> {
        return apiService.cancelPurchaseOrder(
            CancelOrderRequest(platformOrder, reason, reasonId, sourceType))

    }

    suspend fun cancelPayment(
        platformOrder: String,
        reason: String? = null,
        reasonId: Int? = null,
        sourceType: Int? = null,
    ): ApiResponse<Unit> {
        return apiService.cancelPayment(
            CancelOrderRequest(platformOrder, reason, reasonId, sourceType))
    }

    /**
     * Get cancel buy page data
     */
    suspend fun getCancelBuyPageData(platformOrder: String): ApiResponse<BuyCancelModel> {
        return apiService.getCancelBuyPageData(GetCancelBuyPageDataRequest(platformOrder))
    }

    /**
     * Complete buy order (submit UTR)
     */
    suspend fun buyCompleted(
        platformOrder: String,
        utr: String,
        kycId: Int? = null
    ): ApiResponse<Unit> {
        // Unlike buyBankCompleted, this endpoint takes an optional numeric kycId instead of
        // payType and a voucher image.
        return apiService.buyCompleted(
            BuyCompletedRequest(
                platformOrder = platformOrder,
                utr = utr,
                kycId = kycId
            )
        )
    }

    /**
     * Complete Buy for Quick Withdraw
     */
    suspend fun buyCompletedForQuickWithdraw(
        bankCode: String,
        kycId: String? = null,
        otp: String,
        phoneNumber: String,
        platformOrder: String,
        response: String? = null,
        utr: String,
        upiId: String? = null,
        pin: String? = null
    ): ApiResponse<Int> {
        // The pin argument goes into the request field named mpin, while every other argument
        // keeps its name. The Int response is returned unchanged.
        return apiService.buyCompletedForQuickWithdraw(
            BuyCompletedForQuickWithdrawRequest(
                bankCode = bankCode,
                kycId = kycId,
                otp = otp,
                phoneNumber = phoneNumber,
                platformOrder = platformOrder,
                response = response,
                utr = utr,
                upiId = upiId,
                mpin = pin
            )
        )
    }

    /**
     * Submit for Wake Up
     */
    suspend fun submitForWakeUp(
        matchingOrder: String,
        bankCode: String
    ): ApiResponse<Unit> {
        // The member id comes from the cached profile and is trimmed, so "  42 " becomes "42".
        // With no cached profile or a null memberId, the request carries an empty string instead
        // of failing.
        val memberId = userStore.getCachedUserProfile()?.memberId?.trim() ?: ""
        return apiService.submitForWakeUp(
            SubmitForWakeUpRequest(
                matchingOrder = matchingOrder,
                bankCode = bankCode,
                buyMemberId = memberId
            )
        )
    }

    /**
     * Send KYC OTP
     */
    suspend fun sendKycOtp(
        phoneNumber: String,
        bankCode: String,
        kycId: Int? = null
    ): ApiResponse<String> {
        // The String response data is returned as is. verifyKycOtp takes the same phoneNumber,
        // bankCode and kycId, plus the otp.
        return apiService.sendKycOtp(
            SendKycOtpRequest(
                phoneNumber = phoneNumber,
                bankCode = bankCode,
                kycId = kycId
            )
        )
    }

    /**
     * Verify KYC OTP
     */
    suspend fun verifyKycOtp(
        phoneNumber: String,
        bankCode: String,
        otp: String,
        kycId: Int? = null,
        hasKycPartner: Boolean = false
    ): ApiResponse<Any> {
        // One request object serves both endpoints below, so both receive identical fields.
        val request = VerifyKycOtpRequest(
            phoneNumber = phoneNumber,
            bankCode = bankCode,
            otp = otp,
            kycId = kycId
        )
        // When hasKycPartner is true, the center endpoint's response is returned directly; with
        // the default false, the regular endpoint is used.
        return if (hasKycPartner) {
            apiService.verifyKycCenterOtp(request)
        } else {
            // The regular endpoint's code, msg and data are copied into a new ApiResponse, and
            // that new object is what this method returns as ApiResponse<Any>.
            val resp = apiService.verifyKycOtp(request)
            ApiResponse(
                code = resp.code,
                msg = resp.msg,
                data = resp.data)
        }
    }
}
