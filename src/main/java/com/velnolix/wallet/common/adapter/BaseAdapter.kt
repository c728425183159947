/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and hands the
 * field assignment to a subclass. submitList replaces the backing list and refreshes everything.
 * onBindViewHolder looks up the item by position, passes it to the abstract hook and then applies
 * the bindings at once.
 */
package com.velnolix.wallet.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * 通用 RecyclerView Adapter（Data Binding 版）：
 * - submitList
 */
abstract class BaseAdapter<T, VB : ViewDataBinding>(
    private val layoutResId: Int
) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<VB>>() {

    protected var items: MutableList<T> = ArrayList()

    class BaseViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<VB>(inflater, layoutResId, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        onBindViewHolder(holder.binding, items[position], position)
        // Applies the subclass's binding changes immediately instead of waiting for the next
        // frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    fun submitList(newList: List<T>?) {
        items.apply {
            clear()
            newList?.let { addAll(it) }
        }
        // Full refresh with no diffing, so every visible row is rebound; a null list leaves the
        // adapter empty.
        notifyDataSetChanged()
    }

    /**
     * Returns null for out-of-range positions such as -1 (RecyclerView.NO_POSITION) instead of
     * throwing.
     */
    fun getItem(position: Int): T? = if (position in items.indices) items[position] else null

    /**
     * 交给子类实现绑定逻辑
     */
    abstract fun onBindViewHolder(binding: VB, item: T, position: Int)
}
