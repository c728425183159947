/*
 * Shows the user's ongoing sell orders in a RecyclerView, one row per OngoingOrderModel, with
 * amount, KYC name, UTR, platform order, creation time and a coloured status. The adapter passes
 * each row's model to ViewHolder.bind, which fills the views and then sets the status. Statuses
 * "1" and "4" run a per-row countdown from a server-supplied number of seconds. Each holder keeps
 * its own timer state: it cancels the timer on every rebind, pauses it when the row leaves the
 * window, and resumes from the stored end time when the row returns. A finished countdown invokes
 * onRefresh so the owner can reload the list.
 */
package com.velnolix.wallet.home.sell.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.data.model.OngoingOrderModel
import com.velnolix.wallet.databinding.ItemSellBinding

/**
 * When onUtrCopy or onOrderCopy is null, the holder copies the text itself and shows a toast.
 * onRefresh runs once for each countdown that finishes, so rows ending together call it several
 * times.
 */
class SellHomeAdapter(
    private var list: List<OngoingOrderModel>,
    private val onItemClick: (OngoingOrderModel) -> Unit,
    private val onUtrCopy: ((String) -> Unit)? = null,
    private val onOrderCopy: ((String) -> Unit)? = null,
    val onRefresh: (() -> Unit)? = null,
) : RecyclerView.Adapter<SellHomeAdapter.ViewHolder>() {
    /**
     * Replaces the whole list and redraws every row, so each visible row is rebound and its
     * countdown restarts from the item's seconds value.
     */
    fun setList(newList: List<OngoingOrderModel>) {
        list = newList
        notifyDataSetChanged()
    }
    /**
     * Inner so its rows can reach the adapter's callbacks; holds the countdown state for the order
     * currently bound to it.
     */
    inner class ViewHolder(val binding: ItemSellBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays non-null after the countdown finishes; the detach check compares against
         * countDownEndAt to tell a running timer from a finished one.
         */
        private var countDownTimer: CountDownTimer? = null
        // End of the running countdown on the elapsed realtime clock, so a timer stopped while
        // the row is off the window can go on from the same point when it comes back.
        private var countDownEndAt = 0L
        /**
         * String resource of the running countdown, kept so a resumed timer formats the same text.
         */
        private var countDownRes = 0
        /**
         * True only between a detach that cancelled a running timer and the next attach or rebind.
         */
        private var countDownPaused = false

        init {
            // Registered once per holder, so it stays in effect across every order the holder is
            // recycled for.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (countDownPaused) {
                        countDownPaused = false
                        // Clamped at zero because the end time may have passed while the row was
                        // off the window.
                        val remaining = (countDownEndAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
                        // Rounds up to whole seconds, e.g. 61 500 ms left gives (61500+999)/1000 =
                        // 62. With 0 ms left, the timer finishes at once, showing 00:00 and
                        // calling onRefresh.
                        startCountDown(
                            seconds = (remaining + 999) / 1000,
                            stringRes = countDownRes
                        )
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Pauses only while the end time is still ahead; a timer that already finished
                    // is left unpaused and is not restarted on attach.
                    if (countDownTimer != null && SystemClock.elapsedRealtime() < countDownEndAt) {
                        countDownTimer?.cancel()
                        countDownPaused = true
                    }
                }
            })
        }
        /**
         * Sets every view on each call because holders are reused, and any view left unset would
         * keep the previous order's data.
         */
        fun bind(item: OngoingOrderModel) = with(binding) {
            tvCurrencyAmount.apply {
                text = AmountUtil.formatAmountToInteger(item.amount)
                // A flag of 1 puts the reward card icon at the start of the amount; any other
                // value clears it, so a recycled row doesn't keep the icon.
                if (item.rewardCardSellFlag == 1){
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(root.context, R.drawable.svg_rewards_card),
                        null,
                        null,
                        null
                    )
                }else{
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
            //KYC信息
            val kycInfo = item.kycInfoVo?.kycName?.trim().orEmpty()
            // A missing or blank KYC name shows "--".
            tvKyc.apply {
                text = kycInfo.ifEmpty { "--" }
                visibility = View.VISIBLE
            }

            //Utr
            val utr = item.utr?.trim().orEmpty()
            // Captured at bind time; an empty UTR shows the placeholder and makes the click do
            // nothing.
            val canUtrCopy = utr.isNotEmpty()
            btnUtr.apply {
                text = if (canUtrCopy) utr else "-----"
                setOnClickListener {
                    if (canUtrCopy) {
                        // The callback returns Unit, so the clipboard fallback runs only when
                        // onUtrCopy is null.
                        onUtrCopy?.invoke(utr) ?: copyToClipboard(utr)
                    }
                }
            }
            //Order
            btnOrder.apply {
                // A null order shows empty text, and clicking it copies nothing.
                text = item.platformOrder ?: ""
                setOnClickListener {
                    val order = item.platformOrder
                    if (order != null) {
                        onOrderCopy?.invoke(order) ?: copyToClipboard(order)
                    }
                }
            }
            //时间
            tvTime.text = item.createTime ?: ""

            //状态
            setStatusText(item)
            // The tap passes the item bound at that moment, not one looked up by position.
            root.setOnClickListener {
                onItemClick(item)
            }
        }
        private fun setStatusText(
            item: OngoingOrderModel
        ) = with(binding) {
            val context = root.context
            val status = item.orderStatus ?: return

            // Any timer from a previous bind is stopped before the new status is drawn, so it
            // can't keep writing another order's countdown into this row; clearing countDownPaused
            // keeps attach from resuming it.
            countDownTimer?.cancel()
            countDownTimer = null
            countDownPaused = false

            // Shown when a countdown status has no positive seconds value.
            val finalMMss = "00:00"
            // Each known code sets both a colour and a string; any other code shows the raw code
            // and leaves the colour from the previous bind.
            when (status) {

                "1" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_e7af00))
                    val matchTime = item.matchExpireTime
                    // Only a positive matchExpireTime starts a timer. A null or zero value shows
                    // 00:00 straight away and doesn't call onRefresh.
                    if(matchTime != null && matchTime > 0) {
                        startCountDown(
                            seconds = matchTime,
                            stringRes = R.string.str_order_status_1
                        )
                    }else{
                        tvStatus.text = context.getString(R.string.str_order_status_1, finalMMss)
                    }
                }

                "2" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_2)
                }

                "3" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_63a1ff))
                    tvStatus.text = context.getString(R.string.str_order_status_3)
                }

                "4" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_4cb957))
                    val releaseTime = item.confirmExpireTime
                    // Same rule as status "1", using confirmExpireTime.
                    if(releaseTime != null && releaseTime > 0){
                        startCountDown(
                            seconds = releaseTime,
                            stringRes = R.string.str_order_status_4
                        )
                    }else{
                        tvStatus.text = context.getString(R.string.str_order_status_4, finalMMss)
                    }
                }

                "5" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_e7af00))
                    tvStatus.text = context.getString(R.string.str_order_status_5)
                }

                "6" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_6)
                }

                "7" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_4cb957))
                    tvStatus.text = context.getString(R.string.str_order_status_7)
                }

                "8" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_1f262f))
                    tvStatus.text = context.getString(R.string.str_order_status_8)
                }

                "9" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_9)
                }

                "10" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_10)
                }

                "11" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_11)
                }

                "12" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_1f262f))
                    tvStatus.text = context.getString(R.string.str_order_status_12)
                }

                "13" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_13)
                }

                "14" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_63a1ff))
                    tvStatus.text = context.getString(R.string.str_order_status_14)
                }

                "15" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_1f262f))
                    tvStatus.text = context.getString(R.string.str_order_status_15)
                }

                "16" -> {
                    tvStatus.setTextColor(context.getColor(R.color.color_fc7878))
                    tvStatus.text = context.getString(R.string.str_order_status_16)
                }
                else -> tvStatus.text = status
            }
        }
        /**
         * Records the resource and the end time on the elapsed realtime clock before starting,
         * which lets detach and attach work out what is left. The timer ticks once per second.
         */
        private fun startCountDown(
            seconds: Long,
            stringRes: Int
        ) = with(binding) {
            val context = root.context
            countDownTimer?.cancel()
            countDownRes = stringRes
            countDownEndAt = SystemClock.elapsedRealtime() + seconds * 1000
            countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, e.g. 89 950 ms shows 01:29.
                    val totalSeconds = (millisUntilFinished / 1000).toInt()
                    tvStatus.text = context.getString(
                        stringRes,
                        formatSecondsToMinutesAndSeconds(totalSeconds)
                    )
                }
                // Shows 00:00, then asks the owner to reload, since the order's status has likely
                // moved on.
                override fun onFinish() {
                    tvStatus.text = context.getString(
                        stringRes,
                        "00:00"
                    )
                    onRefresh?.invoke()
                }
            }.start()
        }

        /**
         * For example, 125 seconds gives "02:05". Minutes are not capped, so 3600 seconds gives
         * "60:00".
         */
        private fun formatSecondsToMinutesAndSeconds(seconds: Int): String {
            val minutes = seconds / 60
            val remainderSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainderSeconds)
        }

        /**
         * Puts the text on the system clipboard as plain text with an empty label and confirms
         * with a short toast.
         */
        private fun copyToClipboard(text: String) = with(binding) {
            root.context.apply {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.copySce),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    /**
     * Inflated against the parent for layout params but not attached; RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

}
