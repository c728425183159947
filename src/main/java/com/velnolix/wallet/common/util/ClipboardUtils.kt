/*
 * Copies text to the system clipboard and opens URLs in an external viewer, with each helper doing
 * nothing on empty input.
 */
package com.velnolix.wallet.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat

object ClipboardUtils {

    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Every copy made through this method uses the same fixed clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text))
    }

    fun startBrowser(context: Context, url: String?) {
        // Null, empty or whitespace-only URLs are ignored, and other URLs are trimmed before
        // parsing.
        if (!TextUtils.isEmpty(url) && !url.isNullOrBlank()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun copyTextToClipboard(context: Context, text: String?, label: String = "text") {
        // Null or empty text is skipped, but whitespace-only text is still copied.
        if (TextUtils.isEmpty(text)) return
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(
            ClipData.newPlainText(label, text)
        )
    }
}
