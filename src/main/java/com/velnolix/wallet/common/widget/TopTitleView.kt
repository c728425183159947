/*
 * Builds a title bar by inflating a bound layout into a RelativeLayout and configuring it from XML
 * attributes. The init block first clears the background. initAttr then reads the styleable values
 * and sets the background, the title text and the visibility of the right layout, title, back icon
 * and logo. Afterwards, callers change the title or back click through the methods here, or reach
 * the binding directly through getDataBinding or dataBinding.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.LayoutTitleBinding

/**
 * 顶部自定义标题栏
 */
class TopTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This is initialized before the init block runs, because property initializers and init
     * blocks execute in declaration order.
     */
    private val binding: LayoutTitleBinding =
        LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 设置背景色为透明
        setBackgroundResource(android.R.color.transparent)
        // 初始化属性
        initAttr(attrs)
    }

    /**
     * 获取底层数据绑定
     * @return 底层数据绑定
     */
    fun getDataBinding(): LayoutTitleBinding {
        return binding
    }

    // The same binding read as a property (its JVM getter name avoids clashing with getDataBinding()).
    val dataBinding: LayoutTitleBinding @JvmName("dataBinding") get() = binding

    /**
     * 初始化属性
     */
    private fun initAttr(attrs: AttributeSet?) {
        // With no attributes, as when built in code, the background stays transparent and every
        // child keeps its layout-file visibility.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopTitleView)

            // 读取属性值
            val centerText = typedArray.getString(R.styleable.TopTitleView_centerText)
            // Defaults when an attribute is absent: the right layout, title and back icon are
            // shown, and the logo is hidden.
            val isShowLayoutRight = typedArray.getBoolean(R.styleable.TopTitleView_isShowLayoutRight, true)
            val isShowCenter = typedArray.getBoolean(R.styleable.TopTitleView_isShowCenter, true)
            val isShowLeftBack = typedArray.getBoolean(R.styleable.TopTitleView_isShowLeftBack, true)
            val isShowLeftLogo = typedArray.getBoolean(R.styleable.TopTitleView_isShowLeftLogo, false)
            
            // 读取背景颜色属性，支持资源ID和直接的颜色值
            val hasTitleBgColor = typedArray.hasValue(R.styleable.TopTitleView_titleBgColor)
            if (hasTitleBgColor) {
                // 尝试作为资源ID获取
                val colorResId = typedArray.getResourceId(R.styleable.TopTitleView_titleBgColor, 0)
                if (colorResId != 0) {
                    // 是资源ID，直接设置背景
                    setBackgroundResource(colorResId)
                } else {
                    // 不是资源ID，作为直接的颜色值设置
                    val titleBgColor = typedArray.getColor(R.styleable.TopTitleView_titleBgColor, Color.TRANSPARENT)
                    setBackgroundColor(titleBgColor)
                }
            } else {
                // 设置默认背景
                setBackgroundResource(R.color.color_white)
            }

            // 设置中心文本
            centerText?.let {
                binding.tvTitle.text = it
            }
            binding.layoutRight.visibility = if (isShowLayoutRight) VISIBLE else GONE
            binding.tvTitle.visibility = if (isShowCenter) VISIBLE else GONE
            binding.ivBack.visibility = if (isShowLeftBack) VISIBLE else GONE
            binding.ivLogo.visibility = if (isShowLeftLogo) VISIBLE else GONE

            // 当右侧布局不显示时，移除中心文本的START_OF/END_OF规则
            if (!isShowLayoutRight) {
                val layoutParams = binding.tvTitle.layoutParams as LayoutParams
                // Passing 0 as the anchor clears the rule, so the title is no longer placed
                // relative to the hidden right layout.
                layoutParams.addRule(RelativeLayout.START_OF, 0) // 移除START_OF规则
                layoutParams.addRule(RelativeLayout.END_OF, 0) // 移除END_OF规则
                binding.tvTitle.layoutParams = layoutParams
            }

            // The TypedArray is recycled only after every read from it has finished.
            typedArray.recycle()
        }
    }
    
    /**
     * 设置返回按钮点击事件
     */
    fun setBackOnClickListener(listener: OnClickListener) {
        // The listener is set on layoutBack, not ivBack, so the whole back container is the touch
        // target.
        binding.layoutBack.setOnClickListener(listener)
    }

    /**
     * 获取标题文本
     * @return 标题文本
     */
    fun getTitle(): String {
        return binding.tvTitle.text.toString()
    }

    /**
     * 设置标题文本
     * @param title 标题文本
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
