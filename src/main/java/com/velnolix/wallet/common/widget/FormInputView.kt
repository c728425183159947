/*
 * Inflates a title-plus-input layout into a vertical LinearLayout and, when XML attributes are
 * given, applies the title, required flag, hint and input type from them at construction. Callers
 * fill the field either directly or through dataBackFill, which picks a value by the work order
 * item's type. They read it back with getText or follow edits through inputCallBack. The required
 * flag is kept as state, so a later setTitle call without the flag keeps or drops the asterisk to
 * match. setData only stores the model for later reading.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.WorkOrderItemModel

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 表单输入视图组件
 * 用于显示标题和输入框的组合，支持必填标识和输入回调
 */
class FormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // UI组件
    val tvTitle: TextView
    val etInput: EditText
    private var required: Boolean = false
    /**
     * Readable from outside but assigned only through setData.
     */
    var mWorkOrderItemModel: WorkOrderItemModel? = null
        private set
    
    init {
        orientation = VERTICAL
        
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.form_input_view, this, true)
        
        // 初始化组件
        tvTitle = findViewById(R.id.tv_title)
        etInput = findViewById(R.id.et_input)
        
        // 获取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FormInputView)
            
            val title = typedArray.getString(R.styleable.FormInputView_title) ?: ""
            required = typedArray.getBoolean(R.styleable.FormInputView_required, false)
            val hint = typedArray.getString(R.styleable.FormInputView_hint) ?: ""
            // Defaults to 1, so an XML-declared view without the inputType attribute gets numeric
            // input with a 12-character limit; a view built in code with no attrs skips this whole
            // block and keeps the layout's own input settings.
            val inputType = typedArray.getInt(R.styleable.FormInputView_inputType, 1)
            
            setTitle(title, required)
            setHint(hint)
            setInputType(inputType)
            
            // Released only after every attribute has been read and applied.
            typedArray.recycle()
        }
    }
    
    /**
     * 设置标题
     */
    fun setTitle(title: String,required: Boolean = this.required) {
        // The default argument reads the stored flag, so setTitle("Name") keeps the current
        // asterisk state, while passing a value also updates the stored flag.
        this.required = required
        if (required) {
            // 如果标记为必填，添加红色星号
            SpannableStringBuilder().apply {
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ee4d4d))
                append("* ")
                // The span covers only the two characters of "* " because it is set before the
                // title is appended; with INCLUSIVE_EXCLUSIVE the appended title does not extend
                // the span and keeps the default colour.
                setSpan(colorSpan, 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(title)
            }.let {
                tvTitle.text = SpannedString(it)
            }
        } else {
            tvTitle.text = title
        }
    }
    
    /**
     * 设置提示文字
     */
    fun setHint(hint: String) {
        etInput.hint = hint
    }

    /**
     * 设置工单数据
     */
    fun setData(workOrderItemModel: WorkOrderItemModel) {
        this.mWorkOrderItemModel = workOrderItemModel
    }
    
    /**
     * 设置输入类型
     * 1: 数字输入
     * 其他: 文本输入
     */
    fun setInputType(type: Int) {
        // Assigning filters replaces the whole array, so any other filters on the EditText, such
        // as an XML maxLength, are dropped.
        when (type) {
            1 -> {
                etInput.inputType = InputType.TYPE_CLASS_NUMBER
                etInput.filters = arrayOf(InputFilter.LengthFilter(12)) // 限制长度
            }
            else -> {
                etInput.inputType = InputType.TYPE_CLASS_TEXT
                etInput.filters = arrayOf(InputFilter.LengthFilter(200)) // 限制长度
            }
        }
    }

    /**
     * 根据工单项类型回填数据
     */
    fun dataBackFill(
        workOrderItemModel: WorkOrderItemModel,
        platformOrder: String,
        amount: String,
        utr: String?,
        upiId: String?
    ) {
        // A non-empty labelContent overrides every type-based source and returns early, so utr,
        // upiId, platformOrder and amount are ignored for that item.
        if (!workOrderItemModel.labelContent.isNullOrEmpty()) {
            // If labelContent is present, prefer it; amount fields (type 8) show 2 decimals
            val text = if (workOrderItemModel.type==8) {
                formatAmountWithTwoDecimals(workOrderItemModel.labelContent)
            } else workOrderItemModel.labelContent
            etInput.setText(text)
            return
        }
        // Type 1 takes utr, 2 the platform order, 3 upiId and 8 the formatted amount; a null utr
        // or upiId and any other type all leave the field empty.
        when (workOrderItemModel.type) {
            1 -> etInput.setText(utr?:"")
            2 -> etInput.setText(platformOrder)
            3 -> etInput.setText(upiId?:"")
            8 -> etInput.setText(formatAmountWithTwoDecimals(amount))
            else -> etInput.setText("")
        }
    }

    /**
     * 格式化金额为两位小数
     */
    private fun formatAmountWithTwoDecimals(raw: String?): String {
        val s = raw ?: ""
        // A null input becomes "" and blank input is returned unchanged. Example: "₹1,234.5" is
        // cleaned to "1234.5" and returned as "1234.50"; "inr 2.005" becomes "2.01" through
        // HALF_UP; "abc" fails to parse and comes back as given.
        if (s.isBlank()) return s
        // remove currency symbols and commas
        val cleaned = s.replace(",", "").replace("₹", "").replace("INR", "", ignoreCase = true).trim()
        return try {
            BigDecimal(cleaned).setScale(2, RoundingMode.HALF_UP).toPlainString()
        } catch (e: Exception) {
            s
        }
    }

    fun setEnabledInput(isEnabled: Boolean)
    {
        etInput.isEnabled = isEnabled
    }

    /**
     * 设置输入回调
     */
    fun inputCallBack(callBack: (input:String) -> Unit) {
        // Each call adds another watcher and none are removed, so calling this twice fires both
        // callbacks; text set by dataBackFill or setText also triggers them.
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                callBack(s?.toString() ?: "")
            }
        })
        // Called once right away so the caller receives the value already in the field without
        // waiting for an edit.
        callBack(etInput.text?.toString() ?: "")
    }

    /**
     * 获取输入内容
     */
    fun getText(): String {
        // Trimmed here, whereas inputCallBack passes the untrimmed text.
        return etInput.text?.toString()?.trim() ?: ""
    }
}
