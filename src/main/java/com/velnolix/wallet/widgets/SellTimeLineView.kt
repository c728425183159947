/*
 * Draws a vertical timeline in which each string becomes a wrapped StaticLayout, stacked with
 * itemSpacing between items, with a dot beside each item's first line and a line joining the dots
 * that fades out below the last one. Both setData and size changes rebuild the layouts at the
 * current textWidth and recompute totalContentHeight. onMeasure reports that value as the view's
 * height. A rebuild posts at most one relayout at a time, guarded by hasPendingLayout, and onDraw
 * only reads the prepared layouts.
 */
package com.velnolix.wallet.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.velnolix.wallet.R

class SellTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val items = mutableListOf<String>()
    private val layouts = mutableListOf<StaticLayout>()
    
    // 设置文字大小位14sp
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.color_1f262f)
        textSize = getSp(14)
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#ccede8")
        strokeWidth = getDp(2)
    }

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = getDp(2)
    }

    private val itemSpacing = getDp(20).toInt()
    private val dotSize = getDp(11).toInt()
    private val lineX = getDp(0)
    
    // 间距设置
    private val dotToTextDistance = getDp(5).toInt() 
    /**
     * Text starts just past the dot column; at density 2 this is 0 + 22 + 10 = 32 px, and it is a
     * Float because lineX is.
     */
    private val textX = lineX + dotSize + dotToTextDistance

    private val dotLineGap = getDp(2.5f)
    private val lineSpacingExtra = getDp(4) 

    /**
     * Stays 0 until onMeasure or onSizeChanged sets it from the view width.
     */
    private var textWidth = 0 
    private var totalContentHeight = 0
    /**
     * Keeps a burst of rebuilds within one frame from queueing more than one posted relayout.
     */
    private var hasPendingLayout = false

    private var dotDrawable: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SellTimeLineView)
        // Reads the first attribute of the SellTimeLineView styleable; when it is unset, the
        // platform drawable below is used.
        dotDrawable = typedArray.getDrawable(0)
        typedArray.recycle()
        
        if (dotDrawable == null) {
            dotDrawable = ContextCompat.getDrawable(context, android.R.drawable.presence_online)
        }
    }

    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        prepareLayouts()
        // The relayout is posted to a later message-loop turn instead of being run inline, so
        // several setData calls in a row share one pass.
        if (!hasPendingLayout) {
            hasPendingLayout = true
            post {
                requestLayout()
                invalidate()
                hasPendingLayout = false
            }
        }
    }

    private fun prepareLayouts() {
        layouts.clear()
        // Before any width is known the text wraps at 1 px; onSizeChanged rebuilds at the real
        // width later.
        val availableWidth = textWidth.coerceAtLeast(1)

        items.forEach { text ->
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacingExtra, 1f) 
                .build()
            layouts.add(layout)
        }
        calculateTotalHeight()
    }

    private fun calculateTotalHeight() {
        var h = 0
        for (l in layouts) {
            h += l.height
        }
        // Spacing only counts between items: heights 40, 40 and 60 with a spacing of 40 give 140 +
        // 80 = 220, and an empty list gives 0.
        totalContentHeight = h + (layouts.size - 1).coerceAtLeast(0) * itemSpacing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Builds layouts here only when items exist but none are built, taking textWidth from the
        // spec width if it is still unset.
        if (items.isNotEmpty() && layouts.isEmpty()) {
            if (textWidth <= 0) {
                textWidth = (width - textX).toInt().coerceAtLeast(1)
            }
            prepareLayouts()
        }
        // The height comes from the content alone, whatever heightMeasureSpec asks.
        setMeasuredDimension(width, totalContentHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val newTextWidth = (w - textX).toInt()
        // A new width changes the wrapping and so the height, so the layouts are rebuilt and
        // another measure pass is posted.
        if (newTextWidth != textWidth) {
            textWidth = newTextWidth
            if (items.isNotEmpty()) {
                prepareLayouts()
                if (!hasPendingLayout) {
                    hasPendingLayout = true
                    post {
                        requestLayout()
                        hasPendingLayout = false
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (layouts.isEmpty()) return

        var currentY = 0
        val lineXCenter = (lineX + dotSize / 2).toInt().toFloat()
        var firstDotY = 0
        var lastDotY = 0
        var lastItemHeight = 0

        layouts.forEachIndexed { index, layout ->
            val itemHeight = layout.height
            // Centres the dot on the first text line; a line spanning 0 to 40 puts the dot at 20.
            val firstLineCenter = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2
            val dotY = currentY + firstLineCenter

            if (index == 0) firstDotY = dotY
            if (index == layouts.size - 1) {
                lastDotY = dotY
                lastItemHeight = itemHeight
            }

            // 绘制 Dot
            val left = (lineXCenter - dotSize / 2).toInt()
            // dotSize / 2 is integer division, so an odd size loses one pixel from the bounds.
            val top = (dotY - dotSize / 2)
            val right = (lineXCenter + dotSize / 2).toInt()
            val bottom = (dotY + dotSize / 2)
            dotDrawable?.setBounds(left, top, right, bottom)
            dotDrawable?.draw(canvas)

            // 绘制文字 (忽略点与文字宽度的变化，所有文字 x 一致)
            canvas.save()
            canvas.translate(textX.toFloat(), currentY.toFloat())
            layout.draw(canvas)
            canvas.restore()

            // Advances by the same height plus spacing that calculateTotalHeight sums, so the
            // drawing matches the measured height.
            currentY += itemHeight + itemSpacing
        }

        // 绘制中间颜色线条
        val lineStart = firstDotY + dotLineGap
        // Pulls both ends of the line in by dotLineGap from the first and last dot centres.
        val lineMidEnd = lastDotY - dotLineGap

        // 中间主线
        linePaint.shader = null
        canvas.drawLine(lineXCenter, lineStart, lineXCenter, lineMidEnd, linePaint)

        // 线的渐变下一段
        val lineEndY = lineMidEnd + lastItemHeight
        // A new gradient is built on every draw to span exactly the tail, fading from the line
        // colour to transparent.
        gradientPaint.shader = LinearGradient(
            lineXCenter, lineMidEnd, lineXCenter, lineEndY,
            intArrayOf(Color.parseColor("#ccede8"), Color.parseColor("#eafbf9"), Color.parseColor("#00FFFFFF")),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        canvas.drawLine(lineXCenter, lineMidEnd, lineXCenter, lineEndY, gradientPaint)
    }

    /**
     * Scales by the display density from resources.
     */
    private fun getDp(value: Number): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)
    }

    /**
     * Unlike getDp, this also follows the user's font scale.
     */
    private fun getSp(value: Number): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics)
    }
}
