package com.velnolix.wallet.home.sell.activity

/**
 * No-op callback for empty callbacks.
 */
object NoOpCallback : () -> Unit {
    /**
     * Intentionally empty; one shared instance serves where no action is needed.
     */
    override fun invoke() {
    }
}
