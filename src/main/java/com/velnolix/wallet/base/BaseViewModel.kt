package com.velnolix.wallet.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.king.frame.mvvmframe.base.BaseAndroidViewModel
import com.king.frame.mvvmframe.data.Repository
import com.velnolix.wallet.R
import com.velnolix.wallet.common.model.Result
import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import com.velnolix.wallet.data.model.ApiResponse
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * BaseViewModel
 * - Provides structured coroutine launch, unified exception handling and loading state.
 */
open class BaseViewModel @Inject constructor(
    application: Application,
    val repository: Repository,
) : BaseAndroidViewModel(application) {

    /**
     * Read through ApiClient on every access instead of being cached in this view model.
     */
    protected val apiService: XXPayApiService
        get() = ApiClient.apiService

    /**
     * Launch a coroutine on [viewModelScope].
     * Any uncaught exception goes to [handleException] (default sends an error message).
     */
    fun launch(
        showLoading: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch {
            // showLoading is inside the try so the finally block always pairs it with hideLoading,
            // whether the block succeeds, throws or is cancelled.
            try {
                if (showLoading) showLoading()
                block()
            } catch (e: Throwable) {
                handleException(e)
            } finally {
                if (showLoading) hideLoading()
            }
        }
    }

    /** Override to customize error handling. Default sends a user-readable message. */
    protected open fun handleException(e: Throwable) {
        sendMessage(resolveErrorMessage(e))
    }

    /**
     * Check an API result; send the error message on failure.
     * Returns true iff caller should treat the result as success.
     */
    fun isSuccess(result: Any?, showError: Boolean = true): Boolean {
        // A null result counts as failure and sends no message, even when showError is true.
        if (result == null) return false
        // Any other result type counts as failure. With showError set, the message "Unknown" is
        // sent.
        val (ok, msg) = when (result) {
            is ApiResponse<*> -> result.isSuccess to result.msg
            is Result<*> -> result.isSuccess to (result.msg ?: "")
            else -> false to "Unknown"
        }
        if (!ok && showError) sendMessage(msg)
        return ok
    }

    /**
     * Map an exception to a user-readable message. Prefers specific classes over
     * `IOException` (which `UnknownHostException` extends). For [HttpException] with a JSON
     * error body, surfaces the backend `msg`/`message`; otherwise falls back to a message
     * based on the HTTP status.
     */
    protected fun resolveErrorMessage(e: Throwable): String {
        val appContext = getApplication<Application>()
        // Branch order matters. SocketTimeoutException, UnknownHostException and ConnectException
        // are all IOException subclasses, so they must come before the IOException catch-all.
        return when (e) {
            is HttpException -> resolveHttpErrorMessage(e, appContext)
            is SocketTimeoutException -> appContext.getString(R.string.result_connect_timeout_error)
            is UnknownHostException -> appContext.getString(R.string.result_network_unavailable_error)
            is ConnectException -> appContext.getString(R.string.result_connect_failed_error)
            is IOException -> appContext.getString(R.string.result_network_unavailable_error)
            else -> e.message?.takeIf { it.isNotBlank() } ?: appContext.getString(R.string.result_error)
        }
    }

    private fun resolveHttpErrorMessage(e: HttpException, app: Application): String {
        val body = try {
            // Reading the error body can itself throw. That case falls back to the status-based
            // message below.
            e.response()?.errorBody()?.string()
        } catch (ignored: Exception) {
            null
        }
        // Only bodies that look like a JSON object are parsed. Plain-text or HTML error pages go
        // straight to the status-code mapping.
        if (!body.isNullOrBlank() && body.trim().startsWith("{")) {
            try {
                val json = JSONObject(body)
                // optString returns "" for a missing key, so "message" is used only when "msg" is
                // absent or blank. For example, {"msg":"","message":"Limit exceeded"} yields
                // "Limit exceeded".
                val msg = json.optString("msg").ifBlank { json.optString("message") }
                if (msg.isNotBlank()) return msg
            } catch (ignored: Exception) {
            }
        }
        // 408 and 504 are matched before the 500..599 range so that a gateway timeout shows the
        // timeout text, not the generic error.
        return when (e.code()) {
            408, 504 -> app.getString(R.string.result_connect_timeout_error)
            in 500..599 -> app.getString(R.string.result_error)
            else -> e.message()?.takeIf { it.isNotBlank() } ?: app.getString(R.string.result_error)
        }
    }
}
