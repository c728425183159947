/*
 * Wraps an inflated layout holding a PIN field and two hint texts inside a vertical LinearLayout.
 * The init block inflates the layout into this view and caches the three child views, which every
 * other method then reads or changes. Reading goes through getSlicePin, which trims the text and
 * turns blank input into null. isCorrectSlicePin builds on it and accepts only a trimmed length of
 * exactly four.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnolix.wallet.R

/**
 * 切片PIN输入组件
 *
 * 功能特性：
 * 1. 输入框和多个相关提示信息
 * 2. 可控制各提示元素的显示/隐藏
 * 3. 内部维护输入框
 * 4. 提供isCorrectSlicePin()方法校验输入框内容
 */
class SlicePinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val etSlicePin: EditText
    private val tvSlicePinTips: TextView
    private val tvSlicePinCorrectTips: TextView

    init {
        orientation = VERTICAL

        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.layout_slice_pin_input_view, this, true)

        // 初始化子view引用
        etSlicePin = findViewById(R.id.et_slice_pin)
        tvSlicePinTips = findViewById(R.id.tv_slice_pin_tips)
        tvSlicePinCorrectTips = findViewById(R.id.tv_slice_pin_correct_tips)

    }

    /**
     * 获取切片PIN输入框内容
     * @return 输入框文本内容
     */
    fun getSlicePin(): String? {
        // Leading and trailing whitespace is dropped before the emptiness check, so "  " yields
        // null and " 12 " yields "12".
        val text = etSlicePin.text?.toString()?.trim()
        return text?.takeIf { it.isNotEmpty() }
    }

    /**
     * 设置切片PIN输入框内容
     * @param value 要设置的PIN内容
     */
    fun setSlicePin(value: String) {
        etSlicePin.setText(value)
    }

    /**
     * 显示或隐藏切片PIN输入框提示
     * @param show true显示，false隐藏
     */
    fun showSlicePinTips(show: Boolean) {
        tvSlicePinTips.visibility = if (show) VISIBLE else GONE
    }

    /**
     * 显示或隐藏PIN正确标准提示
     * @param show true显示，false隐藏
     */
    fun showSlicePinCorrectTips(show: Boolean) {
        tvSlicePinCorrectTips.visibility = if (show) VISIBLE else GONE
    }

    /**
     * 获取PIN输入框EditText对象
     * @return EditText对象
     */
    fun getEtSlicePin(): EditText {
        return etSlicePin
    }

    /**
     * 校验PIN是否符合标准
     * @return true表示符合标准，false表示不符合
     */
    fun isCorrectSlicePin(): Boolean {
        val pin = getSlicePin()
        // Counts characters only, not digits: "abcd" passes, and " 1234 " passes too because
        // getSlicePin trims the spaces first.
        return !TextUtils.isEmpty(pin) && pin != null && pin.length == 4
    }


    /**
     * 使用强调的标题文本样式（加粗颜色等）
     */
    fun useEmphasizedTitleStyle() {
        tvSlicePinTips.setTextColor(ContextCompat.getColor(context, R.color.color_1f262f))
        // The size is given in pixels from a dimension resource, so the value is already scaled
        // for screen density.
        tvSlicePinTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.base_pt_14))
        // Passing the current typeface keeps its family and only adds bold.
        tvSlicePinTips.setTypeface(tvSlicePinTips.typeface, Typeface.BOLD)
    }
}
