/*
 * Shows cancel reasons as rows with a square icon and draws the selected icon only on the row
 * whose position equals the stored index. A click does not change the selection itself; it only
 * reports the row's position to the listener. The selection moves only when setSelectedIndex is
 * called, which redraws every row so that the old and new rows both update.
 */
package com.velnolix.wallet.home.buy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.CancelReasonModel
import com.velnolix.wallet.databinding.ItemCancelReasonBinding

/**
 * Single-choice list of cancel reasons. The selection is kept by index ([setSelectedIndex]);
 * -1 means nothing is selected.
 */
class CancelReasonAdapter : RecyclerView.Adapter<CancelReasonAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCancelReasonBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<CancelReasonModel>()
    /**
     * Any index outside the list, such as -1, matches no row, so no row is drawn as selected.
     */
    private var selectedIndex = -1
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<CancelReasonModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCancelReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.reason.orEmpty()
        holder.binding.ivLogo.setImageResource(
            if (position == selectedIndex) R.drawable.svg_square_select else R.drawable.svg_square_normal
        )
        holder.binding.layoutItem.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after the list changes; NO_POSITION, for a row being removed, is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos)
        }
    }
}
