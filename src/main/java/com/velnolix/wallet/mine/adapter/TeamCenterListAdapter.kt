/*
 * Lists team members in a RecyclerView, one row each. submitList replaces the adapter's copy of
 * the list and redraws all rows. bind fills a row from one member: an avatar looked up by name
 * among mipmap resources, the UID, the online state, the formatted total commission, the child
 * count and a new badge.
 */
package com.velnolix.wallet.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.data.model.TeamCenterMemberItem
import com.velnolix.wallet.databinding.ItemTeamCenterBinding

class TeamCenterListAdapter : RecyclerView.Adapter<TeamCenterListAdapter.ViewHolder>() {

    private val items = mutableListOf<TeamCenterMemberItem>()

    fun submitList(newItems: List<TeamCenterMemberItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemTeamCenterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TeamCenterMemberItem) {
            val context = binding.root.context
            // getIdentifier returns 0 when no mipmap with the built name exists; for example,
            // avatar "3" looks for profile_3.
            val iconResId = context.resources.getIdentifier(
                "profile_" + item.avatar,
                "mipmap",
                context.packageName
            )
            // A zero id falls back to the default avatar, so unknown avatar values still show an
            // image.
            binding.ivIcon.setImageResource(
                if (iconResId != 0) iconResId else R.mipmap.icon_default_avatar
            )
            // A null userId is formatted as an empty string rather than the text null.
            binding.tvUid.text = context.getString(R.string.str_team_uid, item.userId ?: "")
            // Only flag 1 counts as online; 0 or any other value shows the offline text.
            binding.tvOnlineStatus.text = context.getString(
                if (item.onlineFlag == 1) {
                    R.string.str_team_online_status_yes
                } else {
                    R.string.str_team_online_status_no
                }
            )
            binding.tvTotalRebate.text = context.getString(
                R.string.str_team_total_rebate,
                AmountUtil.formatAmount2Decimal(item.totalCommission)
            )
            binding.tvSubordinatesNumber.text = context.getString(
                R.string.str_team_subordinates_number,
                item.childCount.toString()
            )
            // Both branches are set because rows are recycled; setting only VISIBLE would leave
            // the badge showing on reused rows.
            binding.tvNew.visibility = if (item.isNew) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTeamCenterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions come straight from the backing list, which submitList keeps in step with
        // getItemCount.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
