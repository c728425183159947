/*
 * Shows announcements, each with a title, time and an HTML body drawn in a per-row WebView. `bind`
 * first passes the body through Jsoup's relaxed safelist, then wraps it in a styled page. The
 * WebView is set up once per holder, and `onViewRecycled` empties it. Clicking the row area passes
 * the announcement to `onItemClick`.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.data.model.AnnouncementBean
import com.velnolix.wallet.databinding.ItemPublishBinding
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

class PublishAdapter(
    private val onItemClick: (AnnouncementBean) -> Unit
) : RecyclerView.Adapter<PublishAdapter.ViewHolder>() {

    private val items = mutableListOf<AnnouncementBean>()

    fun submitList(newList: List<AnnouncementBean>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPublishBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Clearing on recycle stops a reused WebView from briefly showing the previous announcement
     * before the new HTML loads.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.clearContent()
    }

    override fun getItemCount(): Int = items.size


    inner class ViewHolder(private val binding: ItemPublishBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * WebView settings are applied once when the holder is created, not on every bind;
         * JavaScript and DOM storage stay off for all content.
         */
        init {
            binding.tvContent.apply {
                // 0 is a fully transparent colour, so the row background shows through the page.
                setBackgroundColor(0)
                setVerticalScrollBarEnabled(false)
                setHorizontalScrollBarEnabled(false)
                setLongClickable(false)

                settings.apply {
                    javaScriptEnabled = false
                    domStorageEnabled = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                    defaultTextEncodingName = "utf-8"
                }
            }
        }

        fun bind(item: AnnouncementBean) {
            binding.tvTitle.text = item.announcementTitle
            binding.tvTime.text = item.createTime

            // `Safelist.relaxed()` keeps common formatting, link and image markup and drops other
            // tags and attributes, such as script elements and event handlers.
            val safeHtml = Jsoup.clean(item.announcementContent, Safelist.relaxed())

            // A null base URL means relative links and image paths in the content have nothing to
            // resolve against.
            binding.tvContent.loadDataWithBaseURL(
                null,
                formatHtml(safeHtml, 30, 60),
                "text/html",
                "utf-8",
                null
            )

            binding.viewItem.setOnClickListener { onItemClick(item) }
        }

        fun clearContent() {
            binding.tvContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        }

    }

    /**
     * Wraps the body in a full HTML page. With the 30 and 60 passed by `bind`, every image is
     * forced to 30% width and 60% height, and body text is 30px with long words broken to fit.
     */
    private fun formatHtml(content: String, imgWidthPercent: Int, imgHeightPercent: Int): String {
        return "<!DOCTYPE HTML><html><head><style>" +
                "img{ max-width:${imgWidthPercent}%;width:${imgWidthPercent}%;" +
                "max-height:${imgHeightPercent}%;height:${imgHeightPercent}%;}" +
                "body {word-wrap:break-word;font-size:30px;}" +
                "</style></head><body>${content}</body></html>"
    }
}
