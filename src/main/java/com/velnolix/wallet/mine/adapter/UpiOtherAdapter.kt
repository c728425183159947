/*
 * Keeps collection info items and shows them in ItemKycUpiBinding rows, with UpiUtil choosing the
 * background and icon from bankCode. Each row hides the operate button and shows only the
 * customer-service button, which passes its item to onCustomerServiceClick. The list can be
 * replaced or appended through submitList with a full refresh, extended by addAll with a
 * range-insert notice, or shortened by removeAt.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.CurrentCollectionInfoItemModel
import com.velnolix.wallet.databinding.ItemKycUpiBinding

class UpiOtherAdapter : RecyclerView.Adapter<UpiOtherAdapter.ViewHolder>() {

    private val items = mutableListOf<CurrentCollectionInfoItemModel>()

    /**
     * Stays null until a caller sets it; while null, taps on the button do nothing.
     */
    var onCustomerServiceClick: ((CurrentCollectionInfoItemModel) -> Unit)? = null

    /**
     * With append false a null list empties the adapter; with append true the current items stay
     * and the new ones follow them.
     */
    fun submitList(list: List<CurrentCollectionInfoItemModel>?, append: Boolean = false) {
        if (!append) {
            items.clear()
        }
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored with no notification. Appending 2 items to 3 reports an insert of 2
     * starting at position 3.
     */
    fun addAll(list: List<CurrentCollectionInfoItemModel>?) {
        list?.let {
            val startPosition = items.size
            items.addAll(it)
            notifyItemRangeInserted(startPosition, it.size)
        }
    }

    /**
     * 移除指定位置的项目
     * @param position 要移除的项目位置
     */
    fun removeAt(position: Int) {
        // Out-of-range positions are ignored. With 5 items, removing position 1 leaves 4 items and
        // marks rows 1 to 3 as changed.
        if (position >= 0 && position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    /**
     * 获取当前列表项
     */
    fun getItems(): List<CurrentCollectionInfoItemModel> = items.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemKycUpiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemKycUpiBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CurrentCollectionInfoItemModel) {
            binding.tvUpiId.text = item.upiId
            binding.tvAccount.text = item.mobileNumber
            binding.itemLayout.setBackgroundResource(UpiUtil.getCollectionKycBg(item.bankCode))
            binding.ivIcon.setImageResource(UpiUtil.getCollectionKycIcon(item.bankCode))

            // Both buttons are set on every bind so recycled rows always show this layout's button
            // state.
            binding.btnOperate.visibility = android.view.View.GONE
            binding.btnCs.visibility = android.view.View.VISIBLE
            binding.btnCs.setOnClickListener {
                onCustomerServiceClick?.invoke(item)
            }
        }
    }
}
