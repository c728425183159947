// Stand-in for com.just.agentweb.AgentWeb (library not served): the builder chain WebActivity
// calls, backed by an android.webkit.WebView added to the parent it is given.
package com.just.agentweb

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A web page in a WebView: AgentWeb.with(activity).setAgentWebParent(parent, params)
 * .useDefaultIndicator().createAgentWeb().ready().go(url).
 */
class AgentWeb private constructor(
    val webCreator: WebCreator,
    val webLifeCycle: WebLifeCycle
) {

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        /** The WebView fills a frame added to [parent] with [layoutParams]. */
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): IndicatorBuilder =
            IndicatorBuilder(activity, parent, layoutParams)
    }

    class IndicatorBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        /** A thin progress bar over the top of the page while it loads. */
        fun useDefaultIndicator(): CommonBuilder = CommonBuilder(activity, parent, layoutParams, true)
    }

    class CommonBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams,
        private val withIndicator: Boolean
    ) {
        fun createAgentWeb(): PreAgentWeb {
            val frame = FrameLayout(activity)
            val webView = AgentWebView(activity)
            frame.addView(
                webView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            val indicator = if (withIndicator) {
                ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                    max = 100
                    visibility = View.GONE
                    val height = (3 * activity.resources.displayMetrics.density + 0.5f).toInt()
                    frame.addView(
                        this,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP)
                    )
                }
            } else null
            parent.addView(frame, layoutParams)
            return PreAgentWeb(webView, indicator)
        }
    }

    class PreAgentWeb internal constructor(
        private val webView: WebView,
        private val indicator: ProgressBar?
    ) {
        private var ready = false

        /** Turns on JavaScript and DOM storage and keeps navigation inside the WebView. */
        fun ready(): PreAgentWeb {
            if (!ready) {
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        indicator?.visibility = View.VISIBLE
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        indicator?.visibility = View.GONE
                    }
                }
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        indicator?.progress = newProgress
                        indicator?.visibility = if (newProgress in 0..99) View.VISIBLE else View.GONE
                    }
                }
                ready = true
            }
            return this
        }

        /** Loads [url] (nothing for a blank one) and returns the AgentWeb. */
        fun go(url: String?): AgentWeb {
            if (!ready) ready()
            if (!url.isNullOrBlank()) webView.loadUrl(url)
            return AgentWeb(WebCreator(webView), WebLifeCycle(webView))
        }
    }
}

/** Holds the WebView AgentWeb created. */
class WebCreator internal constructor(val webView: WebView)

/** Forwards the host's lifecycle to the WebView. */
class WebLifeCycle internal constructor(private val webView: WebView) {

    fun onResume() {
        webView.onResume()
    }

    fun onPause() {
        webView.onPause()
    }

    /** Detaches and destroys the WebView; it can't be used afterwards. */
    fun onDestroy() {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
