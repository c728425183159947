package com.velnolix.wallet.home.sell.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory provider returning the activity's default view model factory.
 */
class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This is read on each call, so the factory is taken when the view model is created.
        return activity.defaultViewModelProviderFactory
    }
}
