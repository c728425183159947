/*
 * Shows task reward records in a RecyclerView. submitList swaps the whole backing list and rebinds
 * every row. onBindViewHolder then turns each record into a title, a time and a reward string
 * through TaskRewardUtil. The adapter keeps its own list, so later changes to the caller's list
 * don't reach the rows until submitList is called again.
 */
package com.velnolix.wallet.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.common.util.TaskRewardUtil
import com.velnolix.wallet.data.model.TaskListBean
import com.velnolix.wallet.databinding.ItemTaskListBinding

/**
 * Rows of the task reward record list: task title, collection time and the reward amount.
 */
class TaskListAdapter : RecyclerView.Adapter<TaskListAdapter.ViewHolder>() {

    /**
     * Only submitList writes this list, and it always replaces it whole.
     */
    private val items = mutableListOf<TaskListBean>()

    /** Replaces the whole list and rebinds every row. */
    fun submitList(list: List<TaskListBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemTaskListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        // The title comes from the event flag; an unknown flag falls back to the server's task name.
        val title = TaskRewardUtil.getTitleByEventFlag(context, item.eventFlag, item.taskType)
        // The server's taskName is used only when eventFlag is null or blank and taskName is not
        // blank. Every other case uses the title from getTitleByEventFlag, including a blank
        // taskName. Example: eventFlag null and taskName "Sign in" shows "Sign in", while
        // eventFlag set and taskName "Sign in" shows the looked-up title.
        holder.binding.tvTitle.text = if (item.eventFlag.isNullOrBlank() && item.taskName.isNotBlank()) item.taskName else title
        holder.binding.tvTime.text = item.createTime
        holder.binding.tvScore.text = TaskRewardUtil.formatTaskReward(item.rewardAmount, true)
    }

    override fun getItemCount(): Int = items.size
}
