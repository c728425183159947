/*
 * Lists KYC banks with a name, plus a background and an icon chosen from the bank code, and
 * reports a tapped bank to onItemClick. A single clickEnabled flag, shared by all rows, greys them
 * with a background tint and blocks the callback while it is false. setClickStatus redraws the
 * rows only when that flag actually changes.
 */
package com.velnolix.wallet.home.buy.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.databinding.ItemSelectPaymentAllKycBinding

class SelectPaymentAllKycAdapter : RecyclerView.Adapter<SelectPaymentAllKycAdapter.ViewHolder>() {

    /**
     * Optional. Taps do nothing until it is set.
     */
    var onItemClick: ((KycBanksModel) -> Unit)? = null
    private var items: List<KycBanksModel> = emptyList()
    private var clickEnabled: Boolean = true

    /**
     * Keeps a reference to the caller's list rather than a copy, then redraws every row.
     */
    fun setList(list: List<KycBanksModel>) {
        this.items = list
        notifyDataSetChanged()
    }

    fun setClickStatus(enabled: Boolean) {
        // Returns early so an unchanged flag does not trigger a full redraw.
        if (this.clickEnabled == enabled) return
        this.clickEnabled = enabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectPaymentAllKycBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A null bankName is shown as empty text.
        holder.binding.tvName.text = item.bankName ?: ""
        holder.binding.itemLayout.setBackgroundResource(UpiUtil.getKycBg(item.bankCode))
        // Grey out the item while clicks are disabled
        val tint = if (clickEnabled) null else ColorStateList.valueOf(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.bt_bg_disable
            )
        )
        // When enabled, the tint is null, which clears any grey tint left from an earlier bind of
        // a recycled view.
        holder.binding.itemLayout.setBackgroundTintList(tint)
        holder.binding.ivIcon.setImageResource(UpiUtil.getKycIcon(item.bankCode))
        holder.itemView.setOnClickListener {
            // The flag is checked at tap time, so a row bound while enabled still ignores taps
            // after clicks are disabled.
            if (clickEnabled) {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemSelectPaymentAllKycBinding) : RecyclerView.ViewHolder(binding.root)
}
