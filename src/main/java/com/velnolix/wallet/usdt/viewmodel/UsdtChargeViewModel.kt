/*
 * Drives the USDT purchase screens: each public method starts a coroutine with the loading
 * indicator off, calls one endpoint on apiService, and passes the result on to observers. Page
 * data, purchase records, payment page data and order status are emitted into shared flows that
 * replay their latest value. The buy result and the customer service record go into LiveData
 * instead. The buy response's loosely typed data is turned into an OrderCommonModel by the private
 * parsing helpers at the end.
 */
package com.velnolix.wallet.usdt.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.base.BaseViewModel
import com.velnolix.wallet.common.model.Result
import com.velnolix.wallet.data.model.ApiResponse
import com.velnolix.wallet.data.model.CustomerServiceSystemModel
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.UsdtBuyRequest
import com.velnolix.wallet.data.model.UsdtPurchaseOrderDetailsRequest
import com.velnolix.wallet.data.model.UsdtPurchaseRecordsRequest
import com.velnolix.wallet.usdt.model.UsdtBuyData
import com.velnolix.wallet.usdt.model.UsdtBuyOrder
import com.velnolix.wallet.usdt.model.UsdtPageData
import com.velnolix.wallet.usdt.model.UsdtStatusData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UsdtChargeViewModel @Inject constructor(application: Application, repository: Repository) : BaseViewModel(application, repository) {
    /**
     * With replay = 1, a collector that subscribes after an emit still receives the latest value,
     * for example after the screen is recreated; the other three flows below use the same setup.
     */
    private val _usdtBuyData =
        MutableSharedFlow<UsdtBuyData>(
            replay = 1,
            extraBufferCapacity = 0
        )
    val usdtBuyData = _usdtBuyData.asSharedFlow()

    private val _usdtBuyOrderData =
        MutableSharedFlow<List<UsdtBuyOrder>>(
            replay = 1,
            extraBufferCapacity = 0
        )
    val usdtBuyOrderData = _usdtBuyOrderData.asSharedFlow()

    private val _usdtPageData =
        MutableSharedFlow<UsdtPageData>(
            replay = 1,
            extraBufferCapacity = 0
        )
    val usdtPageData = _usdtPageData.asSharedFlow()

    private val _usdtStatusData =
        MutableSharedFlow<UsdtStatusData>(
            replay = 1,
            extraBufferCapacity = 0
        )
    val usdtStatusData = _usdtStatusData.asSharedFlow()

    /**
     * Set only by usdtBuy, with both successful and failed outcomes, so observers must check the
     * code inside the Result.
     */
    val statusBean = MutableLiveData<Result<OrderCommonModel>?>()
    val currentCustomerServiceSystem = MutableLiveData<CustomerServiceSystemModel?>()

    fun getUsdtBuyPageData() {
        launch(showLoading = false) {
            val response = apiService.getUsdtBuyPageData()
            // Failures and empty data emit nothing, so collectors keep whatever value was replayed
            // before.
            if (isSuccess(response) && response.data != null) {
                _usdtBuyData.emit(response.data)
            }
        }
    }

    /**
     * Requests pages of 10 records. Each emit replaces the replayed list with that page alone, so
     * any appending across pages is left to the collector.
     */
    fun getUsdtBuyPageData(pageNum: Int) {
        launch(showLoading = false) {
            val response = apiService.getUsdtPurchaseRecords(
                UsdtPurchaseRecordsRequest(pageNum, 10)
            )
            if (isSuccess(response) && response.data != null) {
                _usdtBuyOrderData.emit(response.data.list)
            }
        }
    }

    fun usdtBuy(arbAmount: String, usdtAmount: String, networkProtocol: String) {
        launch(showLoading = false) {
            // An amount that does not parse, such as "" or "abc", is sent as 0.0. Blank arbAmount
            // or networkProtocol values are sent as null rather than as empty strings.
            val response = apiService.usdtBuy(
                UsdtBuyRequest(
                    usdtAmount.toDoubleOrNull() ?: 0.0,
                    arbAmount.takeIf { it.isNotBlank() },
                    networkProtocol.takeIf { it.isNotBlank() }
                )
            )
            // Posted without an isSuccess check, so error responses reach observers too.
            statusBean.postValue(response.toUsdtBuyResult())
        }
    }

    fun getUsdtPaymentPageData(platformOrder: String? = null) {
        launch(showLoading = false) {
            // The same platformOrder is passed as both arguments, and both are null when the
            // caller omits it.
            val response = apiService.getUsdtPaymentPageData(
                platformOrder,
                platformOrder
            )
            if (isSuccess(response) && response.data != null) {
                _usdtPageData.emit(response.data)
            }
        }
    }

    fun getUsdtPurchaseOrderDetails(platformOrder: String) {
        launch(showLoading = false) {
            val response = apiService.getUsdtPurchaseOrderDetails(
                UsdtPurchaseOrderDetailsRequest(platformOrder)
            )
            if (isSuccess(response) && response.data != null) {
                _usdtStatusData.emit(response.data)
            }
        }
    }

    fun getSignUpCustomerServiceSystem() {
        launch(showLoading = false) {
            val response = apiService.getSignUpCurrentCustomerServiceSystem()
            // Unlike the flow-based calls, a successful response with null data is still posted,
            // which clears the previous value.
            if (isSuccess(response)) {
                currentCustomerServiceSystem.postValue(response.data)
            }
        }
    }

    /**
     * Success is normalised to code "1", and otherwise the server's code passes through unchanged.
     * The third field is always 0.
     */
    private fun ApiResponse<JsonElement>.toUsdtBuyResult(): Result<OrderCommonModel> {
        return Result(
            if (isSuccess()) "1" else code,
            msg,
            0,
            parseUsdtBuyOrderData(data)
        )
    }

    // The buy response carries either a bare order number or an order object.
    private fun parseUsdtBuyOrderData(data: JsonElement?): OrderCommonModel? {
        if (data == null || data.isJsonNull) return null
        return when {
            // A primitive such as "12345" or the number 12345 becomes "12345" and fills both order
            // fields. A blank string yields null.
            data.isJsonPrimitive -> runCatching { data.asString }.getOrNull()?.takeIf { it.isNotBlank() }?.let {
                OrderCommonModel(
                    platformOrder = it,
                    buyOrderNo = it
                )
            }

            // Any exception while reading the object yields null instead of failing the whole buy
            // result.
            data.isJsonObject -> runCatching {
                val obj = data.asJsonObject
                // Keys are tried in order, so platformOrder wins over buyOrderNo, which wins over
                // orderNo.
                val platformOrder = obj.getStringOrNull("platformOrder")
                    ?: obj.getStringOrNull("buyOrderNo")
                    ?: obj.getStringOrNull("orderNo")
                OrderCommonModel(
                    platformOrder = platformOrder,
                    payType = obj.getStringOrNull("payType"),
                    orderStatus = obj.getStringOrNull("orderStatus"),
                    buyOrderNo = obj.getStringOrNull("buyOrderNo") ?: platformOrder
                )
            }.getOrNull()

            else -> null
        }
    }

    /**
     * Returns null for a missing key, a JSON null, a blank string, or a value whose asString
     * throws, such as a nested object.
     */
    private fun JsonObject.getStringOrNull(key: String): String? {
        val element = get(key) ?: return null
        if (element.isJsonNull) return null
        return runCatching { element.asString }.getOrNull()?.takeIf { it.isNotBlank() }
    }
}
