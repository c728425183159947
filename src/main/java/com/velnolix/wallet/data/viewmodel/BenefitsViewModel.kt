/*
 * ViewModel that runs each benefits request against the repository inside viewModelScope and
 * publishes the results through paired LiveData: a private mutable holder written only in this
 * class and a read-only view for observers. Each public method launches its own coroutine and
 * calls the repository. On success it writes to that method's own stream; on a non-success
 * response or a thrown exception it writes a message to the shared error stream. Claiming a reward
 * chains into a task-center refresh, and task-rule content is one-shot, reset to null by
 * consumeTaskRuleContent. Invite-code loading works differently: it publishes any non-null data
 * and reports nothing on failure.
 */
package com.velnolix.wallet.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.InviteCodeListResponse
import com.velnolix.wallet.data.model.MemberLevelResponse
import com.velnolix.wallet.data.model.TaskCenterResponse
import com.velnolix.wallet.data.model.TaskListBean
import com.velnolix.wallet.data.repository.BenefitsRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class BenefitsViewModel @Inject constructor(
    private val repository: BenefitsRepository
) : ViewModel() {

    private val _taskCenterData = MutableLiveData<TaskCenterResponse>()
    val taskCenterData: LiveData<TaskCenterResponse> = _taskCenterData

    private val _levelInfoList = MutableLiveData<List<MemberLevelResponse>>()
    val levelInfoList: LiveData<List<MemberLevelResponse>> = _levelInfoList

    private val _inviteCodeData = MutableLiveData<InviteCodeListResponse>()
    val inviteCodeData: LiveData<InviteCodeListResponse> = _inviteCodeData

    private val _claimResult = MutableLiveData<Boolean>()
    val claimResult: LiveData<Boolean> = _claimResult

    private val _applyVipResult = MutableLiveData<Boolean>()
    val applyVipResult: LiveData<Boolean> = _applyVipResult

    private val _finishGuideResult = MutableLiveData<Boolean>()
    val finishGuideResult: LiveData<Boolean> = _finishGuideResult

    private val _rewardRecords = MutableLiveData<BaseListBean<TaskListBean>>()
    val rewardRecords: LiveData<BaseListBean<TaskListBean>> = _rewardRecords

    private val _taskRuleContent = MutableLiveData<String?>()
    val taskRuleContent: LiveData<String?> = _taskRuleContent

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    fun fetchTaskCenterDetails() {
        viewModelScope.launch {
            try {
                val response = repository.fetchTaskCenterDetails()
                if (response.isSuccess()) {
                    // A success whose data is null leaves the coroutine through return@launch, so
                    // the previous value stays and no error is posted.
                    _taskCenterData.value = response.data ?: return@launch
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch task details"
            }
        }
    }

    /**
     * Arguments pass through unchanged and in order to getTaskRewardPageList, and pageSize
     * defaults to 10. Each call replaces rewardRecords with the returned page rather than merging
     * pages.
     */
    fun fetchRewardRecords(
        pageNo: Int,
        taskType: String? = null,
        eventFlag: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        pageSize: Int = 10
    ) {
        viewModelScope.launch {
            try {
                val response = repository.getTaskRewardPageList(
                    pageNo,
                    taskType,
                    eventFlag,
                    startDate,
                    endDate,
                    pageSize
                )
                if (response.isSuccess()) {
                    _rewardRecords.value = response.data ?: return@launch
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch reward records"
            }
        }
    }

    fun fetchTaskRuleDetails() {
        viewModelScope.launch {
            try {
                val response = repository.getTaskRuleDetails()
                if (response.isSuccess()) {
                    // A success with null data or null content posts an empty string, so observers
                    // still get a non-null value; null is kept for the consumed state.
                    _taskRuleContent.value = response.data?.taskRulesContent ?: ""
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch task rules"
            }
        }
    }

    /**
     * LiveData replays its last value to new observers, so clearing it after handling stops a
     * re-attached observer from applying the same rules again.
     */
    fun consumeTaskRuleContent() {
        _taskRuleContent.value = null
    }

    fun applyForVip() {
        viewModelScope.launch {
            try {
                val response = repository.applyForVip()
                if (response.isSuccess()) {
                    // Only true is ever posted here; failure goes to error, so observers never see
                    // false on this stream.
                    _applyVipResult.value = true
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to apply for VIP"
            }
        }
    }

    fun finishNewUserGuide(type: Int) {
        finishNewUserGuide(listOf(type))
    }

    /**
     * Types are sent one at a time, and the first non-success ends the loop. For example, with
     * types [1, 2, 3] and 2 failing, type 1 has already been sent, error is set, 3 is never sent
     * and finishGuideResult is not touched. An empty list posts true without calling the
     * repository.
     */
    fun finishNewUserGuide(types: List<Int>) {
        viewModelScope.launch {
            try {
                for (type in types) {
                    val response = repository.finishNewUserGuide(type)
                    if (!response.isSuccess()) {
                        _error.value = response.msg
                        return@launch
                    }
                }
                _finishGuideResult.value = true
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to finish guide"
            }
        }
    }

    fun fetchLevelInfo() {
        viewModelScope.launch {
            try {
                val response = repository.getLevelInfo()
                if (response.isSuccess()) {
                    // Null data on success becomes an empty list, so observers still receive a
                    // value.
                    _levelInfoList.value = response.data ?: emptyList()
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to fetch level info"
            }
        }
    }

    fun fetchInviteCodeList(memberId: String? = null) {
        viewModelScope.launch {
            try {
                val response = repository.getInviteCodeList(memberId)
                // isSuccess is not checked here, so any response with non-null data is published.
                // Null data or an exception leaves both inviteCodeData and error unchanged.
                response.data?.let {
                    _inviteCodeData.value = it
                }
            } catch (e: Exception) {
                // Failures are silently ignored
            }
        }
    }

    fun claimTaskReward(taskId: String) {
        viewModelScope.launch {
            try {
                val response = repository.claimTaskReward(taskId)
                if (response.isSuccess()) {
                    // Null data counts as false. The refresh below runs whether the claim data was
                    // true or false, in a separate coroutine.
                    _claimResult.value = response.data ?: false
                    fetchTaskCenterDetails()
                } else {
                    _error.value = response.msg
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Failed to claim reward"
            }
        }
    }
}
