/*
 * Renders a list of ProcessingOrder rows in a RecyclerView, with one item_order layout per order.
 * setData swaps the list and redraws all rows, and onBindViewHolder hands each row to
 * bindOrderItem. bindOrderItem works out the type badge, status text and colour, KYC badge, UTR
 * row, countdown bar, tip text and row click from orderType, orderStatus and helpers on the order.
 * Holders are reused for other orders, so each bind sets visibility and listeners on both
 * branches, and nothing carries over from the previous order.
 */
package com.velnolix.wallet.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.widget.CountdownProgressBar
import com.velnolix.wallet.data.model.ProcessingOrder

/**
 * onItemClick receives the tapped order, but only for rows whose status icon is shown. Otherwise
 * the row has no click listener.
 */
class OrderAdapter(
    private val onItemClick: (ProcessingOrder) -> Unit
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    private var items: List<ProcessingOrder> = emptyList()

    /**
     * The list is kept as passed. notifyDataSetChanged rebinds every visible row without diffing
     * or item animations, so later changes to the caller's list appear only after another notify
     * or setData.
     */
    fun setData(newItems: List<ProcessingOrder>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bindOrderItem(holder, item)
    }

    override fun getItemCount(): Int = items.size

    private fun bindOrderItem(holder: ViewHolder, item: ProcessingOrder) {
        val context = holder.itemView.context

        // Type text + background
        holder.tvType.text = getTypeText(context, item.orderType)
        holder.tvType.setBackgroundResource(getTypeBackground(item.orderType))
        // orderType 1 uses dark text on the buy background, and every other type uses red text on
        // the sell background.
        if (item.orderType == 1) {
            holder.tvType.setTextColor(android.graphics.Color.parseColor("#151F1C"))
        } else {
            holder.tvType.setTextColor(android.graphics.Color.parseColor("#EF4441"))
        }

        // Status text + color
        val statusText = getStatusTitleText(context, item) + item.getSubOrderProgressText()
        holder.tvStatus.text = statusText.uppercase()
        val statusColor = getStatusColor(item.orderStatus)
        holder.tvStatus.setTextColor(statusColor)
        // A buy order in status 13 hides the status icon, and the same flag removes the row click
        // listener at the end of the bind.
        val shouldShowStatusIcon = !(item.isBuyOrder() && item.orderStatus == 13)
        holder.ivStatus.imageTintList = ColorStateList.valueOf(statusColor)
        // The status dot is looked up on every bind, not held in ViewHolder, and it takes the same
        // tint as the icon and text.
        holder.itemView.findViewById<View>(R.id.view_status_dot).backgroundTintList =
            ColorStateList.valueOf(statusColor)
        holder.ivStatus.visibility = if (shouldShowStatusIcon) View.VISIBLE else View.GONE

        // Amount
        holder.tvMoneyValue.text = "₹${AmountUtil.formatAmount2Decimal(item.amount)}"

        // Time
        holder.tvTimeValue.text = item.createTime

        // KYC status
        val kycStatusStr = item.orderStatus.toString()
        // Whether the KYC pair shows depends on the status (passed as a string) and the order
        // type. When hidden, its text and colour keep their old values but cannot be seen.
        val showKyc = KycStatusUtil.isShowKycStatus(kycStatusStr, item.orderType)
        holder.tvKyc.visibility = if (showKyc) View.VISIBLE else View.GONE
        holder.tvKycValue.visibility = if (showKyc) View.VISIBLE else View.GONE
        if (showKyc) {
            val kycVal = item.kycLinkStatus
            holder.tvKycValue.text = KycStatusUtil.getTxtByKycStatus(context, kycVal)
            // KYC statuses 1 and 2 get a fixed green text and outline. All other values take their
            // text colour and background from KycStatusUtil.
            if (kycVal == 1 || kycVal == 2) {
                // Statuses 1 and 2 use the green style
                holder.tvKycValue.setTextColor(android.graphics.Color.parseColor("#10b981"))
                holder.tvKycValue.setBackgroundResource(R.drawable.bg_ffffff_stroke_10b981_r_4)
            } else {
                holder.tvKycValue.setTextColor(
                    KycStatusUtil.getColorByKycStatus(context, kycVal)
                )
                holder.tvKycValue.setBackgroundResource(
                    KycStatusUtil.getBgByKycStatus(kycVal)
                )
            }
        }

        // Order number with copy
        holder.tvOrderValue.text = item.platformOrder
        // The listener is replaced on each bind and copies only a non-empty order number to the
        // clipboard.
        holder.tvOrderValue.setOnClickListener {
            if (!android.text.TextUtils.isEmpty(item.platformOrder)) {
                ClipboardUtils.copyText(context, item.platformOrder)
            }
        }

        // UTR — buy orders always show the row, sell orders follow shouldShowUtr()
        if (item.isBuyOrder()) {
            holder.tvUtr.visibility = View.VISIBLE
            holder.tvUtrValue.visibility = View.VISIBLE
            // A blank UTR shows the placeholder, and the copy icon and listener are removed. This
            // stops a reused holder from copying an earlier order's UTR.
            holder.tvUtrValue.text = if (item.utr.isNullOrBlank()) EMPTY_UTR_PLACEHOLDER else item.utr
            if (item.utr.isNullOrBlank()) {
                holder.tvUtrValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.tvUtrValue.setOnClickListener(null)
            } else {
                holder.tvUtrValue.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.svg_copy, 0
                )
                holder.tvUtrValue.setOnClickListener {
                    ClipboardUtils.copyText(context, item.utr)
                }
            }
        } else {
            // For orders that are not buy orders, shouldShowUtr decides whether the label and
            // value appear. Hidden rows also drop their listener.
            val showUtr = item.shouldShowUtr()
            holder.tvUtr.visibility = if (showUtr) View.VISIBLE else View.GONE
            holder.tvUtrValue.visibility = if (showUtr) View.VISIBLE else View.GONE
            if (showUtr) {
                holder.tvUtrValue.text = item.utr
                holder.tvUtrValue.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.svg_copy, 0
                )
                holder.tvUtrValue.setOnClickListener {
                    if (!android.text.TextUtils.isEmpty(item.utr)) {
                        ClipboardUtils.copyText(context, item.utr)
                    }
                }
            } else {
                holder.tvUtrValue.setOnClickListener(null)
            }
        }

        // Countdown progress
        val limitMillis = item.getCountdownLimitMillis()
        val millis = item.getCountdownMillis()
        val showProgress = item.shouldShowCountdown()
        holder.progressTime.visibility = if (showProgress) View.VISIBLE else View.GONE
        // The bar only runs when it is visible and has a positive limit. For example, limit 900000
        // and millis 300000 give max 900000 and progress 300000. In every other case stopTick is
        // called, so a reused bar does not keep ticking.
        if (showProgress && limitMillis > 0) {
            holder.progressTime.max = limitMillis
            holder.progressTime.progress = millis
            holder.progressTime.scheduleTick()
        } else {
            holder.progressTime.stopTick()
        }

        // Description tips
        val desText = getContentTips(context, item)
        // A null or blank tip hides the view and clears its text. This covers every status that
        // getContentTips maps to an empty string.
        val showDes = !desText.isNullOrBlank()
        holder.tvDes.visibility = if (showDes) View.VISIBLE else View.GONE
        holder.tvDes.text = if (showDes) desText else ""

        // Click listener
        if (shouldShowStatusIcon) {
            holder.itemView.setOnClickListener { onItemClick(item) }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Type 1 shows complaint_type_2 and every other type shows complaint_type_1.
     */
    private fun getTypeText(context: Context, orderType: Int): String {
        return if (orderType == 1) {
            context.getString(R.string.complaint_type_2)
        } else {
            context.getString(R.string.complaint_type_1)
        }
    }

    private fun getTypeBackground(orderType: Int): Int {
        return if (orderType == 1) {
            R.drawable.bg_order_type_buy
        } else {
            R.drawable.bg_order_type_sell
        }
    }

    /**
     * Status codes not listed here, such as 17 to 19, give an empty title. The status line then
     * shows only the sub-order progress text.
     */
    private fun getStatusTitleText(context: Context, order: ProcessingOrder): String {
        if (!order.statusTitle.isNullOrEmpty()) {
            return order.statusTitle
        }
        return when (order.orderStatus) {
            1 -> context.getString(R.string.str_order_status_1_txt)
            2 -> context.getString(R.string.str_order_status_2)
            3 -> context.getString(R.string.str_order_status_3)
            4 -> context.getString(R.string.str_order_status_4_txt)
            5 -> context.getString(R.string.str_order_status_5)
            6 -> context.getString(R.string.str_order_status_6)
            7 -> context.getString(R.string.str_order_status_7)
            8 -> context.getString(R.string.str_order_status_8)
            9 -> context.getString(R.string.str_order_status_9)
            10 -> context.getString(R.string.str_order_status_10)
            11 -> context.getString(R.string.str_order_status_11)
            12 -> context.getString(R.string.str_order_status_12)
            13 -> context.getString(R.string.str_order_status_13)
            14 -> context.getString(R.string.str_order_status_14)
            15 -> context.getString(R.string.str_order_status_15)
            16 -> context.getString(R.string.str_order_status_16)
            20 -> context.getString(R.string.str_order_status_20)
            21 -> context.getString(R.string.str_order_status_21)
            else -> ""
        }
    }

    /**
     * Maps an order status to its display color; unlisted statuses use #f59e0b.
     */
    private fun getStatusColor(status: Int): Int {
        // For example, status 13 maps to "#ef4441" and status 3 falls to "#f59e0b". The hex value
        // is parsed on every call.
        val hex = when (status) {
            1, 4, 14 -> "#42d7c8"
            2, 5, 10, 11, 13 -> "#ef4441"
            7, 15, 21 -> "#10b981"
            8, 9 -> "#9aa1aa"
            else -> "#f59e0b"
        }
        return android.graphics.Color.parseColor(hex)
    }

    /**
     * Description text based on order type and status.
     */
    private fun getContentTips(context: Context, order: ProcessingOrder): CharSequence? {
        // Buy orders have tips only for statuses 3 to 6. Any other status returns an empty string,
        // which hides the tip view.
        if (order.isBuyOrder()) return when (order.orderStatus) {
            3 -> context.getString(R.string.homeTip11)
            4 -> context.getString(R.string.homeTip12)
            5 -> context.getString(R.string.homeTip51)
            6 -> context.getString(R.string.homeTip13)
            else -> ""
        }
        if (order.isSellOrder()) return when (order.orderStatus) {
            1 -> {
                // Highlight the minutes part after the base text
                val minutes = order.getCountdownMinutes()
                val baseText = context.getString(R.string.sellTip34)
                val suffix = context.getString(R.string.minute)
                val fullText = "$baseText $minutes$suffix"
                val ss = SpannableString(fullText)
                var spanStart = baseText.length + 1 // skip the space
                var spanEnd = fullText.length
                // This guard skips the span when nothing follows the space after the base text.
                if (spanEnd > spanStart) {
                    val separatorColor = ContextCompat.getColor(context, R.color.color_fac10c)
                    ss.setSpan(
                        ForegroundColorSpan(separatorColor),
                        spanStart,
                        spanEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return ss
            }
            2 -> context.getString(R.string.homeTip15)
            3 -> context.getString(R.string.homeTip16)
            4 -> context.getString(R.string.homeTip17)
            5 -> context.getString(R.string.homeTip18)
            6 -> context.getString(R.string.homeTip19)
            else -> ""
        }
        // An order that is neither buy nor sell gets no tip.
        return ""
    }

    /**
     * Each view is looked up once, when the holder is created, and the result is reused across
     * binds.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvType: TextView = view.findViewById(R.id.tv_type)
        val tvStatus: TextView = view.findViewById(R.id.tv_status)
        val ivStatus: ImageView = view.findViewById(R.id.iv_status)
        val tvMoneyValue: TextView = view.findViewById(R.id.tv_money_value)
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val tvTimeValue: TextView = view.findViewById(R.id.tv_time_value)
        val tvKyc: TextView = view.findViewById(R.id.tv_kyc)
        val tvKycValue: TextView = view.findViewById(R.id.tv_kyc_value)
        val tvOrderValue: TextView = view.findViewById(R.id.tv_order_value)
        val tvUtr: TextView = view.findViewById(R.id.tv_utr)
        val tvUtrValue: TextView = view.findViewById(R.id.tv_utr_value)
        val progressTime: CountdownProgressBar = view.findViewById(R.id.progress_time)
        val tvDes: TextView = view.findViewById(R.id.tv_des)
    }

    companion object {
        /**
         * This is shown in place of a missing or blank UTR on buy orders, which always display the
         * UTR row.
         */
        private const val EMPTY_UTR_PLACEHOLDER = "------"
    }
}
