/*
 * Displays selectable UPI app options, each with an icon, a name, a remark and a background that
 * reflects its isSelect flag. A tap reports the row's position to the caller, and the adapter
 * never changes the selection itself. Data is replaced wholesale through submitList, which copies
 * the entries into an internal list.
 */
package com.velnolix.wallet.home.buy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.SelectUpiModel
import com.velnolix.wallet.databinding.ItemBuyOrderSelectUpiBinding

class BuyOrderSelectUpiAdapter(
    private val onItemClick: (position: Int) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<BuyOrderSelectUpiAdapter.ViewHolder>() {

    private val list = mutableListOf<SelectUpiModel>()

    /**
     * The entries are copied into the internal list, so later changes to the caller's list do not
     * show until it is submitted again. Passing null leaves the list empty.
     */
    fun submitList(list: List<SelectUpiModel>?) {
        this.list.clear()
        list?.let { this.list.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBuyOrderSelectUpiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: ItemBuyOrderSelectUpiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectUpiModel, position: Int) {
            binding.ivLogo.setImageResource(item.icon)
            binding.tvName.text = item.name
            binding.tvRemark.text = item.remark

            // A name containing "Paytm" in any letter case gets the Paytm artwork, and every other
            // name gets the PhonePe artwork. isSelect then picks the selected or unselected
            // variant: for example, "paytm upi" with isSelect false resolves to
            // icon_paytm_unselect.
            val bgRes = if (item.name.contains("Paytm", ignoreCase = true)) {
                if (item.isSelect) R.mipmap.icon_paytm_select else R.mipmap.icon_paytm_unselect
            } else {
                if (item.isSelect) R.mipmap.icon_phonepe_select else R.mipmap.icon_phonepe_unselect
            }
            binding.layoutItem.setBackgroundResource(bgRes)

            // The position is captured at bind time. It stays accurate because submitList rebinds
            // every row.
            binding.root.setOnClickListener {
                onItemClick(position)
            }
        }
    }
}
