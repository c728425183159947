/*
 * Builds request bodies for the help-center and work-order endpoints and sends them through the
 * shared API service, returning each ApiResponse unchanged except in one upload case. Most methods
 * choose between a logged-in endpoint and a no-login or open counterpart. The older methods take
 * an isLogin argument from the caller, while the newer ones read TokenManager at the moment of the
 * call. Bodies are Gson JsonObjects in which optional fields are left out rather than sent as
 * null.
 */
package com.velnolix.wallet.data.repository

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.BaseListBean
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.HelpOrderListModel
import com.velnolix.wallet.data.model.PresignedUploadModel
import com.velnolix.wallet.data.model.SendSmsCodeRequest
import com.velnolix.wallet.data.model.WorkOrderDetailModel
import com.velnolix.wallet.data.model.WorkOrderItemModel
import com.velnolix.wallet.data.model.WorkOrderModel
import com.velnolix.wallet.data.model.WorkOrderOverviewModel
import com.velnolix.wallet.data.model.WorkOrderProcessModel
import com.velnolix.wallet.data.model.WorkOrderRecordModel
import com.velnolix.wallet.data.model.WorkOrderTypeConfigModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HelpCenterRepository @Inject constructor() {
    /**
     * Taken from ApiClient rather than through the constructor, which has no parameters.
     */
    private val api: XXPayApiService = ApiClient.apiService
    /**
     * Turns lists into JSON arrays for submitWorkOrder, createNewWorkOrder and replyWorkOrder.
     */
    private val gson = Gson()

    /**
     * The caller's flag alone picks the endpoint, and neither call sends a body.
     */
    suspend fun getWorkOrderList(isLogin: Boolean): ApiResponse<List<WorkOrderModel>> =
        if (isLogin) api.getLoginWorkOrderList() else api.getNoLoginWorkOrderList()

    suspend fun sendBindingSmsCode(phone: String): ApiResponse<Unit> =
        api.sendSmsCode(SendSmsCodeRequest(phone))

    /**
     * Sends the phone number and code as one JSON object to the no-login verification endpoint.
     */
    suspend fun verifyCaptchaNoLogin(phoneNumber: String, code: String): ApiResponse<Any> {
        val body = JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("code", code)
        }
        return api.verifyCaptchaNoLogin(body)
    }

    /** body 含 `phoneNumber`（仅未登录时，可选）、`pageNo`、`pageSize`。 */
    suspend fun queryWorkOrderProgress(
        isLogin: Boolean,
        phoneNumber: String?,
        pageNo: Int,
        pageSize: Int = 10,
    ): ApiResponse<BaseListBean<WorkOrderProcessModel>> {
        val body = JsonObject().apply {
            // The phone number is added only for no-login requests and only when it is non-blank.
            // For example, isLogin=false with phone "" sends {pageNo, pageSize}, and a logged-in
            // call never carries the phone even if one is passed.
            if (!isLogin && !phoneNumber.isNullOrBlank()) addProperty("phoneNumber", phoneNumber)
            addProperty("pageNo", pageNo)
            addProperty("pageSize", pageSize)
        }
        return if (isLogin) {
            api.queryWorkOrderProgressLogin(body)
        } else {
            api.queryWorkOrderProgressNoLogin(body)
        }
    }

    /**
     * Builds the same body as getSellOrderList and differs only in the endpoint. Neither method
     * switches on login state.
     */
    suspend fun getBuyOrderList(
        pageNo: Int,
        workOrderSeq: String,
        pageSize: Int = 10,
    ): ApiResponse<BaseListBean<HelpOrderListModel>> {
        val body = JsonObject().apply {
            addProperty("workOrderSeq", workOrderSeq)
            addProperty("pageNo", pageNo)
            addProperty("pageSize", pageSize)
        }
        return api.getWorkOrderBuyOrderList(body)
    }

    suspend fun getSellOrderList(
        pageNo: Int,
        workOrderSeq: String,
        pageSize: Int = 10,
    ): ApiResponse<BaseListBean<HelpOrderListModel>> {
        val body = JsonObject().apply {
            addProperty("workOrderSeq", workOrderSeq)
            addProperty("pageNo", pageNo)
            addProperty("pageSize", pageSize)
        }
        return api.getWorkOrderSellOrderList(body)
    }

    suspend fun getMaterialItems(
        isLogin: Boolean,
        workOrderSeq: String?,
        workOrderNo: String?,
    ): ApiResponse<List<WorkOrderItemModel>> {
        val body = JsonObject().apply {
            // Each identifier is dropped when null or blank, so if both are missing the body is an
            // empty object {}.
            if (!workOrderSeq.isNullOrBlank()) addProperty("workOrderSeq", workOrderSeq)
            if (!workOrderNo.isNullOrBlank()) addProperty("workOrderNo", workOrderNo)
        }
        return if (isLogin) api.getMaterialItemsLogin(body) else api.getMaterialItemsNoLogin(body)
    }

    suspend fun generateUploadUrl(
        isLogin: Boolean,
        contentType: String,
        objectName: String,
        fileAbsolutePath: String,
        uri: Uri,
    ): ApiResponse<PresignedUploadModel> {
        val body = JsonObject().apply {
            addProperty("contentType", contentType)
            addProperty("objectName", objectName)
        }
        // The same two endpoints are used by generatePresignedUrl, but here the caller supplies
        // the login state.
        val res = if (isLogin) api.generatePictureUploadUrlLogin(body) else api.generatePictureUploadUrlNoLogin(body)
        // data is null when the server returns none, and the response then goes back untouched.
        // Otherwise the request's file details are written onto the returned model, so the caller
        // can do the upload from that one object.
        res.data?.apply {
            this.contentType = contentType
            this.objectName = objectName
            this.fileAbsolutePath = fileAbsolutePath
            this.uri = uri
        }
        return res
    }

    suspend fun submitWorkOrder(
        isLogin: Boolean,
        listData: List<WorkOrderItemModel>,
        registerPhoneNumber: String?,
        workOrderNo: String?,
    ): ApiResponse<Any> {
        val body = JsonObject().apply {
            // The whole list is serialized with Gson's field names, and an empty list is still
            // sent as [].
            add("listData", gson.toJsonTree(listData).asJsonArray)
            if (!workOrderNo.isNullOrBlank()) addProperty("workOrderNo", workOrderNo)
            // The registration phone is sent only for no-login submissions and only when
            // non-blank.
            if (!isLogin && !registerPhoneNumber.isNullOrBlank()) addProperty("registerPhoneNumber", registerPhoneNumber)
        }
        return if (isLogin) api.submitWorkOrderLogin(body) else api.submitWorkOrderNoLogin(body)
    }

    suspend fun getCurrentCustomerServiceSystem(): ApiResponse<CustomerServiceSystemModel> =
        api.getSignUpCurrentCustomerServiceSystem()

    /**
     * Read on each call, so logging in or out switches endpoints without recreating this
     * singleton.
     */
    private fun isLogin(): Boolean = TokenManager.isLoggedIn()
    private val hasOpenToken: Boolean
        get() = TokenManager.hasOpenToken()

    // ========== Work order flows (login or open endpoints) ==========

    suspend fun getWorkOrderOverview(): ApiResponse<WorkOrderOverviewModel> =
        if (isLogin()) api.getWorkOrderOverviewLogin() else api.getWorkOrderOverviewOpen()

    /**
     * Sends only paging fields, for example {pageNo: 1, pageSize: 10} when pageSize is left at its
     * default.
     */
    suspend fun listWorkOrderPage(pageNo: Int, pageSize: Int = 10): ApiResponse<List<WorkOrderRecordModel>> {
        val body = JsonObject().apply { addProperty("pageNo", pageNo); addProperty("pageSize", pageSize) }
        return if (isLogin()) api.listWorkOrderPageLogin(body) else api.listWorkOrderPageOpen(body)
    }

    suspend fun getWorkOrderTypeList(): ApiResponse<List<WorkOrderTypeConfigModel>> =
        if (isLogin()) api.getWorkOrderTypeListLogin() else api.getWorkOrderTypeListOpen()

    suspend fun createNewWorkOrder(
        title: String,
        description: String,
        workOrderTypeId: Int?,
        attachments: List<String>?,
    ): ApiResponse<String> {
        val body = JsonObject().apply {
            addProperty("title", title)
            addProperty("description", description)
            // A null type id is omitted, and attachments are omitted when they are null or empty.
            if (workOrderTypeId != null) addProperty("workOrderTypeId", workOrderTypeId)
            if (!attachments.isNullOrEmpty()) add("attachments", gson.toJsonTree(attachments).asJsonArray)
        }
        return if (isLogin()) api.createWorkOrderLogin(body) else api.createWorkOrderOpen(body)
    }

    suspend fun getWorkOrderDetail(id: Long): ApiResponse<WorkOrderDetailModel> {
        val body = JsonObject().apply { addProperty("id", id) }
        return if (isLogin()) api.getWorkOrderDetailLogin(body) else api.getWorkOrderDetailOpen(body)
    }

    suspend fun replyWorkOrder(
        workOrderId: Long,
        content: String,
        contentType: String = "text",
        attachments: List<Map<String, Any>>? = null,
    ): ApiResponse<Unit> {
        val body = JsonObject().apply {
            addProperty("workOrderId", workOrderId)
            // Blank content becomes a single space, so "" or "   " is sent as " " and the content
            // field is never empty.
            addProperty("content", content.ifBlank { " " })
            addProperty("contentType", contentType)
            if (!attachments.isNullOrEmpty()) add("attachments", gson.toJsonTree(attachments).asJsonArray)
        }
        return if (isLogin()) api.replyWorkOrderLogin(body) else api.replyWorkOrderOpen(body)
    }

    /**
     * Hits the same endpoints as generateUploadUrl, but takes the login state from TokenManager
     * and does not add local file details to the returned model.
     */
    suspend fun generatePresignedUrl(contentType: String, objectName: String): ApiResponse<PresignedUploadModel> {
        val body = JsonObject().apply {
            addProperty("contentType", contentType)
            addProperty("objectName", objectName)
        }
        return if (isLogin()) api.generatePictureUploadUrlLogin(body) else api.generatePictureUploadUrlNoLogin(body)
    }
}
