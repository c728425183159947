package com.velnolix.wallet.data.model

/**
 * Claim task reward request
 */
data class ClaimTaskRewardRequest(
    val taskId: String
)
