// Stand-in for com.otpview.OTPListener (library not served).
package com.otpview

/** Callbacks of OTPTextView. */
interface OTPListener {
    /** After every change of the entered text. */
    fun onInteractionListener()

    /** When the entered text reaches the view's length. */
    fun onOTPComplete(otp: String)
}
