/*
 * Shows a team-center screen. It sets up a two-tab pager of subordinate lists, then fetches the
 * team home summary from the repository and binds it into header texts, totals and red-dot badges.
 * After a successful fetch, a separate coroutine marks group-center messages read on the server
 * and clears the flag in the cached user profile. Buttons open an invite dialog, a tutorial video
 * page and a customer-service URL fetched on each click.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.velnolix.wallet.R
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment
import com.velnolix.wallet.common.constants.Constants
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.TeamCenterHomeModel
import com.velnolix.wallet.data.repository.TeamCenterRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityTeamCenterBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TeamCenterActivity : Hilt_TeamCenterActivity<EmptyViewModel, ActivityTeamCenterBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TeamCenterActivity::class.java))
        }
    }

    @Inject
    lateinit var teamCenterRepository: TeamCenterRepository

    @Inject
    lateinit var userStore: UserStore

    override val viewModel: EmptyViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityTeamCenterBinding {
        return ActivityTeamCenterBinding.inflate(inflater)
    }

    /**
     * Views and listeners are wired first, then the summary request starts; nothing in this class
     * reloads the summary later.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        loadTeamCenterHome()
    }

    private fun initView() {
        setBaseTitle(R.string.mine_team_center)
        binding.viewPager.adapter = TeamCenterPagerAdapter(this)
        // Position 0 gets the direct-subordinate label and every other position the child label,
        // so with the adapter's two pages each tab gets one.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.str_subordinate else R.string.str_subordinate_child)
        }.attach()
        binding.layoutLinkCopy.setOnClickListener {
            InviteFriendDialogFragment.newInstance()
                .show(supportFragmentManager, "InviteFriendDialogFragment")
        }
        binding.btnTutorial.setOnClickListener {
            WebCommonVideoActivity.start(this, getString(R.string.str_team_center_tutorial), Constants.TeamTutorialUrl)
        }
        binding.btnDedicatedCustomerService.setOnClickListener {
            openDedicatedCustomerService()
        }
    }

    private fun loadTeamCenterHome() {
        lifecycleScope.launch {
            // Loading is shown before the try, so the finally block hides it on success, on a
            // failed response and on a thrown exception alike.
            showLoading()
            try {
                val response = teamCenterRepository.getTeamCenterHome()
                // Only a successful response with a non-null body is bound, and the read-mark
                // starts only after binding, so the red dots reflect this response.
                if (response.isSuccess && response.data != null) {
                    bindHomeData(response.data)
                    markGroupCenterMsgRead()
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                // The exception's message is shown if present; otherwise the network-unavailable
                // string is used.
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Null string fields become empty text, the two totals go to formatAmount2Decimal unchanged,
     * and each badge is visible only when its flag is true.
     */
    private fun bindHomeData(data: TeamCenterHomeModel) {
        binding.tvUid.text = buildHeaderText(R.string.uid, data.memberId.orEmpty())
        binding.tvBuyBonus.text = buildHeaderText(R.string.str_buy_bonus, data.buyReward.orEmpty(), true)
        binding.tvSellBonus.text = buildHeaderText(R.string.str_sell_bonus, data.sellReward.orEmpty(), true)
        binding.tvTotalReward.text = AmountUtil.formatAmount2Decimal(data.totalReward)
        binding.tvTotalCommission.text = AmountUtil.formatAmount2Decimal(data.totalCommission)
        binding.tvInvitationCount.text = data.invitationCount.orEmpty()
        binding.tvTotalCommissionRedDot.visibility = if (data.hasCommissionMsg) View.VISIBLE else View.GONE
        binding.tvInvitationCountRedDot.visibility = if (data.hasInvitationMsg) View.VISIBLE else View.GONE
    }

    /**
     * Builds "label\nvalue" with only the value sized at 16dp. For example, label "UID" and value
     * "123" give "UID\n123" with the span over indices 4 to 7. When formatValue is set, the value
     * first goes through formatAmountUpTo2Decimal.
     */
    private fun buildHeaderText(labelResId: Int, value: String, formatValue: Boolean = false): CharSequence {
        val label = getString(labelResId)
        val displayValue = if (formatValue) AmountUtil.formatAmountUpTo2Decimal(value, false) else value
        return SpannableStringBuilder().apply {
            append(label)
            append("\n")
            // Start is taken after the newline, so the span covers only the value;
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge from inheriting the size.
            val start = length
            append(displayValue)
            setSpan(
                AbsoluteSizeSpan(16, true),
                start,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The URL is requested on every click without a loading indicator. A failed response toasts
     * its message and stops. A successful one passes the URL, possibly null, to startBrowser.
     */
    private fun openDedicatedCustomerService() {
        lifecycleScope.launch {
            try {
                val response = teamCenterRepository.getDedicatedCustomerService()
                if (!response.isSuccess) {
                    ToastUtil.show(response.msg)
                    return@launch
                }
                ClipboardUtils.startBrowser(this@TeamCenterActivity, response.data?.serviceSystemUrl)
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: getString(R.string.result_network_unavailable_error))
            }
        }
    }

    /**
     * runCatching swallows any failure of the read call, so the cached flag is cleared whether or
     * not the server call succeeded. The profile is saved only when the flag is exactly true.
     */
    private fun markGroupCenterMsgRead() {
        lifecycleScope.launch {
            runCatching { teamCenterRepository.readGroupCenterMsg() }
            userStore.getCachedUserProfile()?.let { profile ->
                if (profile.hasGroupCenterMsg == true) {
                    userStore.saveUserProfile(profile.copy(hasGroupCenterMsg = false))
                }
            }
        }
    }
}
