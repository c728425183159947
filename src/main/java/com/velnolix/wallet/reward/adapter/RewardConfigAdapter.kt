package com.velnolix.wallet.reward.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.reward.model.RewardConfigModel

class RewardConfigAdapter(private val onItemClick: (RewardConfigModel) -> Unit = {}) :
    RecyclerView.Adapter<RewardConfigAdapter.ViewHolder>() {

    private val items = mutableListOf<RewardConfigModel>()

    // Replaces the whole list and rebinds every row; a null list leaves the adapter empty.
    fun submitList(newList: List<RewardConfigModel>?) {
        items.clear()
        newList?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_reward, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMoney: TextView = itemView.findViewById(R.id.tv_money)
        private val tvReward: TextView = itemView.findViewById(R.id.tv_reward)

        fun bind(item: RewardConfigModel) {
            tvMoney.text = item.condition
            tvReward.text = formatRewardText(item.reward)

            itemView.setOnClickListener {
                onItemClick(item)
            }
        }

        /**
         * Keeps a leading sign and any RUP marker around the formatted number. Example: " +1000
         * rup " becomes "+", then the formatted "1000", then " RUP". Blank input gives "0".
         */
        private fun formatRewardText(rawReward: String): String {
            val reward = rawReward.trim()
            if (reward.isEmpty()) {
                return "0"
            }

            val hasPlus = reward.startsWith("+")
            val hasMinus = reward.startsWith("-")
            // The RUP match ignores case and can be anywhere in the text, but the output always
            // ends with upper-case " RUP".
            val hasInrSuffix = reward.contains("RUP", ignoreCase = true)

            val numericPart = reward.removePrefix("+")
                .removePrefix("-")
                .replace("RUP", "", ignoreCase = true)
                .trim()

            val formattedAmount = AmountUtil.formatAmountUpTo2Decimal(numericPart, false)

            val sign = when {
                hasPlus -> "+"
                hasMinus -> "-"
                else -> ""
            }

            return buildString {
                append(sign)
                append(formattedAmount)
                if (hasInrSuffix) append(" RUP")
            }
        }
    }
}
