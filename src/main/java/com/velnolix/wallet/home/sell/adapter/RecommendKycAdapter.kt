/*
 * Shows KYC bank entries in a RecyclerView, each row with a name plus a background and icon chosen
 * from the bank code. submitList replaces the whole list and redraws every row. The view holder
 * binds one entry and passes taps to the optional callback only when the adapter was built
 * clickable; otherwise rows get a disabled tint.
 */
package com.velnolix.wallet.home.sell.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.databinding.ItemRecommendKycBinding

class RecommendKycAdapter(
    private val isClick: Boolean = true,
    private val onItemClick: ((KycBanksModel, Int) -> Unit)? = null
) : RecyclerView.Adapter<RecommendKycAdapter.ViewHolder>() {

    /**
     * The adapter's own copy: submitList refills it instead of keeping the caller's list.
     */
    private val items = mutableListOf<KycBanksModel>()

    fun submitList(list: List<KycBanksModel>?) {
        items.clear()
        // A null list leaves the adapter empty.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecommendKycBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemRecommendKycBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: KycBanksModel, position: Int) {
            // Falls back to name when bankName is null.
            binding.tvName.text = item.bankName ?: item.name
            binding.itemLayout.setBackgroundResource(UpiUtil.getKycBg(item.bankCode))
            // isClick is fixed for each adapter, so every row gets the same tint and recycled rows
            // need no reset.
            if (!isClick) {
                // 不可点击时，设置禁用背景色
                binding.itemLayout.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bt_bg_disable
                        )
                    )
            }
            binding.ivIcon.setImageResource(UpiUtil.getKycIcon(item.bankCode))
            binding.itemLayout.setOnClickListener {
                // The listener is always set, but a tap does nothing when isClick is false or no
                // callback was given.
                if (isClick) {
                    onItemClick?.invoke(item, position)
                }
            }
        }
    }
}
