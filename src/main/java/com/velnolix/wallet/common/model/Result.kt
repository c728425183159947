/*
 * Wraps a response envelope whose string code decides success or a specific failure; Gson fills
 * the fields by their serialized names, and the companion builds local results.
 */
package com.velnolix.wallet.common.model

import com.google.gson.annotations.SerializedName

data class Result<T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("extend")
    val extend: ExtendModel? = null
) {
    /**
     * Only code "1" counts as success, so the error factory's "0" and every other code yield
     * false.
     */
    val isSuccess: Boolean
        get() = code == "1"

    fun showMsg(): String {
        // A null msg becomes an empty string, so callers can display it directly.
        return msg ?: ""
    }

    fun loginExpired(): Boolean {
        return code == "401"
    }

    val isNeedRealName: Boolean
        get() = code == "1075"
    val isUnfinishedUSDTOrder: Boolean
        get() = code == "1027"
    val isUsdtCancelOrderDisable: Boolean
        get() = code == "1008"
    val isOrderExpired: Boolean
        get() = code == "1040"
    val isPlatformDisable: Boolean
        get() = code == "1099"

    fun sellKycIsReconnection(): Boolean {
        return code == "1137"
    }

    companion object {
        fun <T> success(data: T? = null): Result<T> {
            return Result(code = "1", data = data)
        }

        fun <T> error(msg: String? = null): Result<T> {
            return Result(code = "0", msg = msg, data = null)
        }
    }
}
