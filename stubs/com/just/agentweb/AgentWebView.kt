// Stand-in for com.just.agentweb.AgentWebView (library not served): a plain WebView.
package com.just.agentweb

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class AgentWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
