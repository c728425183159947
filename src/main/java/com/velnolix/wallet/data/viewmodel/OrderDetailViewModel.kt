/*
 * Loads buy or sell order details and the current customer service system from OrderRepository,
 * and cancels an order's application, exposing each outcome through read-only LiveData backed by
 * private mutable fields. Every operation launches in viewModelScope and calls one suspending
 * repository method. An unsuccessful response or an exception writes a message to the shared error
 * stream. The three fetches share activityLoadingState, which the class provides through
 * ActivityLoadingStateProvider. Cancellation reports progress through its own flag. Only the buy
 * fetch guards against overlapping calls.
 */
package com.velnolix.wallet.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnolix.wallet.base.ActivityLoadingStateProvider
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.repository.OrderRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderDetailViewModel @Inject constructor(
    private val repository: OrderRepository
) : ViewModel(),ActivityLoadingStateProvider {

    /**
     * Written by both the buy and the sell fetch, so observers see whichever response arrives
     * last.
     */
    private val _orderDetail = MutableLiveData<OrderDetailResponse>()
    val orderDetail: LiveData<OrderDetailResponse> = _orderDetail

    /**
     * Shared by all four operations: it holds the server msg on a failed response, or the
     * exception message, with a fixed fallback text when the exception has none.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Holds the running buy fetch so that a second call is ignored. It is cleared in finally so
     * the next call after completion starts a new fetch.
     */
    private var fetchBuyOrderJob: Job? = null

    private val _currentCustomerServiceSystem = MutableLiveData<CustomerServiceSystemModel?>()
    val currentCustomerServiceSystem: LiveData<CustomerServiceSystemModel?> = _currentCustomerServiceSystem

    private val _cancelApplicationResult = MutableLiveData<ApiResponse<Any>?>()
    val cancelApplicationResult: LiveData<ApiResponse<Any>?> = _cancelApplicationResult

    /**
     * Kept apart from activityLoadingState, so a cancel request does not drive the screen-wide
     * loading indicator.
     */
    private val _cancelApplicationLoading = MutableLiveData(false)
    val cancelApplicationLoading: LiveData<Boolean> = _cancelApplicationLoading
    private val _activityLoadingState = MutableLiveData(false)
    override val activityLoadingState: LiveData<Boolean> = _activityLoadingState

    /**
     * Passing showLoading as false refreshes without toggling activityLoadingState. The finally
     * block repeats the same check, so it only clears what this call set.
     */
    fun fetchBuyOrderDetail(platformOrder: String, showLoading: Boolean = true) {
        // Skip while a previous buy order fetch is still running
        if (fetchBuyOrderJob?.isActive == true) return
        fetchBuyOrderJob = viewModelScope.launch {
            if (showLoading) {
                _activityLoadingState.value = true
            }
            try {
                val response = repository.getBuyOrderDetails(platformOrder)
                if (response.isSuccess) {
                    // A successful response with null data leaves the previous detail in place and
                    // emits nothing.
                    response.data?.let { _orderDetail.value = it }
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch buy order details"
            } finally {
                if (showLoading) {
                    _activityLoadingState.value = false
                }
                fetchBuyOrderJob = null
            }
        }
    }

    /**
     * Unlike the buy fetch, no job is kept here, so repeated calls run at the same time.
     */
    fun fetchSellOrderDetail(platformOrder: String) {
        viewModelScope.launch {
            _activityLoadingState.value = true
            try {
                val response = repository.getSellOrderDetails(platformOrder)
                if (response.isSuccess) {
                    response.data?.let { _orderDetail.value = it }
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch sell order details"
            } finally {
                _activityLoadingState.value = false
            }
        }
    }
    fun fetchCurrentCustomerServiceSystem() {
        viewModelScope.launch {
            _activityLoadingState.value = true
            try {
                val response = repository.getCurrentCustomerServiceSystem()
                if (response.isSuccess) {
                    // Assigned even when data is null, so observers may receive null on a
                    // successful response.
                    _currentCustomerServiceSystem.value = response.data
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch customer service"
            } finally {
                _activityLoadingState.value = false
            }
        }
    }

    fun cancelApplication(platformOrder: String) {
        viewModelScope.launch {
            _cancelApplicationLoading.value = true
            try {
                val response = repository.cancelApplication(platformOrder)
                // Posted for both success and failure so the observer can check isSuccess. An
                // exception leaves the previous result unchanged.
                _cancelApplicationResult.value = response
                if (!response.isSuccess) {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to cancel application"
            } finally {
                _cancelApplicationLoading.value = false
            }
        }
    }
}
