/*
 * Builds the JSON text frames the connections send, each as a fresh Gson JsonObject serialized
 * with toString.
 */
package com.velnolix.wallet.common.socket

import com.google.gson.JsonObject

object WsRequestFactory {

    fun ping(): String {
        val json = JsonObject()
        json.addProperty("type", "connected")
        return json.toString()
    }

    fun memberMessageHeartbeat(): String {
        val json = JsonObject()
        json.addProperty("subscribeType", "3")
        return json.toString()
    }

    /**
     * Every field is always written, so omitted filters go out as empty strings and pageNo
     * defaults to 1. Int arguments are written as JSON numbers.
     */
    fun buildBuyRequest(userId: String, orderType: Int, minimumAmount: String = "", maximumAmount: String = "", paymentType: String = "", pageNo: Int = 1): String {
        val json = JsonObject()
        json.addProperty("userId", userId)
        json.addProperty("minimumAmount", minimumAmount)
        json.addProperty("maximumAmount", maximumAmount)
        json.addProperty("pageNo", pageNo)
        json.addProperty("paymentType", paymentType)
        json.addProperty("orderType", orderType)
        return json.toString()
    }
}
