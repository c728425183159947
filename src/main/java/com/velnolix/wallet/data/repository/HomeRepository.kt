/*
 * Forwards home-screen requests for banners, daily announcements and the member's processing
 * orders to the shared API service. Each method returns the service's ApiResponse as is, with no
 * caching or error handling, so failures reach the caller.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BannerResponse
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.data.model.ProcessingOrderResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor() {
    
    private val apiService: XXPayApiService = ApiClient.apiService
    
    /**
     * Get banner list
     */
    suspend fun getBannerList(): ApiResponse<BannerResponse> {
        return apiService.getBannerList()
    }
    
    /**
     * Get daily announcement
     */
    suspend fun getDailyAnnouncement(language: String? = null): ApiResponse<List<DailyAnnouncement>> {
        // language defaults to null and is passed on to the service unchanged.
        return apiService.getDailyAnnouncement(language)
    }
    
    /**
     * Get member processing order
     */
    suspend fun getMemberProcessingOrder(): ApiResponse<List<ProcessingOrderResponse>> {
        return apiService.getMemberProcessingOrder()
    }
}
