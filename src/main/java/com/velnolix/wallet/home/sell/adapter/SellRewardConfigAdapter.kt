/*
 * Shows sell reward tiers in a RecyclerView, one row per tier with its amount range and reward
 * rate. submitList replaces the stored tiers and redraws the list. Each row is inflated from
 * item_layout_reward and filled by ViewHolder.bind from the tier at its position.
 */
package com.velnolix.wallet.home.sell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.SellRewardConfigDetailModel

class SellRewardConfigAdapter(
) : RecyclerView.Adapter<SellRewardConfigAdapter.ViewHolder>() {
    private val items = mutableListOf<SellRewardConfigDetailModel>()

    /**
     * A null or empty list just leaves the adapter empty. The elements are copied into items, so
     * later changes to the caller's list only show after another submitList call.
     */
    fun submitList(list: List<SellRewardConfigDetailModel>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        // Every row is rebound, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_reward, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position],position,itemCount)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemLayout: LinearLayout = itemView.findViewById(R.id.item_layout)
        private val tvMoney : TextView = itemView.findViewById(R.id.tv_money)
        private val tvReward : TextView = itemView.findViewById(R.id.tv_reward)

        fun bind(item: SellRewardConfigDetailModel, position: Int, total: Int) {
            // The format string gets min and then max in that order, so its placeholders must
            // follow that order.
            tvMoney.text = itemView.context.getString(R.string.str_reward_sell,item.min,item.max)
            tvReward.text = itemView.context.getString(R.string.str_reward_txt,item.rewardRatePercent())
            // Every row gets the same background on each bind, so recycled views never carry
            // different styling.
            itemLayout.setBackgroundResource(R.drawable.bg_ffffff_stroke_e9eef5_r_12)
        }

    }
}
