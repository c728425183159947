/*
 * Holds the state of the buy-order screens as LiveData and fills it from BuyRepository requests,
 * each run inside the launch helper from BaseViewModel. Each public method sends one repository
 * request and writes the outcome to one or more LiveData fields, so a view calls a method and then
 * observes the matching field. Some fields get only non-null data and only after isSuccess passes;
 * others get the raw ApiResponse, so code and msg stay readable on failure. Several methods share
 * a target field (bank lists, completion results, cancel results), and the call that finishes last
 * decides what observers see.
 */
package com.velnolix.wallet.data.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BuyCancelModel
import com.velnolix.wallet.data.model.BuyFilterTypeModel
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.model.BuyModel
import com.velnolix.wallet.data.model.BuyPayingModel
import com.velnolix.wallet.data.model.FastBuyModel
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.SelectKycListModel
import com.velnolix.wallet.data.model.VerificationStatusModel
import com.velnolix.wallet.data.repository.BuyRepository

import javax.inject.Inject

/**
 * Every request here goes through buyRepository; the generic Repository is only handed on to
 * BaseViewModel.
 */
class BuyViewModel @Inject constructor(
    application: Application,
    repository: Repository,
    private val buyRepository: BuyRepository
) : BaseViewModel(application, repository) {

    // LiveData for bank list and bound list
    private val _bankListAndBindList = MutableLiveData<SelectKycListModel>()
    /**
     * Written with .value by fetchBankListAndBoundList, fetchConfirmingKycList and fetchBankList,
     * so observers can't tell which of the three produced the current value. LiveData allows
     * .value only on the main thread, unlike postValue.
     */
    val bankListAndBindList: LiveData<SelectKycListModel> = _bankListAndBindList

    // LiveData for create order result
    private val _createOrderResult = MutableLiveData<OrderCommonModel>()
    /**
     * Fed by quickBuyConfirmBuy and changeBuyBank through .value and by submitBuyOrder through
     * postValue, so one observer sees the order from any of these flows.
     */
    val createOrderResult: LiveData<OrderCommonModel> = _createOrderResult

    // LiveData for change buy bank result
    private val _changeBuyBankResult = MutableLiveData<OrderCommonModel>()
    /**
     * changeBuyBank sets this field and createOrderResult with the same object, so a screen
     * watching only createOrderResult still picks up the changed bank.
     */
    val changeBuyBankResult: LiveData<OrderCommonModel> = _changeBuyBankResult

    // LiveData for fast buy match sell order result
    private val _fastBuyMatchResult = MutableLiveData<FastBuyModel>()
    val fastBuyMatchResult: LiveData<FastBuyModel> = _fastBuyMatchResult

    // LiveData for the buy list
    val buyList = MutableLiveData<BuyModel>()
    
    // LiveData for pay type filter list
    val buyPayTypeList = MutableLiveData<BuyFilterTypeModel>()

    // LiveData for verification status
    val verificationStatus = MutableLiveData<VerificationStatusModel>()

    // LiveData for buy result
    val buyResult = MutableLiveData<ApiResponse<OrderCommonModel>>()

    // LiveData for payment page data
    val paymentPageData = MutableLiveData<ApiResponse<BuyPayingModel>>()

    // LiveData for order detail
    val orderDetail = MutableLiveData<OrderDetailResponse>()

    // LiveData for cancel order result
    val cancelOrderResult = MutableLiveData<ApiResponse<Unit>>()
    
    // LiveData for loading state
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    
    // LiveData for error messages
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error
    
    // LiveData for buy completed result
    private val _buyCompletedResult = MutableLiveData<ApiResponse<Int>>()
    /**
     * Three methods write here. buyCompleted and buyBankCompleted turn the data into 1 on success
     * and null otherwise, while buyCompletedForQuickWithdraw passes the repository's response on
     * unchanged.
     */
    val buyCompletedResult: LiveData<ApiResponse<Int>> = _buyCompletedResult

    // LiveData for send OTP result
    private val _sendOtpResult = MutableLiveData<ApiResponse<String>>()
    val sendOtpResult: LiveData<ApiResponse<String>> = _sendOtpResult

    // LiveData for verify OTP result
    private val _verifyOtpResult = MutableLiveData<ApiResponse<Any>>()
    val verifyOtpResult: LiveData<ApiResponse<Any>> = _verifyOtpResult

    // LiveData for submit for wake up result
    private val _submitForWakeUpResult = MutableLiveData<ApiResponse<Unit>>()
    val submitForWakeUpResult: LiveData<ApiResponse<Unit>> = _submitForWakeUpResult

    // LiveData for cancel buy page data
    private val _cancelBuyPageData = MutableLiveData<ApiResponse<BuyCancelModel>>()
    val cancelBuyPageData: LiveData<ApiResponse<BuyCancelModel>> = _cancelBuyPageData

    // LiveData for beforeBuy result
    private val _beforeBuyResult = MutableLiveData<ApiResponse<OrderCommonModel>>()
    val beforeBuyResult: LiveData<ApiResponse<OrderCommonModel>> = _beforeBuyResult

    // LiveData for order jump status result
    private val _orderJumpStatus = MutableLiveData<OrderCommonModel>()
    val orderJumpStatus: LiveData<OrderCommonModel> = _orderJumpStatus

    /**
     * Fetch bank list and bound list for the given order type
     */
    fun fetchBankListAndBoundList(orderType: Int) {
        launch {
            // orderType 3 uses uncheckKycLink=2, all others use 3
            val uncheckKycLink = if (orderType == 3) 2 else 3
            
            // orderType goes through unchanged as buyOrSell. Only uncheckKycLink is derived from
            // it: orderType 3 gives 2, and 1 or 0 gives 3.
            val response = buyRepository.getBankListAndBoundListForQuick(
                buyOrSell = orderType,
                uncheckKycLink = uncheckKycLink
            )
            // When isSuccess fails nothing is written, so observers keep the previous list. A
            // successful response with null data makes the !! throw.
            if (isSuccess(response)) {
                _bankListAndBindList.value = response.data!!
            }
        }
    }

    /**
     * Fetch the confirming KYC list; parameters depend on whether orderType is 0
     */
    fun fetchConfirmingKycList(orderType: Int) {
        launch {
            // Both values hinge on orderType 0 alone: 0 sends buyOrSell 2 and uncheckKycLink 3,
            // and any other value, such as 1 or 3, sends 1 and 2. currencyType is always 2.
            val response = buyRepository.getBankListAndBoundListForQuick(
                buyOrSell = if (orderType == 0) 2 else 1,
                uncheckKycLink = if (orderType == 0) 3 else 2,
                currencyType = 2
            )
            if (isSuccess(response)) {
                _bankListAndBindList.value = response.data!!
            }
        }
    }

    /**
     * Fetch the bank list for a scene and wrap it into SelectKycListModel
     */
    fun fetchBankList(scene: Int) {
        launch {
            val response = buyRepository.getBankList(scene)
            if (isSuccess(response)) {
                // Null data becomes an empty list, so a successful call always delivers a model,
                // even one with nothing in it.
                val list = response.data ?: emptyList()
                // The second list is always empty here
                _bankListAndBindList.value = SelectKycListModel(list, emptyList())
            }
        }
    }

    /**
     * Quick buy confirm order (check model "FAST_BUY")
     */
    fun quickBuyConfirmBuy(
        amount: Double,
        platformOrder: String,
        bankCode: String? = null,
        kycId: Int? = null,
        payType: String? = null
    ) {
        launch {
            // The check model is always the fixed string "FAST_BUY". The nullable bank code, kycId
            // and payType are passed through as given, defaulting to null.
            val response = buyRepository.quickBuyConfirmBuy(
                amount,
                platformOrder,
                bankCode,
                kycId,
                "FAST_BUY",
                payType
            )
            if (isSuccess(response)) {
                _createOrderResult.value = response.data!!
            }
        }
    }

    /**
     * Change the bound bank used by the order
     */
    fun changeBuyBank(bankCode: String, platformOrder: String, kycId: String?) {
        launch {
            val response = buyRepository.changeBuyBank(bankCode, platformOrder, kycId)
            if (isSuccess(response)) {
                // Both fields are set one after the other on the main thread, so observers of
                // either see the same order object.
                _changeBuyBankResult.value = response.data!!
                _createOrderResult.value = response.data!!
            }
        }
    }

    /**
     * Fast buy: match an available sell order for the amount
     */
    fun quickBuyMatchSellOrder(amount: Double) {
        launch {
            val response = buyRepository.quickBuyMatchSellOrder(amount)
            if (isSuccess(response)) {
                _fastBuyMatchResult.value = response.data!!
            }
        }
    }

    /**
     * Fetch the list of active buy orders from the API
     */
    fun fetchBuyList(
        maximumAmount: String?,
        minimumAmount: String?,
        paymentType: String?,
        orderType: Int
    ) {
        launch {
            // Text that does not parse becomes null, not 0. For example "100" gives 100.0, while
            // "abc" or null gives null, so that bound is simply not sent.
            val minAmount = minimumAmount?.toDoubleOrNull()
            val maxAmount = maximumAmount?.toDoubleOrNull()
            // The request always asks for page 1 with 20 items. Every call replaces the list and
            // never appends a further page.
            val response = buyRepository.getBuyList(
                pageNo = 1,
                pageSize = 20,
                orderType = orderType,
                minAmount = minAmount,
                maxAmount = maxAmount
            )
            if (isSuccess(response)) {
                val data = response.data
                if (data != null) {
                    // postValue hands the value to the main thread later; if a WebSocket update is
                    // posted around the same time, the one delivered last wins.
                    buyList.postValue(data)
                }
            }
        }
    }

    /**
     * Update buy list from WebSocket data
     */
    fun updateBuyListFromWs(list: List<BuyInModelItem>) {
        Log.d("BuyViewModel", "updateBuyListFromWs: size=${list.size}, firstOrderType=${list.firstOrNull()?.orderType}")
        // Builds a single page from the pushed items, replacing whatever fetchBuyList delivered.
        // total is only the count of this list, so 7 items give "7" whatever the server-side total
        // is.
        buyList.postValue(
            BuyModel(
                pageNo = "1",
                lists = list,
                pageSize = "20",
                total = list.size.toString()
            )
        )
    }

    /**
     * Fetch available pay types from the API
     */
    fun fetchPayTypes() {
        launch {
            val response = buyRepository.getUsdtCurrencyAndPayType()
            if (isSuccess(response)) {
                val data = response.data
                if (data != null) {
                    buyPayTypeList.postValue(data)
                }
            }
        }
    }

    /**
     * Check verification status
     */
    fun checkVerificationStatus() {
        launch {
            val response = buyRepository.getVerificationStatus()
            if (isSuccess(response)) {
                val data = response.data
                if (data != null) {
                    verificationStatus.postValue(data)
                }
            }
        }
    }

    /**
     * Submit a buy order
     */
    fun submitBuyOrder(
        amount: String,
        platformOrder: String,
        payType: String,
        orderType: Int,
        buyBankCode: String?,
        buyerKycId: String?
    ) {
        launch {
            // An amount that does not parse is sent as 0.0, for example "" or "12,5", while "12.5"
            // is sent as 12.5.
            val amt = amount.toDoubleOrNull() ?: 0.0
            // Null bank code or KYC id is sent as an empty string, not null.
            val response = buyRepository.buy(amt, platformOrder, payType, orderType, buyBankCode.orEmpty(), buyerKycId.orEmpty())
            // The raw response is posted before any check, so buyResult carries failures (code and
            // msg) as well as successes.
            buyResult.postValue(response)
            
            // Only a successful response with data is copied to createOrderResult; on failure that
            // field keeps its old order.
            if (isSuccess(response) && response.data != null) {
                val order = response.data!!
                _createOrderResult.postValue(order)
            }
        }
    }

    /**
     * Fetch order details for displaying the payment page
     */
    fun fetchPaymentPageData(platformOrder: String) {
        launch {
            val response = buyRepository.getPaymentPageData(platformOrder)
            // Posted whether or not the call succeeded, so the payment page must check the
            // response itself.
            paymentPageData.postValue(response)
        }
    }

    /**
     * Fetch order detail for status sync
     */
    fun fetchBuyOrderDetail(platformOrder: String) {
        launch {
            val response = buyRepository.getBuyOrderDetails(platformOrder)
            if (isSuccess(response)) {
                val data = response.data
                if (data != null) {
                    // Like the other filtered fetches, a failed or empty response leaves
                    // orderDetail unchanged, so the status shown can lag behind the server.
                    orderDetail.postValue(data)
                }
            }
        }
    }

    /**
     * Confirm buy order (mark payment as completed)
     * @param platformOrder Platform order ID
     * @param utr UTR reference number entered by user
     * @param kycId Optional KYC ID
     */
    fun buyCompleted(
        platformOrder: String, 
        utr: String,
        kycId: Int? = null
    ) {
        launch {
            val response = buyRepository.buyCompleted(platformOrder, utr, kycId)
            
            // Result data is 1 on success, null otherwise
            val result = ApiResponse<Int>(
                code = response.code,
                msg = response.msg,
                data = if (response.isSuccess) 1 else null
            )
            
            _buyCompletedResult.postValue(result)
        }
    }

    /**
     * Confirm a bank-transfer buy order (UTR); the result goes to buyCompletedResult like buyCompleted.
     */
    fun buyBankCompleted(platformOrder: String, utr: String, payType: String? = null) {
        launch {
            val response = buyRepository.buyBankCompleted(platformOrder, utr, payType)
            // Same mapping as buyCompleted, so one observer handles both completion paths without
            // knowing which method ran.
            _buyCompletedResult.postValue(
                ApiResponse(code = response.code, msg = response.msg, data = if (response.isSuccess) 1 else null)
            )
        }
    }

    /**
     * Confirm buy order for quick withdraw partner payments with additional KYC data
     * @param bankCode KYC bank code
     * @param kycId Optional KYC ID
     * @param otp OTP entered by user
     * @param phoneNumber Phone number for KYC
     * @param platformOrder Platform order ID
     * @param response Optional KYC response token
     * @param utr UTR reference number entered by user
     * @param upiId Optional UPI ID
     * @param pin Optional PIN entered by user
     */
    fun buyCompletedForQuickWithdraw(
        bankCode: String,
        kycId: String? = null,
        otp: String,
        phoneNumber: String,
        platformOrder: String,
        response: String? = null,
        utr: String,
        upiId: String? = null,
        pin: String? = null
    ) {
        launch {
            val apiResponse = buyRepository.buyCompletedForQuickWithdraw(
                bankCode = bankCode,
                kycId = kycId,
                otp = otp,
                phoneNumber = phoneNumber,
                platformOrder = platformOrder,
                response = response,
                utr = utr,
                upiId = upiId,
                pin = pin
            )
            // Unlike the other two completion methods, the repository's data is not rewritten
            // here.
            _buyCompletedResult.postValue(apiResponse)
        }
    }

    /**
     * Send KYC OTP
     * @param phoneNumber User's phone number
     * @param bankCode KYC bank code
     * @param kycId Optional KYC ID
     */
    fun sendKycOtp(
        phoneNumber: String,
        bankCode: String,
        kycId: Int? = null
    ) {
        launch {
            val response = buyRepository.sendKycOtp(
                phoneNumber = phoneNumber,
                bankCode = bankCode,
                kycId = kycId
            )
            // The raw response is posted, so the view decides from code and msg whether the OTP
            // was sent.
            _sendOtpResult.postValue(response)
        }
    }

    /**
     * Verify KYC OTP
     * @param phoneNumber User's phone number
     * @param bankCode KYC bank code
     * @param otp OTP entered by user
     * @param kycId Optional KYC ID
     * @param hasKycPartner Boolean flag passed to the repository
     */
    fun verifyKycOtp(
        phoneNumber: String,
        bankCode: String,
        otp: String,
        kycId: Int? = null,
        hasKycPartner: Boolean = false
    ) {
        launch {
            val response = buyRepository.verifyKycOtp(
                phoneNumber = phoneNumber,
                bankCode = bankCode,
                otp = otp,
                kycId = kycId,
                hasKycPartner = hasKycPartner
            )
            // hasKycPartner defaults to false and is passed on unchanged together with the OTP.
            _verifyOtpResult.postValue(response)
        }
    }

    /**
     * Submit order request to wake up
     * @param matchingOrder The matching order ID
     * @param bankCode Bank code parameter
     */
    fun submitForWakeUp(matchingOrder: String, bankCode: String) {
        launch {
            val response = buyRepository.submitForWakeUp(matchingOrder, bankCode)
            // Posted without checking, so a failed wake-up request reaches observers too.
            _submitForWakeUpResult.postValue(response)
        }
    }

    /**
     * Cancel an order
     */
    fun cancelOrder(platformOrder: String, reason: String? = null, reasonId: Int? = null, sourceType: Int? = null) {
        launch {
            // Optional reason fields go through as given, nulls included, with no conversion as in
            // the two methods below.
            val response = buyRepository.cancelOrder(platformOrder, reason, reasonId, sourceType)
            cancelOrderResult.postValue(response)
        }
    }

    /**
     * Cancel purchase order
     * @param reason cancel reason
     * @param reasonId reason id; values <= 0 are sent as null
     */
    fun cancelPurchaseOrder(
        platformOrder: String,
        reason: String?,
        reasonId: Int
    ) {
        launch {
            val response = buyRepository.cancelPurchaseOrder(
                platformOrder,
                reason,
                if (reasonId > 0) reasonId else null
            )
            // All three cancel methods post to the same field, so observers can't tell which
            // cancel produced the result.
            cancelOrderResult.postValue(response)
        }
    }

    /**
     * Cancel payment
     * @param reason cancel reason
     * @param reasonId reason id; values <= 0 are sent as null
     */
    fun cancelPayment(
        platformOrder: String,
        reason: String?,
        reasonId: Int
    ) {
        launch {
            val response = buyRepository.cancelPayment(
                platformOrder,
                reason,
                if (reasonId > 0) reasonId else null
            )
            cancelOrderResult.postValue(response)
        }
    }

    /**
     * Get cancel buy page data
     */
    fun getCancelBuyPageData(platformOrder: String) {
        launch {
            val response = buyRepository.getCancelBuyPageData(platformOrder)
            // Posted raw, failures included, so the cancel page reads code and msg itself.
            _cancelBuyPageData.postValue(response)
        }
    }

    /**
     * Before buy check, called ahead of the final buy confirmation
     */
    fun beforeBuy(amount: String, platformOrder: String, payType: String, orderType: Int) {
        launch {
            // Parsed the same way as in submitBuyOrder, so text that doesn't parse is checked as
            // 0.0.
            val amt = amount.toDoubleOrNull() ?: 0.0
            val response = buyRepository.beforeBuy(amt, platformOrder, payType, orderType)
            // The result is posted raw to its own field; unlike submitBuyOrder, nothing is copied
            // to createOrderResult.
            _beforeBuyResult.postValue(response)
        }
    }

    /**
     * Check order jump status
     */
    fun checkOrderJumpStatus() {
        launch {
            val response = buyRepository.getOrderJumpStatus()
            // Success with non-null data is the only case that updates orderJumpStatus; otherwise
            // the last status stays in place.
            if (isSuccess(response)) {
                val data = response.data
                if (data != null) {
                    _orderJumpStatus.postValue(data)
                }
            }
        }
    }
}
