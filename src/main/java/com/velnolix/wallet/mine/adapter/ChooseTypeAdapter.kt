/*
 * Lists a fixed set of pairs, showing each pair's second value as the row text. A tap hands the
 * whole pair, including its nullable first value, to onItemClick. The list is given at
 * construction and this adapter never changes it.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.databinding.ItemChooseTypeBinding

/**
 * List adapter for choosing a type.
 * items: List of Pair<Int, String> - second = displayText
 */
class ChooseTypeAdapter(
    private val items: List<Pair<Int?, String>>,
    private val onItemClick: (Pair<Int?, String>) -> Unit,
) : RecyclerView.Adapter<ChooseTypeAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemChooseTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.second
        // The listener is set again on each bind, so a recycled row reports its current pair.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
