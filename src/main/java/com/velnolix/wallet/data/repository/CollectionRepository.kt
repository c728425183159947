/*
 * Wraps the shared API service for collection and KYC screens, turning page numbers and form
 * fields into request objects and awaiting each call as a suspend function. The three list and
 * info getters and the customer service lookup return the raw ApiResponse, so callers check
 * success themselves. Delete, send OTP and verify OTP instead fold the response into Result, so a
 * server failure and a thrown exception both arrive as an error message. It keeps no state beyond
 * the service reference.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.common.model.Result
import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CurrentCollectionInfoModel
import com.velnolix.wallet.data.model.CurrentCollectionKycModel
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.DeleteCollectionRequest
import com.velnolix.wallet.data.model.SendKycOtpRequest
import com.velnolix.wallet.data.model.UsdtReceiveInfoModel
import com.velnolix.wallet.data.model.VerifyKycOtpRequest

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionRepository @Inject constructor() {
    /**
     * The service is read from ApiClient when the repository is built, not supplied through the
     * injected constructor.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    suspend fun getCurrentUserKycInfoList(pageNo: Int): ApiResponse<CurrentCollectionKycModel> {
        // The page number is sent as the only map entry, under the key pageNo.
        return apiService.getCurrentUserKycInfoList(mapOf("pageNo" to pageNo))
    }

    suspend fun getCurrentCollectionInfo(pageNo: Int): ApiResponse<CurrentCollectionInfoModel> {
        return apiService.getCurrentCollectionInfo(mapOf("pageNo" to pageNo))
    }

    suspend fun getUsdtReceiveInfo(): ApiResponse<UsdtReceiveInfoModel> {
        return apiService.getUsdtReceiveInfo()
    }

    suspend fun deleteCollectionInfo(id: Long): Result<Any?> {
        return try {
            val response = apiService.deleteCollectionInfo(DeleteCollectionRequest(id))
            if (response.isSuccess) {
                Result.success(response.data)
            } else {
                Result.error(response.msg)
            }
        } catch (e: Exception) {
            // An exception with no message becomes the generic "Error" text, so the error string
            // is never null.
            Result.error(e.message ?: "Error")
        }
    }

    suspend fun getCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel> {
        return apiService.getSignUpCurrentCustomerServiceSystem()
    }

    suspend fun sendOtp(
        mobileNumber: String,
        bankCode: String,
        kycId: String? = null,
    ): Result<String> {
        return try {
            val request = SendKycOtpRequest(
                phoneNumber = mobileNumber,
                bankCode = bankCode,
                kycId = kycId?.toIntOrNull(),
            )

            val response = apiService.sendKycOtp(request)
            if (response.isSuccess) {
                Result.success(response.data)
            } else {
                Result.error(response.msg)
            }
        } catch (e: Exception) {
            Result.error(e.message ?: "Error")
        }
    }

    suspend fun verifyOtp(
        bankCode: String,
        kycId: String,
        otpCode: String,
        mobileNumber: String,
        linkType: Int,
        requestId: String?,
        sid: String?,
    ): Result<Any?> {
        return try {
            val request = VerifyKycOtpRequest(
                phoneNumber = mobileNumber,
                bankCode = bankCode,
                otp = otpCode,
                kycId = kycId.toIntOrNull(),
                channel = linkType,
                requestId = requestId,
                sid = sid,
                type = 1,
            )

            val response = apiService.verifyKycCenterOtp(request)
            if (response.isSuccess) {
                Result.success(response.data)
            } else {
                Result.error(response.msg)
            }
        } catch (e: Exception) {
            Result.error(e.message ?: "Error")
        }
    }
}
