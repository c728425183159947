/*
 * Shows a list of buy orders in a RecyclerView, each row with amount, payment detail, time, order
 * id and a colored status, and reports row, copy and customer-service taps through the constructor
 * callbacks. The list is replaced wholesale by setData, while updateOrderStatus changes a single
 * row's status. Rows in status "4" run a per-order CountDownTimer, kept in countdownMap by order
 * id and measured against the shared startTime. When a timer finishes, or an order is already past
 * its time at bind, the row is switched to status "5" through updateOrderStatus, which also
 * cancels that order's timer. Call clearData to stop every timer and restart the clock.
 */
package com.velnolix.wallet.order.adapter

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.data.model.TradeOrder
import com.velnolix.wallet.databinding.ItemOrderBuyBinding
import kotlin.ranges.coerceAtLeast

class OrderBuyAdapter(
    private val onItemClick: (TradeOrder) -> Unit,
    private val onCopyUtr: (TradeOrder) -> Unit,
    private val onCopyOrder: (TradeOrder) -> Unit,
    private val onCustomerServiceClick: (TradeOrder) -> Unit
) : RecyclerView.Adapter<OrderBuyAdapter.ViewHolder>() {

    companion object {
        /**
         * Shown in the payment-detail button when the bank card number or UTR is blank; it is
         * never passed to the copy callback.
         */
        private const val PAY_INFO_PLACEHOLDER = "------"
    }


    private val items = mutableListOf<TradeOrder>()
    /**
     * Keyed by platformOrder, or "" when that is null, so at most one live timer is kept per key.
     */
    private val countdownMap = mutableMapOf<String, CountDownTimer>()
    /**
     * Epoch milliseconds of the first bind after creation or clearData; every countdown subtracts
     * the time since this moment from the order's confirmExpireTime.
     */
    private var startTime = 0L

    /**
     * Cancels and drops all timers and resets the clock so the next bind restarts it; the items
     * list itself is left unchanged.
     */
    fun clearData() {
        startTime = 0
        countdownMap.values.forEach { it.cancel() }
        countdownMap.clear()
    }

    fun setData(newItems: List<TradeOrder>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderBuyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stops the recycled row's timer so it no longer writes into a view that is being reused;
     * returns early when the holder's position is outside the current list.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val position = holder.bindingAdapterPosition
        if (position !in items.indices) return
        val orderId = items[position].platformOrder ?: ""
        countdownMap.remove(orderId)?.cancel()
    }

    /**
     * Replaces the matching entry with a copy carrying the new status, redraws that row and
     * cancels its timer. Only the first entry with that id is changed, and an unknown id does
     * nothing.
     */
    internal fun updateOrderStatus(platformOrder: String, orderStatus: String) {
        val index = items.indexOfFirst { it.platformOrder == platformOrder }
        if (index < 0) return
        items[index] = items[index].copy(orderStatus = orderStatus)
        notifyItemChanged(index)
        countdownMap.remove(platformOrder)?.cancel()
    }

    inner class ViewHolder(private val binding: ItemOrderBuyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TradeOrder) {
            val context = binding.root.context
            val orderId = item.platformOrder ?: ""

            binding.tvAmount.text = buildCurrencyAmount(context, item)
            binding.tvUtrLabel.text = getPayInfoTitle(context, item)
            binding.btnUtr.text = getPayInfoValue(item)
            binding.tvTime.text = item.createTime ?: ""
            binding.btnOrder.text = orderId
            binding.layoutRemark.isVisible = item.showRemarkAndCustomerButton == 1

            bindCopyState(binding.btnUtr, getPayInfoRawValue(item)) {
                onCopyUtr.invoke(item)
            }
            bindCopyState(binding.btnOrder, orderId) {
                onCopyOrder.invoke(item)
            }

            binding.btnCustomerService.setOnClickListener {
                onCustomerServiceClick.invoke(item)
            }

            // 点击订单条目
            binding.root.setOnClickListener {
                onItemClick.invoke(item)
            }

            // Only the first bind sets the clock, so later binds and rebinds measure elapsed time
            // from the same moment rather than from their own bind.
            if(startTime == 0L) startTime = System.currentTimeMillis()

            // Any timer left from an earlier bind of this order is cancelled before bindStatus may
            // start a new one, which keeps two timers from writing the same status.
            countdownMap.remove(orderId)?.cancel()
            bindStatus(item)
        }

        private fun bindStatus(item: TradeOrder) {
            val context = binding.root.context
            val status = item.orderStatus ?: ""
            // Operate buttons and customer service appear only for status "10" when
            // canSubmitAppeal is 1; the appeal button is always hidden.
            val showOperateButtons = status == "10" && (item.canSubmitAppeal ?: 0) == 1
            binding.layoutOperateButtons.isVisible = showOperateButtons
            binding.btnAppeal.isVisible = false
            binding.btnCustomerService.isVisible = showOperateButtons

            val statusText: String
            val statusInt: String
            when (status) {
                "3" -> {
                    statusText = context.getString(R.string.str_order_status_3)
                    statusInt = "#42D7C8"
                }
                "4" -> {
                    // confirmExpireTime is treated as seconds, counted from startTime. For
                    // example, a total of 300 with 120 s since startTime leaves a 180 s timer, and
                    // a total of 100 at that point goes straight to the expired branch.
                    val total = item.confirmExpireTime ?: 0
                    val elapsedSeconds = ((System.currentTimeMillis() - startTime) / 1000)
                    val startRemaining = total - elapsedSeconds

                    if (startRemaining <= 0) {
                        // 已过期，orderType 为 1、2 时不在本地修改状态
                        val orderType = item.orderType ?: 0
                        val isSpecialPay = orderType == 1 || orderType == 2
                        if (!isSpecialPay) {
                            // 直接将状态设为 5
                            binding.tvStatus.post {
                                updateOrderStatus(item.platformOrder ?: "", "5")
                            }
                        }
                    } else {
                        val countdown = object : CountDownTimer(startRemaining * 1000L, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // Whole seconds left, rounded down: 65999 ms becomes 65, which is
                                // then formatted and put into the status string.
                                val rem = (millisUntilFinished / 1000).toInt().coerceAtLeast(0)
                                val timeStr = TimeUtil.formatSecondsToMinutesAndSeconds(rem)
                                binding.tvStatus.text = context.getString(R.string.str_order_status_4, timeStr)
                            }

                            // Moves the row to status "5" once the time runs out;
                            // updateOrderStatus also removes this timer from the map.
                            override fun onFinish() {
                                binding.tvStatus.post {
                                    updateOrderStatus(item.platformOrder ?: "", "5")
                                }
                            }
                        }
                        countdown.start()
                        countdownMap[item.platformOrder ?: ""] = countdown
                    }
                    // The text set here has an empty time part, and the timer's ticks replace it
                    // with the remaining minutes and seconds.
                    statusText = context.getString(R.string.str_order_status_4, "")
                    statusInt = "#10B981"
                }
                "5" -> {
                    statusText = context.getString(R.string.str_order_status_5)
                    statusInt = "#F59E0B"
                }
                "6" -> {
                    statusText = context.getString(R.string.str_order_status_6)
                    statusInt = "#EF4441"
                }
                "7" -> {
                    statusText = context.getString(R.string.str_order_status_7)
                    statusInt = "#10B981"
                }
                "8" -> {
                    statusText = context.getString(R.string.str_order_status_8)
                    statusInt = "#9AA1AA"
                }
                "9" -> {
                    statusText = context.getString(R.string.str_order_status_9)
                    statusInt = "#EF4441"
                }
                "10" -> {
                    statusText = context.getString(R.string.str_order_status_10)
                    statusInt = "#EF4441"
                }
                "11" -> {
                    statusText = context.getString(R.string.str_order_status_11)
                    statusInt = "#EF4441"
                }
                "12" -> {
                    statusText = context.getString(R.string.str_order_status_12)
                    statusInt = "#9AA1AA"
                }
                "13" -> {
                    statusText = context.getString(R.string.str_order_status_13)
                    statusInt = "#EF4441"
                }
                "14" -> {
                    statusText = context.getString(R.string.str_order_status_14)
                    statusInt = "#42D7C8"
                }
                "15" -> {
                    statusText = context.getString(R.string.str_order_status_15)
                    statusInt = "#9AA1AA"
                }
                "16" -> {
                    statusText = context.getString(R.string.str_order_status_16)
                    statusInt = "#EF4441"
                }
                "20" -> {
                    statusText = context.getString(R.string.str_order_status_20)
                    statusInt = "#F59E0B"
                }
                "21" -> {
                    statusText = context.getString(R.string.str_order_status_21)
                    statusInt = "#10B981"
                }
                else -> {
                    statusText = status
                    statusInt = "#9AA1AA"
                }
            }
            val colorInt = Color.parseColor(statusInt)
            binding.tvStatus.text = statusText
            binding.tvStatus.setTextColor(colorInt)
            // mutate() gives this view its own copy of the drawable, so the tint does not spread
            // to other rows that share the same background.
            binding.viewStatusDot.background.mutate().setTint(colorInt)
        }

        /**
         * An empty or null value clears both the icon and the click listener, so a reused row does
         * not keep the copy action from its previous order.
         */
        private fun bindCopyState(view: TextView, rawText: String?, onValidClick: () -> Unit) {
            if (TextUtils.isEmpty(rawText)) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                view.setOnClickListener(null)
                return
            }

            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_copy, 0)

            view.setOnClickListener { onValidClick.invoke() }
        }

        private fun buildCurrencyAmount(context: Context, item: TradeOrder): String {
            val amount = AmountUtil.formatAmount2Decimal(item.amount)
            return context.getString(R.string.str_buy_info_amount_symbol) + " " + amount
        }

        private fun getPayInfoTitle(context: Context, item: TradeOrder): String {
            // A payType of "1" means a bank card; any other value, null included, is labelled as a
            // UTR.
            return if (item.payType == "1") {
                context.getString(R.string.str_bank_card)
            } else {
                context.getString(R.string.str_utr)
            }
        }

        private fun getPayInfoValue(item: TradeOrder): String {
            val value = if (item.payType == "1") {
                item.bankCardNumber
            } else {
                item.utr
            }.orEmpty()
            // Null, empty and whitespace-only values all show the placeholder.
            return value.ifBlank { PAY_INFO_PLACEHOLDER }
        }

        /**
         * Returns the unmodified value, so the copy state depends on whether real data exists and
         * not on the placeholder text.
         */
        private fun getPayInfoRawValue(item: TradeOrder): String {
            return if (item.payType == "1") {
                item.bankCardNumber
            } else {
                item.utr
            }.orEmpty()
        }
    }
}
