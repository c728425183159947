/*
 * Drives the UPI linking pages: the page sets the chosen wallet, sends an OTP, then submits it
 * through one of three calls depending on the mode. requestOtp saves the data of a successful send
 * in otpResponse and starts a 60-second resend countdown. Every later submission passes
 * otpResponse back, so an OTP must be sent in this ViewModel before any submit. All submissions
 * share submit(), which shows loading, publishes an AddKycResult into the mode's own StateFlow on
 * success, and otherwise fills errorMessage. The step counter is separate and moves only when the
 * page calls nextStep.
 */
package com.velnolix.wallet.home.sell.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.data.model.AddKycPartnerRequest
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BuyOrderAppealPayload
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.model.SendKycOtpRequest
import com.velnolix.wallet.data.model.VerifyKycOtpRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Links a UPI wallet (KYC) to the member: step 0 phone, step 1 OTP, step 2 done. The same OTP
 * pair serves three modes: plain KYC (kycCenter/addKycPartner), a confirming buy order and a buy
 * appeal (both kycCenter/verifyOtp).
 */
class AddUpiKycViewModel @Inject constructor(application: Application, repository: Repository) :
    BaseViewModel(application, repository) {

    /** The wallet picked on SelectKyc; its bank code and id go into every request. */
    private var selectedBank: KycBanksModel? = null

    /** Data of the last successful OTP send, sent back as response when verifying. */
    private var otpResponse: String? = null

    /**
     * The running countdown, kept so that a new send cancels the old countdown instead of letting
     * two loops write sendCooldown.
     */
    private var cooldownJob: Job? = null

    /**
     * 0 is phone, 1 is OTP and 2 is done; only nextStep changes it, so it never goes back.
     */
    private val _currentStep = MutableStateFlow(0)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    /** Seconds left before the OTP may be sent again; 0 when sending is allowed. */
    private val _sendCooldown = MutableStateFlow(0)
    val sendCooldown: StateFlow<Int> = _sendCooldown.asStateFlow()

    /**
     * Becomes true after the first successful send and is never reset here.
     */
    private val _hasSentOtp = MutableStateFlow(false)
    val hasSentOtp: StateFlow<Boolean> = _hasSentOtp.asStateFlow()

    /**
     * Each mode has its own result flow, so a page observes only the one it submitted. Each is
     * null until that mode's first success and is never cleared, so a collector that resubscribes
     * sees the last success again.
     */
    private val _addResult = MutableStateFlow<AddKycResult?>(null)
    val addResult: StateFlow<AddKycResult?> = _addResult.asStateFlow()

    private val _appealSubmitResult = MutableStateFlow<AddKycResult?>(null)
    val appealSubmitResult: StateFlow<AddKycResult?> = _appealSubmitResult.asStateFlow()

    private val _confirmingSubmitResult = MutableStateFlow<AddKycResult?>(null)
    val confirmingSubmitResult: StateFlow<AddKycResult?> = _confirmingSubmitResult.asStateFlow()

    /** Empty when there is nothing to show; the page clears it after showing. */
    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage.asStateFlow()

    fun setSelectedBank(bank: KycBanksModel) {
        selectedBank = bank
    }

    /** Moves one step on, never past the success step 2. */
    fun nextStep() {
        if (_currentStep.value < 2) _currentStep.value = _currentStep.value + 1
    }

    fun clearError() {
        _errorMessage.value = ""
    }

    fun sendOtp(phone: String) {
        requestOtp(phone, null, null)
    }

    /** The appeal variant carries the appealed order's platform order. */
    fun sendAppealOtp(phone: String, platformOrder: String?) {
        requestOtp(phone, KycStatusUtil.KycLinkType.BUY_APPEAL_LINK.code, platformOrder)
    }

    private fun requestOtp(phone: String, type: Int?, platformOrder: String?) {
        // Without a selected wallet or its bank code no request is made; the generic error text is
        // shown instead, because showError(null) falls back to it.
        val bank = selectedBank ?: return showError(null)
        val bankCode = bank.bankCode ?: return showError(null)
        viewModelScope.launch {
            showLoading()
            try {
                // The wallet id is a string; a non-numeric one is sent as a null kycId rather than
                // failing.
                val response = apiService.sendKycCenterOtp(
                    SendKycOtpRequest(
                        phoneNumber = phone,
                        bankCode = bankCode,
                        kycId = bank.id?.toIntOrNull(),
                        type = type,
                        platformOrder = platformOrder
                    )
                )
                if (response.isSuccess) {
                    // Replaces any earlier value, so after a resend only the newest OTP data goes
                    // out with the next submission.
                    otpResponse = response.data
                    bank.response = response.data
                    _hasSentOtp.value = true
                    // The countdown starts only on success, so a failed send can be retried at
                    // once.
                    startCooldown()
                } else {
                    showError(response.msg)
                }
            } catch (e: Exception) {
                showError(resolveErrorMessage(e))
            } finally {
                hideLoading()
            }
        }
    }

    /** Plain KYC mode: binds the wallet; rewardCardId is set when this activates a rewards card. */
    fun addKycPartner(phone: String, otp: String, upiId: String?, pin: String?, rewardCardId: Long?) {
        // Unlike the other modes, only the bank code is checked here, and the wallet id is not
        // sent.
        val bankCode = selectedBank?.bankCode ?: return showError(null)
        submit(_addResult) {
            apiService.addKycPartner(
                AddKycPartnerRequest(
                    account = phone,
                    bankCode = bankCode,
                    otp = otp,
                    upiId = upiId,
                    response = otpResponse,
                    pin = pin,
                    rewardCardId = rewardCardId
                )
            )
        }
    }

    /**
     * Confirming mode: links the wallet against a buy order waiting for confirmation. Orders of
     * type 0 or 3 are the non-quick confirm-receipt kind (the same split SelectKyc makes).
     */
    fun verifyOtpConfirmingConnect(
        phone: String,
        otp: String,
        platformOrder: String?,
        utr: String,
        orderType: Int,
        upiId: String?,
        pin: String?
    ) {
        val bank = selectedBank ?: return showError(null)
        val bankCode = bank.bankCode ?: return showError(null)
        // For example, orderType 3 picks CONFIRM_RECEIPT_NON_QUICK and orderType 1 picks
        // CONFIRM_RECEIPT_LINK.
        val linkType = if (orderType == 0 || orderType == 3) {
            KycStatusUtil.KycLinkType.CONFIRM_RECEIPT_NON_QUICK
        } else {
            KycStatusUtil.KycLinkType.CONFIRM_RECEIPT_LINK
        }
        submit(_confirmingSubmitResult) {
            apiService.verifyKycCenterOtp(
                VerifyKycOtpRequest(
                    phoneNumber = phone,
                    bankCode = bankCode,
                    otp = otp,
                    kycId = bank.id?.toIntOrNull(),
                    platformOrder = platformOrder,
                    type = linkType.code,
                    response = otpResponse,
                    utr = utr,
                    upiId = upiId,
                    pin = pin
                )
            )
        }
    }

    /** Appeal mode: links the wallet and submits the buy appeal in the same request. */
    fun verifyOtpSubmitAppeal(phone: String, otp: String, payload: BuyOrderAppealPayload) {
        val bank = selectedBank ?: return showError(null)
        val bankCode = bank.bankCode ?: return showError(null)
        // Images go out as one comma-separated string: [a.jpg, b.jpg] becomes "a.jpg,b.jpg", and
        // an empty list becomes an empty string.
        submit(_appealSubmitResult) {
            // This call takes the wallet id as the raw string, where the other two requests
            // convert it to Int.
            apiService.verifyKycCenterOtpSubmitAppeal(
                bankCode = bankCode,
                kycId = bank.id,
                otp = otp,
                phoneNumber = phone,
                platformOrder = payload.platformOrder,
                type = KycStatusUtil.KycLinkType.BUY_APPEAL_LINK.code,
                response = otpResponse,
                appealReason = payload.appealReason,
                images = payload.images.joinToString(","),
                utr = payload.utr,
                video = payload.videoStr
            )
        }
    }

    /** Runs one submission; success goes to [target], failure to the error message. */
    private fun submit(
        target: MutableStateFlow<AddKycResult?>,
        call: suspend () -> ApiResponse<*>
    ) {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            showLoading()
            try {
                val response = call()
                if (response.isSuccess) {
                    // The server message goes along with the success flag; a failed response never
                    // reaches target, so the flow only ever holds successes.
                    target.value = AddKycResult(true, response.msg)
                } else {
                    showError(response.msg)
                }
            } catch (e: Exception) {
                // Exceptions become a readable message through resolveErrorMessage, and the
                // finally block hides loading on every path.
                showError(resolveErrorMessage(e))
            } finally {
                hideLoading()
            }
        }
    }

    /** Counts the resend wait down from 60 s, one tick a second. */
    private fun startCooldown() {
        cooldownJob?.cancel()
        cooldownJob = viewModelScope.launch {
            // Publishes 60, 59 and so on down to 1 at one-second steps, then ends at 0 about 60 s
            // after the send.
            for (seconds in OTP_COOLDOWN_SECONDS downTo 1) {
                _sendCooldown.value = seconds
                delay(1000L)
            }
            _sendCooldown.value = 0
        }
    }

    /** A null or blank message falls back to the generic error text. */
    private fun showError(message: String?) {
        _errorMessage.value = message?.takeIf { it.isNotBlank() }
            ?: getApplication<Application>().getString(R.string.result_error)
    }

    companion object {
        /**
         * The seconds a successful send blocks the next one, used by startCooldown.
         */
        private const val OTP_COOLDOWN_SECONDS = 60
    }
}
