/*
 * Keeps a customer-service URL from the API in memory and opens it in a browser, fetching it on
 * demand when nothing usable is cached. fetchAsync fills the cache in the background.
 * openCustomerService either uses the cached value at once, or fetches on the IO dispatcher and
 * then switches to Main to open the browser or show a toast. Both paths write the one volatile
 * cachedUrl.
 */
package com.velnolix.wallet.data.store

import android.content.Context
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.api.XXPayApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class CustomerServiceStore @Inject constructor(
    private val apiService: XXPayApiService
) {
    @Volatile
    private var cachedUrl: String? = null

    fun getServiceUrl(): String? = cachedUrl

    fun fetchAsync() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = apiService.getSignUpCurrentCustomerServiceSystem()
                if (response.isSuccess()) {
                    // A successful response with no data or no URL resets the cache to null.
                    cachedUrl = response.data?.serviceSystemUrl
                }
            } catch (e: Exception) {
            }
        }
    }

    fun openCustomerService(context: Context) {
        val url = cachedUrl
        // A blank cached value also falls through to a fresh fetch.
        if (!url.isNullOrBlank()) {
            ClipboardUtils.startBrowser(context, url)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = apiService.getSignUpCurrentCustomerServiceSystem()
                if (response.isSuccess()) {
                    cachedUrl = response.data?.serviceSystemUrl
                }
                // Reading the cache rather than the response also picks up a URL that fetchAsync
                // stored meanwhile, even if this response failed.
                val resolvedUrl = cachedUrl?.trim()
                if (!resolvedUrl.isNullOrBlank()) {
                    // The browser launch and toasts are posted to Main because they touch the UI.
                    CoroutineScope(Dispatchers.Main).launch {
                        ClipboardUtils.startBrowser(context, resolvedUrl)
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastUtil.show(context.getString(R.string.str_customer_service_url_empty))
                    }
                }
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch {
                    // The exception's own message is shown when it has one, otherwise a localized
                    // fallback.
                    ToastUtil.show(e.message ?: context.getString(R.string.str_failed_to_load_customer_service))
                }
            }
        }
    }
}
