/*
 * Each page is created from ItemBannerBinding at full size and filled in onBindView, where a Glide
 * request loads bannerImageUrl into the image view, with the launcher icon as the placeholder. The
 * request listener returns false in both callbacks, so Glide still updates the view on success or
 * failure itself, and the listener only observes. Because every bind starts a new request,
 * onImageLoaded can run once per bound page and again each time a page is rebound, so the caller
 * has to tolerate repeated calls.
 */
package com.velnolix.wallet.home.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.ItemBannerBinding
import com.velnolix.wallet.home.model.BannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * Home banner pages: one remote image each. A click hands the banner to [onItemClick];
 * [onImageLoaded] runs when an image has finished (or failed) loading, so the caller can hide
 * its skeleton.
 */
class BannerImageAdapter(
    private val context: Context,
    datas: List<BannerBean>,
    private val onItemClick: (BannerBean) -> Unit,
    private val onImageLoaded: () -> Unit
) : BannerAdapter<BannerBean, BannerImageAdapter.BannerViewHolder>(datas) {

    /**
     * Keeps the binding so onBindView reaches the views without looking them up.
     */
    class BannerViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        /**
         * Inflated without attaching; the layout params it gets from the parent are replaced just
         * below.
         */
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Banner pages must fill the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerBean, position: Int, size: Int) {
        // Hidden on every bind, so a recycled page never keeps the details text visible.
        holder.binding.tvDetails.visibility = View.GONE
        // CENTER_CROP fills the full-size page and trims the edges that overflow instead of
        // leaving bars around the image.
        holder.binding.imageView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        Glide.with(context)
            .load(data.bannerImageUrl)
            .placeholder(R.mipmap.ic_launcher)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Called on failure too, so a caller waiting for the image is never left
                    // waiting; returning false lets Glide handle the failed target as usual.
                    onImageLoaded()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide to set the drawable on the image view itself.
                    onImageLoaded()
                    return false
                }
            })
            .into(holder.binding.imageView)
        // The click listener is reset on each bind and captures this bind's data, so a recycled
        // holder reports the banner it shows now.
        holder.itemView.setOnClickListener { onItemClick(data) }
    }
}
