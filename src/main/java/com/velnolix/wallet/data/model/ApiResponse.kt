package com.velnolix.wallet.data.model

data class ApiResponse<T>(
    val code: String,
    val msg: String,
    val data: T?
) {
    /**
     * Three codes count as success, and any other code is a failure.
     */
    val isSuccess: Boolean
        get() = code == "200" || code == "0" || code == "1"

    /** The same check for the callers that write it as a call. */
    @JvmName("isSuccessCall")
    fun isSuccess(): Boolean = isSuccess

}
