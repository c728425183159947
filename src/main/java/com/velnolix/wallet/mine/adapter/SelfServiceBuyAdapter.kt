/*
 * Renders help or buy order records as cards. Each card shows a status label and color derived
 * from a string status code, an amount cleaned up to two decimals, the creation time, and payment
 * info and the platform order number, both of which can be copied to the clipboard. The
 * submit-question button forwards the item to the constructor callback. submitList swaps the whole
 * backing list, and getItems hands out that same list.
 */
package com.velnolix.wallet.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.data.model.HelpOrderListModel
import com.velnolix.wallet.databinding.ItemSelfServiceBuyBinding

class SelfServiceBuyAdapter(
    private val onSubmitQuestionClick: (HelpOrderListModel) -> Unit
) : RecyclerView.Adapter<SelfServiceBuyAdapter.ViewHolder>() {

    private val items = mutableListOf<HelpOrderListModel>()

    fun submitList(newList: List<HelpOrderListModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list behind a read-only type, not a snapshot. A caller holding it
     * will see its contents change after the next submitList.
     */
    fun getItems(): List<HelpOrderListModel> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelfServiceBuyBinding.inflate(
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
        private val binding: ItemSelfServiceBuyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HelpOrderListModel) {
            val context = binding.root.context
            // The status arrives as a string code. Text and color are looked up separately, so a
            // new code must be added to both mappings or it falls back to the raw text and the
            // default color.
            binding.tvStatus.text = getStatusText(context, item.orderStatus)
            binding.tvStatus.setTextColor(context.getColor(getStatusColor(item.orderStatus)))
            binding.tvMoneyValue.text = formatAmountText(item.amount)
            binding.tvUtrTitle.text = item.getPayInfoText(context)
            binding.btnUtr.text = item.getPayInfoValue(context)
            binding.tvTimeValue.text = item.createTime
            binding.btnOrder.text = item.platformOrder

            binding.btnUtr.setOnClickListener {
                // The copied value is recomputed at click time with the same call that filled the
                // button text, so it matches what the user sees.
                ClipboardUtils.copyTextToClipboard(context, item.getPayInfoValue(context))
            }

            binding.btnOrder.setOnClickListener {
                ClipboardUtils.copyTextToClipboard(context, item.platformOrder)
            }
            binding.btnSubmitQuestion.setOnClickListener {
                onSubmitQuestionClick(item)
            }
        }

        /**
         * Codes "3" through "16" map to string resources. Code "4" is formatted with an empty
         * argument. Any other value, including an empty string, is shown verbatim.
         */
        private fun getStatusText(context: android.content.Context, rawStatus: String): String {
            return when (rawStatus) {
                "3" -> context.getString(R.string.str_order_status_3)
                "4" -> context.getString(R.string.str_order_status_4, "")
                "5" -> context.getString(R.string.str_order_status_5)
                "6" -> context.getString(R.string.str_order_status_6)
                "7" -> context.getString(R.string.str_order_status_7)
                "8" -> context.getString(R.string.str_order_status_8)
                "9" -> context.getString(R.string.str_order_status_9)
                "10" -> context.getString(R.string.str_order_status_10)
                "11" -> context.getString(R.string.str_order_status_11)
                "12" -> context.getString(R.string.str_order_status_12)
                "13" -> context.getString(R.string.str_order_status_13)
                "14" -> context.getString(R.string.str_order_status_14)
                "15" -> context.getString(R.string.str_order_status_15)
                "16" -> context.getString(R.string.str_order_status_16)
                else -> rawStatus
            }
        }

        /**
         * Null or blank gives "0.00". Otherwise commas, the rupee sign and "INR" in any case are
         * removed before formatting. For example, "₹1,234.5 INR" becomes "1234.5", while "abc"
         * fails to parse and is returned unchanged.
         */
        private fun formatAmountText(rawAmount: String?): String {
            if (rawAmount.isNullOrBlank()) {
                return "0.00"
            }
            val cleaned = rawAmount.replace(",", "")
                .replace("\u20B9", "")
                .replace("INR", "", ignoreCase = true)
                .trim()
            // The parse serves only as a validity check and its value is discarded. The cleaned
            // string, not a double, goes to the formatter, and a null result also falls back to
            // the raw input.
            cleaned.toDoubleOrNull() ?: return rawAmount
            return AmountUtil.formatAmount2Decimal(cleaned)?:rawAmount
        }

        /**
         * "3" and "14" share one color, and "8", "12" and "15" share another. Every unlisted code,
         * including ones with a text label such as "6", gets the last color.
         */
        private fun getStatusColor(status: String): Int {
            return when (status) {
                "3" -> R.color.color_63a1ff
                "4", "7" -> R.color.color_4cb957
                "5" -> R.color.color_e7af00
                "8", "15" -> R.color.color_1f262f
                "14" -> R.color.color_63a1ff
                "12" -> R.color.color_1f262f
                else -> R.color.color_fc7878
            }
        }
    }
}
