package com.velnolix.wallet.home.sell.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Store producer returning the activity's view model store.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This is read on each call rather than captured at construction.
        return activity.viewModelStore
    }
}
