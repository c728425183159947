/*
 * Sends buy-amount-list requests over a WsConnection and routes the parsed replies to callbacks.
 * sendRequest always records the request as the last one. If the socket is down or the send fails,
 * it also parks the request as pending. resendPendingRequest, passed to the connection as a hook,
 * replays the pending request, or otherwise the last one. handleMessage turns each message into
 * domain items, picks a callback key from the first item's orderType, and calls that callback and
 * then the constructor listener.
 */
package com.velnolix.wallet.common.socket

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnolix.wallet.data.model.BuyInModelItem
import java.util.concurrent.ConcurrentHashMap

class BuyAmountListWsManager(
    private val onDispatchResponse: (List<BuyInModelItem>) -> Unit
) {
    private val gson = Gson()
    /**
     * Callbacks are keyed by request type, and a newer request of the same type replaces the older
     * one. Entries are never removed, so a callback fires again on every later reply that maps to
     * its key.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, (List<BuyInModelItem>) -> Unit>()
    /**
     * This is the fallback key for empty replies, or when the first item's orderType is neither 1
     * nor 2.
     */
    private var requestType: String = ""

    /**
     * The pending request is cleared once it is replayed, while lastRequest stays, so the hook can
     * still re-send it when nothing is pending.
     */
    private var lastPendingRequest: Triple<String, String, (List<BuyInModelItem>) -> Unit>? = null
    private var lastRequest: Triple<String, String, (List<BuyInModelItem>) -> Unit>? = null

    private val connection = WsConnection(
        WsEndpoint.GET_AMOUNT_LIST,
        "BuyAmountListWS",
        ::handleMessage,
        { resendPendingRequest() }
    )

    fun connect(memberId: String) {
        connection.connect(memberId)
    }

    fun disconnect() {
        connection.disconnect()
    }

    // cache request if disconnected, resend after connection recovers
    fun sendRequest(
        request: String,
        requestType: String,
        callback: (List<BuyInModelItem>) -> Unit
    ): Boolean {
        this.requestType = requestType
        lastRequest = Triple(request, requestType, callback)

        // A false result means nothing was sent. The callback is only registered later, when the
        // pending request is replayed and succeeds.
        if (!connection.isConnected()) {
            Log.d("BuyAmountListWS", "socket disconnected, cache pending request")
            lastPendingRequest = Triple(request, requestType, callback)
            return false
        }
        // The callback is registered before sending and stays registered even if the send fails.
        pendingCallbacks[requestType] = callback

        val sent = connection.send(request)
        if (!sent) {
            lastPendingRequest = Triple(request, requestType, callback)
        }
        return sent
    }

    private fun resendPendingRequest() {
        val pending = lastPendingRequest
        if (pending != null) {
            // Clearing the pending request first matters: if the socket is still down, sendRequest
            // parks it again, so only one copy is kept.
            lastPendingRequest = null
            sendRequest(pending.first, pending.second, pending.third)
            return
        }

        // after reconnect, replay the last request automatically
        lastRequest?.let { req ->
            sendRequest(req.first, req.second, req.third)
        }
    }

    private fun handleMessage(message: String) {
        val payload = message.trim()
        // A leading '[' selects list parsing, and anything else is read as one object. A parse
        // failure yields an empty list, so the callbacks still run with no items.
        val items = if (payload.startsWith("[")) {
            val type = object : TypeToken<List<BuyInWsItemDto>>() {}.type
            runCatching { gson.fromJson<List<BuyInWsItemDto>>(message, type) }
                .onFailure { t -> Log.e("BuyAmountListWS", "parse array payload failed", t) }
                .getOrDefault(emptyList())
        } else {
            runCatching { listOf(gson.fromJson(message, BuyInWsItemDto::class.java)) }
                .onFailure { t -> Log.e("BuyAmountListWS", "parse single payload failed", t) }
                .getOrDefault(emptyList())
        }.map { it.toDomain() }
            .filter { it.platformOrder.isNotBlank() }

        // For example, a first item with orderType 2 routes to the "bank" callback even if the
        // current requestType is "otp_upi".
        val responseRequestType = when (items.firstOrNull()?.orderType) {
            1 -> REQUEST_TYPE_OTP_UPI
            2 -> REQUEST_TYPE_BANK
            else -> requestType
        }

        Log.d(
            "BuyAmountListWS",
            "dispatch: responseRequestType=$responseRequestType, size=${items.size}, currentRequestType=$requestType"
        )

        pendingCallbacks[responseRequestType]?.invoke(items)
        onDispatchResponse.invoke(items)
    }

    data class BuyInWsItemDto(
        val amount: String? = null,
        val avatar: String? = null,
        val creditScore: String? = null,
        val maximumAmount: String? = null,
        val minimumAmount: String? = null,
        val memberId: String? = null,
        val memberType: String? = null,
        val payType: String? = null,
        val platformOrder: String? = null,
        val maxSplitTimes: Int? = null,
        val splitTimes: Int? = null,
        val buyRewardConfig: BuyRewardConfigDto? = null,
        val orderType: Int? = null,
        val sellOrderType: Int? = null,
        val normalOrderType: Int? = null
    ) {
        /**
         * Missing strings become empty, except amount, which becomes "0". Missing numbers become
         * 0.
         */
        fun toDomain(): BuyInModelItem = BuyInModelItem(
            amount = amount ?: "0",
            avatar = avatar.orEmpty(),
            creditScore = creditScore.orEmpty(),
            maximumAmount = maximumAmount.orEmpty(),
            minimumAmount = minimumAmount.orEmpty(),
            memberId = memberId.orEmpty(),
            memberType = memberType.orEmpty(),
            payType = payType.orEmpty(),
            platformOrder = platformOrder.orEmpty(),
            maxSplitTimes = maxSplitTimes ?: 0,
            splitTimes = splitTimes ?: 0,
            buyRewardConfig = buyRewardConfig?.toDomain(),
            orderType = orderType ?: 0,
            sellOrderType = sellOrderType ?: 0,
            normalOrderType = normalOrderType ?: 0
        )
    }

    data class BuyRewardConfigDto(
        val bonus: String? = null,
        val rewardRate: String? = null
    ) {
        /**
         * A missing bonus or rewardRate defaults to "0".
         */
        fun toDomain(): BuyInModelItem.BuyRewardConfig = BuyInModelItem.BuyRewardConfig(
            bonus = bonus ?: "0",
            rewardRate = rewardRate ?: "0"
        )
    }

    companion object {
        /**
         * These keys are selected for orderType 1 and 2 in handleMessage.
         */
        private const val REQUEST_TYPE_OTP_UPI = "otp_upi"
        private const val REQUEST_TYPE_BANK = "bank"
    }
}
