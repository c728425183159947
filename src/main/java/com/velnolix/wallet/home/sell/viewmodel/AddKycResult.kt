/*
 * Holds an operation's outcome as a success flag plus a message.
 */
package com.velnolix.wallet.home.sell.viewmodel

data class AddKycResult(val success: Boolean, val message: String)
