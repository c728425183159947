/*
 * Shows a titled page in a WebView, loading either a URL or an HTML fragment passed in the intent.
 * The companion start functions pack the title, the content and a URL-or-HTML flag into extras.
 * initView reads those extras back, then configures and attaches a WebView built in code. HTML
 * content has its script and style blocks removed and is wrapped in a page template before
 * loading, and JavaScript is enabled only in URL mode. The WebView is kept in a field so the
 * refresh button and onDestroy can reach it.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.databinding.ActivityWebCommonBinding

class WebCommonActivity : AppBaseActivity<EmptyViewModel, ActivityWebCommonBinding>() {
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * Nullable because the view is created in initView and released in onDestroy; the refresh
     * listener reaches it through this field.
     */
    private var webView: WebView? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityWebCommonBinding {
        return ActivityWebCommonBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val contentOrUrl = intent.getStringExtra(EXTRA_CONTENT_OR_URL).orEmpty()
        // Defaults to true, so an intent without this extra treats the content as a URL.
        val isUrl = intent.getBooleanExtra(EXTRA_IS_URL, true)

        binding.topTitleView.setTitle(title)
        binding.topTitleView.setBackOnClickListener { finish() }
        // Reloads whatever the WebView currently shows, whether a URL or inline HTML.
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            webView?.reload()
        }

        // This local val shadows the field, so the rest of initView works with a non-null
        // reference.
        val webView = WebView(this).apply {
            settings.apply {
                javaScriptEnabled = isUrl
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                userAgentString = "AR_Android"
            }
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
        }
        this.webView = webView
        binding.relative.addView(
            webView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )

        if (isUrl) {
            webView.loadUrl(contentOrUrl)
        } else {
            val sanitizedContent = sanitizeHtml(contentOrUrl)
            // The base URL and history URL are null, and the wrapped page is loaded as UTF-8 HTML.
            webView.loadDataWithBaseURL(
                null,
                formatHtml(sanitizedContent, 100, 100),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    // Strips <script> and <style> blocks from the HTML content
    private fun sanitizeHtml(content: String): String {
        // Both patterns are non-greedy, so two separate script blocks are removed one by one. Text
        // between the first opening tag and the last closing tag is not swallowed.
        return content
            .replace(SCRIPT_TAG_REGEX, "")
            .replace(STYLE_TAG_REGEX, "")
    }

    /**
     * Wraps the fragment in a full page whose style sizes every img to the given percentages of
     * its container and breaks long words. With 100 and 100, images fill the width.
     */
    private fun formatHtml(content: String, imgWidthPercent: Int, imgHeightPercent: Int): String {
        return "<!DOCTYPE HTML><html><head><style>" +
            "img{ max-width:$imgWidthPercent%;width:$imgWidthPercent%;" +
            "max-height:$imgHeightPercent%;height:$imgHeightPercent%;}" +
            "body {word-wrap:break-word;font-size:30px;}" +
            "</style></head><body>$content</body></html>"
    }

    override fun onDestroy() {
        webView?.let {
            // Loads an empty page before clearing history and destroying the view. The field is
            // then nulled, so a later refresh tap calls nothing.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            it.removeAllViews()
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT_OR_URL = "content_or_url"
        private const val EXTRA_IS_URL = "is_url"
        /**
         * (?is) makes matching case-insensitive and lets the dot cross line breaks, so <SCRIPT>
         * and blocks spanning several lines are matched.
         */
        private val SCRIPT_TAG_REGEX = "(?is)<script.*?>.*?</script>".toRegex()
        private val STYLE_TAG_REGEX = "(?is)<style.*?>.*?</style>".toRegex()

        fun start(context: Context) {
            val title = context.getString(R.string.announcement_details)
            // Opens in URL mode with an empty URL string under the announcement title.
            start(context, title, "", true)
        }

        /**
         * Callers pass isUrl = false to render contentOrUrl as HTML instead of loading it.
         */
        fun start(context: Context, title: String, contentOrUrl: String, isUrl: Boolean) {
            context.startActivity(
                Intent(context, WebCommonActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_CONTENT_OR_URL, contentOrUrl)
                    putExtra(EXTRA_IS_URL, isUrl)
                }
            )
        }
    }
}
