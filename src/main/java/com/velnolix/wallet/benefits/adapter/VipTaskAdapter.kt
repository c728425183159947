/*
 * Renders a list of member tasks as rows, each with a title, an optional progress line, a reward
 * and an action button. submitList replaces the rows and setCurrentLevel sets the member level;
 * both trigger a full rebind. During bind, a task whose minLevel is above the current level is
 * dimmed and shows its unlock level instead of the button. A taskStatus of 2 strikes the title
 * through, hides the reward and disables the button.
 */
package com.velnolix.wallet.benefits.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.TaskRewardUtil
import com.velnolix.wallet.data.model.MemberTaskVo

class VipTaskAdapter(
    private val onTaskClick: (MemberTaskVo) -> Unit
) : RecyclerView.Adapter<VipTaskAdapter.ViewHolder>() {

    /**
     * The adapter's own list: submitList copies the given elements in, so later changes to the
     * caller's list don't alter the rows.
     */
    private val items = mutableListOf<MemberTaskVo>()

    /**
     * Compared against each task's minLevel in bind; at the default of 0, any task with minLevel
     * above 0 shows as locked.
     */
    private var currentLevel: Int = 0

    fun submitList(list: List<MemberTaskVo>) {
        items.clear()
        items.addAll(list)
        // Without diffing, every row is rebound on each submit.
        notifyDataSetChanged()
    }

    fun setCurrentLevel(level: Int) {
        // Skipping an unchanged level avoids rebinding every row for nothing.
        if (currentLevel == level) return
        currentLevel = level
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_task, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layoutItem: View = view.findViewById(R.id.layout_item)
        private val tvTitle: TextView = view.findViewById(R.id.tv_title)
        private val ivCoin: ImageView = view.findViewById(R.id.iv_coin)
        private val tvCoin: TextView = view.findViewById(R.id.tv_coin)
        private val tvAction: TextView = view.findViewById(R.id.tv_action)
        private val tvUnlock: TextView = view.findViewById(R.id.tv_unlock)

        fun bind(item: MemberTaskVo) {
            val context = itemView.context
            // A null minLevel counts as 0, so such a task stays unlocked unless the level is
            // negative; for example minLevel 3 with currentLevel 2 is locked.
            val minLevel = item.minLevel ?: 0
            val locked = minLevel > currentLevel

            val title = item.taskTitle?.trim().orEmpty()
            // A null or whitespace-only title shows "--".
            tvTitle.text = if (title.isBlank()) "--" else title

            //Optional meta line with task progress; hidden when the task is done or there is nothing to show.
            itemView.findViewById<TextView?>(R.id.tv_meta)?.let { meta ->
                val metaText = TaskRewardUtil.getVipTaskMetaText(
                    context,
                    item.eventFlag,
                    item.taskTarget,
                    item.taskCycle,
                    item.taskCurrentNum,
                    item.taskTargetNum,
                    item.invitationCount,
                    item.currentAmount
                )
                meta.text = metaText
                meta.visibility = if (item.taskStatus == 2 || metaText.isBlank()) View.GONE else View.VISIBLE
            }
            tvCoin.text = TaskRewardUtil.formatTaskReward(item.taskReward, true)
            tvCoin.visibility = if (item.taskStatus == 2) View.GONE else View.VISIBLE
            // The coin icon is hidden in every state, so only the reward text appears.
            ivCoin.visibility = View.GONE

            //base text state
            if (item.taskStatus != 2) {
                // Clearing the strike-through flag is needed because a recycled holder may keep it
                // from a row with status 2.
                tvTitle.paintFlags = tvTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1f262f))
            } else {
                tvTitle.paintFlags = tvTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_9199a1))
            }


            //locked state: tasks above the current level are dimmed and show the unlock level
            layoutItem.alpha = if (locked) 0.4f else 1f
            tvUnlock.visibility = if (locked) View.VISIBLE else View.GONE
            tvAction.visibility = if (locked) View.GONE else View.VISIBLE

            if (locked) {
                // For minLevel 3 this reads "Lv.3 Unlock", and any compound drawables are cleared.
                tvUnlock.text = "Lv.$minLevel Unlock"
                tvUnlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Returning early skips the action setup, since the button is hidden for locked
                // rows.
                return
            }

            val actionText = getActionText(item)
            tvAction.text = actionText
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_1f262f))
            tvAction.setBackgroundResource(R.drawable.bg_btn_task_gradient)

            if (item.taskStatus != 2) {
                tvAction.alpha = 1f
                tvAction.isEnabled = true
                // Clicks reach onTaskClick only for unlocked rows whose status isn't 2.
                tvAction.setOnClickListener { onTaskClick(item) }
            } else {
                tvAction.alpha = 0.5f
                tvAction.isEnabled = false
                // The listener is cleared so a recycled holder doesn't keep one from an earlier
                // bind.
                tvAction.setOnClickListener(null)
            }
        }

        private fun getActionText(item: MemberTaskVo): String {
            val context = itemView.context
            // A null status is passed as 0.
            return TaskRewardUtil.getRegularTaskButtonText(
                context,
                item.taskStatus ?: 0,
                item.eventFlag,
                item.taskType
            )
        }

    }
}
