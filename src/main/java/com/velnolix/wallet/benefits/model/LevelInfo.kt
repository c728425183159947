/*
 * Describes one level: name, amount range, reward; every field has a default.
 */
package com.velnolix.wallet.benefits.model

data class LevelInfo(
    val level: Int = 0,
    val levelName: String = "",
    val minAmount: Double = 0.0,
    val maxAmount: Double = 0.0,
    val reward: Double = 0.0,
    val description: String = ""
)
