/*
 * Provides an edge-to-edge Activity base built on ViewBinding. It registers itself with
 * ActivityUtil from onCreate until onDestroy. When a content view is set, it shifts the title bar
 * or root down by the status bar height and adds insets listeners. Those listeners lift known
 * bottom buttons, and the outermost scrollable containers, above the navigation bar. It also keeps
 * a single loading dialog, which is always dismissed on destroy.
 */
package com.velnolix.wallet.base

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AdaptScreenUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.widget.LoadingDialog
import com.velnolix.wallet.common.widget.TopTitleView

/**
 * 使用 ViewBinding 的 Activity 基类，内容延伸到状态栏与导航栏下方。
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * This is set in onCreate right after super.onCreate, and reading it earlier throws.
     */
    protected lateinit var binding: VB

    /**
     * At most one dialog is tracked: showLoading replaces it and dismissLoading clears it.
     */
    private var loadingDialog: LoadingDialog? = null

    abstract fun inflateViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with removeActivity in onDestroy, so ActivityUtil holds this Activity for its
        // whole lifetime.
        ActivityUtil.addActivity(this)

        // Lets content draw under the system bars; the top padding and the inset listeners added
        // in setContentView make room for them.
        WindowCompat.setDecorFitsSystemWindows(this.window,false)
        //使状态栏透明
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        // Binding is created after super.onCreate has set up the compat inflater and the fragment
        // host, so a subclass can use it right after calling super.onCreate.
        binding = inflateViewBinding()
    }

    /**
     * Same 390-width scaling as AppBaseBase, so layout inflation and getStatusBarHeight also
     * resolve through the scaled Resources.
     */
    override fun getResources(): Resources {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 390)
    }

    /**
     * Applies only to the View overload, typically binding.root, and only the first matching case
     * below adds top spacing on each call.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)

        val statusBarHeight = getStatusBarHeight()

        // 顶部标题栏向下让出状态栏高度
        val titleView = view?.findViewById<View?>(R.id.top_title_view)
        // A TopTitleView takes the status bar height as extra top padding, and its back button
        // finishes the Activity.
        if (titleView is TopTitleView) {
            titleView.setPadding(titleView.paddingLeft, titleView.paddingTop + statusBarHeight, titleView.paddingRight, titleView.paddingBottom)
            titleView.setBackOnClickListener {
                finish()
            }
        } else if (titleView is RelativeLayout) {
            titleView.setPadding(titleView.paddingLeft, titleView.paddingTop + statusBarHeight, titleView.paddingRight, titleView.paddingBottom)
            titleView.layoutParams?.let { lp ->
                if (lp.height > 0) {
                    lp.height += statusBarHeight
                }
                titleView.layoutParams = lp
            }
        } else if (this@BaseActivity.javaClass.simpleName != "MainActivity" && view != null) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
        }
        setupNavigationBar(view)
    }

    private fun setupNavigationBar(contentRoot: View?) {
        // Each listed ID is optional, and listOfNotNull drops any not in this layout. These views
        // get a bottom margin, while scrollable containers get bottom padding.
        val root = contentRoot ?: return
        listOfNotNull(
            root.findViewById<View?>(R.id.layout_bottom),
            root.findViewById<View?>(R.id.tv_submit),
            root.findViewById<View?>(R.id.tv_submit_new),
            root.findViewById<View?>(R.id.tv_done),
            root.findViewById<View?>(R.id.tv_confrm)
        ).forEach(::applyNavigationBarInset)
        findTopLevelScrollableViews(root).forEach(::applyNavigationBarInsetToScrollableView)
    }

    /**
     * Walks the tree depth-first and returns only the outermost scrollable containers, including
     * the root if it scrolls. A RecyclerView inside a NestedScrollView is skipped, so the inset is
     * added once rather than twice.
     */
    private fun findTopLevelScrollableViews(root: View): List<View> {
        val result = mutableListOf<View>()

        fun traverse(view: View, hasScrollableAncestor: Boolean) {
            val isScrollable =
                view is NestedScrollView ||
                    view is ScrollView ||
                    view is RecyclerView ||
                    view is ViewPager2

            if (isScrollable && !hasScrollableAncestor) {
                result.add(view)
            }

            if (view is ViewGroup) {
                val nextHasScrollableAncestor = hasScrollableAncestor || isScrollable
                for (index in 0 until view.childCount) {
                    traverse(view.getChildAt(index), nextHasScrollableAncestor)
                }
            }
        }

        traverse(root, hasScrollableAncestor = false)
        return result
    }

    /**
     * Scrollable views get bottom padding, but a ViewPager2 gets a bottom margin instead and
     * returns early.
     */
    private fun applyNavigationBarInsetToScrollableView(target: View) {
        if (target is RecyclerView) {
            // Lets items scroll into the added bottom padding instead of being clipped above the
            // navigation bar.
            target.clipToPadding = false
        }
        if (target is ViewPager2) {
            val layoutParams = target.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // Captured once, outside the listener, so each inset pass starts from the original
            // margin instead of stacking: a margin of 8 with a 48px bar gives 56 on every pass.
            val initialBottomMargin = layoutParams.bottomMargin

            ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
                val navigationBarBottom =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val currentLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                if (currentLayoutParams != null) {
                    val targetBottomMargin = initialBottomMargin + navigationBarBottom
                    if (currentLayoutParams.bottomMargin != targetBottomMargin) {
                        currentLayoutParams.bottomMargin = targetBottomMargin
                        view.layoutParams = currentLayoutParams
                    }
                }
                // Insets are returned unconsumed, so descendants still receive them.
                insets
            }
            // Forces an inset dispatch now, so a view that is already attached gets its margin
            // without waiting for the next pass.
            ViewCompat.requestApplyInsets(target)
            return
        }

        // The base padding is captured before the listener, so repeated dispatches do not
        // accumulate: 16 + 48 = 64 on every pass, and setPadding is skipped when the value already
        // matches.
        val initialBottomPadding = target.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val navigationBarBottom =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val targetBottomPadding = initialBottomPadding + navigationBarBottom
            if (view.paddingBottom != targetBottomPadding) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    targetBottomPadding
                )
            }
            insets
        }
        ViewCompat.requestApplyInsets(target)
    }

    private fun applyNavigationBarInset(target: View) {
        // Views whose layout params are not MarginLayoutParams get no navigation bar adjustment at
        // all.
        val layoutParams = target.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val initialBottomMargin = layoutParams.bottomMargin

        ViewCompat.setOnApplyWindowInsetsListener(target) { view, insets ->
            val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val currentLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (currentLayoutParams != null) {
                val targetBottomMargin = initialBottomMargin + navigationBarBottom
                if (currentLayoutParams.bottomMargin != targetBottomMargin) {
                    currentLayoutParams.bottomMargin = targetBottomMargin
                    view.layoutParams = currentLayoutParams
                }
            }
            insets
        }
        ViewCompat.requestApplyInsets(target)
    }

    protected fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent,
        // which selects the fallback.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            // The fallback uses the top of the window's visible frame, which depends on the decor
            // view having been laid out.
            Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }.top
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the Activity window.
        dismissLoading()
        ActivityUtil.removeActivity(this)
    }

    protected fun setBaseTitle(title: String) {
        // Any failure, such as binding not yet initialized, is swallowed and the title is left
        // unchanged; a top_title_view that is not a TopTitleView is ignored.
        try {
            val view = binding.root.findViewById<View?>(R.id.top_title_view)
            if(view is TopTitleView){
                view.setTitle(title)
            }
        } catch (_: Exception) {

        }
    }

    protected fun setBaseTitle(@StringRes titleResId: Int) {
        setBaseTitle(getString(titleResId))
    }




    /** 显示全局加载弹窗 */
    open fun showLoading() {
        // Replaces any dialog already tracked, so repeated calls leave exactly one showing.
        dismissLoading()
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    /** 隐藏全局加载弹窗 */
    open fun hideLoading() {
        dismissLoading()
    }

    private fun dismissLoading() {
        // Dismisses the dialog only if it is still showing, but always drops the reference.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

}
