/*
 * Lists bound KYC accounts, showing the bank name, the UPI id or account number, and a background
 * and icon chosen from the bank code. A tapped row passes its model to onItemClick. setList
 * replaces all items at once and redraws every row.
 */
package com.velnolix.wallet.home.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.databinding.ItemSelectPaymentBindingKycBinding

class SelectPaymentBindingKycAdapter : RecyclerView.Adapter<SelectPaymentBindingKycAdapter.ViewHolder>() {

    /**
     * Optional. Taps do nothing until it is set.
     */
    var onItemClick: ((KycBanksModel) -> Unit)? = null
    private var items: List<KycBanksModel> = emptyList()

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    fun setList(list: List<KycBanksModel>) {
        this.items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectPaymentBindingKycBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The bank name goes into the tvUpiId view, and null is shown as empty text.
        holder.binding.tvUpiId.text = item.bankName ?: ""
        // Show the UPI id, falling back to the account number
        var upiId = item.upiId ?: ""
        // An empty UPI id is treated the same as null, so an upiId of "" with an account of "1234"
        // shows "1234".
        if (upiId.isEmpty()) {
            upiId = item.account ?: ""
        }
        // When both values are null or empty, the account line is hidden rather than left blank.
        // Setting it visible again in the other branch undoes that hiding on recycled rows.
        if (upiId.isNotEmpty()) {
            holder.binding.tvAccount.text = upiId
            holder.binding.tvAccount.visibility = View.VISIBLE
        } else {
            holder.binding.tvAccount.visibility = View.GONE
        }
        holder.binding.itemLayout.setBackgroundResource(UpiUtil.getKycBg(item.bankCode))
        holder.binding.ivIcon.setImageResource(UpiUtil.getKycIcon(item.bankCode))
        // The listener is set on every bind so the callback receives the item currently shown in
        // this row.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemSelectPaymentBindingKycBinding) : RecyclerView.ViewHolder(binding.root)
}
