// Stand-in for com.otpview.OTPTextView (library not served).
package com.otpview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of boxes for a numeric code. Child 0 is a transparent EditText over the whole view that
 * takes the input; child 1 is the LinearLayout of boxes, each showing one masked digit. The
 * listener hears every change and, once [length] digits are in, onOTPComplete.
 */
class OTPTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Number of digits; app:length in the layout, 4 when absent. */
    val length: Int = attrs?.getAttributeIntValue(RES_AUTO, "length", DEFAULT_LENGTH)
        ?.takeIf { it > 0 } ?: DEFAULT_LENGTH

    var otpEditText: EditText? = null
        private set

    private val boxes: LinearLayout

    private var otpListener: OTPListener? = null

    /** The digits entered so far. */
    val otp: String?
        get() = otpEditText?.text?.toString()

    init {
        val edit = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(length))
            isCursorVisible = false
            background = null
            alpha = 0f
            isLongClickable = false
        }
        addView(edit, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        otpEditText = edit

        // Box size, spacing and text size are fixed here. OTPTextView reads them from app:height,
        // app:width, app:box_margin and app:otp_text_size.
        val boxSize = dp(48f)
        boxes = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        repeat(length) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                isDuplicateParentStateEnabled = false
            }
            boxes.addView(box, LinearLayout.LayoutParams(boxSize, boxSize).apply { rightMargin = dp(8f) })
        }
        addView(boxes, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Touches pass through the boxes to the EditText beneath.
        boxes.isClickable = false

        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                resetState()
                otpListener?.onInteractionListener()
                if (text.length == length) otpListener?.onOTPComplete(text)
            }
        })
        setOnClickListener { focusInput() }
        resetState()
    }

    fun setOtpListener(listener: OTPListener?) {
        otpListener = listener
    }

    /** Redraws the boxes from the text: a dot per entered digit, the next box selected. */
    fun resetState() {
        val entered = otp?.length ?: 0
        for (i in 0 until boxes.childCount) {
            val box = boxes.getChildAt(i) as? TextView ?: continue
            // Every entered digit always shows as a dot here, whereas OTPTextView shows the digits
            // unless app:hide_otp is set.
            box.text = if (i < entered) MASK else ""
            box.isSelected = i == entered
        }
    }

    private fun focusInput() {
        val edit = otpEditText ?: return
        edit.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private companion object {
        const val DEFAULT_LENGTH = 4
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
        const val MASK = "\u2022"
    }
}
