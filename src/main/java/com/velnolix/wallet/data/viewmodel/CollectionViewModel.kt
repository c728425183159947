/*
 * Loads collection, KYC, USDT receive and customer-service data through CollectionRepository
 * inside viewModelScope and exposes each result to the UI as a read-only flow. Each list or info
 * loader sets its own loading flag, calls the repository, clears the flag, and publishes the
 * response data only when the response reports success; thrown exceptions become a message through
 * sendMessage. One-shot outcomes of delete and OTP verification go out on SharedFlows, while the
 * send-OTP result is held in a StateFlow. The OTP calls use the base class's showLoading and
 * hideLoading instead of a per-section flag.
 */
package com.velnolix.wallet.data.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.common.model.Result
import com.velnolix.wallet.data.model.CurrentCollectionInfoModel
import com.velnolix.wallet.data.model.CurrentCollectionKycModel
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.UsdtReceiveInfoModel
import com.velnolix.wallet.data.repository.CollectionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for collection-related operations
 */
class CollectionViewModel @Inject constructor(
    application: Application,
    repository: Repository,
    private val collectionRepository: CollectionRepository
) : BaseViewModel(application, repository) {

    // Current user KYC info (recommend items)
    private val _currentUserKycInfoList = MutableStateFlow<CurrentCollectionKycModel?>(null)
    /**
     * Stays null until the first successful load; a non-success response or an exception leaves
     * whatever value was there before.
     */
    val currentUserKycInfoList: StateFlow<CurrentCollectionKycModel?> = _currentUserKycInfoList.asStateFlow()

    /**
     * True only while getCurrentUserKycInfoList is running. It is kept apart from otherLoading so
     * the two sections can show their progress independently.
     */
    private val _recommendLoading = MutableStateFlow(false)
    val recommendLoading: StateFlow<Boolean> = _recommendLoading.asStateFlow()

    // Current collection info (other items)
    private val _currentCollectionInfo = MutableStateFlow<CurrentCollectionInfoModel?>(null)
    val currentCollectionInfo: StateFlow<CurrentCollectionInfoModel?> = _currentCollectionInfo.asStateFlow()

    private val _otherLoading = MutableStateFlow(false)
    val otherLoading: StateFlow<Boolean> = _otherLoading.asStateFlow()

    // USDT receive info
    private val _usdtReceiveInfo = MutableStateFlow<UsdtReceiveInfoModel?>(null)
    val usdtReceiveInfo: StateFlow<UsdtReceiveInfoModel?> = _usdtReceiveInfo.asStateFlow()

    private val _usdtLoading = MutableStateFlow(false)
    val usdtLoading: StateFlow<Boolean> = _usdtLoading.asStateFlow()

    // Delete operation
    private val _deleteResult = MutableSharedFlow<Result<Any?>>()
    /**
     * Created with no replay and no buffer, so a result emitted while nobody collects is dropped,
     * and a late subscriber never sees an earlier delete.
     */
    val deleteResult: SharedFlow<Result<Any?>> = _deleteResult.asSharedFlow()

    // Send OTP operation
    private val _sendOtpResult = MutableStateFlow<Result<String>?>(null)
    /**
     * As a StateFlow it keeps the latest result, so an observer that subscribes after sending
     * still receives it. Assigning a result equal to the current one does not notify again.
     */
    val sendOtpResult: StateFlow<Result<String>?> = _sendOtpResult.asStateFlow()

    // Verify OTP operation
    private val _verifyOtpResult = MutableSharedFlow<Result<Any?>>()
    val verifyOtpResult: SharedFlow<Result<Any?>> = _verifyOtpResult.asSharedFlow()

    // Customer Service System
    private val _customerServiceSystem = MutableStateFlow<CustomerServiceSystemModel?>(null)
    val customerServiceSystem: StateFlow<CustomerServiceSystemModel?> = _customerServiceSystem.asStateFlow()

    /**
     * Get current user KYC info list (recommend items)
     */
    fun getCurrentUserKycInfoList(pageNo: Int) {
        viewModelScope.launch {
            _recommendLoading.value = true
            try {
                val response = collectionRepository.getCurrentUserKycInfoList(pageNo)
                // The flag is cleared before the success check, so a non-success response also
                // ends the loading state.
                _recommendLoading.value = false
                if (response.isSuccess()) {
                    // The whole model is replaced, not appended to. Loading page 2 after page 1
                    // leaves only page 2's model here.
                    _currentUserKycInfoList.value = response.data
                }
            } catch (e: Exception) {
                // The catch path clears the flag as well; without it the indicator would stay on
                // after the call throws.
                _recommendLoading.value = false
                sendMessage(e.message ?: "Error")
            }
        }
    }

    /**
     * Get current collection info (other items)
     */
    fun getCurrentCollectionInfo(pageNo: Int) {
        viewModelScope.launch {
            _otherLoading.value = true
            try {
                val response = collectionRepository.getCurrentCollectionInfo(pageNo)
                // Same ordering as the KYC loader: the flag drops whether or not the response is a
                // success.
                _otherLoading.value = false
                if (response.isSuccess()) {
                    _currentCollectionInfo.value = response.data
                }
            } catch (e: Exception) {
                _otherLoading.value = false
                sendMessage(e.message ?: "Error")
            }
        }
    }

    /**
     * Get USDT receive info
     */
    fun getUsdtReceiveInfo() {
        viewModelScope.launch {
            _usdtLoading.value = true
            try {
                val response = collectionRepository.getUsdtReceiveInfo()
                _usdtLoading.value = false
                if (response.isSuccess()) {
                    _usdtReceiveInfo.value = response.data
                }
            } catch (e: Exception) {
                _usdtLoading.value = false
                // Falls back to "Error" when the exception carries no message, so the user still
                // sees something.
                sendMessage(e.message ?: "Error")
            }
        }
    }

    /**
     * Delete collection info
     */
    fun deleteCollectionInfo(id: Long) {
        viewModelScope.launch {
            val result = collectionRepository.deleteCollectionInfo(id)
            // Published whatever its outcome; observers read success or failure from the Result
            // itself. Emitted, not held, so a repeat equal to the last one still reaches them.
            _deleteResult.emit(result)
        }
    }

    /**
     * Get current customer service system
     */
    fun getCurrentCustomerServiceSystem() {
        viewModelScope.launch {
            try {
                val response = collectionRepository.getCurrentCustomerServiceSystem()
                if (response.isSuccess()) {
                    // Only a success replaces the value. The catch below neither shows a message
                    // nor touches any loading flag.
                    _customerServiceSystem.value = response.data
                }
            } catch (e: Exception) {
                // Errors are ignored
            }
        }
    }

    /**
     * Send OTP
     */
    fun sendOtp(
        mobileNumber: String,
        bankCode: String,
        kycId: String? = null
    ) {
        viewModelScope.launch {
            // showLoading runs before the request and hideLoading sits in finally. The shared
            // indicator is therefore hidden even when the repository throws or the coroutine is
            // cancelled.
            showLoading()
            try {
                val result = collectionRepository.sendOtp(mobileNumber, bankCode, kycId)
                _sendOtpResult.value = result
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Verify OTP
     */
    fun verifyOtp(
        bankCode: String,
        kycId: String,
        otpCode: String,
        mobileNumber: String,
        linkType: Int = 1,
        requestId: String? = null,
        sid: String? = null
    ) {
        viewModelScope.launch {
            showLoading()
            try {
                // linkType defaults to 1, and requestId and sid default to null. Every argument is
                // passed by name, so the repository's parameter order cannot be mixed up here.
                val result = collectionRepository.verifyOtp(
                    bankCode = bankCode,
                    kycId = kycId,
                    otpCode = otpCode,
                    mobileNumber = mobileNumber,
                    linkType = linkType,
                    requestId = requestId,
                    sid = sid
                )
                // While a collector is present, emit can suspend until the result is delivered. In
                // that case hideLoading in finally runs only after delivery.
                _verifyOtpResult.emit(result)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Get customer service system (alias for getCurrentCustomerServiceSystem)
     */
    fun getCustomerServiceSystem() {
        // Delegates entirely, so both names start the same request and update the same
        // customerServiceSystem flow.
        getCurrentCustomerServiceSystem()
    }
}
