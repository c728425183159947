/*
 * Lists USDT buy orders. submitList replaces the adapter's own copy and rebinds every row. Each
 * bound row shows the USDT amount, the rupee amount, the order number, the time, an optional
 * reward and a status label, and any status outside the four listed codes shows an empty label.
 * Two callbacks given at construction carry taps out: the whole row passes the order to
 * onItemClick, while the order-number text passes only platformOrder to onCopyClick.
 */
package com.velnolix.wallet.usdt.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.ItemUsdtRecordBinding
import com.velnolix.wallet.usdt.model.UsdtBuyOrder

/**
 * USDT purchase records. A row click opens the order; a click on the order number copies it.
 */
class UsdtRecordAdapter(
    private val onItemClick: (UsdtBuyOrder) -> Unit,
    private val onCopyClick: (String) -> Unit,
) : RecyclerView.Adapter<UsdtRecordAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemUsdtRecordBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Owned by the adapter and changed only by submitList, so positions always index this copy.
     */
    private val items = ArrayList<UsdtBuyOrder>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<UsdtBuyOrder>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemUsdtRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding
        val context = b.root.context
        b.tvUsdt.text = "${item.usdtNum} USDT"
        b.tvNumValue.text = "₹${item.arbNum}"
        b.tvOrderNumValue.text = item.platformOrder
        b.tvTimeValue.text = item.createTime
        // The reward row shows only when the order earned a reward.
        val hasReward = (item.usdtBuyReward.toDoubleOrNull() ?: 0.0) > 0.0
        b.tvAward.visibility = if (hasReward) View.VISIBLE else View.GONE
        b.tvAwardValue.visibility = if (hasReward) View.VISIBLE else View.GONE
        // The text is set even while hidden, so a recycled row never keeps an earlier order's
        // reward.
        b.tvAwardValue.text = item.usdtBuyReward
        // "3" awaiting payment, "4" confirming, "7" completed, "10" failed
        b.tvStatus.text = when (item.status) {
            "3" -> context.getString(R.string.str_order_status_3_pending_payment)
            "4" -> context.getString(R.string.str_order_status_4_confirming)
            "7" -> context.getString(R.string.str_usdt_recharge_successful)
            "10" -> context.getString(R.string.str_usdt_recharge_failed)
            else -> ""
        }
        // Both listeners are set again on every bind, so a recycled holder's lambdas capture the
        // order it shows now, not the one it was first bound to.
        b.tvOrderNumValue.setOnClickListener { onCopyClick(item.platformOrder) }
        b.root.setOnClickListener { onItemClick(item) }
    }
}
