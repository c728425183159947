/*
 * Renders ComplaintModel rows showing the appeal type badge and label, status text, formatted
 * amount, UTR, creation time and platform order. submitList replaces all items and redraws. Each
 * bind fills nulls with defaults: type and status 0, amount 0.0, and empty strings. Taps on the
 * title area, the order number and a non-empty UTR go to the three constructor callbacks.
 */
package com.velnolix.wallet.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.data.model.ComplaintModel
import com.velnolix.wallet.databinding.ItemComplaintBinding

class ComplaintAdapter(
    private val onTitleClick: (ComplaintModel) -> Unit,
    private val onOrderCopyClick: (ComplaintModel) -> Unit,
    private val onUtrCopyClick: (ComplaintModel) -> Unit,
) : RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {

    private val items = mutableListOf<ComplaintModel>()

    fun submitList(newList: List<ComplaintModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemComplaintBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 1 gets bg_2cc660_r_40; any other value, including 0 from a null appealType, gets the
     * pill background.
     */
    private fun getBgRes(type: Int): Int =
        if (type == 1) R.drawable.bg_2cc660_r_40 else R.drawable.bg_ffc40b_pill

    /**
     * Statuses 1 to 4 map to their own strings; anything else, such as 0 from a null appealStatus,
     * shows the status 1 text.
     */
    private fun getStatus(context: android.content.Context, status: Int): String =
        when (status) {
            1 -> context.getString(R.string.complaint_status_1)
            2 -> context.getString(R.string.complaint_status_2)
            3 -> context.getString(R.string.complaint_status_3)
            4 -> context.getString(R.string.complaint_status_4)
            else -> context.getString(R.string.complaint_status_1)
        }

    inner class ViewHolder(private val binding: ItemComplaintBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ComplaintModel) {
            val type = item.appealType ?: 0
            val status = item.appealStatus ?: 0
            // A null amount is formatted from the string "0.0"; Double.toString gives exponent
            // form for large values, for example 1.0E7.
            val amount = item.orderAmount ?: 0.0
            val context = binding.root.context

            // Label and background both split on type 1 versus everything else, so they stay in
            // step.
            binding.tvType.setBackgroundResource(getBgRes(type))
            binding.tvType.text = context.getString(
                if (type == 1) R.string.complaint_type_1 else R.string.complaint_type_2
            )
            binding.tvStatus.text = getStatus(context, status)
            binding.tvMoneyValue.text =
                AmountUtil.formatAmountUpTo2Decimal(amount.toString(), false)
            bindUtr(item)
            binding.tvTimeValue.text = item.createTime ?: ""
            binding.tvOrderValue.text = item.platformOrder ?: ""

            binding.titleBg.setOnClickListener { onTitleClick(item) }
            // The order copy stays clickable even when platformOrder is null and the text is
            // empty.
            binding.tvOrderValue.setOnClickListener { onOrderCopyClick(item) }
        }

        /**
         * Each branch sets text, drawable and listener, so a recycled row never keeps another
         * item's copy icon or click handler.
         */
        private fun bindUtr(item: ComplaintModel) {
            val utr = item.utr ?: ""
            if (utr.isEmpty()) {
                binding.tvUtrValue.text = EMPTY_UTR_PLACEHOLDER
                binding.tvUtrValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvUtrValue.setOnClickListener(null)
            } else {
                binding.tvUtrValue.text = utr
                binding.tvUtrValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.svg_copy, 0,
                )
                binding.tvUtrValue.setOnClickListener { onUtrCopyClick(item) }
            }
        }
    }

    companion object {
        private const val EMPTY_UTR_PLACEHOLDER = "----"
    }
}
