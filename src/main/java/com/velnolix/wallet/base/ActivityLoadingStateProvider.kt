/*
 * Declares a LiveData flag that an implementer exposes for an Activity-wide loading state.
 */
package com.velnolix.wallet.base

import androidx.lifecycle.LiveData

interface ActivityLoadingStateProvider {
    val activityLoadingState: LiveData<Boolean>
}
