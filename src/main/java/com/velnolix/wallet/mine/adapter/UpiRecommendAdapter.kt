/*
 * Shows KYC collection items in ItemKycUpiBinding rows. KycStatusUtil gives the tag text from
 * linkStatus, and linkStatus also picks one color for the tag text and its status dot. Rows show
 * only the operate button, which passes the item and its bound position to onOperateClick. The
 * list methods match the other UPI adapter: replace or append with a full refresh, append with a
 * range insert, or remove one position.
 */
package com.velnolix.wallet.mine.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.CurrentCollectionKycItemModel
import com.velnolix.wallet.databinding.ItemKycUpiBinding

class UpiRecommendAdapter : RecyclerView.Adapter<UpiRecommendAdapter.ViewHolder>() {

    private val items = mutableListOf<CurrentCollectionKycItemModel>()

    /**
     * Both callbacks are optional; a null callback makes the matching tap do nothing.
     */
    var onOperateClick: ((CurrentCollectionKycItemModel, Int) -> Unit)? = null
    var onCustomerServiceClick: ((CurrentCollectionKycItemModel) -> Unit)? = null

    /**
     * Without append the list is cleared first, so a null list empties it; either way all rows
     * refresh.
     */
    fun submitList(list: List<CurrentCollectionKycItemModel>?, append: Boolean = false) {
        if (!append) {
            items.clear()
        }
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored; otherwise, for example, 2 items appended to 4 are reported as
     * inserted at positions 4 and 5.
     */
    fun addAll(list: List<CurrentCollectionKycItemModel>?) {
        list?.let { 
            val startPosition = items.size
            items.addAll(it)
            notifyItemRangeInserted(startPosition, it.size)
        }
    }

    /**
     * Positions outside 0 until size are ignored; later rows are marked changed so they rebind
     * with their new positions.
     */
    fun removeAt(position: Int) {
        if (position >= 0 && position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    /**
     * 获取当前列表项
     */
    fun getItems(): List<CurrentCollectionKycItemModel> = items.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemKycUpiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along because the operate callback reports it together with the
        // item.
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemKycUpiBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CurrentCollectionKycItemModel, position: Int) {
            binding.tvUpiId.text = item.upiId
            binding.tvAccount.text = item.mobileNumber
            binding.ivIcon.setImageResource(UpiUtil.getCollectionKycIcon(item.bankCode))
            binding.tvTag.visibility = android.view.View.VISIBLE
            binding.tvTag.text = KycStatusUtil.getTxtByKycStatus(binding.root.context, item.linkStatus)
            // 根据 linkStatus 设置文字颜色和圆点颜色
            val statusColor = when (item.linkStatus) {
                // Only linkStatus 1 and 5 have their own colors; any other value, including null,
                // falls to the last branch.
                1 -> Color.parseColor("#10b981") // 绿色
                5 -> Color.parseColor("#f59e0b") // 橙色
                else -> Color.parseColor("#ef4444") // 红色
            }
            binding.tvTag.setTextColor(statusColor)

            // 更新圆点颜色
            val dotDrawable = GradientDrawable()
            // A new oval drawable per bind gives each row its own dot color, so a recycled row
            // never keeps an earlier status color.
            dotDrawable.shape = GradientDrawable.OVAL
            dotDrawable.setColor(statusColor)
            binding.vStatusDot.background = dotDrawable
            // The customer-service button is hidden here, so its listener below cannot be reached
            // while this layout is shown.
            binding.btnOperate.visibility = android.view.View.VISIBLE
            binding.btnCs.visibility = android.view.View.GONE
            // The position is the one captured at bind time.
            binding.btnOperate.setOnClickListener {
                onOperateClick?.invoke(item, position)
            }
            binding.btnCs.setOnClickListener {
                onCustomerServiceClick?.invoke(item)
            }
        }
    }
}
