/*
 * Opens a URL in a WebView that is built at runtime, placed in the shared layout's relative
 * container, and shown under the title from the intent. start passes the title and url as extras.
 * initData reads them, stops with a toast when the url is blank, and otherwise builds and loads
 * the page. The webView field is shared with the lifecycle callbacks, which pause, resume and
 * finally destroy it.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.databinding.ActivityWebCommonBinding

/**
 * Shows a tutorial web page (its videos play in the page) from a URL under a title bar. Shares the
 * layout of WebCommonActivity; the WebView is built in code and added to its container.
 */
class WebCommonVideoActivity : AppBaseActivity<EmptyViewModel, ActivityWebCommonBinding>() {
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * Stays null when the url was blank, so the lifecycle calls below do nothing.
     */
    private var webView: WebView? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityWebCommonBinding {
        return ActivityWebCommonBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()

        binding.topTitleView.setTitle(title)
        binding.topTitleView.setBackOnClickListener { finish() }

        // The title bar is already set up, so the user can still go back from the empty screen.
        if (url.isBlank()) {
            ToastUtil.show("Page is not available")
            return
        }

        val page = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Lets the page's videos start without a tap.
            settings.mediaPlaybackRequiresUserGesture = false
            // A plain WebViewClient keeps link navigation inside this view instead of an external
            // browser.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
        webView = page
        binding.relative.addView(
            page,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        page.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the page's video with it.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * The page is destroyed before super runs, and the field is cleared so no later callback
     * touches it.
     */
    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebCommonVideoActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_URL, url)
                }
            )
        }
    }
}
