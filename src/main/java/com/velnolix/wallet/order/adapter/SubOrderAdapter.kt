/*
 * Shows sell sub-orders in a RecyclerView, each row with amount, UTR, time, platform order and a
 * colour-coded status. The adapter keeps its own copy of the list, which submitList replaces
 * whole, and passes row, UTR and order taps to the constructor callbacks. For status "1" and "4"
 * rows, the view holder runs a one-second CountDownTimer that writes the remaining time into the
 * status text. deadlineMs and countDownFormatRes let that timer stop on detach and resume on
 * reattach, and bind and recycle clear them so a reused holder never carries another order's
 * countdown. When a countdown finishes, or starts already at zero, onRefreshNeeded is called.
 */
package com.velnolix.wallet.order.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.data.model.SellSubOrder
import com.velnolix.wallet.databinding.ItemSubOrderBinding

/**
 * onRefreshNeeded can be called while rows are being bound, once for each row whose countdown has
 * already run out, as well as later from finished timers.
 */
class SubOrderAdapter(
    private val onRefreshNeeded: () -> Unit,
    private val onItemClick: (SellSubOrder) -> Unit,
    private val onCopyUtr: (SellSubOrder) -> Unit,
    private val onCopyOrder: (SellSubOrder) -> Unit,
) : RecyclerView.Adapter<SubOrderAdapter.ViewHolder>() {

    companion object {
        /**
         * Shown on the UTR button when the order's UTR is null or only whitespace.
         */
        private const val EMPTY_UTR_PLACEHOLDER = "------"
    }

    /**
     * Adapter-owned backing list; the positions given to onBindViewHolder index into it.
     */
    private val items = mutableListOf<SellSubOrder>()

    /**
     * Copies data into items instead of keeping the caller's list, then redraws every row; with no
     * diffing, each visible row is rebound and its countdown restarts from the new item's seconds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: List<SellSubOrder>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Stopping the timer here keeps it from writing into a holder that is about to show another
     * order.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.recycle()           // 取消定時器
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemSubOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var countDownTimer: CountDownTimer? = null
        /**
         * End time on the elapsedRealtime clock, which keeps counting through sleep and ignores
         * wall-clock changes, so a resumed countdown does not gain back the time spent detached.
         */
        private var deadlineMs = 0L
        /**
         * String resource of the running countdown, or 0 when none is pending; nonzero together
         * with a null countDownTimer marks a countdown paused by detachment.
         */
        private var countDownFormatRes = 0

        init {
            // A row leaving the window stops its timer and resumes it, if still pending, when attached again.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Only a paused countdown qualifies: detach clears the timer but leaves
                    // countDownFormatRes and deadlineMs set.
                    if (countDownTimer == null && countDownFormatRes != 0) {
                        val res = countDownFormatRes
                        // Cleared before restarting so that, if the deadline has passed,
                        // startCountDown leaves it at 0 and later attaches do not retry.
                        countDownFormatRes = 0
                        // Remaining seconds are rounded up: 4500 ms left gives (4500 + 999) / 1000
                        // = 5, while 500 ms past the deadline gives 499 / 1000 = 0, which
                        // startCountDown shows as 00:00 and reports through onRefreshNeeded.
                        startCountDown(((deadlineMs - SystemClock.elapsedRealtime() + 999L) / 1000L).toInt(), res)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            })
        }

        /**
         * Holders are reused, so every text, icon and click listener is set again on each bind.
         */
        fun bind(item: SellSubOrder) {
            // 把殘留的倒數先清掉
            countDownTimer?.cancel()
            countDownTimer = null
            countDownFormatRes = 0

            binding.tvAmount.text = "₹ ${AmountUtil.formatAmount2Decimal(item.amount)}"
            val utr = item.utr?.trim().orEmpty()
            binding.btnUtr.text = if (utr.isNotEmpty()) utr else EMPTY_UTR_PLACEHOLDER
            // The copy icon is drawn at the end of the button only when there is a UTR to copy.
            binding.btnUtr.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (utr.isNotEmpty()) R.drawable.svg_copy else 0, 0
            )
            binding.tvTime.text = item.createTime ?: ""
            binding.btnOrder.text = item.platformOrder ?: ""

            binding.root.setOnClickListener { onItemClick(item) }
            // The listener is removed for an empty UTR because a reused holder may still carry the
            // previous item's copy action.
            if (utr.isNotEmpty()) binding.btnUtr.setOnClickListener { onCopyUtr(item) }
            else binding.btnUtr.setOnClickListener(null)
            // The order button stays clickable even when platformOrder is null and the button is
            // blank.
            binding.btnOrder.setOnClickListener { onCopyOrder(item) }

            // status 色碼 & 文字 & 倒數
            setStatus(item)
        }

        private fun setStatus(item: SellSubOrder) {
            val ctx = binding.root.context

            // Only "1" and "4" get a live countdown, from matchExpireTime and confirmExpireTime,
            // and their text is written by startCountDown; every other listed code gets fixed
            // text.
            when (item.orderStatus) {
                "1" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_e7af00))
                    startCountDown(item.matchExpireTime, R.string.str_order_status_1)
                }

                "2" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_2)
                }

                "3" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_63a1ff))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_3)
                }

                "4" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_4cb957))
                    startCountDown(item.confirmExpireTime, R.string.str_order_status_4)
                }

                "5" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_e7af00))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_5)
                }

                "6" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_6)
                }

                "7" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_4cb957))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_7)
                }

                "8" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_1f262f))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_8)
                }

                "9" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_9)
                }

                "10" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_10)
                }

                "11" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_11)
                }

                "12" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_1f262f))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_12)
                }

                "13" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_13)
                }

                "14" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_63a1ff))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_14)
                }

                "15" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_1f262f))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_15)
                }

                "16" -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_fc7878))
                    binding.tvStatus.text = ctx.getString(R.string.str_order_status_16)
                }

                else -> {
                    binding.tvStatus.setTextColor(ctx.getColor(R.color.color_1f262f))
                    // Unrecognised codes show the raw status string, or nothing when it is null.
                    binding.tvStatus.text = item.orderStatus ?: ""
                }
            }
        }

        /**
         * A null seconds value is treated as 0.
         */
        private fun startCountDown(seconds: Int?, formatRes: Int) {

            // 沒秒數 → 直接先顯示 00:00
            if ((seconds ?: 0) <= 0) {
                // countDownFormatRes stays 0 on this path, so reattaching the row starts no timer.
                binding.tvStatus.text = binding.root.context
                    .getString(formatRes, TimeUtil.formatSecondsToMinutesAndSeconds(0))
                // 仍要通知刷新一次
                onRefreshNeeded()
                return
            }

            val ctx = binding.root.context
            // seconds!! cannot throw here, since null already took the early return.
            deadlineMs = SystemClock.elapsedRealtime() + seconds!! * 1000L
            countDownFormatRes = formatRes
            countDownTimer =
                object : CountDownTimer((seconds!! * 1000L), 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvStatus.text = ctx.getString(
                            formatRes,
                            TimeUtil.formatSecondsToMinutesAndSeconds((millisUntilFinished / 1000L).toInt())
                        )
                    }

                    // Zeroing countDownFormatRes below marks the countdown as done, so a later
                    // reattach of this row does not restart it.
                    override fun onFinish() {
                        // 先把文字換成 00:00
                        binding.tvStatus.text = ctx.getString(
                            formatRes,
                            TimeUtil.formatSecondsToMinutesAndSeconds(0)
                        )
                        // 再用外部回呼通知刷新列表
                        countDownFormatRes = 0
                        onRefreshNeeded()
                    }
                }.start()
        }
        /** 由 Adapter 呼叫來取消倒數 */
        fun recycle() {
            // Also zeroing countDownFormatRes keeps the attach listener from resuming this order's
            // countdown after the holder is rebound to another item.
            countDownTimer?.cancel()
            countDownTimer = null
            countDownFormatRes = 0
        }
    }
}
