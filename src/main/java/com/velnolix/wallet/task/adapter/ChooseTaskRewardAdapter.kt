/*
 * Shows a fixed list of (eventFlag, display text) pairs, set once at construction with no update
 * method, as rows with dividers. Taps go straight to onItemClick.
 */
package com.velnolix.wallet.task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.databinding.ItemChooseTypeBinding

/**
 * Rows of the task reward filter sheet. items: (eventFlag, display text) pairs; a tap passes the
 * pair back untouched.
 */
class ChooseTaskRewardAdapter(
    private val items: List<Pair<String, String>>,
    private val onItemClick: (Pair<String, String>) -> Unit,
) : RecyclerView.Adapter<ChooseTaskRewardAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemChooseTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Only the display text is shown; the eventFlag goes back to the caller on tap.
        holder.binding.tvTitle.text = item.second
        // No divider under the last row.
        holder.binding.line.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
