/*
 * Lists work orders in a RecyclerView. Each row shows the order's name, and a tap passes the bound
 * item to the constructor callback. submitList replaces the whole content, so the list can be
 * refreshed at any time from the caller.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.data.model.WorkOrderModel
import com.velnolix.wallet.databinding.ItemSelfServiceBinding

class SelfServiceAdapter(
    private val onItemClick: (WorkOrderModel) -> Unit
) : RecyclerView.Adapter<SelfServiceAdapter.ViewHolder>() {

    private val items = mutableListOf<WorkOrderModel>()

    /**
     * Clears the list and then copies the new elements in, so later edits to the caller's list
     * object do not change the rows. notifyDataSetChanged rebinds every visible row with no
     * diffing.
     */
    fun submitList(newList: List<WorkOrderModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelfServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemSelfServiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WorkOrderModel) {
            binding.tvTitle.text = item.workOrderName
            // The listener is set again on each bind because holders are recycled. It captures the
            // item bound at this moment, so a reused row reports its current order and never a
            // previous one.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
