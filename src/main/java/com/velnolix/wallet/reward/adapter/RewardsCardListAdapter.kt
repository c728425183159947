package com.velnolix.wallet.reward.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.reward.model.RewardsCardListModel

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * tabIndex is fixed for the adapter's lifetime and selects the row style. Any value other than
 * TAB_USED or TAB_EXPIRED gets the active-card style.
 */
class RewardsCardListAdapter(
    private val tabIndex: Int,
    private val onItemClick: (RewardsCardListModel) -> Unit = {},
    private val onUseClick: (RewardsCardListModel) -> Unit = {}
) :
    RecyclerView.Adapter<RewardsCardListAdapter.ViewHolder>() {

    private val items = mutableListOf<RewardsCardListModel>()

    fun submitList(newList: List<RewardsCardListModel>?) {
        items.clear()
        newList?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rewards_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layoutItem = itemView.findViewById<View>(R.id.layout_item)
        private val flIconContainer = itemView.findViewById<View>(R.id.fl_icon_container)
        private val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
        private val tvCardName: TextView = itemView.findViewById(R.id.tv_card_name)
        private val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
        private val tvValidTime: TextView = itemView.findViewById(R.id.tv_valid_time)
        private val tvToUse: TextView = itemView.findViewById(R.id.tv_to_use)
        private val tvActivationTips: TextView = itemView.findViewById(R.id.tv_activation_tips)

        fun bind(item: RewardsCardListModel) {
            tvCardName.text = item.cardName
            tvAmount.text = AmountUtil.formatAmountUpTo2Decimal(item.amount, false)

            // Each branch sets the alpha, colours and visibilities it depends on, because recycled
            // holders keep the previous row's state.
            when (tabIndex) {
                RewardCardTabFragmentAdapter.TAB_USED -> {
                    layoutItem.alpha = 0.65f
                    // A null useTime still shows the label, followed by an empty value.
                    tvValidTime.text = itemView.context.getString(R.string.str_usage_time) + ": " + (item.useTime ?: "")
                    tvValidTime.setTextColor(Color.parseColor("#9AA1AA"))
                    tvToUse.visibility = View.GONE
                    tvActivationTips.visibility = View.GONE
                    ivIcon.setColorFilter(Color.parseColor("#9AA1AA"))
                    tvAmount.setTextColor(Color.parseColor("#9AA1AA"))
                }
                RewardCardTabFragmentAdapter.TAB_EXPIRED -> {
                    layoutItem.alpha = 0.65f
                    tvValidTime.text = itemView.context.getString(R.string.str_expiration_time) + ": " + item.expireTime
                    tvValidTime.setTextColor(Color.parseColor("#9AA1AA"))
                    tvToUse.visibility = View.GONE
                    tvActivationTips.visibility = View.GONE
                    ivIcon.setColorFilter(Color.parseColor("#9AA1AA"))
                    tvAmount.setTextColor(Color.parseColor("#9AA1AA"))
                }
                else -> {
                    layoutItem.alpha = 1.0f
                    tvValidTime.text = getValidTimeText(itemView.context, item.expireTime)
                    tvValidTime.setTextColor(getValidTimeTextColor(itemView.context, item.expireTime))
                    ivIcon.setColorFilter(Color.parseColor("#FFC40B"))
                    tvAmount.setTextColor(Color.parseColor("#42D7C8"))
                    // Statuses 0, 1 and 3 show the button. frozenFlag == 1 then overrides its
                    // text, colour and background below, whatever the status.
                    val showUse = item.status == 0 || item.status == 1 || item.status == 3
                    tvToUse.visibility =
                        if (showUse) View.VISIBLE else View.GONE
                    tvToUse.text = getStatusText(itemView.context, item.status, item.frozenFlag)
                    tvToUse.setTextColor(getStatusTextColor(itemView.context, item.status, item.frozenFlag))
                    tvToUse.setBackgroundResource(getStatusTextBg(item.status, item.frozenFlag))
                    // A frozen card never shows the activation tip, even when isShowActivateTips
                    // is set.
                    tvActivationTips.visibility = if (item.isShowActivateTips && item.frozenFlag != 1) View.VISIBLE else View.GONE
                }
            }

            tvCardName.setOnClickListener {
                onItemClick.invoke(item)
            }
            // The listener is attached even when the button is hidden. This check makes only a
            // visible button fire onUseClick.
            tvToUse.setOnClickListener {
                if (tvToUse.visibility == View.VISIBLE) {
                    onUseClick.invoke(item)
                }
            }
        }
    }

    private fun applyCardNameEndDrawable(context: Context, textView: TextView) {
        val endDrawable = AppCompatResources.getDrawable(context, R.drawable.svg_rewards_card_tips)
        endDrawable?.setTint(
            ContextCompat.getColor(
                context,
                if (tabIndex == 0) R.color.color_ffc40b else R.color.color_5d6773
            )
        )
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endDrawable, null)
    }

    // "Today" is checked before "tomorrow". An unparseable expireTime fails both checks and falls
    // through to the label plus the raw string.
    private fun getValidTimeText(context: Context, expireTime: String): String {
        return if (isTimeDiffEqualDaysInIndia(expireTime, 1)) {
            context.getString(R.string.str_expires_today)
        } else if (isTimeDiffEqualDaysInIndia(expireTime, 2)) {
            context.getString(R.string.str_expires_tomorrow)
        } else {
            context.getString(R.string.str_reward_card_expired) + expireTime
        }
    }

    // Uses the same two checks as getValidTimeText, so the highlight colour appears exactly when
    // the today/tomorrow text does.
    private fun getValidTimeTextColor(context: Context, expireTime: String): Int {
        return if (isTimeDiffEqualDaysInIndia(expireTime, 1) ||
            isTimeDiffEqualDaysInIndia(expireTime, 2)
        ) {
            ContextCompat.getColor(context, R.color.color_f63e3e)
        } else {
            ContextCompat.getColor(context, R.color.color_1f262f)
        }
    }

    /**
     * Check if the difference between the given time and current India local date
     * equals target days (1 = today, 2 = tomorrow).
     */
    private fun isTimeDiffEqualDaysInIndia(expireTime: String, days: Int): Boolean {
        // An unparseable time returns false, so callers fall back to the default text and colour.
        val targetDate = parseToDate(expireTime) ?: return false
        val indiaTz = TimeZone.getTimeZone("Asia/Kolkata")

        // Both sides are cut to midnight in India time, so the difference counts calendar days,
        // not 24-hour spans. Example: now 23:00, expiry 01:00 the next day, diff = 1.
        val currentIndiaDate = Calendar.getInstance(indiaTz).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val targetLocalDate = Calendar.getInstance(indiaTz).apply {
            time = targetDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Asia/Kolkata has no daylight saving, so midnight-to-midnight is always exactly
        // 86,400,000 ms and this division is exact.
        val diffDays =
            (targetLocalDate.timeInMillis - currentIndiaDate.timeInMillis) / (24 * 60 * 60 * 1000L)
        // days is 1-based: days = 1 matches diff 0 (today), days = 2 matches diff 1 (tomorrow).
        // Past dates give a negative diff and never match.
        return diffDays == (days - 1).toLong()
    }

    // Returns null for blank input. Otherwise the patterns are tried in order and the first
    // successful parse wins; runCatching turns parse failures into null.
    private fun parseToDate(raw: String): Date? {
        val value = raw.trim()
        if (value.isEmpty()) return null

        val formats = listOf(
            "yyyy-MM-dd",
            "yyyy/MM/dd",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        )
        for (pattern in formats) {
            val parsed = runCatching {
                LanguageUtil.getDateTimeFormat(pattern).apply {
                    // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                    // rolling them over.
                    isLenient = false
                    // Only the pattern with a literal trailing 'Z' is read as UTC. All other
                    // patterns are read as India time.
                    timeZone = if (pattern.endsWith("'Z'")) {
                        TimeZone.getTimeZone("UTC")
                    } else {
                        TimeZone.getTimeZone("Asia/Kolkata")
                    }
                }.parse(value)
            }.getOrNull()
            if (parsed != null) return parsed
        }
        return null
    }

    // frozenFlag == 1 takes precedence over status here, in getStatusTextColor and in
    // getStatusTextBg. Statuses other than 0 or 1 get empty text.
    private fun getStatusText(context: Context, status: Int, frozenFlag: Int): String {
        if (frozenFlag == 1) {
            return context.getString(R.string.str_frozen)
        }
        return when (status) {
            0 -> context.getString(R.string.str_to_activation)
            1 -> context.getString(R.string.str_to_use)
            else -> ""
        }
    }

    // Statuses other than 0 or 1 share the frozen colour.
    private fun getStatusTextColor(context: Context, status: Int, frozenFlag: Int): Int {
        if (frozenFlag == 1) {
            return Color.parseColor("#A0A5AA")
        }
        return when (status) {
            0 -> Color.parseColor("#42D7C8")
            1 -> Color.parseColor("#151F1C")
            else -> Color.parseColor("#A0A5AA")
        }
    }

    // Statuses other than 0 or 1 share the frozen background.
    private fun getStatusTextBg(status: Int, frozenFlag: Int): Int {
        if (frozenFlag == 1) {
            return R.drawable.bg_f3f5f8_r_36
        }
        return when (status) {
            0 -> R.drawable.bg_cyan_light_r_36
            1 -> R.drawable.bg_cyan_gradient_r_36
            else -> R.drawable.bg_f3f5f8_r_36
        }
    }

}
