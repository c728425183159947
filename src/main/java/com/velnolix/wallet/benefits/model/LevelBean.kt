package com.velnolix.wallet.benefits.model

/**
 * Wraps one icon string that defaults to empty, with data-class equality.
 */
data class LevelBean(
    val iconRes: String = ""
)
