/*
 * Shows one announcement in a dialog that can't be cancelled. The announcement arrives as a JSON
 * string in the arguments, is parsed in onCreate, and its title, optional buy button and HTML body
 * are bound in onViewCreated. The body is sanitized with Jsoup, wrapped in a styled page and
 * rendered in a WebView built in code, whose link taps open an external browser. Each button runs
 * its caller callback and then dismisses. The WebView reference is kept so onDestroyView can
 * detach and destroy it along with the binding.
 */
package com.velnolix.wallet.home.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.databinding.DialogKindTipsBinding
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

class HomeAnnounceDialogFragment : DialogFragment() {

    private var _binding: DialogKindTipsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!
    private var dailyAnnouncement: DailyAnnouncement? = null
    /**
     * Held separately from the binding so onDestroyView can destroy the WebView after removing it
     * from the layout.
     */
    private var contentWebView: WebView? = null

    private var onClose: (() -> Unit)? = null
    private var onToBuy: (() -> Unit)? = null

    companion object {
        fun newInstance(dailyAnnouncement: String, onClose: () -> Unit, onToBuy: () -> Unit): HomeAnnounceDialogFragment {
            val fragment = HomeAnnounceDialogFragment()
            fragment.arguments = bundleOf("string_key" to dailyAnnouncement)
            // The callbacks live only on this instance, not in the arguments bundle. A fragment
            // recreated by the system has them null, so it closes at once.
            fragment.onClose = onClose
            fragment.onToBuy = onToBuy
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        this.dailyAnnouncement  = GsonUtils.fromJson(
            arguments?.getString("string_key"),
            DailyAnnouncement::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 透明窗口背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // 禁止屏幕外点击关闭对话框
        isCancelable = false
        _binding = DialogKindTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is parsed as legacy-mode HTML; a missing announcement or title shows empty
        // text.
        binding.tvTitle.text = HtmlCompat.fromHtml(dailyAnnouncement?.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The buy button appears only when windowStyle equals 1; any other value, or null, hides
        // it.
        binding.btnToBuy.isVisible = dailyAnnouncement?.windowStyle == 1

        // Clearing first keeps at most one content WebView in the container if the view is created
        // again.
        binding.layout_2.removeAllViews()
        dailyAnnouncement?.content?.let { rawHtml ->
            val cleanHtml = Jsoup.clean(rawHtml, Safelist.relaxed())
            val formattedContent = formatHtml(cleanHtml)
            val webView = createWebView(formattedContent)
            contentWebView = webView
            binding.layout_2.addView(webView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        }

        binding.btnClose.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }
        binding.btnToBuy.setOnClickListener {
            onToBuy?.invoke()
            dismiss()
        }
    }

    private fun createWebView(content: String): WebView {
        return WebView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Keeps the content area at least this tall even when the HTML is short.
            minimumHeight = resources.getDimensionPixelSize(R.dimen.base_pt_180)
            settings.apply {
                useWideViewPort = true
                minimumFontSize = 48
                javaScriptEnabled = false
                domStorageEnabled = true
                loadWithOverviewMode = true
                defaultTextEncodingName = "utf-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            }

            // Every navigation, such as a tapped link, is passed to an external browser; returning
            // true stops the WebView from loading it itself.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    ClipboardUtils.startBrowser(requireContext(),request?.url?.toString() )
                    return true
                }

                // The string-URL overload is the one older Android versions call, so both paths
                // route to the browser.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    ClipboardUtils.startBrowser(requireContext(), url)
                    return true
                }
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            overScrollMode = View.OVER_SCROLL_NEVER
            isScrollbarFadingEnabled = false

            // A null base URL means relative links and images in the content have nothing to
            // resolve against.
            loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    /**
     * Wraps the sanitized body in a full page whose CSS scales images to the view width and breaks
     * long words, so content doesn't overflow horizontally.
     */
    private fun formatHtml(content: String): String {
        return """
            <!DOCTYPE HTML>
            <html>
            <head>
            <style>
            img{max-width:100%;width:100%;height:auto;}
            body{word-wrap:break-word;font-size:30px;line-height:1.5;color:#1F262F;}
            a{color:#2F6BFF;}
            </style>
            </head>
            <body>$content</body>
            </html>
        """.trimIndent()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes?.apply {
                // The dialog takes 85% of the screen width, e.g. 1080 px gives 918 px; it is set
                // here because the window's attributes are applied on start.
                width = (resources.displayMetrics.widthPixels * 0.85F).toInt()
            }
        }
    }

    /**
     * Removing the WebView from the hierarchy before destroy(), and releasing the binding before
     * super, frees the view tree with the dialog's view.
     */
    override fun onDestroyView() {
        binding.layout_2.removeAllViews()
        contentWebView?.destroy()
        contentWebView = null
        _binding = null
        super.onDestroyView()
    }
}
