/*
 * Shows account change records as rows in the ItemComplaintBinding layout. submitList replaces the
 * backing list and refreshes every row. Each bind parses the record's changeMode string into an
 * integer code. Private helpers turn that code into the label, the tag background and the amount
 * color; the last two share POSITIVE_TYPES. A tap on the order number hands the record to the
 * callback passed to the constructor.
 */
package com.velnolix.wallet.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.data.model.MemberAccountChangeRecord
import com.velnolix.wallet.databinding.ItemComplaintBinding

class TransactionHistoryAdapter(
    private val onOrderCopyClick: (MemberAccountChangeRecord) -> Unit
) : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {

    companion object {
        /**
         * Codes in this set get the first background drawable and amount color, and every other
         * code, null included, gets the second pair. Labels come separately from getTypeText, so a
         * code can have a label without being in this set (for example 2).
         */
        private val POSITIVE_TYPES = setOf(1, 3, 8, 9, 10, 12, 21, 22, 25)
    }

    private val items = mutableListOf<MemberAccountChangeRecord>()

    /**
     * Copies newList into the adapter's own list, so later changes to the caller's list are not
     * shown until the next call. An empty list clears all rows, and notifyDataSetChanged rebinds
     * everything with no diffing.
     */
    fun submitList(newList: List<MemberAccountChangeRecord>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComplaintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemComplaintBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberAccountChangeRecord) {
            val context = binding.root.context
            // changeMode arrives as a string; the parsed Int? feeds the label, background and
            // color lookups below.
            val type = parseType(item.changeMode)
            val typeText = getTypeText(context, type)

            // Every view's visibility is set on each bind because holders are recycled and would
            // otherwise keep a previous row's state; INVISIBLE keeps tvStatus's space while the
            // UTR views collapse.
            binding.tvStatus.visibility = View.INVISIBLE
            binding.tvUtr.visibility = View.GONE
            binding.tvUtrValue.visibility = View.GONE
            // An unknown or null code maps to an empty label, which hides the tag entirely.
            binding.tvType.visibility = if (typeText.isBlank()) View.GONE else View.VISIBLE
            binding.tvType.setBackgroundResource(getTypeBackgroundRes(type))
            binding.tvType.text = typeText
            binding.tvMoneyValue.setTextColor(ContextCompat.getColor(context, getAmountColorRes(type)))
            // A null or non-numeric amountChange falls back to 0.0, and the Double is turned back
            // into text before formatting, so "150" reaches AmountUtil as "150.0".
            binding.tvMoneyValue.text = "${context.getString(R.string.str_buy_info_amount_symbol)} ${AmountUtil.formatAmountUpTo2Decimal((item.amountChange?.toDoubleOrNull() ?: 0.0).toString(), false)}"
            binding.tvOrderValue.text = item.orderNo ?: ""
            binding.tvTimeValue.text = item.createTime ?: ""
            // Rebinding replaces the listener, so it always reports the record currently shown in
            // this row.
            binding.tvOrderValue.setOnClickListener {
                onOrderCopyClick(item)
            }
        }
    }

    private fun getTypeText(context: android.content.Context, type: Int?): String = when (type) {
        1 -> context.getString(R.string.transaction_type_1)
        2 -> context.getString(R.string.transaction_type_2)
        3 -> context.getString(R.string.transaction_type_3)
        8 -> context.getString(R.string.str_buy_bonus)
        9 -> context.getString(R.string.transaction_type_9)
        10 -> context.getString(R.string.transaction_type_10)
        11 -> context.getString(R.string.transaction_type_11)
        12 -> context.getString(R.string.transaction_type_12)
        13 -> context.getString(R.string.transaction_type_13)
        17 -> context.getString(R.string.transaction_type_17)
        18 -> context.getString(R.string.str_buy_rebate)
        19 -> context.getString(R.string.str_sell_rebate)
        20 -> context.getString(R.string.transaction_type_20)
        21 -> context.getString(R.string.transaction_type_21)
        22 -> context.getString(R.string.str_usdt_buy_rewards)
        24 -> context.getString(R.string.str_rewards_card_sales)
        25 -> context.getString(R.string.str_rewards_card_return)
        else -> ""
    }

    @DrawableRes
    private fun getTypeBackgroundRes(type: Int?): Int {
        return if (type in POSITIVE_TYPES) R.drawable.bg_2cc660_r_40 else R.drawable.bg_ffc40b_pill
    }

    @ColorRes
    private fun getAmountColorRes(type: Int?): Int {
        return if (type in POSITIVE_TYPES) R.color.color_2cc660 else R.color.color_fc7878
    }

    /**
     * Tries a plain integer first, then the part before the first dot: " 12 " gives 12, "12.0" and
     * "12.5" both give 12, and "", null or "abc" give null.
     */
    private fun parseType(rawType: String?): Int? {
        val value = rawType?.trim().orEmpty()
        if (value.isEmpty()) return null
        return value.toIntOrNull() ?: value.substringBefore(".").toIntOrNull()
    }
}
