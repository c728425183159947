/*
 * Shows a numbered question list whose answers expand on tap. setData replaces the list and
 * redraws all rows. onBindViewHolder reads each bean's isCheck to select the question and to show
 * or hide its answer, and a tap flips isCheck and rebinds that row.
 */
package com.velnolix.wallet.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.QaBean

/**
 * 首页 QA 列表适配器。
 */
class HomeQaAdapter : RecyclerView.Adapter<HomeQaAdapter.ViewHolder>() {

    private var items: List<QaBean> = emptyList()

    fun setData(newItems: List<QaBean>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_qa, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
    holder.tvQuestion.isSelected  = item.isCheck
        // Numbering starts at one: position 0 shows "1." before the question.
        holder.tvQuestion.text = "${position + 1}." + item.question
        holder.tvAnswer.text = item.answer
        holder.tvAnswer.visibility = if (item.isCheck) View.VISIBLE else View.GONE
        holder.tvQuestion.setOnClickListener {
            // The expanded state lives on the bean itself, so it persists across scrolling and
            // stays in the list passed to setData.
            item.isCheck = !item.isCheck
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvQuestion: TextView = view.findViewById(R.id.tv_qa_title)
        val tvAnswer: TextView = view.findViewById(R.id.tv_qa_content)
    }
}
