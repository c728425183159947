/*
 * Shows a RecyclerView list of ActivitiesBean items, each with its title and a banner image loaded
 * by Glide, and passes the tapped item to onItemClick. submitList replaces the whole list and
 * redraws every row, so callers pass the full new list each time.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velnolix.wallet.data.model.ActivitiesBean
import com.velnolix.wallet.databinding.ItemActivitiesBinding

class ActivitiesAdapter(
    private val onItemClick: (ActivitiesBean) -> Unit
) : RecyclerView.Adapter<ActivitiesAdapter.ViewHolder>() {

    /**
     * The adapter's own list; submitList clears and refills it instead of keeping a reference to
     * the caller's list.
     */
    private val items = mutableListOf<ActivitiesBean>()

    fun submitList(newList: List<ActivitiesBean>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemActivitiesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemActivitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActivitiesBean) {
            binding.tvTitle.text = item.title
            Glide.with(binding.ivBg)
                .load(item.eventBanner)
                .into(binding.ivBg)
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
