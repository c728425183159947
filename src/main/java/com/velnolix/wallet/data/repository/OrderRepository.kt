/*
 * Forwards order list, detail, cancel and customer-service lookups to the shared API service and
 * returns each response unchanged. List calls take a request the caller has already built. Detail
 * calls wrap the platform order number in OrderDetailRequest, while cancelApplication passes the
 * raw string.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.OrderDetailRequest
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.OrderListRequest
import com.velnolix.wallet.data.model.OrderListResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderRepository @Inject constructor() {
    
    private val apiService: XXPayApiService = ApiClient.apiService
    
    /**
     * Get buy order list
     */
    suspend fun getBuyOrderList(request: OrderListRequest): ApiResponse<OrderListResponse> {
        return apiService.getBuyOrderList(request)
    }
    
    /**
     * Get buy order detail
     */
    suspend fun getBuyOrderDetails(platformOrder: String): ApiResponse<OrderDetailResponse> {
        // Only the platform order number is wrapped, and the sell-order detail call below does the
        // same.
        return apiService.getBuyOrderDetails(OrderDetailRequest(platformOrder))
    }

    /**
     * Get sell order list
     */
    suspend fun getSellOrderList(request: OrderListRequest): ApiResponse<OrderListResponse> {
        return apiService.getSellOrderList(request)
    }
    
    /**
     * Get sell order detail
     */
    suspend fun getSellOrderDetails(platformOrder: String): ApiResponse<OrderDetailResponse> {
        return apiService.getSellOrderDetails(OrderDetailRequest(platformOrder))
    }

    /**
     * Cancel application
     */
    suspend fun cancelApplication(platformOrder: String): ApiResponse<Any> {
        // Unlike the detail calls, the order number goes to the service as a bare string.
        return apiService.cancelApplication(platformOrder)
    }

    /**
     * Calls the same service endpoint as HelpCenterRepository.getCurrentCustomerServiceSystem.
     */
    suspend fun getCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel> =
        apiService.getSignUpCurrentCustomerServiceSystem()
}
