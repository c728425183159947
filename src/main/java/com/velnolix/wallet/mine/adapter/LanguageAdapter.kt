/*
 * Lists language choices as (title, value) pairs and marks the row whose value equals the language
 * passed in at construction. A tap only reports that value through `onItemClick`. The highlight
 * does not move until the adapter is rebuilt with a new current language.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.databinding.ItemLanguageBinding

class LanguageAdapter(
    private val currentLanguage: String,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    private val items = mutableListOf<Pair<String, String>>()

    fun submitItems(data: List<Pair<String, String>>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first element of the pair is the text shown, and the second is the value compared
        // and passed to the callback.
        val (title, value) = items[position]
        holder.binding.tvTitle.text = title
        // The icon's selected state carries the checkmark styling, so it must be set on every bind
        // to clear it from reused rows.
        holder.binding.ivIcon.isSelected = value == currentLanguage
        holder.itemView.setOnClickListener {
            onItemClick(value)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
