// Stand-in for MVVMFrame's com.king.frame.mvvmframe.base.BaseAndroidViewModel (library not served).
package com.king.frame.mvvmframe.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * AndroidViewModel with a loading flag and one-shot messages for the screen to show.
 */
@HiltViewModel
open class BaseAndroidViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    private val loading = MutableStateFlow(false)

    // Buffered, so messages sent while no screen collects are shown once it does.
    private val messages = Channel<String>(Channel.BUFFERED)

    /** Latest loading state: true between showLoading() and hideLoading(). */
    val loadingState: Flow<Boolean> = loading.asStateFlow()

    /** Messages sent with sendMessage, each delivered once. */
    val messageEvent: Flow<String> = messages.receiveAsFlow()

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun sendMessage(message: String) {
        messages.trySend(message)
    }
}
