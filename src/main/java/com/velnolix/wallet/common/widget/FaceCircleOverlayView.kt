/*
 * Shows its children only inside a circle and draws a stroked ring over the circle's edge.
 * onMeasure sets the radius from the width and forces the height. dispatchDraw works out the
 * centre on each draw, so getCircleBounds only holds real values after the first draw. The three
 * border methods and the animator share borderColor and isFlashing.
 */
package com.velnolix.wallet.common.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class FaceCircleOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cx = 0f
    private var cy = 0f
    private var radius = 0f

    private var borderColor = Color.GREEN

    private var isFlashing = false
    private var flashAnimator: ValueAnimator? = null
    private val path = Path()

    // ── EDIT THESE TO MOVE/SIZE THE CIRCLE ──────────────────────────────────
    /** How far down from center (0.5 = true center, higher = lower on screen) */
    private val verticalOffsetRatio = 0.55f
    /** Circle diameter as a fraction of view width (0.8 = 80% of width) */
    private val circleWidthRatio = 0.8f
    // ────────────────────────────────────────────────────────────────────────

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        radius = (containerWidth * circleWidthRatio) / 2f
        // Override the parent's height spec: circle diameter plus a fixed extra margin
        val desiredHeight = (radius * 2 + 106f).toInt()
        // For a width of 1000 px, the radius is 400 and the height is fixed at 906 px, whatever
        // height the parent offered.
        val overridenHeightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, overridenHeightSpec)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        path.reset()
        cx = width / 2f
        // At a height of 906, the centre sits at about 498, slightly below the middle.
        cy = height * verticalOffsetRatio
        path.addCircle(cx, cy, radius, Path.Direction.CCW)
        // The clip must be set before children draw so that anything outside the circle is hidden.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)   // draw children clipped to the circle
        // The clip is restored before the ring is drawn, because the stroke straddles the circle's
        // edge and its outer half would otherwise be cut off.
        canvas.restoreToCount(save)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 6f
        paint.color = borderColor
        canvas.drawCircle(cx, cy, radius, paint)
    }

    fun getCircleBounds(): RectF = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

    fun showGreenBorder() {
        stopFlashing()
        borderColor = Color.GREEN
        invalidate()
    }

    fun showRedFlashingBorder() {
        // This guard stops a second infinite animator from being started on top of a running one.
        if (isFlashing) return
        isFlashing = true

        // Each 800 ms pass fades from red to transparent and back, and REVERSE then plays it
        // backwards.
        flashAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            Color.RED, Color.TRANSPARENT, Color.RED
        ).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                borderColor = animator.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    fun stopFlashing() {
        isFlashing = false
        flashAnimator?.cancel()
        flashAnimator = null
        borderColor = Color.GREEN
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow cancels the animator but keeps isFlashing and the reference, so
        // flashing resumes here after reattachment.
        if (isFlashing) flashAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        flashAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
