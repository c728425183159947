/*
 * Shows a dropdown list of strings below an anchor view. Each show call inflates a fresh content
 * view and adapter, with a fixed width from a dimension and a height that wraps the rows. Tapping
 * a row passes its string to choose and then dismisses the popup. The array is fixed at
 * construction.
 */
package com.velnolix.wallet.common.widget

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velnolix.wallet.R

class PopupWindowList(
    private val array: Array<String>,
    private val choose: (String) -> Unit
) : PopupWindow() {

    fun show(view: View, gravity: Int) {
        val contentView = LayoutInflater.from(view.context).inflate(R.layout.layout_list, null)
        val recyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)

        // 设置 RecyclerView
        recyclerView.adapter = ItemAdapter()
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        width = view.context.resources.getDimensionPixelSize(R.dimen.base_pt_100)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        this.contentView = contentView
        // 设置背景，使得外部可以点击关闭
        setBackgroundDrawable(ColorDrawable(0x00000000))
        // 设置外部可触摸
        isOutsideTouchable = true
        // Being focusable lets the back key dismiss the popup and keeps key input away from the
        // window beneath while it is open.
        isFocusable = true

        // Anchored directly below the view with zero offsets; gravity sets horizontal alignment to
        // the anchor, so Gravity.END lines up their right edges.
        PopupWindowCompat.showAsDropDown(this, view, 0, 0, gravity)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_center, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = array[position]
            holder.tvName.text = item
            // The listener is set on every bind and captures that row's string, so a recycled
            // holder always reports its current item.
            holder.itemView.setOnClickListener {
                choose(item)
                dismiss()
            }
        }

        override fun getItemCount(): Int {
            return array.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvName: TextView = view.findViewById(R.id.tv_name)
        }
    }
}
