/*
 * Adapter for the banner view that inflates item_banner for each page. It loads the bean's image
 * URL into imageView with Glide, and shows tvDetails only for beans that have a redirect link.
 */
package com.velnolix.wallet.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velnolix.wallet.R
import com.velnolix.wallet.home.model.BannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(datas: List<BannerBean>) : BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder>(datas) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val tvDetails: TextView = view.findViewById(R.id.tvDetails)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Called for each page that is bound; both visibility branches are set, so a recycled holder
     * never keeps the previous bean's label state.
     */
    override fun onBindView(holder: BannerViewHolder, data: BannerBean, position: Int, size: Int) {
        // 使用 Glide 加载图片
        Glide.with(holder.itemView.context)
            .load(data.bannerImageUrl)
            .placeholder(R.mipmap.ic_launcher) // 占位图
            .into(holder.imageView)
        // An empty redirectUrl hides the details label with GONE, so it takes no space; any other
        // value, even one made only of spaces, shows it.
        if (data.redirectUrl.isEmpty()){
            holder.tvDetails.visibility = View.GONE
        } else {
            holder.tvDetails.visibility = View.VISIBLE
        }
    }
}
