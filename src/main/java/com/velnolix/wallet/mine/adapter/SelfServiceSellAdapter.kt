/*
 * Shows help orders in a RecyclerView, one card per order. The host fills the list through
 * submitList, and onBindViewHolder hands each order to ViewHolder.bind. bind maps the order's
 * status code to a label and a colour, and normalises the amount text. It also wires three
 * buttons: two copy the payment or order value to the clipboard, and one passes the whole order
 * back through the constructor callback. The adapter's own list is its only state, and each
 * submission replaces it wholesale.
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
import com.velnolix.wallet.databinding.ItemSelfServiceSellSubOrderBinding

class SelfServiceSellAdapter(
    private val onSubmitQuestionClick: (HelpOrderListModel) -> Unit
) : RecyclerView.Adapter<SelfServiceSellAdapter.ViewHolder>() {

    /**
     * Owned by the adapter; submitList copies elements into it, so later changes to the caller's
     * list are not seen here.
     */
    private val items = mutableListOf<HelpOrderListModel>()

    /**
     * Replaces the whole list and redraws every row with no per-item change events; an empty list
     * clears the view.
     */
    fun submitList(newList: List<HelpOrderListModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, typed read-only, so a reference kept by the caller changes
     * when submitList runs again.
     */
    fun getItems(): List<HelpOrderListModel> = items

    inner class ViewHolder(
        private val binding: ItemSelfServiceSellSubOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HelpOrderListModel) {
            val context = binding.root.context

            binding.tvStatus.text = getStatusText(context, item.orderStatus)
            binding.tvStatus.setTextColor(context.getColor(getStatusColor(item.orderStatus)))

            binding.tvMoneyValue.text = formatAmountText(item.amount)

            // The label and the value of the payment field both come from the model and depend on
            // the context it is given.
            binding.tvUtrTitle.text = item.getPayInfoText(context)
            binding.btnUtr.text = item.getPayInfoValue(context)

            binding.tvTimeValue.text = item.createTime
            binding.btnOrder.text = item.platformOrder

            // The click reads the value from the model again instead of reusing the button text,
            // and setting a listener replaces the one left by an earlier bind of this recycled
            // row.
            binding.btnUtr.setOnClickListener {
                ClipboardUtils.copyTextToClipboard(context, item.getPayInfoValue(context))
            }

            binding.btnOrder.setOnClickListener {
                ClipboardUtils.copyTextToClipboard(context, item.platformOrder)
            }

            // Hands the whole order to the host; the adapter takes no other action on this tap.
            binding.btnSubmitQuestion.setOnClickListener {
                onSubmitQuestionClick(item)
            }
        }

        /**
         * Codes 1 to 16, 20 and 21 map to string resources; the templates for 1 and 4 take one
         * argument, which is filled with an empty string. Any other code, such as "17", is shown
         * as the raw code.
         */
        private fun getStatusText(context: Context, status: String): String {
            return when (status) {
                "1" -> context.getString(R.string.str_order_status_1, "")
                "2" -> context.getString(R.string.str_order_status_2)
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
                "20" -> context.getString(R.string.str_order_status_20)
                "21" -> context.getString(R.string.str_order_status_21)
                else -> status
            }
        }

        /**
         * Returns "0" for null or blank input. For example, "₹1,234.5 INR" is cleaned to "1234.5",
         * which parses, so AmountUtil formats it. "abc" fails parsing and is returned unchanged,
         * as is any input for which AmountUtil returns null.
         */
        private fun formatAmountText(rawAmount: String?): String {
            val trimmed = rawAmount?.takeIf { it.isNotBlank() } ?: return "0"
            // Strip separators and currency markers before parsing; unparsable input is shown as given
            val cleaned = trimmed
                .replace(",", "")
                .replace("₹", "")
                .replace("INR", "", true)
                .trim()

            // Parsing only serves as a check; the parsed number is discarded and the cleaned
            // string is what gets formatted.
            cleaned.toDoubleOrNull() ?: return trimmed

            return AmountUtil.formatAmountUpTo2Decimal(cleaned) ?: trimmed
        }

        /**
         * Returns a colour resource id, which bind resolves with getColor. Codes with no case
         * here, such as 2, 6, 9, 10, 11, 13 and 16, and any unknown code, fall through to
         * color_fc7878.
         */
        private fun getStatusColor(status: String): Int {
            return when (status) {
                "1" -> R.color.color_e7af00
                "3" -> R.color.color_63a1ff
                "4" -> R.color.color_4cb957
                "5" -> R.color.color_e7af00
                "7" -> R.color.color_4cb957
                "8" -> R.color.color_1f262f
                "12" -> R.color.color_1f262f
                "14" -> R.color.color_63a1ff
                "15" -> R.color.color_1f262f
                "20" -> R.color.color_63a1ff
                "21" -> R.color.color_4cb957
                else -> R.color.color_fc7878
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        val binding = ItemSelfServiceSellSubOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
