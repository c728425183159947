/*
 * Shows a title bar above either a web page or an HTML fragment, chosen by the extras that start
 * puts in the intent. initView reads them, fills the header and builds an AgentWeb view in
 * constraintRoot. In URL mode the address is loaded as is; otherwise the fragment is cleaned with
 * Jsoup, wrapped by formatHtml and loaded into the same WebView. Resume, pause and destroy are
 * passed on to AgentWeb's lifecycle.
 */
package com.velnolix.wallet.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.just.agentweb.AgentWeb
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.databinding.ActivityWebBinding
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

/**
 * 用于展示图文内容的简单 Web 页面。
 */
class WebActivity : AppBaseActivity<EmptyViewModel, ActivityWebBinding>() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT_OR_URL = "content_or_url"
        private const val EXTRA_IS_URL = "is_url"

        /**
         * 启动 WebActivity
         * @param activity 来源 Activity
         * @param title 页面标题
         * @param contentOrUrl HTML 内容或 URL
         * @param isUrl true 时表示 contentOrUrl 是 URL，否则是 HTML
         */
        @JvmStatic
        fun start(
            activity: Activity,
            title: String,
            contentOrUrl: String = "",
            isUrl: Boolean = true,
        ) {
            val intent = Intent(activity, WebActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_CONTENT_OR_URL, contentOrUrl)
                putExtra(EXTRA_IS_URL, isUrl)
            }
            activity.startActivity(intent)
        }
    }

    override val viewModel: EmptyViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater)
    }

    /**
     * Set in initView and cleared in onDestroy; the lifecycle overrides reach it through ?. so
     * they do nothing while it is null.
     */
    private var agentWeb: AgentWeb? = null

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val contentOrUrl = intent.getStringExtra(EXTRA_CONTENT_OR_URL) ?: ""
        // A missing flag counts as true, so the content is treated as a URL unless the caller
        // passed false.
        val isUrl = intent.getBooleanExtra(EXTRA_IS_URL, true)

        binding.topTitleView.dataBinding.apply {
            layoutBack.visibility = View.VISIBLE
            ivBack.visibility = View.VISIBLE
            ivBack.setImageResource(R.drawable.ic_header_back)
            ivLogo.visibility = View.GONE
            layoutRight.visibility = View.INVISIBLE
            tvTitle.visibility = View.VISIBLE
            tvTitle.isSingleLine = true
            tvTitle.ellipsize = TextUtils.TruncateAt.END
            tvTitle.text = title
            // If the params are not RelativeLayout params, the cast yields null and no rules are
            // added. Otherwise the title sits between the back button and the right area, which is
            // INVISIBLE and so still holds its space.
            val params = tvTitle.layoutParams as? RelativeLayout.LayoutParams
            params?.apply {
                addRule(RelativeLayout.END_OF, R.id.layout_back)
                addRule(RelativeLayout.START_OF, R.id.layout_right)
            }?.also { tvTitle.layoutParams = it }
            layoutBack.setOnClickListener { finish() }
        }

        // In HTML mode the WebView is first pointed at about:blank; the real content is loaded
        // below through loadDataWithBaseURL once the settings are applied.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.constraintRoot,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(if (isUrl) contentOrUrl else "about:blank")

        // Without a WebView the method stops here, and no settings or HTML are applied.
        val webView = agentWeb?.webCreator?.webView ?: return

        if (isUrl) {
            webView.settings.userAgentString = "AR_Android"
        } else {
            val webSettings = webView.settings
            webSettings.useWideViewPort = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            webSettings.loadWithOverviewMode = true
            webSettings.defaultFontSize = 20
            webSettings.defaultFixedFontSize = 20
            webSettings.textZoom = 130
            // Keeps only the tags and attributes that the relaxed safelist allows, before the
            // fragment is wrapped and shown.
            val cleanedHtml = Jsoup.clean(contentOrUrl, Safelist.relaxed())
            webView.loadDataWithBaseURL(null, formatHtml(cleanedHtml, 100, 100), "text/html", "utf-8", null)
        }
    }

    /**
     * Wraps a body fragment in a full HTML page whose style sizes images by percent and wraps long
     * words. With 100 and 100, the image rule becomes img{
     * max-width:100%;width:100%;max-height:100%;height:100%;}.
     */
    private fun formatHtml(html: String, imgHorizontalSize: Int, imgVerticalSize: Int): String {
        return "<!DOCTYPE HTML><html><head><style>" +
                "img{ max-width:" + imgHorizontalSize + "%;width:" + imgHorizontalSize +
                "%;max-height:" + imgVerticalSize + "%;height:" + imgVerticalSize +
                "%;}" +
                "body {word-wrap:break-word;font-size:30px;}" +
                "</style></head><body>" + html + "</body></html>"
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroy()
    }
}
