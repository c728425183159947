/*
 * Forwards team center calls to the shared API service: home data, a paged member list, dedicated
 * customer service details and marking group center messages as read. Each method is a single
 * expression with no state or error handling of its own, so results and exceptions reach the
 * caller unchanged.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.TeamCenterHomeModel
import com.velnolix.wallet.data.model.TeamCenterListRequest
import com.velnolix.wallet.data.model.TeamCenterMemberItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamCenterRepository @Inject constructor() {
    /**
     * Taken from ApiClient, not injected, so this repository always uses the same service object
     * as SellRepository.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    suspend fun getTeamCenterHome(): ApiResponse<TeamCenterHomeModel> =
        apiService.getTeamCenterHome()

    suspend fun getTeamCenterList(request: TeamCenterListRequest): ApiResponse<BaseListBean<TeamCenterMemberItem>> =
        apiService.getTeamCenterList(request)

    /**
     * This method name differs from the service method it calls, so a search for callers of
     * getMaYiCustomerServiceSystem must also cover this name.
     */
    suspend fun getDedicatedCustomerService(): ApiResponse<CustomerServiceSystemModel> =
        apiService.getMaYiCustomerServiceSystem()

    suspend fun readGroupCenterMsg(): ApiResponse<Any> =
        apiService.readGroupCenterMsg()
}
