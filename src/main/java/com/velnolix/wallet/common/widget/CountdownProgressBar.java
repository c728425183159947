/*
 * Draws a horizontal countdown bar: a rounded track across the content width, a filled segment
 * over it whose length is proportional to progress/max, and the remaining time as centred MM:SS
 * text. progress counts down in milliseconds. scheduleTick posts tickRunnable after step ms, and
 * each tick subtracts step, clamps at zero, redraws and schedules the next tick while time
 * remains. Attaching the view does not start the countdown: a caller must call scheduleTick, and
 * stopTick or detaching cancels it. Geometry is recomputed from the current fields in updateLayout
 * on every onDraw, and style plus max and progress are carried through a Bundle across
 * instance-state save and restore.
 */
package com.velnolix.wallet.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.velnolix.wallet.R;
import com.velnolix.wallet.common.util.LanguageUtil;

public class CountdownProgressBar extends View {
    // Global constants
    // /////////////////////////////////////////////////////////////////////////

    private static final String KEY_SAVED_INSTANCE = "saved_instance";
    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; each value must be
     * written and read under the same key.
     */
    private static final String KEY_TEXT_COLOR = "text_color";
    private static final String KEY_TEXT_SIZE = "text_size";
    private static final String KEY_REACHED_BAR_HEIGHT = "reached_bar_height";
    private static final String KEY_REACHED_BAR_COLOR = "reached_bar_color";
    private static final String KEY_UNREACHED_BAR_HEIGHT = "unreached_bar_height";
    private static final String KEY_UNREACHED_BAR_COLOR = "unreached_bar_color";
    private static final String KEY_MAX = "max";
    private static final String KEY_PROGRESS = "progress";
    private static final String KEY_RADIUS = "radius";
    // View Variables
    // /////////////////////////////////////////////////////////////////////////

    // Countdown value
    private int max = 10 * 60 * 1000;
    /**
     * Both the tick interval and the per-tick decrement in ms; scheduleTick only posts when step
     * exceeds 50, so a step of 50 or less never ticks.
     */
    private int step = 100;
    /**
     * Remaining milliseconds, starting at 577000 of a 600000 max, which formatTime shows as
     * "09:37".
     */
    private int progress = 577000;

    // 工作区域相关变量
    private float radius = 0; // 0px

    /**
     * Fallbacks used when the matching XML attribute is absent.
     */
    private final int DEFAULT_TEXT_COLOR = Color.rgb(0xff, 0x89, 0x5B);
    private final int DEFAULT_REACHED_BAR_COLOR = Color.rgb(0xff, 0x89, 0x5B);
    private final int DEFAULT_UNREACHED_BAR_COLOR = Color.rgb(0xcc, 0xcc, 0xcc);
    /**
     * Instance field initializers run after the View super constructor, so getResources() is
     * already usable here.
     */
    private final float DEFAULT_TEXT_SIZE = spToPx(14); // 14sp

    // Painters
    private Paint reachedPaint;
    private Paint unreachedPaint;
    private Paint textPaint;

    // 工作变量
    private final RectF unreachedRect = new RectF(0, 0, 0, 0);
    private final RectF reachedRect = new RectF(0, 0, 0, 0);
    /**
     * One Runnable instance, so removeCallbacks cancels exactly what postDelayed queued.
     */
    private final Runnable tickRunnable = this::tick;
    // XML 参数
    //颜色
    private int reachedBarColor;
    private int unreachedBarColor;
    private int textColor;

    //尺寸
    private float reachedBarHeight = dpToPx(20); // 20dp
    /**
     * Both bar heights default to 20dp and can be overridden by XML attributes in the constructor.
     */
    private float unreachedBarHeight = dpToPx(20); // 20dp
    private float textSize;
    /**
     * Cached by updateLayout for onDraw to use.
     */
    private String progressText;
    private float textWidth;
    private float textX;
    private float textY;

    public CountdownProgressBar(Context context) {
        this(context, null);
    }

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before the attributes are read so that 6dp is the fallback for the radius attribute.
        radius = dpToPx(6); // 6dp

        // The indices below index directly into the R.styleable.CountdownProgressBar array, so
        // changing the order of that styleable changes which attribute each call reads.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountdownProgressBar, defStyleAttr, 0);
        // Common settings
        reachedBarHeight = attributes.getDimension(1, reachedBarHeight);
        reachedBarColor = attributes.getColor(2, DEFAULT_REACHED_BAR_COLOR);
        unreachedBarHeight = attributes.getDimension(3, unreachedBarHeight);
        unreachedBarColor = attributes.getColor(0, DEFAULT_UNREACHED_BAR_COLOR);
        radius = attributes.getDimension(4, radius);

        // Text-related settings
        textSize = attributes.getDimension(6, DEFAULT_TEXT_SIZE);
        textColor = attributes.getColor(5, DEFAULT_TEXT_COLOR);

        attributes.recycle();
        // Runs after every colour and the text size have been read, because initPaints copies
        // those fields into the paints.
        initPaints();
    }

    // Private methods
    // /////////////////////////////////////////////////////////////////////////

    private void updateLayout() {
        reachedRect.left = getPaddingLeft();
        reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
        // Scales the content width by progress/max; for example, a 400px width with no padding,
        // max 600000 and progress 577000 gives right = 400 / 600000 × 577000 ≈ 384.7px. setMax
        // rejects non-positive values, which keeps the divisor above zero.
        reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() + getPaddingLeft();
        reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;

        unreachedRect.left = getPaddingLeft();
        unreachedRect.right = getWidth() - getPaddingRight();
        // The track covers the full content width and is drawn under the reached segment.
        unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
        unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;

        progressText = getProgressText();
        textWidth = textPaint.measureText(progressText); // 进度文字宽度
        // Centred over the whole view width, ignoring padding.
        textX = (getWidth() - textWidth) / 2; // 文字左端 x
        // Baseline equals the centre minus (descent + ascent) / 2; with ascent -30 and descent 8
        // the baseline sits 11px below the centre, and the int cast truncates the result.
        textY = (int) (getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2);
    }

    private void initPaints() {
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(reachedBarColor);

        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(unreachedBarColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    public void tick() {
        // Clamps at zero, so a step larger than the remaining time ends exactly on 00:00.
        progress = Math.max(0, progress - step);
        invalidate();
        // Re-posting from inside tick forms the loop, which ends once progress reaches 0.
        scheduleTick();
    }

    /**
     * EXACTLY takes the parent's size. Otherwise the size is the suggested minimum plus padding,
     * and under AT_MOST the width grows to fill the space while the height shrinks to fit it. For
     * example, a 60px minimum height, no padding and AT_MOST 200 gives min(60, 200) = 60.
     */
    private int measureSize(int measureSpec, boolean isWidth) {
        int res;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();

        // EXACTLY: the parent fixed the size; otherwise compute it
        if (mode != MeasureSpec.EXACTLY) {
            // Compute default size
            res = isWidth ? getSuggestedMinimumWidth() + padding : getSuggestedMinimumHeight() + padding;
            // Width fills the available space, height stays within it
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    res = Math.max(res, size);
                } else {
                    res = Math.min(res, size);
                }
            }
        } else {
            // Layout dimension has been computed nicely
            res = size;
        }
        return res;
    }

    private String getProgressText() {
        // progress is clamped again here, so the text never shows a negative time.
        return formatTime(Math.max(0, progress)); // text content
    }

    /// Formats countdown milliseconds to "MM:SS"
    private String formatTime(int millis) {
        millis = Math.max(0, millis);
        // Minutes are not wrapped at 60; for example, 577000 gives 577000/60000 = 9 and 577 % 60 =
        // 37, producing "09:37", while 3600000 gives "60:00". Digits follow the app locale from
        // LanguageUtil.
        return String.format(LanguageUtil.INSTANCE.getAppLocale(), "%02d:%02d", (long) (millis / 60000), (long) ((millis / 1000) % 60));
    }

    // Utility methods
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @param dp 任意值，单位为dp
     * @return 对应值，单位为px
     */
    public float dpToPx(float dp) {
        // The +0.5 makes a later (int) cast round to the nearest pixel instead of truncating, as
        // in getSuggestedMinimumHeight.
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    // 取消倒计时
    public void stopTick() {
        // Only cancels the pending tick; progress keeps its current value, so scheduleTick resumes
        // from the same point.
        removeCallbacks(tickRunnable);
    }

    // Getters and Setters
    // /////////////////////////////////////////////////////////////////////////

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public float getProgressTextSize() {
        return textSize;
    }

    public int getReachedBarColor() {
        return reachedBarColor;
    }

    public float getReachedBarHeight() {
        return reachedBarHeight;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // Tall enough for the text and for the thicker of the two bars.
        return Math.max((int) textSize, Math.max((int) reachedBarHeight, (int) unreachedBarHeight));
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return (int) textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getUnreachedBarColor() {
        return unreachedBarColor;
    }

    public float getUnreachedBarHeight() {
        return unreachedBarHeight;
    }

    public void setBarColors(int unreachedBarColor, int reachedBarColor) {
        this.unreachedBarColor = unreachedBarColor;
        this.reachedBarColor = reachedBarColor;
        unreachedPaint.setColor(unreachedBarColor);
        reachedPaint.setColor(reachedBarColor);
        invalidate();
    }

    public void scheduleTick() {
        // Removing first keeps at most one tick pending, however often scheduleTick is called.
        removeCallbacks(tickRunnable); // Remove anything first

        // Stops the loop at zero; with progress already at 0 this only cancels.
        if (progress > 0 && step > 50) {
            postDelayed(tickRunnable, step);
        }
    }

    /**
     * @param sp 任意值，单位为sp
     * @return 对应值，单位为px
     */
    public float spToPx(float sp) {
        // Unlike dpToPx, this adds no rounding offset.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    // View Methods
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A later reattach does not restart the countdown; scheduleTick must be called again.
        removeCallbacks(tickRunnable); // Avoid possible leaks
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed every frame, so changes to size, progress or text size take effect without
        // further work.
        updateLayout();

        // The track is drawn first so the reached segment overlays it, and the text is drawn last
        // so it appears on top of both.
        canvas.drawRoundRect(unreachedRect, radius, radius, unreachedPaint);
        canvas.drawRoundRect(reachedRect, radius, radius, reachedPaint);

        canvas.drawText(progressText, textX, textY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure width
        int width = measureSize(widthMeasureSpec, true);
        // Measure height
        int height = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that this view did not write as a Bundle goes straight to the superclass.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // Color and sizes
        textColor = bundle.getInt(KEY_TEXT_COLOR);
        textSize = bundle.getFloat(KEY_TEXT_SIZE);
        reachedBarHeight = bundle.getFloat(KEY_REACHED_BAR_HEIGHT);
        unreachedBarHeight = bundle.getFloat(KEY_UNREACHED_BAR_HEIGHT);
        radius = bundle.getFloat(KEY_RADIUS);

        reachedBarColor = bundle.getInt(KEY_REACHED_BAR_COLOR);
        unreachedBarColor = bundle.getInt(KEY_UNREACHED_BAR_COLOR);
        // The paints are rebuilt because the colours and text size were just replaced.
        initPaints();

        // Countdown metadata
        setMax(bundle.getInt(KEY_MAX));
        // setMax must run first because setProgress rejects values above the current max.
        // Restoring does not reschedule ticks.
        setProgress(bundle.getInt(KEY_PROGRESS));

        // Hands the superclass the state it produced, which was stored under KEY_SAVED_INSTANCE.
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SAVED_INSTANCE));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested inside this Bundle so onRestoreInstanceState can pass it
        // back.
        bundle.putParcelable(KEY_SAVED_INSTANCE, super.onSaveInstanceState());
        // Color and sizes
        bundle.putInt(KEY_TEXT_COLOR, getTextColor());
        bundle.putFloat(KEY_TEXT_SIZE, getProgressTextSize());
        bundle.putFloat(KEY_REACHED_BAR_HEIGHT, getReachedBarHeight());
        bundle.putFloat(KEY_UNREACHED_BAR_HEIGHT, getUnreachedBarHeight());
        bundle.putFloat(KEY_RADIUS, radius);

        bundle.putInt(KEY_REACHED_BAR_COLOR, getReachedBarColor());
        bundle.putInt(KEY_UNREACHED_BAR_COLOR, getUnreachedBarColor());
        // Countdown metadata
        bundle.putInt(KEY_MAX, getMax());
        bundle.putInt(KEY_PROGRESS, getProgress());
        return bundle;
    }

    // Setters
    public void setMax(int max) {
        // Zero or negative values are ignored silently and the old max is kept.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Values outside 0..max are ignored silently. Setting progress does not start or stop
        // ticking.
        if (progress <= getMax() && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setProgressTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setProgressTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setReachedBarColor(int reachedBarColor) {
        this.reachedBarColor = reachedBarColor;
        reachedPaint.setColor(reachedBarColor);
        invalidate();
    }

    public void setReachedBarHeight(float reachedBarHeight) {
        // No invalidate here; the new height is used at the next onDraw.
        this.reachedBarHeight = reachedBarHeight;
    }

    public void setUnreachedBarColor(int unreachedBarColor) {
        this.unreachedBarColor = unreachedBarColor;
        unreachedPaint.setColor(unreachedBarColor);
        invalidate();
    }

    public void setUnreachedBarHeight(float unreachedBarHeight) {
        // As with the reached bar height, the change shows at the next onDraw.
        this.unreachedBarHeight = unreachedBarHeight;
    }

}
