/*
 * Compound view that inflates a phone-entry row through view binding: a flag image, a dial-code
 * label and the phone EditText. XML attributes can override the row background, hint colour, text
 * colour and code colour, each only when that attribute is present. Callers set the country and
 * hint, read the trimmed number, or take the EditText to attach their own listeners.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.LayoutPhoneInputBinding

class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init, so this initializer runs first and the bound views already exist when
     * the attributes are applied.
     */
    private val binding: LayoutPhoneInputBinding = LayoutPhoneInputBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PhoneInputView)
            
            // With hasValue checked first, the fallback colours passed to getColor below are not
            // what gets applied; styling from the layout stays for any attribute left unset.
            if (typedArray.hasValue(R.styleable.PhoneInputView_backgroundDrawable)) {
                binding.layoutItem.background = typedArray.getDrawable(R.styleable.PhoneInputView_backgroundDrawable)
            }

            if (typedArray.hasValue(R.styleable.PhoneInputView_hintTextColor)) {
                binding.etPhone.setHintTextColor(typedArray.getColor(R.styleable.PhoneInputView_hintTextColor, resources.getColor(R.color.color_99a1ac)))
            }

            if (typedArray.hasValue(R.styleable.PhoneInputView_textColor)) {
                binding.etPhone.setTextColor(typedArray.getColor(R.styleable.PhoneInputView_textColor, resources.getColor(R.color.color_1f262f)))
            }

            if (typedArray.hasValue(R.styleable.PhoneInputView_codeTextColor)) {
                binding.tvCode.setTextColor(typedArray.getColor(R.styleable.PhoneInputView_codeTextColor, resources.getColor(R.color.color_1f262f)))
            }
            
            typedArray.recycle()
        }
    }

 
    fun getPhoneTxt(): String{
        // Leading and trailing spaces are removed; the dial code is not included.
        return binding.etPhone.text.toString().trim()
    }

    fun getPhoneView(): EditText {
        return binding.etPhone
    }

    /**
     * flagRes is a drawable resource id; code is shown exactly as passed.
     */
    fun setCountry(flagRes: Int, code: String) {
        binding.ivFlag.setImageResource(flagRes)
        binding.tvCode.text = code
    }

    fun setHint(hint: String) {
        binding.etPhone.hint = hint
    }

    fun setPhone(phone: String) {
        binding.etPhone.setText(phone)
    }
}
