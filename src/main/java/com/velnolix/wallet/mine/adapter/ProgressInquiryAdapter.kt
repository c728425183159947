/*
 * Lists work orders with their title, submit time, serial number, status label and a remark line.
 * All of these come from `currentProcessStatus` and the order's fields. Statuses 1, 2 and 5 get
 * fixed labels and colours. Every other code counts as rejected, and only those rows pass their
 * item to `onReSubmitClick`. The list is replaced whole through `submitList`.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.WorkOrderProcessModel
import com.velnolix.wallet.databinding.ItemProgressInquiryBinding

class ProgressInquiryAdapter(
    private val onReSubmitClick: (WorkOrderProcessModel) -> Unit
) : RecyclerView.Adapter<ProgressInquiryAdapter.ViewHolder>() {

    val items = mutableListOf<WorkOrderProcessModel>()

    fun submitList(newList: List<WorkOrderProcessModel>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProgressInquiryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemProgressInquiryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WorkOrderProcessModel) {
            val context = binding.root.context

            binding.apply {
                tvTitle.text = item.workOrderName
                // Each line is built as "<localized label> : <value>", so the server value is
                // shown exactly as received.
                tvTime.text = "${context.getString(R.string.str_amount_error_submit_time)} : ${item.submitTime}"
                tvOrder.text = "${context.getString(R.string.str_serial_number)} : ${item.workOrderNo}"
                // The remark depends on the same status as the label below, plus `message` and
                // `isReReview`; see `getStatusText`.
                tvRemark.text = getStatusText(item.currentProcessStatus,item.message,item.isReReview)

                // Any code besides 1, 2 and 5 falls to the rejected label and colour, so 3, 4 or
                // an unknown value all look rejected.
                when (item.currentProcessStatus) {
                    1 -> {
                        tvStatus.text = context.getString(R.string.str_pending)
                        tvStatus.setTextColor(context.getColor(R.color.color_e7af00))
                    }
                    2 -> {
                        tvStatus.text = context.getString(R.string.str_processing)
                        tvStatus.setTextColor(context.getColor(R.color.color_63a1ff))
                    }
                    5 -> {
                        tvStatus.text = context.getString(R.string.str_completed)
                        tvStatus.setTextColor(context.getColor(R.color.color_4cb957))
                    }
                    else -> {
                        tvStatus.text = context.getString(R.string.str_rejected)
                        tvStatus.setTextColor(context.getColor(R.color.color_fc7878))

                    }
                }

                // Only items outside pending, processing and completed can be resubmitted
                val isFinalStatus = item.currentProcessStatus in listOf(1,2,5)
                // Rows that can be resubmitted show at full opacity, and the rest are dimmed only
                // slightly, to 0.95.
                root.alpha = if (!isFinalStatus) 1.0f else 0.95f
                // A listener is set on every row so a reused holder never keeps an earlier one,
                // but it only fires the callback for rows that can be resubmitted.
                root.setOnClickListener {
                    if (!isFinalStatus) onReSubmitClick(item)
                }
            }
        }
        /**
         * Status 2 chooses between two texts by `isReReview == 1`. Status 5 appends the server
         * message after a space, so an empty message leaves a trailing space. Any other status
         * shows `message` alone.
         */
        private fun getStatusText(status: Int, message: String,isReReview: Int): String {
            return when (status) {
                1 -> itemView.context.getString(R.string.str_process_status_txt_1)
                2 -> {
                    if (isReReview == 1) {
                        itemView.context.getString(R.string.str_process_status_txt_3)
                    } else {
                        itemView.context.getString(R.string.str_process_status_txt_2)
                    }
                }
                5 -> itemView.context.getString(R.string.str_process_status_txt_4) + " " + message
                else -> message
            }
        }
    }




}
