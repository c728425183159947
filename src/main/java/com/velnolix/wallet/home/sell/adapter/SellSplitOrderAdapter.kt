/*
 * Lists the split-order plans offered when selling, each as a card with title, arrival number and
 * selling time. A card uses the highlighted style or the plain style depending on the item's
 * isSelect flag. A tap reports the row's position through onItemClick. The adapter never changes
 * isSelect itself, so a new selection only appears after a new list is passed to submitList, which
 * replaces everything and redraws all rows.
 */
package com.velnolix.wallet.home.sell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.SplitOrderModel

/**
 * The default no-op callback lets the adapter be used without any click handling.
 */
class SellSplitOrderAdapter(
    private val onItemClick: (Int) -> Unit = {}
) : RecyclerView.Adapter<SellSplitOrderAdapter.ViewHolder>() {
    private val items = mutableListOf<SplitOrderModel>()

    // Unlike the reward adapter, this takes a non-null list. Passing an empty list clears the
    // cards.
    fun submitList(list: List<SplitOrderModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sell_split_order, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position],position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layoutItem: LinearLayout = itemView.findViewById(R.id.layout_item)
        private val layoutTop: LinearLayout = itemView.findViewById(R.id.layout_top)
        private val ivTitleIcon: ImageView = itemView.findViewById(R.id.iv_title_icon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvArrivalNumber: TextView = itemView.findViewById(R.id.tv_transactions_received_number)
        private val tvSellTime: TextView = itemView.findViewById(R.id.tv_selling_time)
        private val tvRevenue: TextView = itemView.findViewById(R.id.tv_revenue)

        fun bind(item: SplitOrderModel,position: Int) {
            tvTitle.text = item.planTitle
            tvArrivalNumber.text = item.arrivalNumberTxt
            tvSellTime.text = item.sellTimeTxt

            // Both branches set every styled view: revenue text, both backgrounds and the title
            // icon. A recycled holder therefore never keeps the previous card's look. The revenue
            // text stays hidden in both states, and only the selected card shows the title icon.
            if(item.isSelect){
                tvRevenue.visibility = View.GONE

                layoutItem.setBackgroundResource(R.drawable.bg_ffc40b_b_1affc40b_r_8)
                layoutTop.setBackgroundResource(R.drawable.bg_b3ffc40b_b_ffc40b_r_top8)
                ivTitleIcon.visibility = View.VISIBLE
            }else{
                tvRevenue.visibility = View.GONE

                layoutItem.setBackgroundResource(R.drawable.bg_d3d4d9_b_1ad3d4d9_r_8)
                layoutTop.setBackgroundResource(R.drawable.bg_b3d3d4d9_b_d3d4d9_r_top8)
                ivTitleIcon.visibility = View.GONE
            }

            // The listener is replaced on each bind and captures the position given at bind time.
            itemView.setOnClickListener {
                onItemClick.invoke(position)
            }

        }
    }
}
