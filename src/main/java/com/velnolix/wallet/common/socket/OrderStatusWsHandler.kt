/*
 * Turns a pushed order message into either a sell-order or buy-order detail request, chosen by its
 * type field. The detail is then used on the main thread to open the matching page. onMessage only
 * parses and launches work; the repository call runs in a shared IO scope. Each dispatch reads the
 * current activity when the response arrives, not when the message came in. A parse failure, blank
 * order number, failed response or blank status ends the flow without any notice.
 */
package com.velnolix.wallet.common.socket

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.velnolix.wallet.App
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.repository.OrderRepository
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import com.velnolix.wallet.order.activity.OrderSellTimeOutActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 处理 WebSocket 下发的订单状态消息：消息只带订单号，需要自己拉取详情后再跳页。
 */
object OrderStatusWsHandler {

    private const val TAG = "OrderStatusWsHandler"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()
    private val repository = OrderRepository()

    fun onMessage(raw: String) {
        // runCatching turns malformed JSON into null, and the elvis also covers fromJson returning
        // null for empty input.
        val message = runCatching {
            gson.fromJson(raw, OrderWsMessage::class.java)
        }.getOrNull() ?: return

        // Trimming makes a whitespace-only order number count as empty, so "  " becomes "" and the
        // message is dropped.
        val platformOrder = message.platformOrder?.trim().orEmpty()
        if (platformOrder.isEmpty()) return

        // A null type falls to the else branch and is only logged.
        when (message.type) {
            "1" -> refreshSellOrder(platformOrder)
            "2" -> refreshBuyOrder(platformOrder)
            "3", "4" -> {
                Log.d(TAG, "ignore message type=${message.type}, raw=$raw")
            }
            else -> {
                Log.d(TAG, "unknown message type=${message.type}, raw=$raw")
            }
        }
    }

    private fun refreshSellOrder(platformOrder: String) {
        scope.launch {
            val response = repository.getSellOrderDetails(platformOrder)
            val detail = response.data
            // A non-success response or missing data drops the update with no retry.
            if (!response.isSuccess || detail == null) return@launch
            dispatchSell(detail)
        }
    }

    private fun refreshBuyOrder(platformOrder: String) {
        scope.launch {
            val response = repository.getBuyOrderDetails(platformOrder)
            val detail = response.data
            if (!response.isSuccess || detail == null) return@launch
            dispatchBuy(detail)
        }
    }

    private suspend fun dispatchSell(detail: OrderDetailResponse) {
        withContext(Dispatchers.Main) {
            // With no tracked activity there is nothing to open a page from, so the update is
            // skipped.
            val activity = App.currentActivity ?: return@withContext
            if (!isActivityActive(activity)) return@withContext

            val detailOrderNo = detail.platformOrder.orEmpty()
            if (detailOrderNo.isBlank()) return@withContext

            // 当前已经在该订单的页面时，只刷新数据，不重复打开页面。
            when {
                // The refresh applies only when the screen's intent carries this exact order
                // number; the same screen showing another order falls through to the jump below.
                isCurrentOrder(activity, detailOrderNo) && activity is OrderSellMatchingActivity -> {
                    activity.getData()
                    return@withContext
                }
                isCurrentOrder(activity, detailOrderNo) && activity is OrderSellTimeOutActivity -> {
                    activity.getData()
                    return@withContext
                }
            }

            // Status is checked after the refresh branch, so a detail with a blank status can
            // still refresh the current page.
            val status = detail.orderStatus.orEmpty()
            if (status.isBlank()) return@withContext
            OrderStatusJumpUtil.orderStatusSellJumpPage(
                context = activity,
                orderStatus = status,
                platformOrder = detailOrderNo,
                displayAppealType = detail.displayAppealType ?: 1,
                isHome = false
            )
        }
    }

    private suspend fun dispatchBuy(detail: OrderDetailResponse) {
        withContext(Dispatchers.Main) {
            val activity = App.currentActivity ?: return@withContext
            if (!isActivityActive(activity)) return@withContext

            val detailOrderNo = detail.platformOrder.orEmpty()
            val status = detail.orderStatus.orEmpty()
            // Unlike the sell path, there is no in-place refresh here; a buy update always opens a
            // page once both fields are present.
            if (detailOrderNo.isBlank() || status.isBlank()) return@withContext

            OrderStatusJumpUtil.orderStatusBuyJumpPage(
                context = activity,
                orderStatus = status,
                platformOrder = detailOrderNo,
                orderType = 1,
                payType = detail.payType,
                displayAppealType = detail.displayAppealType ?: 1,
                isHome = false
            )
        }
    }

    private fun isActivityActive(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        // The login screen is excluded so no order page opens on top of it.
        if (activity is LoginActivity) return false
        return true
    }

    private fun isCurrentOrder(activity: Activity, orderNo: String): Boolean {
        // A missing extra gives null, which never equals the non-blank order number that
        // dispatchSell passes in.
        val currentOrderNo = activity.intent?.getStringExtra("platformOrder")
        return currentOrderNo == orderNo
    }
}
