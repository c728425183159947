package com.velnolix.wallet.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that keeps its drawable's aspect ratio: the measured width is kept and the height
 * follows the image (e.g. a full-screen preview or a scanned picture of any shape).
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        adjustViewBounds = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable ?: return
        val dw = d.intrinsicWidth
        val dh = d.intrinsicHeight
        if (dw <= 0 || dh <= 0) return
        val width = measuredWidth
        if (width <= 0) return
        // Height from the drawable's ratio, e.g. a 400x200 image at 800 px wide gives 400 px.
        setMeasuredDimension(width, width * dh / dw)
    }
}
