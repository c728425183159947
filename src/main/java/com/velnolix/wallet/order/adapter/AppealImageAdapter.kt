/*
 * Keeps its own copy of the picked image Uris, loads each into a cell with Glide and reports taps
 * by Uri. The owner keeps the real selection and pushes the whole list back through setList after
 * every change.
 */
package com.velnolix.wallet.order.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velnolix.wallet.databinding.ItemOrderMediaImageBinding

/**
 * Shows the images picked for an appeal; tapping one hands it to onItemClick (the screens remove
 * it from the selection).
 */
class AppealImageAdapter(
    private val onItemClick: (Uri) -> Unit
) : RecyclerView.Adapter<AppealImageAdapter.ViewHolder>() {

    private val items = mutableListOf<Uri>()

    /**
     * Copies the list, so later changes to the caller's list show only after another setList.
     * Every cell is redrawn.
     */
    fun setList(list: List<Uri>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderMediaImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri = items[position]
        Glide.with(holder.binding.ivMedia).load(uri).into(holder.binding.ivMedia)
        // Passes the Uri rather than the position, so the handler can remove the image by value.
        holder.binding.root.setOnClickListener { onItemClick(uri) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemOrderMediaImageBinding) : RecyclerView.ViewHolder(binding.root)
}
