/*
 * Shows the invite-benefits screen: an invite button that opens a single invite dialog, a
 * team-data button that is visible and usable only for member type "4", and a list of invite
 * records drawn by a nested adapter. onViewCreated wires the click listeners, then observes the
 * activity-scoped user profile and fills the adapter. The view binding exists only between
 * onCreateView and onDestroyView, so any code that touches binding must run inside that window.
 * The inner adapter and holder reach back to the fragment for its context and for reward
 * formatting.
 */
package com.velnolix.wallet.benefits.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment
import com.velnolix.wallet.benefits.model.InviteRecordModel
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.data.viewmodel.UserViewModel
import com.velnolix.wallet.databinding.FragmentBenefitsInviteBinding
import com.velnolix.wallet.mine.settings.TeamCenterActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BenefitsInviteFragment : Hilt_BenefitsInviteFragment() {

    /**
     * Holds the binding only while the view exists, and is cleared in onDestroyView so the
     * fragment does not keep a destroyed view hierarchy.
     */
    private var _binding: FragmentBenefitsInviteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run inside
     * the view lifecycle.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this fragment reads the same profile instance as the
     * activity's other fragments.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * Created on first use and kept across view recreations, so its rows stay until submitList
     * replaces them.
     */
    private val adapter by lazy { InviteAdapter() }

    companion object {
        fun newInstance(): BenefitsInviteFragment {
            return BenefitsInviteFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBenefitsInviteBinding.inflate(inflater, container, false)

        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        binding.btnInvite.setOnClickListener {
            showInviteDialog()
        }
        binding.btnInvitationData.setOnClickListener {
            // Open Team Center only for member type "4"
            if (userViewModel.getUserProfile()?.memberType == "4") {
                TeamCenterActivity.start(requireContext())
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed, so the observer
     * never reads a null binding. A null profile hides the button.
     */
    private fun observeData() {
        // Show/hide the invitation data button based on member type
        userViewModel.userProfile.observe(viewLifecycleOwner) { profile ->
            val isAmbassador = profile?.memberType == "4"
            binding.btnInvitationData.visibility = if (isAmbassador) View.VISIBLE else View.GONE
        }
        loadMockInviteRecords()
    }

    private fun loadMockInviteRecords() {
        // Two fixed records, one with status 1 and one with status 0, replace whatever the adapter
        // held.
        val mockRecords = listOf(
            InviteRecordModel(
                id = "1",
                phone = "123****456",
                status = 1,
                reward = "+20 RUP",
                createTime = "2024-01-15"
            ),
            InviteRecordModel(
                id = "2",
                phone = "234****567",
                status = 0,
                reward = "0 RUP",
                createTime = "2024-01-14"
            )
        )
        adapter.submitList(mockRecords)
    }

    private fun showInviteDialog() {
        // Check if dialog is already shown
        val existingDialog = parentFragmentManager.findFragmentByTag("InviteFriendDialogFragment")
        // Returns early when a fragment with this tag is already registered, so repeated taps do
        // not stack a second dialog.
        if (existingDialog != null) return

        // Create and show dialog
        val dialog = InviteFriendDialogFragment.newInstance()
        dialog.show(parentFragmentManager, "InviteFriendDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class InviteAdapter : RecyclerView.Adapter<InviteAdapter.ViewHolder>() {

        private val items = mutableListOf<InviteRecordModel>()

        /**
         * Replaces the list rather than appending to it. notifyDataSetChanged rebinds every row
         * because no diff is computed.
         */
        fun submitList(list: List<InviteRecordModel>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_invite_record, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvPhone: TextView = view.findViewById(R.id.tv_phone)
            private val tvStatus: TextView = view.findViewById(R.id.tv_status)
            private val tvReward: TextView = view.findViewById(R.id.tv_reward)
            private val tvTime: TextView = view.findViewById(R.id.tv_time)

            fun bind(item: InviteRecordModel) {
                tvPhone.text = item.phone
                tvTime.text = item.createTime
                tvReward.text = formatRewardText(item.reward)

                // Any status other than 1, including 0 or an unknown code, is shown as Pending.
                if (item.status == 1) {
                    tvStatus.text = "Completed"
                    // requireContext on the outer fragment throws if a row is bound while the
                    // fragment is detached.
                    tvStatus.setTextColor(requireContext().getColor(R.color.color_1ba27a))
                } else {
                    tvStatus.text = "Pending"
                    tvStatus.setTextColor(requireContext().getColor(R.color.color_fac10c))
                }
            }
        }
    }

    // Normalizes a reward string to "<sign><amount> RUP"
    private fun formatRewardText(rawReward: String): String {
        val trimmed = rawReward.trim()
        if (trimmed.isEmpty()) return "0 RUP"

        // For "+20 RUP" the prefix is "+" and numberPart becomes "20". For "0 RUP" there is no
        // prefix and numberPart is "0". Blank input returns "0 RUP" before AmountUtil is called.
        val prefix = when {
            trimmed.startsWith("+") -> "+"
            trimmed.startsWith("-") -> "-"
            else -> ""
        }
        // Both removePrefix calls run in order, so "+-5" loses both signs, and "RUP" is removed
        // anywhere regardless of case, so "-5rup" yields "5".
        val numberPart = trimmed
            .removePrefix("+")
            .removePrefix("-")
            .replace("RUP", "", ignoreCase = true)
            .trim()

        // AmountUtil receives only the unsigned number, and the sign is reattached to its
        // formatted result.
        return prefix + AmountUtil.formatAmountUpTo2Decimal(numberPart, false) + " RUP"
    }
}
