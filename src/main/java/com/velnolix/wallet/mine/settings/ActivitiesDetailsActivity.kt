/*
 * Shows one activity announcement from either a JSON-encoded bean or a numeric id in the launching
 * intent. When a positive id is known, the record is fetched from the repository and replaces the
 * bean; otherwise the bean from the intent is shown as is. The HTML content is cleaned with a
 * Jsoup safelist, stripped of leading blank elements, wrapped in a styled page template and loaded
 * into the WebView. After each page load, a script repeats the top-spacing and image-width
 * adjustments in the browser, and onDestroy tears the WebView down.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.ActivitiesBean
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.databinding.ActivityActivitiesDetailsBinding
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

class ActivitiesDetailsActivity : AppBaseActivity<EmptyViewModel, ActivityActivitiesDetailsBinding>() {

    override val viewModel: EmptyViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityActivitiesDetailsBinding {
        return ActivityActivitiesDetailsBinding.inflate(inflater)
    }

    /**
     * Set either from the intent JSON or from a successful network response, and read only by
     * bindActivities.
     */
    private var activitiesBean: ActivitiesBean? = null
    private val userRepository = UserRepository()
    /**
     * -1 means no id was supplied.
     */
    private var activityId: Long = -1L

    override fun initData(savedInstanceState: Bundle?) {
        // A blank extra or a string that fails to parse both leave the bean null, with no error
        // shown.
        activitiesBean = intent.getStringExtra(KEY_BEAN_JSON)
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { JsonUtil.fromJson(it, ActivitiesBean::class.java) }.getOrNull() }
        activityId = intent.getLongExtra(KEY_ID, -1L)
        // An explicit id extra wins, and the bean's own id is the fallback. For example,
        // start(context, beanJson) with id 42 gives activityId 42.
        if (activityId < 0) {
            activityId = activitiesBean?.id ?: -1L
        }

        initView()
        // With a positive id, the intent bean is not bound up front, so a failed request leaves
        // the page empty. An id of 0 counts as absent, and the local bean is bound directly.
        if (activityId > 0) {
            requestActivitiesDetail(activityId)
        } else {
            activitiesBean?.let { bindActivities() }
        }
    }

    private fun initView() {
        binding.topTitleView.setBackOnClickListener {
            finish()
        }
    }

    private fun requestActivitiesDetail(id: Long) {
        // The finally block hides the loader on success, on an error response and on an exception.
        showLoading()
        lifecycleScope.launch {
            try {
                val response = userRepository.getActivitiesById(id)
                if (response.isSuccess()) {
                    activitiesBean = response.data
                    bindActivities()
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                // Falls back to the generic network message when the exception carries no message.
                val message = e.message ?: getString(R.string.result_network_unavailable_error)
                ToastUtil.show(message)
            } finally {
                hideLoading()
            }
        }
    }

    private fun bindActivities() {
        // Does nothing until a bean has been loaded.
        val bean = activitiesBean ?: return
        binding.tvActivityTitle.text = bean.title
        binding.tvActivityTime.text = bean.createTime

        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = false
            loadWithOverviewMode = false
            defaultTextEncodingName = "utf-8"
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            textZoom = 100
        }
        webView.setBackgroundColor(Color.WHITE)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        // Runs after every page finish, so the script's fixes are applied once the template's CSS
        // has been parsed.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                injectRenderFixScript(view)
            }
        }
        // With a null base URL, the content loads inline, so relative links in it have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(
            null,
            formatHtml(normalizeContent(bean.content)),
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * Cleans with the relaxed safelist, which is widened to keep style and class on every tag and
     * data URIs in img src. It then removes the leading run of children that are br or have no
     * text and no img. It stops at the first child with content, so blank elements further down
     * are kept.
     */
    private fun normalizeContent(content: String): String {
        val safelist = Safelist.relaxed()
            .addAttributes(":all", "style", "class")
            .addProtocols("img", "src", "data")
        val body = Jsoup.parseBodyFragment(Jsoup.clean(content, safelist)).body()
        // Drop leading <br> and empty elements
        body.children()
            .takeWhile { it.tagName() == "br" || (it.text().trim().isEmpty() && it.select("img").isEmpty()) }
            .forEach { it.remove() }

        // For example, a first child styled "color:red;" ends up as "color:red;margin-top:0
        // !important;padding-top:0 !important;".
        body.children().firstOrNull()?.let { first ->
            val oldStyle = first.attr("style").trim()
            val normalizedStyle = buildString {
                if (oldStyle.isNotBlank()) {
                    // Trailing semicolons are stripped before one is appended, so the joined style
                    // never contains ";;".
                    append(oldStyle.trimEnd(';'))
                    append(';')
                }
                append("margin-top:0 !important;")
                append("padding-top:0 !important;")
            }
            first.attr("style", normalizedStyle)
        }
        return body.html()
    }

    private fun formatHtml(content: String): String {
        // The content is inserted raw inside #content-root, and the injected script looks up that
        // id. The CSS forces no top margins, full-width images and fixed-layout tables.
        return """
            <!DOCTYPE HTML>
            <html>
            <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
            <style>
            html,body{margin:0;padding:0;background:#FFFFFF;width:100%;overflow-x:hidden;}
            body{word-wrap:break-word;font-size:30px;line-height:1.45;color:#1F262F;overflow:hidden;}
            #content-root{margin:0;padding:0;display:block;overflow:hidden;background:#FFFFFF;}
            #content-root > :first-child{margin-top:0 !important;padding-top:0 !important;}
            p,div,blockquote,table,ul,ol,h1,h2,h3,h4,h5,h6{margin-top:0 !important;}
            img{max-width:100% !important;height:auto !important;display:block;}
            table{width:100% !important;border-collapse:collapse;table-layout:fixed;}
            td,th{word-break:break-word;}
            </style>
            </head>
            <body><div id="content-root">$content</div></body>
            </html>
        """.trimIndent()
    }

    private fun injectRenderFixScript(webView: WebView?) {
        // This mirrors normalizeContent in the live DOM. It zeroes spacing on html, body and the
        // root, drops leading br or empty elements until one with text or an image remains, and
        // clamps every image to the page width. It then scrolls to the top. If the root is
        // missing, body children are used instead. The script's return value is ignored.
        webView?.evaluateJavascript(
            """
            (function() {
                var html = document.documentElement;
                var body = document.body;
                var root = document.getElementById('content-root');
                html.style.margin = '0';
                html.style.padding = '0';
                body.style.margin = '0';
                body.style.padding = '0';
                body.style.overflow = 'hidden';
                if (root) {
                    root.style.margin = '0';
                    root.style.padding = '0';
                    root.style.overflow = 'hidden';
                }
                var first = root ? root.firstElementChild : body.firstElementChild;
                while (first && (first.tagName === 'BR' || (!(first.textContent || '').trim() && first.tagName !== 'IMG' && !first.querySelector('img')))) {
                    first.remove();
                    first = root ? root.firstElementChild : body.firstElementChild;
                }
                if (first) {
                    first.style.marginTop = '0';
                    first.style.paddingTop = '0';
                }
                var imgs = document.getElementsByTagName('img');
                for (var i = 0; i < imgs.length; i++) {
                    imgs[i].style.maxWidth = '100%';
                    imgs[i].style.height = 'auto';
                }
                window.scrollTo(0, 0);
            })();
            """.trimIndent(),
            null
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is stopped, blanked and destroyed before super.onDestroy so it releases its
        // page and resources with the activity.
        binding.webView.apply {
            stopLoading()
            loadUrl("about:blank")
            destroy()
        }
        super.onDestroy()
    }

    companion object {
        private const val KEY_BEAN_JSON = "bean_json"
        private const val KEY_ID = "id"

        /**
         * Each start overload sets only its own extra, which selects the path taken in initData.
         */
        fun start(context: Context, beanJson: String) {
            context.startActivity(Intent(context, ActivitiesDetailsActivity::class.java).apply {
                putExtra(KEY_BEAN_JSON, beanJson)
            })
        }

        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, ActivitiesDetailsActivity::class.java).apply {
                putExtra(KEY_ID, id)
            })
        }
    }
}
