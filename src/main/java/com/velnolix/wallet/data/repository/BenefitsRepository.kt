/*
 * Forwards task-center, reward, VIP, member-level, new-user-guide and invite calls to the shared
 * API service, with one suspend method per call. Each method either calls the service with no
 * arguments or first packs its arguments into a request object. It then returns the service's
 * ApiResponse unchanged, so errors and exceptions reach the caller as they are. The class keeps no
 * state besides the service reference, so the methods can be called in any order.
 */
package com.velnolix.wallet.data.repository

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.ClaimTaskRewardRequest
import com.velnolix.wallet.data.model.FinishNewUserGuideRequest
import com.velnolix.wallet.data.model.InviteCodeListRequest
import com.velnolix.wallet.data.model.InviteCodeListResponse
import com.velnolix.wallet.data.model.InviteLinkListRequest
import com.velnolix.wallet.data.model.InviteLinkListResponse
import com.velnolix.wallet.data.model.MemberLevelResponse
import com.velnolix.wallet.data.model.TaskCenterResponse
import com.velnolix.wallet.data.model.TaskListBean
import com.velnolix.wallet.data.model.TaskRewardPageListRequest
import com.velnolix.wallet.data.model.TaskRuleDetails
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Benefits section repository
 * Encapsulates all task/reward related data operations
 */
@Singleton
class BenefitsRepository @Inject constructor() {

    /**
     * Taken from ApiClient once, when the repository is built. Every method below goes through
     * this one reference rather than an injected dependency.
     */
    private val apiService: XXPayApiService = ApiClient.apiService

    // ==================== Task Related APIs ====================

    /**
     * Get task center details
     */
    suspend fun fetchTaskCenterDetails(): ApiResponse<TaskCenterResponse> {
        return apiService.fetchTaskCenterDetails()
    }

    /**
     * Get task rule details
     */
    suspend fun getTaskRuleDetails(): ApiResponse<TaskRuleDetails> {
        return apiService.getTaskRuleDetails()
    }

    /**
     * Get member level information
     */
    suspend fun getLevelInfo(): ApiResponse<List<MemberLevelResponse>> {
        return apiService.getLevelInfo()
    }

    /**
     * Claim task reward
     */
    suspend fun claimTaskReward(taskId: String): ApiResponse<Boolean> {
        // Wraps the bare task id in ClaimTaskRewardRequest. The Boolean in the response data is
        // passed through without being checked here.
        return apiService.claimTaskReward(ClaimTaskRewardRequest(taskId))
    }

    /**
     * Submit VIP application
     */
    suspend fun applyForVip(): ApiResponse<Unit> {
        return apiService.applyForVip()
    }

    /**
     * Mark new user guide completed
     */
    suspend fun finishNewUserGuide(type: Int): ApiResponse<Unit> {
        return apiService.finishNewUserGuide(FinishNewUserGuideRequest(type))
    }

    /**
     * Get reward task list (paginated)
     */
    suspend fun getTaskRewardPageList(
        pageNo: Int,
        taskType: String?,
        eventFlag: String?,
        startDate: String?,
        endDate: String?,
        pageSize: Int = 10
    ): ApiResponse<BaseListBean<TaskListBean>> {
        // The parameter names differ from the request fields: taskType goes to eventCode,
        // eventFlag to eventCodeTag, startDate to startTime and endDate to endTime. pageSize falls
        // back to 10 when omitted, and null filters are sent as null.
        return apiService.getTaskRewardPageList(
            TaskRewardPageListRequest(
                pageNo = pageNo,
                pageSize = pageSize,
                startTime = startDate,
                endTime = endDate,
                eventCode = taskType,
                eventCodeTag = eventFlag
            )
        )
    }

    // ==================== Invite Related APIs ====================

    /**
     * Get invite code list
     */
    suspend fun getInviteCodeList(memberId: String? = null): ApiResponse<InviteCodeListResponse> {
        // The member id string is converted with toLongOrNull, so both null and a non-numeric
        // value such as "abc" send a null memberId, while "12345" sends 12345.
        return apiService.getInviteCodeList(InviteCodeListRequest(memberId = memberId?.toLongOrNull()))
    }

    /**
     * Get invite link list
     */
    suspend fun getInviteLinkList(pageNo: Int, pageSize: Int): ApiResponse<InviteLinkListResponse> {
        return apiService.getInviteLinkList(InviteLinkListRequest(pageNo = pageNo, pageSize = pageSize))
    }
}
