/*
 * Draws a horizontal row of steps. Each step has a numbered circle or a completion icon, a line to
 * the next step and a multi-line caption below. setSteps stores the captions, the current index
 * and the icon, then requests a layout. onMeasure picks a height from text size and language, and
 * onDraw splits the width evenly into one column per step. Steps whose index is below currentStep
 * count as done; the paints are shared fields whose colors onDraw rewrites on every pass.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil

import java.util.Locale

class StepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔配置
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val circleTxtPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = dpToPx(12f)
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // The text size is fixed when the view is created, so a later language change only affects
        // new instances.
        textSize = dpToPx(if (isEnOrHiLanguage()) 14f else 16f)
        isAntiAlias = true
    }

    // 数据和状态
    private var steps = listOf<String>() // 步骤描述列表
    /**
     * Steps with an index less than this value are drawn as done: 0 marks none, and steps.size or
     * more marks all of them.
     */
    private var currentStep = 0 // 当前进度（从0开始）
    private var stepIcon: Bitmap?=null // 已完成步骤的图标

    // 尺寸配置
    private val circleRadius = dpToPx(10f) // 数字圆圈半径
    private val lineHeight = dpToPx(2f) // 线条高度
    private val textPadding = dpToPx(20f) // 圆圈与文本间距
    private val linePadding = dpToPx(12f) // 线条与圆圈间距
    private var unselectedTxtColor: Int
    private var selectedTxtColor:Int
    private var circleTxtColor:Int
    private var circleBgColor:Int
    private var unselectedLineColor:Int
    private var selectedLineColor:Int

    // 初始化默认值
    init {
        unselectedTxtColor=ContextCompat.getColor(context,com.velnolix.wallet.R.color.color_7e858e)
        selectedTxtColor=ContextCompat.getColor(context,com.velnolix.wallet.R.color.color_1f262f)
        circleTxtColor=ContextCompat.getColor(context,com.velnolix.wallet.R.color.color_414a56)
        circleBgColor=ContextCompat.getColor(context,com.velnolix.wallet.R.color.color_f0f1f5)
        unselectedLineColor=ContextCompat.getColor(context,com.velnolix.wallet.R.color.color_37d729)
        selectedLineColor=ContextCompat.getColor(context,com.velnolix.wallet.R.color.color_f0f1f5)
        paint.strokeWidth = lineHeight
        circleTxtPaint.color = circleTxtColor
        textPaint.color = unselectedTxtColor
    }

    /**
     * 外部调用方法
     * @param steps 步骤描述列表，如 ["Step 1", "Step 2", "Step 3", "Step 4"]
     * @param currentStep 当前进度（从0开始）
     * @param stepIcon 已完成步骤的图标（可选）
     */
    fun setSteps(steps: List<String>, currentStep: Int, stepIcon: Bitmap? = null) {
        this.steps = steps
        this.currentStep = currentStep
        this.stepIcon = stepIcon ?: BitmapFactory.decodeResource(resources, com.velnolix.wallet.R.mipmap.icon_step_select) // 默认图标
        // A layout pass is requested, not only a redraw, because onMeasure's height depends on
        // whether any caption contains a newline.
        requestLayout()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (steps.isEmpty()) return

        val stepCount = steps.size
        // 计算每个步骤的列容器宽度
        val sectionWidth = (width - paddingLeft - paddingRight) / stepCount

        // 绘制每个步骤
        for (index in 0 until stepCount) {
            // 计算当前步骤容器的中心位置
            val sectionLeft = paddingLeft + (index * sectionWidth)
            val centerX = (sectionLeft + (sectionWidth / 2)).toFloat()
            val centerY: Float = (height / 3).toFloat()

            // 绘制线条（连接到下一个步骤）
            if (index < stepCount - 1) {
                paint.color = if (index < currentStep ) unselectedLineColor else selectedLineColor
                //计算线条的起点和终点，要避开当前和下一个圆圈
                val lineStartX = centerX + circleRadius + linePadding
                // The line runs from this circle's edge to the next column's circle edge, each
                // inset by linePadding. For example, at density 2 with a 333 px column, it spans
                // centerX+44 to centerX+289.
                val lineEndX = centerX + sectionWidth - circleRadius - linePadding
                val lineY = centerY
                canvas.drawLine(lineStartX, lineY, lineEndX, lineY, paint)
            }

            // 绘制步骤标记（数字或图标）
            val isCompleted = index < currentStep
            val icon = stepIcon
            if (isCompleted && icon != null) {
                // 绘制图标（居中）
                canvas.drawBitmap(
                    icon,
                    centerX - icon.width / 2f,
                    centerY - icon.height / 2f,
                    null
                )
            } else {
                // 绘制数字圆圈（填充背景色）
                paint.color = circleBgColor
                canvas.drawCircle(centerX, centerY, circleRadius, paint)

                // 绘制数字（居中）
                circleTxtPaint.color=circleTxtColor
                val numberText = (index + 1).toString()
                val numberBounds = Rect()
                circleTxtPaint.getTextBounds(numberText, 0, numberText.length, numberBounds)
                // Text is drawn from its baseline, so adding half the digit's bound height lowers
                // the glyph to sit roughly centred on centerY.
                canvas.drawText(
                    numberText,
                    centerX,
                    centerY + numberBounds.height() / 2f,
                    circleTxtPaint
                )
            }

            // 绘制步骤描述（居中，位于圆圈下方）
            textPaint.color = if (index < currentStep) selectedTxtColor else unselectedTxtColor
            val stepTexts = steps[index].split("\n").toMutableList()
            // Captions start a full diameter plus textPadding below the marker centre, which
            // leaves one radius plus textPadding of gap below the circle.
            var currentTextY = centerY + circleRadius * 2 + textPadding
            // 逐行绘制每个步骤文本
            val lineHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
            for (line in stepTexts) {
                canvas.drawText(line, centerX, currentTextY, textPaint)
                currentTextY += lineHeight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 固定高度：圆点直径 + 文本高度 + 内边距
        val specWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width=MeasureSpec.getSize(widthMeasureSpec)
        if(specWidthMode!=MeasureSpec.EXACTLY){
            // Under AT_MOST or UNSPECIFIED, the view takes the full screen width instead of the
            // offered size.
            width = resources.displayMetrics.widthPixels
        }
        val textHeight = textPaint.descent() - textPaint.ascent()
        var height = (2 * circleRadius + textHeight + textPadding + dpToPx(20f)).toInt()
        //英文/印地语或步骤文本包含\n时，按两行文本计算高度
        if(isEnOrHiLanguage()||steps.any{it.contains("\n")}){
            // Allows two lines of text plus 50 dp of extra room. English and Hindi always get this
            // height, even when no caption breaks.
            height=(2 * circleRadius + 2 * textHeight + textPadding + dpToPx(50f)).toInt()
        }
        setMeasuredDimension(width, height)
    }

    // 工具函数
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    /**
     * 判断是否为英文或印地语
     * @return true表示是英文或印地语，false表示其他语言
     */
    private fun isEnOrHiLanguage(): Boolean {
        val currentLanguage = LanguageUtil.getSavedLanguage()
        // Compares the saved code, case-insensitively, with the two codes offered by
        // SwitchLanguagePopupWindow.
        return currentLanguage.lowercase(Locale.US) == "en-us" || currentLanguage.lowercase(Locale.US) == "hi-in"
    }

}
