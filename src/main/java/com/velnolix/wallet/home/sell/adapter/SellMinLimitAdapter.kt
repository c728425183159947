/*
 * Shows SelectUpiModel names as chips, highlighting the entries whose isSelect is set. Lists
 * arrive through submitList, and DiffUtil matches rows by name and redraws those whose model
 * changed. A click reports the row's adapter position to onItemClick. The adapter never changes
 * selection itself, so the caller must submit a new list to move the highlight.
 */
package com.velnolix.wallet.home.sell.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.SelectUpiModel
import com.velnolix.wallet.databinding.ItemSellMinLimitBinding

class SellMinLimitAdapter(
    private val onItemClick: (Int) -> Unit = {}
) : ListAdapter<SelectUpiModel, SellMinLimitAdapter.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<SelectUpiModel>() {
        override fun areItemsTheSame(oldItem: SelectUpiModel, newItem: SelectUpiModel): Boolean {
            // Entries sharing a name count as the same row.
            return oldItem.name== newItem.name
        }

        override fun areContentsTheSame(oldItem: SelectUpiModel, newItem: SelectUpiModel): Boolean {
            // This relies on SelectUpiModel equality, so callers submit copies rather than changing
            // isSelect on the items the adapter holds.
            return oldItem == newItem
        }
    }

    // The listener is set once and reads bindingAdapterPosition at click time, so it reports the
    // current position. That position can be RecyclerView.NO_POSITION (-1) while the row is being
    // removed.
    class ViewHolder(
        private val binding: ItemSellMinLimitBinding, onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }

        fun bind(model: SelectUpiModel) {
            binding.tvPercent.text = model.name
            val ctx = itemView.context
            // Both branches set the background and the text colour, so a recycled chip never keeps
            // the other state.
            if (model.isSelect ){
                binding.root.setBackgroundResource(R.drawable.bg_ffc40b_b_ffc40b_r_8)
                binding.tvPercent.setTextColor(ContextCompat.getColor(ctx, R.color.color_white))
            }else {
                binding.root.setBackgroundResource(R.drawable.bg_f5f6fa_b_d3d4d9_r_8)
                binding.tvPercent.setTextColor(ContextCompat.getColor(ctx, R.color.color_5e646a))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSellMinLimitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        holder.bind(getItem(position))
    }
}
