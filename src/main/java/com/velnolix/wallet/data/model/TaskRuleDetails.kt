/*
 * Wraps optional task rules text, which defaults to null if omitted.
 */
package com.velnolix.wallet.data.model

data class TaskRuleDetails (
    val taskRulesContent: String? = null
)
