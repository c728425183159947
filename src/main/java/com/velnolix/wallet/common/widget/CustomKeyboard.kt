/*
 * Numeric keypad view that inflates its own layout, turns each button press into a key string,
 * edits a bound EditText at the cursor, and then passes the same key to an optional listener.
 * Presses change text only after setBindingEditText has been called; without it the listener still
 * receives every key. BUY makes no edit, and callers detect it in the listener through
 * isOnClickBuyBtn. Insertions stop at inputMaxLength characters and allow one decimal point. The
 * bottom padding grows to at least the system bar inset.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.velnolix.wallet.R

/**
 * 自定义数字键盘，绑定EditText输入
 */
class CustomKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var bindingEditText: EditText? = null
    private var onKeyPressedListener: ((String) -> Unit)? = null

    // 输入框允许的最大长度
    private var inputMaxLength: Int = 8

    // 键盘布局
    private val keyboardGrid: LinearLayout
    private val btn1: TextView
    private val btn2: TextView
    private val btn3: TextView
    private val btn4: TextView
    private val btn5: TextView
    private val btn6: TextView
    private val btn7: TextView
    private val btn8: TextView
    private val btn9: TextView
    private val btn0: TextView
    private val btn00: TextView
    private val btnDot: TextView
    private val btnDelete: TextView
    private val btnBuy: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_keyboard, this, true)

        // 初始化视图
        keyboardGrid = findViewById(R.id.keyboard_grid)
        btn1 = findViewById(R.id.btn_1)
        btn2 = findViewById(R.id.btn_2)
        btn3 = findViewById(R.id.btn_3)
        btn4 = findViewById(R.id.btn_4)
        btn5 = findViewById(R.id.btn_5)
        btn6 = findViewById(R.id.btn_6)
        btn7 = findViewById(R.id.btn_7)
        btn8 = findViewById(R.id.btn_8)
        btn9 = findViewById(R.id.btn_9)
        btn0 = findViewById(R.id.btn_0)
        btn00 = findViewById(R.id.btn_00)
        btnDot = findViewById(R.id.btn_dot)
        btnDelete = findViewById(R.id.btn_delete)
        btnBuy = findViewById(R.id.btn_buy)

        // 设置点击监听器
        setupClickListeners()

        // 处理导航栏适配
        handleSystemInsets()
    }

    /**
     * 处理系统导航栏适配，只处理底部导航栏
     */
    private fun handleSystemInsets() {
        // Only raises the bottom padding and never lowers it: padding 16 with inset 48 becomes 48,
        // while padding 60 stays 60. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 确保底部有足够的 padding，避免与导航栏重叠
            if (insets.bottom > 0) {
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    v.paddingBottom.coerceAtLeast(insets.bottom)
                )
            }
            windowInsets
        }
    }

    private fun setupClickListeners() {
        // One shared listener maps button ids to keys; an unknown id yields "", which
        // handleKeyPress ignores.
        val clickListener = OnClickListener { view ->
            val key = when (view.id) {
                R.id.btn_0 -> "0"
                R.id.btn_1 -> "1"
                R.id.btn_2 -> "2"
                R.id.btn_3 -> "3"
                R.id.btn_4 -> "4"
                R.id.btn_5 -> "5"
                R.id.btn_6 -> "6"
                R.id.btn_7 -> "7"
                R.id.btn_8 -> "8"
                R.id.btn_9 -> "9"
                R.id.btn_00 -> "00"
                R.id.btn_dot -> "."
                R.id.btn_delete -> "DELETE"
                R.id.btn_buy -> "BUY"
                else -> ""
            }
            // The edit happens before the listener is called, so the listener sees the updated
            // text.
            handleKeyPress(key)
            onKeyPressedListener?.invoke(key)
        }

        btn0.setOnClickListener(clickListener)
        btn1.setOnClickListener(clickListener)
        btn2.setOnClickListener(clickListener)
        btn3.setOnClickListener(clickListener)
        btn4.setOnClickListener(clickListener)
        btn5.setOnClickListener(clickListener)
        btn6.setOnClickListener(clickListener)
        btn7.setOnClickListener(clickListener)
        btn8.setOnClickListener(clickListener)
        btn9.setOnClickListener(clickListener)
        btn00.setOnClickListener(clickListener)
        btnDot.setOnClickListener(clickListener)
        btnDelete.setOnClickListener(clickListener)
        btnBuy.setOnClickListener(clickListener)
    }

    private fun handleKeyPress(key: String) {
        // With no bound EditText, nothing is edited, but the listener below is still notified.
        val editText = bindingEditText ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd

        when (key) {
            "DELETE" -> {
                if (start > 0) {
                    // Deletes from one before the selection start to its end: a cursor at 3
                    // removes index 2, and a selection of 2..5 removes 1..5. A start of 0 deletes
                    // nothing.
                    editText.text?.delete(start - 1, end)
                }
            }
            "BUY" -> {
                // BUY按钮的处理由外部onKeyPressedListener处理
                // 这里不执行任何输入操作
            }
            "" -> {
                // 空按钮不做任何操作
            }
            else -> {
                // 限制输入长度
                if ((editText.text?.length ?: 0) >= inputMaxLength) {
                    return
                }
                // 防止多个小数点
                if (key == "." && editText.text?.contains(".") == true) {
                    return
                }
                // selectionStart is -1 when the EditText has no cursor position, so the key is
                // appended. Otherwise it is inserted at start, and any selected text stays after
                // it.
                if (start >= 0) {
                    editText.text?.insert(start, key)
                } else {
                    editText.text?.append(key)
                }
            }
        }
    }

    /**
     * 绑定EditText
     */
    fun setBindingEditText(editText: EditText) {
        this.bindingEditText = editText
        // Stops the system keyboard from opening on focus, so this view is the only input.
        editText.showSoftInputOnFocus = false
    }

    /**
     * 设置输入框允许的最大长度
     */
    fun setInputMaxLength(maxLength: Int) {
        // Not validated; a value of 0 or less blocks every insertion, because any length is then
        // at or above it.
        this.inputMaxLength = maxLength
    }

    /**
     * 设置按键按下監聽器
     */
    fun setOnKeyPressedListener(listener: ((String) -> Unit)?) {
        this.onKeyPressedListener = listener
    }

    /**
     * 判断是否点击了BUY按钮
     */
    fun isOnClickBuyBtn(key: String): Boolean {
        // Matches the literal that the click listener sends for btn_buy.
        return key == "BUY"
    }

    /**
     * 清空输入框
     */
    fun clearInput() {
        // Clears only the text; the binding and the listener stay in place.
        bindingEditText?.text?.clear()
    }
}
