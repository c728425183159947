package com.velnolix.wallet.home.sell.activity

import com.velnolix.wallet.MainActivity

/**
 * Callback for navigating to the main activity and finishing this activity.
 */
class NavigateToMainAndFinish(
    private val activity: SellActivity
) : () -> Unit {
    override fun invoke() {
        // The main activity is started before this one finishes, while this activity is still a
        // valid context.
        MainActivity.start(activity, 1)
        activity.finish()
    }
}
