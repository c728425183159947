/*
 * Exposes a ViewModel for order actions: confirming completion of a buy, submitting sell and buy
 * appeals, fetching appeal details and reporting an amount error. Each public method launches a
 * coroutine in viewModelScope, calls the matching suspend method on the repository and posts the
 * outcome to a LiveData. Success data goes to a per-action stream. A failed response posts its
 * message to the shared error stream, and a thrown exception posts its message or "Request
 * failed". Calls are independent, so the UI may issue them in any order.
 */
package com.velnolix.wallet.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnolix.wallet.data.model.BeforeBuyCompletedResponse
import com.velnolix.wallet.data.model.FetchAppealDetailModel
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.repository.SellOrderActionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SellOrderActionViewModel @Inject constructor(
    private val repository: SellOrderActionRepository
) : ViewModel() {

    private val _beforeBuyCompleted = MutableLiveData<BeforeBuyCompletedResponse>()
    val beforeBuyCompleted: LiveData<BeforeBuyCompletedResponse> = _beforeBuyCompleted

    private val _buyCompletedResult = MutableLiveData<OrderCommonModel>()
    val buyCompletedResult: LiveData<OrderCommonModel> = _buyCompletedResult

    private val _appealSubmitResult = MutableLiveData<OrderCommonModel>()
    val appealSubmitResult: LiveData<OrderCommonModel> = _appealSubmitResult

    private val _fetchAppealDetail = MutableLiveData<FetchAppealDetailModel>()
    val fetchAppealDetail: LiveData<FetchAppealDetailModel> = _fetchAppealDetail

    /**
     * Shared by every action, so an observer cannot tell which request failed. Because postValue
     * is used, two errors posted before the main thread runs deliver only the later one.
     */
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /** 买单申诉返回 code 1129/1137 时触发。 */
    private val _kycReconnectTrigger = MutableLiveData<Unit>()
    val kycReconnectTrigger: LiveData<Unit> = _kycReconnectTrigger

    fun beforeBuyCompleted(platformOrder: String) {
        viewModelScope.launch {
            runCatching { repository.beforeBuyCompleted(platformOrder) }
                .onSuccess {
                    // When the response succeeds but data is null, nothing is posted to either
                    // stream, so the UI gets no signal at all.
                    if (it.isSuccess()) it.data?.let(_beforeBuyCompleted::postValue)
                    else _error.postValue(it.msg)
                }
                .onFailure { _error.postValue(it.message ?: "Request failed") }
        }
    }

    /**
     * The payment password is handed to the repository unchanged; this ViewModel does not check or
     * store it.
     */
    fun buyCompleted(paymentPassword: String, platformOrder: String) {
        viewModelScope.launch {
            runCatching { repository.buyCompleted(paymentPassword, platformOrder) }
                .onSuccess {
                    if (it.isSuccess()) it.data?.let(_buyCompletedResult::postValue)
                    else _error.postValue(it.msg)
                }
                .onFailure { _error.postValue(it.message ?: "Request failed") }
        }
    }

    fun submitSellOrderAppeal(
        platformOrder: String,
        appealReason: String,
        images: List<String> = emptyList(),
        video: String? = null
    ) {
        viewModelScope.launch {
            runCatching {
                repository.submitSellOrderAppeal(platformOrder, appealReason, images, video)
            }
                .onSuccess {
                    // On success with null data, a model built from the request's own
                    // platformOrder is posted instead, so observers always receive a result for a
                    // successful submit.
                    if (it.isSuccess()) _appealSubmitResult.postValue(it.data ?: OrderCommonModel(platformOrder))
                    else _error.postValue(it.msg)
                }
                .onFailure { _error.postValue(it.message ?: "Request failed") }
        }
    }

    /**
     * The isOtpAppeal default "0" is sent as-is, along with the nullable utr and amount.
     */
    fun submitBuyOrderAppeal(
        platformOrder: String,
        utr: String? = null,
        orderActualAmount: String? = null,
        appealReason: String,
        images: List<String> = emptyList(),
        video: String? = null,
        isOtpAppeal: String = "0"
    ) {
        viewModelScope.launch {
            runCatching {
                repository.submitBuyOrderAppeal(
                    platformOrder,
                    utr,
                    orderActualAmount,
                    appealReason,
                    images,
                    video,
                    isOtpAppeal
                )
            }
                .onSuccess {
                    // Posts to the same stream as the sell appeal and amount error, so a single
                    // observer handles all three kinds of submit.
                    if (it.isSuccess()) _appealSubmitResult.postValue(it.data ?: OrderCommonModel(platformOrder))
                    else if (it.code == "1129" ||
                        it.code == "1137"
                    ) {
                        // 通知页面重新发起 KYC
                        _kycReconnectTrigger.postValue(Unit)
                    } else {
                        // Only codes other than the two KYC codes reach here. A response with code
                        // "1129" or "1137" raises the KYC trigger and posts no error message.
                        _error.postValue(it.msg)
                    }
                }
                .onFailure { _error.postValue(it.message ?: "Request failed") }
        }
    }

    /**
     * The type value is passed to the repository unchanged.
     */
    fun fetchAppealDetail(orderNo: String, type: Int) {
        viewModelScope.launch {
            runCatching { repository.fetchAppealDetail(orderNo, type) }
                .onSuccess {
                    if (it.isSuccess()) it.data?.let(_fetchAppealDetail::postValue)
                    else _error.postValue(it.msg)
                }
                .onFailure { _error.postValue(it.message ?: "Request failed") }
        }
    }

    /**
     * Reuses the appeal result stream, so a successful amount-error report looks the same to
     * observers as an appeal submit.
     */
    fun processAmountError(
        platformOrder: String,
        amount: String,
        images: List<String> = emptyList(),
        video: String? = null
    ) {
        viewModelScope.launch {
            runCatching {
                repository.processAmountError(platformOrder, amount, images, video)
            }
                .onSuccess {
                    if (it.isSuccess()) _appealSubmitResult.postValue(it.data ?: OrderCommonModel(platformOrder))
                    else _error.postValue(it.msg)
                }
                .onFailure { _error.postValue(it.message ?: "Request failed") }
        }
    }
}
