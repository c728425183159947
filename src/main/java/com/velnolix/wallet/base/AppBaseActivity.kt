/*
 * Serves as the base for screens that build their layout from a view binding, draw edge to edge
 * under the system bars, and react to loading and message state published by their view model.
 * onCreate registers the activity with ActivityUtil, turns off decor fitting, and inflates and
 * sets the binding. It then pads the title bar or root by the status bar height and attaches inset
 * listeners that lift bottom buttons and outermost scrolling containers above the navigation bar.
 * Only after that does it start the state observers and call initData, so subclasses can rely on
 * binding and live observers there. showLoading, hideLoading and onDestroy all go through
 * dismissLoading, so the single loadingDialog field holds at most one dialog. Resources are
 * adapted to a 390 design width on every getResources call.
 */
package com.velnolix.wallet.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AdaptScreenUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.widget.LoadingDialog
import com.velnolix.wallet.common.widget.TopTitleView
import kotlinx.coroutines.launch

/**
 * App Activity 通用基类。
 *
 * 根布局通过 ViewBinding 创建，并自动处理状态栏/导航栏避让、Loading 与消息提示。
 * 页面只需继承该类，并实现：
 * - inflateViewBinding()
 * - viewModel
 * - initData()
 *
 * ViewModel 继承 BaseViewModel 时自动响应 loadingState 与 messageEvent；
 * 实现 ActivityLoadingStateProvider 时自动响应 activityLoadingState。
 */
abstract class AppBaseActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {

    /**
     * Holds the dialog created by the latest showLoading, or null once dismissLoading has run.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in onCreate before any setup step reads it; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: VB
        protected set

    protected abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    /**
     * Read during onCreate by both observers, so a subclass must be able to return it by the time
     * setup runs.
     */
    protected abstract val viewModel: VM

    // ──────────────────────────────────────────────────────────────────────
    // 1. 自定义尺寸引入宽度
    // ──────────────────────────────────────────────────────────────────────
    override fun getResources(): Resources = AdaptScreenUtils.adaptWidth(super.getResources(), 390)

    // ──────────────────────────────────────────────────────────────────────
    // Activity 生命周期
    // ──────────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before the layout exists and removed again in onDestroy, so registry entries
        // pair with the activity lifetime.
        ActivityUtil.addActivity(this)

        // 在 super.onCreate 之前请求系统窗口铺满
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Transparent so content laid out under the status bar shows through; the padding added by
        // setupStatusBar keeps title content below it.
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)

        this.also {
            // The binding must exist before setContentView and every later step, since each looks
            // up views through binding.root.
            binding = inflateViewBinding(layoutInflater)

            setContentView(binding.root)

            // 2. 沉浸式状态栏
            setupStatusBar()

            // 导航栏避让
            setupNavigationBar()

            // 3. Loading 自动响应（ViewModel 需继承 BaseViewModel 或实现 ActivityLoadingStateProvider）
            observeLoadingState()

            // 4. 消息提示自动响应（子类 ViewModel 需继承 BaseViewModel）
            observeMessageEvent()

            // 5. 调用子类初始化逻辑
            initData(savedInstanceState)
        }
    }

    /**
     * 自动响应 ViewModel 的 loadingState，无需子类手动 override/observe。
     * BaseViewModel 提供 loadingState（Flow）；否则回退到 ActivityLoadingStateProvider 的 LiveData。
     */
    private fun observeLoadingState() {
        // BaseViewModel takes precedence: when the view model is one, only its Flow is observed,
        // even if it also implements ActivityLoadingStateProvider.
        val baseViewModel = viewModel as? BaseViewModel
        if (baseViewModel != null) {
            lifecycleScope.launch {
                // Collection is cancelled when the activity stops and started again on the next
                // start, so the dialog is only driven while the screen is visible.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    baseViewModel.loadingState.collect { isLoading ->
                        if (isLoading) showLoading() else hideLoading()
                    }
                }
            }
            // Returning here keeps the LiveData fallback from adding a second observer for the
            // same view model.
            return
        }

        (viewModel as? ActivityLoadingStateProvider)?.let { vm ->
            vm.activityLoadingState.observe(this) { isLoading ->
                if (isLoading == true) {
                    // Only a true value shows the dialog; false and null both fall through to
                    // hideLoading.
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    private fun observeMessageEvent() {
        // Messages are handled only for BaseViewModel; other view models produce no toasts here.
        val vm = viewModel as? BaseViewModel ?: return
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.messageEvent.collect { msg ->
                    if (msg.isNotBlank()) {
                        showToast(msg)
                    }
                }
            }
        }
    }

    /** 子类在此进行数据初始化 */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 2. 沉浸式状态栏
     *
     * 检测布局内是否包含标题栏（R.id.top_title_view）：
     * - TopTitleView → paddingTop 叠加 statusBarHeight，并设置返回键关闭页面
     * - 其他 View → paddingTop 叠加 statusBarHeight，固定高度时同时增加高度
     * - 无 → 对根布局设置 paddingTop + statusBarHeight（MainActivity 除外）
     */
    private fun setupStatusBar() {
        // Falls back to 0 when the system dimen is missing, which turns every padding change below
        // into a no-op.
        val statusBarHeight = getStatusBarHeight()
        val root = binding.root
        // The same id may belong to a TopTitleView or to any plain view; the runtime type picks
        // the branch.
        val titleView = root.findViewById<View>(R.id.top_title_view)

        if (titleView != null) {
            if (titleView is TopTitleView) {
                // TopTitleView：通过公开 API 设置返回键行为
                titleView.setPadding(
                    titleView.paddingLeft,
                    titleView.paddingTop + statusBarHeight,
                    titleView.paddingRight,
                    titleView.paddingBottom
                )
                // Wires the title's back action to close this activity.
                titleView.setBackOnClickListener { finish() }
            } else {
                // 普通 View：追加 padding + 高度
                titleView.setPadding(
                    titleView.paddingLeft,
                    titleView.paddingTop + statusBarHeight,
                    titleView.paddingRight,
                    titleView.paddingBottom
                )
                val lp = titleView.layoutParams
                // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative
                // and left alone. Example: height 44 px with a 24 px status bar becomes 68 px,
                // keeping the original 44 px for content below the new padding.
                if (lp != null && lp.height > 0) {
                    lp.height += statusBarHeight
                    titleView.layoutParams = lp
                }
            }
        } else {
            // MainActivity 不在此添加状态栏占位
            if (javaClass.simpleName == "MainActivity") return
            // 无标题栏：对根布局直接加顶部 padding
            root.setPadding(
                root.paddingLeft,
                root.paddingTop + statusBarHeight,
                root.paddingRight,
                root.paddingBottom
            )
        }
    }

    /**
     * 处理底部操作按钮区域与可滚动容器的导航栏避让。
     * 1. layout_bottom — 底部按钮区域
     * 2. tv_submit / tv_submit_new / tv_done / tv_confrm — 提交按钮
     * 3. 最外层的可滚动容器
     */
    private fun setupNavigationBar() {
        val root = binding.root
        // 1. layout_bottom — 底部操作按钮区域
        val layoutBottom = root.findViewById<View>(R.id.layout_bottom)
        // 2. 提交按钮
        val submit = root.findViewById<View>(R.id.tv_submit)
        val submitNew = root.findViewById<View>(R.id.tv_submit_new)
        val done = root.findViewById<View>(R.id.tv_done)
        val confirm = root.findViewById<View>(R.id.tv_confrm)
        // Ids missing from the layout come back null and are dropped; each view found gets its own
        // inset listener.
        listOfNotNull(layoutBottom, submit, submitNew, done, confirm).forEach {
            applyNavigationBarInset(it)
        }

        // Only outermost scrolling containers are adjusted; ones nested inside another scroller
        // are not touched.
        for (view in findTopLevelScrollableViews(root)) {
            applyNavigationBarInsetToScrollableView(view)
        }
    }

    /**
     * 将导航栏高度加到 View 的 bottomMargin 上，支持后续动态更新。
     */
    private fun applyNavigationBarInset(view: View) {
        // Views whose layout params carry no margins are skipped without an inset listener.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Captured once, so every later inset dispatch adds the navigation height to the original
        // margin instead of stacking. Example: baseline 16 and nav 48 gives 64 on each dispatch,
        // never 112.
        val baselineBottomMargin = layoutParams.bottomMargin

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val params = v.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                val targetBottomMargin = baselineBottomMargin + navHeight
                // Reassigning layoutParams requests a new layout, so it is skipped when the margin
                // already matches.
                if (params.bottomMargin != targetBottomMargin) {
                    params.bottomMargin = targetBottomMargin
                    v.layoutParams = params
                }
            }
            // Insets are returned unconsumed, so the view's children still receive them.
            insets
        }
        // Asks for a fresh dispatch so the margin is applied even if insets were delivered before
        // the listener was set.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * 针对可滚动容器（RecyclerView / ScrollView 等）避让导航栏；
     * RecyclerView 额外设置 clipToPadding=false。
     */
    private fun applyNavigationBarInsetToScrollableView(view: View) {
        // RecyclerView：关闭 clipToPadding，让内容区域可以滚入底部 padding 区域
        if (view is RecyclerView) {
            // Lets items scroll into the bottom padding added below instead of being clipped above
            // it.
            view.setClipToPadding(false)
        }

        // ViewPager2：调整 bottomMargin 而不是 padding
        if (view is ViewPager2) {
            // A ViewPager2 without margin params gets no inset handling at all, not even the
            // padding fallback.
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            val baselineBottomMargin = layoutParams.bottomMargin

            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val params = v.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    val targetBottomMargin = baselineBottomMargin + navHeight
                    if (params.bottomMargin != targetBottomMargin) {
                        params.bottomMargin = targetBottomMargin
                        v.layoutParams = params
                    }
                }
                insets
            }
            ViewCompat.requestApplyInsets(view)
            // Returning keeps the ViewPager2 from also receiving the bottom padding below.
            return
        }

        // 其他容器：用 paddingBottom 避让导航栏
        val baselinePaddingBottom = view.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val targetPaddingBottom = baselinePaddingBottom + navHeight
            if (v.paddingBottom != targetPaddingBottom) {
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    targetPaddingBottom
                )
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * 遍历视图树，找到最外层的所有可滚动容器（NestedScrollView / ScrollView / RecyclerView / ViewPager2）。
     */
    private fun findTopLevelScrollableViews(root: View): List<View> {
        /**
         * 从根视图向下遍历，收集最外层（不嵌套在其他可滚动容器内部）的可滚动子视图。
         */
        fun traverse(
            result: MutableList<View>,
            view: View,
            insideScrollable: Boolean
        ) {
            val isScrollable = view is NestedScrollView
                    || view is ScrollView
                    || view is RecyclerView
                    || view is ViewPager2
            // The root itself is collected when it is scrollable, and then nothing beneath it is.
            if (isScrollable && !insideScrollable) {
                result.add(view)
            }
            if (view is ViewGroup) {
                // Once a scroller is reached, every descendant is marked as inside one. Example: a
                // RecyclerView inside a NestedScrollView is not collected; only the
                // NestedScrollView is.
                val nextInside = insideScrollable || isScrollable
                for (i in 0 until view.childCount) {
                    traverse(result, view.getChildAt(i), nextInside)
                }
            }
        }

        val result = mutableListOf<View>()
        traverse(result, root, insideScrollable = false)
        return result
    }

    protected fun getStatusBarHeight(): Int {
        // Looks the dimen up by name in the android package; getIdentifier returns 0 when it is
        // absent, giving height 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    protected fun getNavigationBarHeight(): Int {
        // Same name lookup as getStatusBarHeight, also yielding 0 when the dimen is not defined.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    protected fun setTitleBarVisible(visible: Boolean) {
        val titleView = binding.root.findViewById<View>(R.id.top_title_view)
        // Does nothing when the layout has no view with the title id.
        titleView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected fun setBaseTitle(title: String) {
        val titleView = binding.root.findViewById<View>(R.id.top_title_view)
        // A plain view using the title id ignores the title text.
        if (titleView is TopTitleView) {
            titleView.setTitle(title)
        }
    }

    protected fun setBaseTitle(@StringRes resId: Int) {
        setBaseTitle(getString(resId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any dialog still held, so none outlives the activity.
        dismissLoading()
        ActivityUtil.removeActivity(this)
    }

    // ──────────────────────────────────────────────────────────────────────
    // Loading Dialog
    // ──────────────────────────────────────────────────────────────────────

    /**
     * 显示 LoadingDialog。
     * 子类可覆盖以自定义 Loading UI。
     */
    open fun showLoading() {
        // Dismisses the previous dialog first, so repeated true emissions replace it rather than
        // stacking dialogs.
        dismissLoading()
        loadingDialog = LoadingDialog(this).also { it.show() }
    }

    /**
     * 关闭 LoadingDialog。
     */
    open fun hideLoading() {
        dismissLoading()
    }

    private fun dismissLoading() {
        // Only a showing dialog is dismissed, but the reference is dropped in both cases.
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    // ──────────────────────────────────────────────────────────────────────
    // Toast
    // ──────────────────────────────────────────────────────────────────────

    fun showToast(message: String) {
        // Short-duration toast shown with this activity as context.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }
}
