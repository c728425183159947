/*
 * Shows a user's collection payment entries in a popup list. Each entry shows a bank card number
 * or UPI id, a bank icon, a KYC status badge and a check mark on the entry whose id equals
 * selectedId. Entries flagged isAdd show an add button instead of the data block. submitList sets
 * the selection and the items together before redrawing. A tap hands the whole entry to
 * onItemClick, and the adapter keeps no selection state of its own beyond what was last submitted.
 */
package com.velnolix.wallet.home.sell.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.AllPaymentInfoModel
import com.velnolix.wallet.databinding.LayoutSellUpiItemBinding

/**
 * When type is 1, rows show bankCardNumber. Any other value shows upiId.
 */
class SellUpiPopupAdapter(
    private val type: Int,
    private val onItemClick: (AllPaymentInfoModel.CollectionInfoModel) -> Unit
) : RecyclerView.Adapter<SellUpiPopupAdapter.ViewHolder>() {

    private val items = mutableListOf<AllPaymentInfoModel.CollectionInfoModel>()
    /**
     * Before the first submitList the value is -1, so no row is checked unless an entry has id -1.
     */
    private var selectedId: Long = -1

    fun submitList(list: List<AllPaymentInfoModel.CollectionInfoModel>, selectedId: Long) {
        // The id is stored before notifyDataSetChanged, so the rebinding that follows already
        // compares against the new selection.
        this.selectedId = selectedId
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSellUpiItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: LayoutSellUpiItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AllPaymentInfoModel.CollectionInfoModel) {
            binding.tvUpi.text = if(type == 1) {
                item.bankCardNumber
            }else{
                item.upiId
            }

            binding.tvUpi.visibility = if(item.isAdd) View.GONE else View.VISIBLE
            // The icon lookup is skipped for add rows, because their data block is hidden anyway.
            if(!item.isAdd) {
                binding.ivLogo.setImageResource(
                    UpiUtil.getCollectionKycIcon(item.bankCode)
                )
            }

            // The badge text, colour and background all come from linkStatus through
            // KycStatusUtil. They are set for add rows too.
            binding.tvKycValue.text = KycStatusUtil.getTxtByKycStatus(binding.root.context, item.linkStatus)
            binding.tvKycValue.setTextColor(KycStatusUtil.getColorByKycStatus(binding.root.context, item.linkStatus))
            binding.tvKycValue.setBackgroundResource(KycStatusUtil.getBgByKycStatus(item.linkStatus))

            binding.btnAdd.visibility = if(item.isAdd) View.VISIBLE else View.GONE
            binding.layoutData.visibility = if(item.isAdd) View.GONE else View.VISIBLE

            // With selectedId 42, only the entry with id 42 gets the selected check and the
            // highlighted background. Every other row is reset to the normal drawables.
            val isSelect = item.id == selectedId
            binding.ivCheck.setImageResource(
                if (isSelect) R.drawable.svg_square_select else R.drawable.svg_square_normal
            )
            if(isSelect){
                binding.layoutData.setBackgroundResource(R.drawable.bg_eafbf9_stroke_42d7c8_r_12)
            }else{
                binding.layoutData.setBackgroundResource(R.drawable.bg_ffffff_stroke_e9eef5_r_12)
            }

            // Add rows report through the same callback, with their isAdd flag set.
            binding.root.setOnClickListener {
                onItemClick.invoke(item)
            }

        }
    }
}
