/*
 * Renders help-center ticket records as RecyclerView rows and reports taps on them. Callers
 * replace the whole data set through submitList, which redraws every row, and onBindViewHolder
 * then hands each record to ViewHolder.bind. Binding fills the name, time and order number with a
 * '---' fallback, hides blank category and description views, and colours the status label from a
 * fixed status-to-style table. The click callback given to the constructor receives the bound
 * record.
 */
package com.velnolix.wallet.mine.helpcenter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.WorkOrderRecordModel

class TicketRecordAdapter(
    private val onClick: (WorkOrderRecordModel) -> Unit
) : RecyclerView.Adapter<TicketRecordAdapter.ViewHolder>() {

    private val items = mutableListOf<WorkOrderRecordModel>()

    /**
     * Copies the given elements into the adapter's own list and redraws every row, because no
     * per-item change notifications are computed.
     */
    fun submitList(list: List<WorkOrderRecordModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ticket_record, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvName = view.findViewById<TextView>(R.id.tv_ticket_name)
        private val tvTime = view.findViewById<TextView>(R.id.tv_ticket_time)
        private val tvStatus = view.findViewById<TextView>(R.id.tv_ticket_status)
        private val tvCategory = view.findViewById<TextView>(R.id.tv_ticket_category)
        private val tvDesc = view.findViewById<TextView>(R.id.tv_ticket_desc)
        private val tvOrderNo = view.findViewById<TextView>(R.id.tv_ticket_order_no)

        fun bind(item: WorkOrderRecordModel) {
            tvName.text = item.workOrderName ?: "---"
            tvTime.text = formatTime(item.submitTime)
            tvOrderNo.text = item.workOrderNo ?: "---"

            // Both branches set visibility because a recycled holder may still be showing this
            // view from its previous record.
            if (!item.workOrderTypeName.isNullOrBlank()) {
                tvCategory.text = item.workOrderTypeName
                tvCategory.visibility = View.VISIBLE
            } else {
                tvCategory.visibility = View.GONE
            }

            if (!item.description.isNullOrBlank()) {
                tvDesc.text = item.description
                tvDesc.visibility = View.VISIBLE
            } else {
                tvDesc.visibility = View.GONE
            }

            // The components are the label, the text colour and the background colour, each a hex
            // string for Color.parseColor.
            val (status, fg, bg) = getStatusStyle(item.ticketStatus)
            tvStatus.text = status
            tvStatus.setTextColor(Color.parseColor(fg))
            tvStatus.setBackgroundColor(Color.parseColor(bg))
            
            // This tinted drawable replaces the plain background set just above, so the label
            // shows the drawable's shape in the status colour.
            val drawable = itemView.context.getDrawable(R.drawable.bg_f3f5f8_r_40)?.apply {
                setTint(Color.parseColor(bg))
            }
            tvStatus.background = drawable

            itemView.setOnClickListener { onClick(item) }
        }

        // 取前16位并将T替换为空格
        private fun formatTime(time: String?): String {
            // For example, a value shaped yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm, and
            // strings shorter than 16 characters are kept whole.
            if (time.isNullOrBlank()) return "---"
            return time.take(16).replace("T", " ")
        }

        /**
         * Matching is case-sensitive, so any other value is shown as-is in grey, and null shows
         * '---'.
         */
        private fun getStatusStyle(status: String?): Triple<String, String, String> =
            when (status) {
                "PENDING"      -> Triple("Pending", "#E7A800", "#FFF8E1")
                "PROCESSING"   -> Triple("Processing", "#F47920", "#FFF3E8")
                "PENDING_USER" -> Triple("Pending User", "#5B8FF9", "#EEF4FF")
                "INVALID"      -> Triple("Invalid", "#9AA1AA", "#F5F6FA")
                "completed"    -> Triple("Completed", "#4CB957", "#EDF9EE")
                "CLOSED"       -> Triple("Closed", "#4CB957", "#EDF9EE")
                else           -> Triple(status ?: "---", "#9AA1AA", "#F5F6FA")
            }
    }
}
