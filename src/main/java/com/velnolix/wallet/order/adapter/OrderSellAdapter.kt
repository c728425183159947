/*
 * Binds a list of sell-side trade orders into RecyclerView rows, each showing an amount, a
 * creation time, a coloured status line with optional sub-order progress, an optional KYC row, and
 * copyable UTR and order-number fields. The whole list is replaced through setData or clearData,
 * and both redraw every row. onBindViewHolder hands each order to the inner ViewHolder. The
 * ViewHolder sets every view on each bind and forwards taps to three caller-supplied callbacks:
 * one for the row, one for the UTR field and one for the order number. Each callback receives the
 * order currently bound to that row.
 */
package com.velnolix.wallet.order.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.data.model.TradeOrder
import com.velnolix.wallet.databinding.ItemOrderSellBinding

/**
 * Wallet Sell 订单列表 Adapter。
 *
 * - Sell 订单号：[TradeOrder.platformOrder]，UTR：[TradeOrder.utr]
 * - 订单金额左侧带上礼品卡图标（[TradeOrder.rewardCardSellFlag] == 1 时）。
 */
class OrderSellAdapter(
    private val onItemClick: (TradeOrder) -> Unit,
    private val onCopyUtr: (TradeOrder) -> Unit,
    private val onCopyOrder: (TradeOrder) -> Unit
) : RecyclerView.Adapter<OrderSellAdapter.ViewHolder>() {

    /**
     * Backing list owned by the adapter; it changes only through clearData and setData.
     */
    private val items = mutableListOf<TradeOrder>()

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen until setData runs
     * again. notifyDataSetChanged redraws all rows because no diff is computed.
     */
    fun setData(newItems: List<TradeOrder>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemOrderSellBinding.inflate(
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

    inner class ViewHolder(private val binding: ItemOrderSellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each view, including its icons and listeners, is written on every bind, so a recycled
         * holder keeps nothing from the order it showed before.
         */
        fun bind(item: TradeOrder) {
            val context = binding.root.context
            val txtColor = ContextCompat.getColor(
                context,
                getStatusColorRes(item.orderStatus)
            )

            binding.tvCurrencyAmount.text = buildCurrencyAmount(context, item)
            binding.tvTime.text = item.createTime.orEmpty()
            // Only a flag of exactly 1 shows the icon; null or any other value clears it.
            bindRewardCardIcon(item.rewardCardSellFlag == 1)

            bindStatus(item, txtColor)
            bindKyc(item)
            // A null or empty UTR shows the dash placeholder with no copy icon and no click
            // handling.
            bindCopyText(
                view = binding.btnUtr,
                rawValue = item.utr.orEmpty(),
                fallbackText = EMPTY_PLACEHOLDER
            ) { onCopyUtr(item) }
            // The fallback here is the same empty string as the raw value, so a missing order
            // number leaves the field blank rather than showing the placeholder.
            bindCopyText(
                view = binding.btnOrder,
                rawValue = item.platformOrder.orEmpty(),
                fallbackText = item.platformOrder.orEmpty()
            ) { onCopyOrder(item) }

            // Set again on every bind so the lambda captures this order, not the one the holder
            // first showed.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }

        /**
         * 礼品卡订单在金额左侧显示图标，否则清除图标。
         */
        private fun bindRewardCardIcon(showRewardCard: Boolean) {
            val drawable: Drawable? = if (showRewardCard) {
                AppCompatResources.getDrawable(binding.root.context, R.drawable.svg_rewards_card)
            } else {
                null
            }
            // Start-relative placement puts the icon before the amount text in both left-to-right
            // and right-to-left layouts.
            binding.tvCurrencyAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }

        /**
         * 设置订单状态的颜色、图标与文本（`ivStatus/viewStatusDot/tvStatus`）。
         */
        private fun bindStatus(item: TradeOrder, @Suppress("UNUSED_PARAMETER") statusColor: Int) {
            // This local shadows the parameter, so the colours come from the hex table in
            // getStatusColor.
            val statusColor = getStatusColor(item.orderStatus)
            binding.tvStatus.setTextColor(statusColor)
            // mutate() lets the tint change this view's background drawable without also changing
            // other views that load the same drawable resource.
            binding.viewStatusDot.background.mutate().setTint(statusColor)
            // Statuses "2", "8" and "9" hide the icon. Every other value, including null, shows it
            // tinted with the status colour.
            val hideStatusIcon = item.orderStatus == "2" || item.orderStatus == "8" || item.orderStatus == "9"
            binding.ivStatus.visibility = if (hideStatusIcon) View.GONE else View.VISIBLE
            binding.ivStatus.imageTintList = ColorStateList.valueOf(statusColor)
            binding.tvStatus.text = buildStatusText(binding.root.context, item)
        }

        /**
         * Null and any unlisted code, for example "17", fall through to the else colour.
         */
        private fun getStatusColor(orderStatus: String?) = when (orderStatus) {
            "1" -> Color.parseColor("#42D7C8")
            "2" -> Color.parseColor("#EF4441")
            "3" -> Color.parseColor("#42D7C8")
            "4" -> Color.parseColor("#10B981")
            "5" -> Color.parseColor("#F59E0B")
            "6" -> Color.parseColor("#EF4441")
            "7" -> Color.parseColor("#10B981")
            "8" -> Color.parseColor("#9AA1AA")
            "9" -> Color.parseColor("#EF4441")
            "10" -> Color.parseColor("#EF4441")
            "11" -> Color.parseColor("#EF4441")
            "12" -> Color.parseColor("#9AA1AA")
            "13" -> Color.parseColor("#EF4441")
            "14" -> Color.parseColor("#42D7C8")
            "15" -> Color.parseColor("#9AA1AA")
            "16" -> Color.parseColor("#EF4441")
            "20" -> Color.parseColor("#F59E0B")
            "21" -> Color.parseColor("#10B981")
            else -> Color.parseColor("#9AA1AA")
        }

        /**
         * 处理 KYC 提示行显示/隐藏与文案、颜色、背景绑定。
         */
        private fun bindKyc(item: TradeOrder) {
            val status = item.orderStatus.orEmpty()
            // Visibility depends entirely on KycStatusUtil for this status. When it returns false,
            // the row is hidden and none of its text or colours are set.
            val showKyc = KycStatusUtil.isShowKycStatus(status, 2)
            binding.layoutKyc.visibility = if (showKyc) View.VISIBLE else View.GONE
            if (!showKyc) return

            val context = binding.root.context
            // A null link status is passed on as 0.
            val kycStatus = item.kycLinkStatus ?: 0
            binding.tvKycValue.text = KycStatusUtil.getTxtByKycStatus(context, kycStatus)
            binding.tvKycValue.setTextColor(KycStatusUtil.getColorByKycStatus(context, kycStatus))
            binding.tvKycValue.setBackgroundResource(KycStatusUtil.getBgByKycStatus(kycStatus))
        }

        /**
         * 复制行：有内容时显示文本+复制图标+点击复制，否则显示占位符且禁用点击。
         */
        private fun bindCopyText(
            view: TextView,
            rawValue: String,
            fallbackText: String,
            onClick: () -> Unit
        ) {
            // Callers pass orEmpty() values, so a null from the model arrives here as "" and takes
            // this branch.
            if (TextUtils.isEmpty(rawValue)) {
                view.text = fallbackText
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                view.setOnClickListener(null)
                return
            }
            view.text = rawValue
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, copyDrawable(), null)
            // The copy callback runs only when there is text to copy.
            view.setOnClickListener { onClick() }
        }

        /**
         * Loaded again on every call; the relative-drawable call sizes it to its intrinsic bounds.
         */
        private fun copyDrawable() = AppCompatResources.getDrawable(
            binding.root.context,
            R.drawable.svg_copy
        )
    }

    private fun buildCurrencyAmount(context: Context, item: TradeOrder): String {
        // Joins the currency symbol string and the formatted amount with one space. Rounding and
        // null amounts are handled by AmountUtil.
        return "${context.getString(R.string.str_buy_info_amount_symbol)} ${
            AmountUtil.formatAmount2Decimal(item.amount)
        }"
    }

    private fun buildStatusText(context: Context, item: TradeOrder): String {
        // A non-blank statusTitle from the order wins. Otherwise a local string is chosen by
        // status code; an unknown code is shown as is, and null becomes empty.
        var statusText = item.statusTitle?.takeIf { it.isNotBlank() } ?: getDefaultStatusText(context, item.orderStatus)
        // For example, subOrderCount 2 and subOrderTotalCount 5 append " 2/5". A null count with a
        // total of 3 appends " 0/3", and a null or zero total appends nothing.
        if ((item.subOrderTotalCount ?: 0) > 0) {
            statusText += " ${item.subOrderCount ?: 0}/${item.subOrderTotalCount ?: 0}"
        }
        return statusText
    }

    private fun getDefaultStatusText(context: Context, orderStatus: String?): String {
        return when (orderStatus) {
            "1" -> context.getString(R.string.str_order_status_1_txt)
            "2" -> context.getString(R.string.str_order_status_2)
            "3" -> context.getString(R.string.str_order_status_3)
            "4" -> context.getString(R.string.str_order_status_4_txt)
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
            else -> orderStatus.orEmpty()
        }
    }

    /**
     * Maps status codes to colour resources; every unlisted code, and null, shares the else
     * resource.
     */
    private fun getStatusColorRes(orderStatus: String?): Int {
        return when (orderStatus) {
            "1" -> R.color.color_63a1ff
            "2" -> R.color.color_e7af00
            "7" -> R.color.color_4cb957
            "8" -> R.color.color_fc7878
            "20" -> R.color.color_e7af00
            "21" -> R.color.color_4cb957
            else -> R.color.color_e7af00
        }
    }

    companion object {
        /**
         * Text shown in the UTR field when the order has no UTR.
         */
        private const val EMPTY_PLACEHOLDER = "------"
    }
}
