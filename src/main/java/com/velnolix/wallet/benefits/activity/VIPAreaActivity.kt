/*
 * Shows the VIP task list and turns each task tap into either a reward claim or a jump to the
 * screen where the task can be done. initData sets up the list, registers observers for the view
 * model's task data, claim result and error, and only then starts the task-details fetch. The
 * adapter reports taps through handleVipTaskAction, which picks the claim for status 1 or
 * navigation for status 0. Navigation is chosen by event flag, with the task type as a fallback.
 * The user level and the team-center red dot are read from the cached profile once, during setup.
 */
package com.velnolix.wallet.benefits.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.benefits.adapter.VipTaskAdapter
import com.velnolix.wallet.benefits.dialog.InviteFriendDialogFragment
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.MemberTaskVo
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.BenefitsViewModel
import com.velnolix.wallet.databinding.ActivityVipAreaBinding
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.sell.activity.SellHomeActivity
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.mine.settings.TeamCenterActivity
import com.velnolix.wallet.task.activity.GuildActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VIPAreaActivity : Hilt_VIPAreaActivity<BenefitsViewModel, ActivityVipAreaBinding>() {

    override val viewModel: BenefitsViewModel by viewModels()

    @Inject
    lateinit var userStore: UserStore

    /**
     * The adapter is created lazily with the tap callback. Its current level is set in initView
     * before any list is submitted.
     */
    private val vipAdapter by lazy { VipTaskAdapter(::handleVipTaskAction) }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityVipAreaBinding {
        return ActivityVipAreaBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        observeData()
        viewModel.fetchTaskCenterDetails()
    }

    private fun initView() {
        setBaseTitle(R.string.str_vip_area)

        // Prefer the profile level, then the VIP level, then 0
        val currentLevel =
            userStore.getCachedUserProfile()?.level ?: userStore.getCachedUserProfile()?.vipLevel ?: 0
        vipAdapter.setCurrentLevel(currentLevel)

        binding.rvVipTask.layoutManager = LinearLayoutManager(this)
        binding.rvVipTask.adapter = vipAdapter
        binding.rvVipTask.isNestedScrollingEnabled = false

        // The red dot shows only when the flag is exactly true. A missing profile or a null flag
        // hides it.
        binding.tvEnterTeamCenterRedDot.visibility =
            if (userStore.getCachedUserProfile()?.hasGroupCenterMsg == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.btnEnterTeamCenter.setOnClickListener {
            TeamCenterActivity.start(this)
        }
    }

    private fun observeData() {
        // A null vipTaskModel or items list submits an empty list, which clears any rows already
        // shown.
        viewModel.taskCenterData.observe(this) { response ->
            vipAdapter.submitList(response.vipTaskModel?.items.orEmpty())
        }
        viewModel.claimResult.observe(this) { success ->
            if (success == true) {
                ToastUtil.show(R.string.task_success_tips)
            }
        }
        // Null or empty messages are skipped, so blank toasts never appear.
        viewModel.error.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                ToastUtil.show(message)
            }
        }
    }

    private fun handleVipTaskAction(item: MemberTaskVo) {
        // Any status other than 1 or 0 falls through with no action, so the tap is ignored.
        when (item.taskStatus) {
            1 -> {
                // A null taskId is sent as an empty string rather than skipping the claim.
                viewModel.claimTaskReward(item.taskId.orEmpty())
            }

            0 -> {
                handlePendingVipTask(item)
            }
        }
    }

    private fun handlePendingVipTask(item: MemberTaskVo) {
        // The flag is lowercased, so "SUCCESS_BUY" still opens BuyActivity. A null flag goes to
        // the task-type fallback, and if no type matches, a toast shows the task title or a
        // generic text.
        when (item.eventFlag?.lowercase()) {
            "success_buy" -> BuyActivity.start(this)
            "buy_transaction_volume" -> BuyActivity.start(this)
            "success_sell" -> SellHomeActivity.start(this)
            "buy_guide" -> GuildActivity.start(this, "BUY_GUILD")
            "sell_guide" -> GuildActivity.start(this, "SALE_GUILD")
            "real_name_auth" -> RealNameActivity.start(this)
            "net_buy_sell_amount" -> handleTradeEntry()
            "invitation_member" -> TeamCenterActivity.start(this)
            "invitation_and_success_trade" -> {
                // The tag lookup stops repeated taps from stacking a second invite dialog while
                // one is already open.
                if (supportFragmentManager.findFragmentByTag("InviteFriendDialogFragment") == null) {
                    InviteFriendDialogFragment.newInstance()
                        .show(supportFragmentManager, "InviteFriendDialogFragment")
                }
            }

            // Unknown event flag: fall back to the task type
            else -> when (item.taskType) {
                "5" -> GuildActivity.start(this, "BUY_GUILD")
                "6" -> GuildActivity.start(this, "SALE_GUILD")
                "7" -> handleTradeEntry()
                else -> ToastUtil.show(item.taskTitle ?: getString(R.string.task_action_go))
            }
        }
    }

    /**
     * Shared by the net_buy_sell_amount flag and task type "7", so both open MainActivity with the
     * same argument.
     */
    private fun handleTradeEntry() {
        MainActivity.start(this, 0)
    }

    companion object {
        /**
         * Launches with no extras. The screen loads everything it needs itself in initData.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VIPAreaActivity::class.java))
        }
    }
}
