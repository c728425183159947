/*
 * Displays a list of buy offers. Each row shows the amount, the limit range, an optional reward, a
 * pay-type logo and a nested horizontal strip of bank logos, plus a buy button that passes the
 * row's item to the constructor callback. Offers arrive through ListAdapter diffing keyed by
 * platformOrder. The bank logo list is separate shared state set through submitBankLogos, which
 * rebinds every row. Each view holder owns one nested logo adapter, created once and refilled on
 * every bind.
 */
package com.velnolix.wallet.home.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.databinding.FragmentBuyOptionalItemBinding

class BuyOptionalNewAdapter(
    private val callback: (item: BuyInModelItem) -> Unit
) : ListAdapter<BuyInModelItem, BuyOptionalNewAdapter.ViewHolder>(ITEM_CALLBACK) {

    companion object {
        /**
         * Two rows are the same offer when platformOrder matches, and their contents differ when
         * equals differs, so a changed amount on the same order is rebound in place instead of
         * being treated as a remove and an add.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BuyInModelItem>() {
            override fun areItemsTheSame(oldItem: BuyInModelItem, newItem: BuyInModelItem) =
                oldItem.platformOrder == newItem.platformOrder

            override fun areContentsTheSame(oldItem: BuyInModelItem, newItem: BuyInModelItem) =
                oldItem == newItem
        }
    }

    /**
     * Shared by every row and empty until submitBankLogos is called.
     */
    private var bankLogos: List<Int> = emptyList()

    fun submitBankLogos(logos: List<Int>) {
        this.bankLogos = logos
        // The logos are not part of the diffed list, so every visible row has to be rebound to
        // pick up the new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentBuyOptionalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, bankLogos)
    }

    inner class ViewHolder(private val binding: FragmentBuyOptionalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and wired in init, then refilled on each bind because holders
         * are recycled across offers.
         */
        private val bankLogoAdapter = BuyListBankLogoAdapter()

        init {
            binding.rvHorizontal.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvHorizontal.adapter = bankLogoAdapter
        }

        fun bind(item: BuyInModelItem, bankLogos: List<Int>) {
            binding.tvAmount.text = "₹" + AmountUtil.formatAmountForce2Decimal(item.amount)
            binding.tvLimit.text = binding.root.context.getString(
                R.string.str_limit_range,
                AmountUtil.formatAmountToInteger(item.minimumAmount),
                AmountUtil.formatAmountToInteger(item.maximumAmount)
            )
            // The reward line is hidden when there is no reward config, so a recycled row does not
            // keep the text from an earlier offer.
            if (item.buyRewardConfig != null) {
                binding.tvReward.visibility = View.VISIBLE
                binding.tvReward.text = "Reward +" + AmountUtil.formatAmountForce2Decimal(item.buyRewardConfig!!.bonus, false)
            } else {
                binding.tvReward.visibility = View.GONE
            }
            // A payType of "1" gets the blue bank logo, and any other value gets the UPI logo.
            binding.ivPayLogo.setImageResource(if (item.payType == "1") R.drawable.svg_bank_logo_blue else R.drawable.svg_upi_logo)
            // The strip is filled only when isShowBuyKycIcon is true, using the shared logos if
            // any are set and otherwise a single logo matching the pay type. In every other case
            // it is cleared so that stale logos do not survive recycling.
            if (item.isShowBuyKycIcon()) {
                if (bankLogos.isNotEmpty()) {
                    bankLogoAdapter.submitList(bankLogos)
                } else {
                    bankLogoAdapter.submitList(listOf(if (item.payType == "1") R.drawable.svg_bank_logo_blue else R.drawable.svg_upi_logo))
                }
            } else {
                bankLogoAdapter.submitList(emptyList())
            }
            // The listener is replaced on every bind so a tap reports the item currently shown in
            // this holder.
            binding.btnBuy.setOnClickListener {
                callback.invoke(item)
            }
        }
    }
}
