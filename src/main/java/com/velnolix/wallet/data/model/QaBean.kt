/*
 * Holds one question and its answer, plus a mutable checked flag that starts false.
 */
package com.velnolix.wallet.data.model

data class QaBean(
    val question: String,
    val answer: String,
    var isCheck: Boolean = false
)
