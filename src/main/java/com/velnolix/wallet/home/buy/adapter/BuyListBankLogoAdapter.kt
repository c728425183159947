/*
 * Shows a list of drawable resource ids as fixed-size logo images. A caller replaces the whole
 * list through submitList, which copies the ids into the adapter's own list and redraws every row.
 * Each bound row then sets its image from that list by position.
 */
package com.velnolix.wallet.home.buy.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal row of small bank / wallet logos (drawable resource ids) in a buy list item.
 */
class BuyListBankLogoAdapter : RecyclerView.Adapter<BuyListBankLogoAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * An owned copy of the ids, so later changes to the caller's list do not show until submitList
     * is called again.
     */
    private val logos = ArrayList<Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Int>) {
        logos.clear()
        logos.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val density = parent.resources.displayMetrics.density
        // Sizes are dp converted to pixels: on a density 3.0 screen each logo is 60 px square with
        // a 12 px end margin.
        val size = (20 * density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                marginEnd = (4 * density).toInt()
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ViewHolder(imageView)
    }

    override fun getItemCount(): Int = logos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageResource(logos[position])
    }
}
