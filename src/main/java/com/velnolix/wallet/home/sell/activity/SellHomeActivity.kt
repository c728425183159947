/*
 * Shows the sell home screen and gates the start of a sale. Each non-null emission from the view
 * model's sell page data updates the balances, order count, sell button state and the
 * ongoing-order list or empty state. That emission also caches the model and its orders in
 * `sellModel` and `ongoingOrders`, which the sell button checks and the KYC warning dialog read
 * later. Tapping sell runs a fixed chain of account checks, each opening a setup dialog, before
 * the model goes to `SellActivity` as JSON. Data is refetched on every resume, and a daily
 * instructions dialog comes before the KYC warning.
 */
package com.velnolix.wallet.home.sell.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velnolix.wallet.R
import com.velnolix.wallet.common.constants.Constants
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.data.model.OngoingOrderModel
import com.velnolix.wallet.data.model.SellModel
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivitySellHomeBinding
import com.velnolix.wallet.home.sell.adapter.SellHomeAdapter
import com.velnolix.wallet.home.sell.dialog.AddBankDialogFragment
import com.velnolix.wallet.home.sell.dialog.AddEmailDialogFragment
import com.velnolix.wallet.home.sell.dialog.AddUpiDialogFragment
import com.velnolix.wallet.home.sell.dialog.BindPhoneDialogFragment
import com.velnolix.wallet.home.sell.dialog.FundsUseRestrictionsDialogFragment
import com.velnolix.wallet.home.sell.dialog.KycDisconnectionWarningDialogFragment
import com.velnolix.wallet.home.sell.dialog.SellInstructionsDialogFragment
import com.velnolix.wallet.home.sell.dialog.SetPayPwdDialogFragment
import com.velnolix.wallet.mine.settings.CollectionInformationActivity
import com.velnolix.wallet.mine.settings.SecurityCenterActivity
import com.velnolix.wallet.mine.settings.SetPayPwdActivity
import com.velnolix.wallet.mine.settings.WebCommonVideoActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import com.velnolix.wallet.reward.activity.RewardsCardActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * Hilt-injected screen whose generic base supplies `binding`, `showToast` and the `initData` and
 * `inflateViewBinding` hooks overridden below.
 */
@AndroidEntryPoint
class SellHomeActivity : Hilt_SellHomeActivity<SellViewModel, ActivitySellHomeBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SellHomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until the first non-null emission, and `onSellButtonClick` does nothing while it
     * is null.
     */
    private var sellModel: SellModel? = null
    /**
     * Kept separately so `showKycDisconnectionWarningDialog` can search it when called from the
     * instructions dialog callback.
     */
    private var ongoingOrders: List<OngoingOrderModel>? = null
    /**
     * Inflated at most once, on the first empty result, and then reused by later calls.
     */
    private var emptyStateView: View? = null

    override val viewModel: SellViewModel by viewModels()
    /**
     * Starts with an empty list, and the observer replaces it. The adapter's refresh callback
     * triggers the same fetch as the title bar button.
     */
    private val mAdapter : SellHomeAdapter by lazy {
        SellHomeAdapter(
            list = emptyList(),
            onItemClick = { onOrderItemClick(it) },
            onRefresh = { viewModel.fetchSellPageData() }
        )
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySellHomeBinding {
        return ActivitySellHomeBinding.inflate(inflater)
    }

    /**
     * `initView` attaches the adapter before `observeData` registers observers, so any list pushed
     * to `mAdapter` already has a RecyclerView to show in.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        observeData()
        showFirstTimeDialogIfNeeded()
    }

    private fun initView() {
        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = binding.recyclerView.resources.getDrawable(R.drawable.divider_common_transparent_15, null)
        dividerItemDecoration.setDrawable(drawable)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = mAdapter

        // Disable refresh and load more
        binding.srl.setEnableRefresh(false)
        // Pull gestures are off, so data reloads only through the title refresh button, the
        // adapter callback or `onResume`.
        binding.srl.setEnableLoadMore(false)

        // Click listeners
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { finish() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            viewModel.fetchSellPageData()
        }

        binding.ivSellRule.setOnClickListener {
            WebCommonVideoActivity.start(this, getString(R.string.sale_tutorial), Constants.SellTutorialUrl)
        }

        binding.layoutSell.setOnClickListener {
            onSellButtonClick()
        }

        binding.layoutRewardsCard.setOnClickListener {
            RewardsCardActivity.start(this)
        }

        binding.layoutReceivingPayments.setOnClickListener {
            CollectionInformationActivity.start(this)
        }

        // Customer service button
        binding.layoutCustomerService.setOnClickListener {
            viewModel.getCustomerServiceSystem()
        }
    }

    private fun observeData() {
        viewModel.sellPageData.observe(this) { model ->
            model?.let {
                sellModel = it

                // Caches a non-empty phone number so `onSellButtonClick` can fall back to it when
                // a later model has a null `mobilePhone`.
                if (!it.mobilePhone.isNullOrEmpty()) {
                    MMKVUtil.putString("mobile_number", it.mobilePhone)
                }

                // Newer fields are preferred and older ones used when they are null:
                // `availableBalance` falls back to `balance`, and `tradingBalance` falls back to
                // `inTransaction`.
                binding.tvAvailableBalance.text = formatAmount2Decimal(it.availableBalance ?: it.balance)
                binding.tvSellBalance.text = formatAmount2Decimal(it.sellBalance)

                binding.tvTrading.text = formatAmount2Decimal(it.tradingBalance ?: it.inTransaction)

                // Missing values default before display: both null gives "0/10", while 3 and 5
                // give "3/5".
                val ongoingOrderCount = it.ongoingOrderCount ?: 0
                val maxSellOrderNum = it.maxSellOrderNum ?: 10
                binding.tvSellOrderNumber.text = "$ongoingOrderCount/$maxSellOrderNum"

                // Update sell order number tip
                binding.tvSellArbTip.text = getString(R.string.str_multiple_sell_orders_tip)

                binding.layoutRewardsCard.visibility = if (it.hasAvailableRewardCard == 1)
                    View.VISIBLE else View.GONE

                // Only the exact string "0" dims and disables the sell button. Any other value,
                // including null, re-enables it, so a later refresh can undo the block.
                if (it.memberSellStatus == "0") {
                    binding.layoutSell.alpha = 0.6f
                    binding.layoutSell.isEnabled = false
                } else {
                    binding.layoutSell.alpha = 1.0f
                    binding.layoutSell.isEnabled = true
                }

                ongoingOrders = it.ongoingOrders
                // A null list and an empty list both clear the adapter and show the empty view.
                if (!it.ongoingOrders.isNullOrEmpty()) {
                    mAdapter.setList(it.ongoingOrders)
                    hideEmptyState()
                } else {
                    mAdapter.setList(emptyList())
                    showEmptyState()
                }

                // Runs on every emission when the instructions dialog is not due today. When it is
                // due, the warning is shown from that dialog's callback instead. Repeated
                // emissions from refetches on resume are kept from stacking copies by the tag
                // check inside.
                if (!shouldShowSellInstructionDialogToday()) {
                    showKycDisconnectionWarningDialog()
                }
            }
        }

        // Blank or null URLs are skipped, so only a real address opens the browser.
        viewModel.customerServiceUrl.observe(this) { url ->
            if (url.isNullOrBlank()) return@observe
            ClipboardUtils.startBrowser(this, url)
        }
        viewModel.customerServiceError.observe(this) { error ->
            if (error.isNullOrBlank()) return@observe
            showToast(error)
        }
    }

    private fun showFirstTimeDialogIfNeeded() {
        if (shouldShowSellInstructionDialogToday()) {
            val dialog = SellInstructionsDialogFragment.newInstance {
                showKycDisconnectionWarningDialog()
            }
            dialog.show(supportFragmentManager, "SellInstructionsDialogFragment")
        }
    }

    private fun shouldShowSellInstructionDialogToday(): Boolean {
        // Compares calendar days as "yyyy-MM-dd" strings. A missing stored date reads as "", which
        // never equals today's date, so the dialog shows.
        val today = LanguageUtil.getDateTimeFormat("yyyy-MM-dd").format(Date())
        val lastShownDate = MMKVUtil.getString("sell_home_dialog_last_shown_date", "")
        return lastShownDate != today
    }

    private fun showKycDisconnectionWarningDialog() {
        // Returns early while a warning with this tag is still attached, so only one copy is ever
        // shown.
        if (supportFragmentManager.findFragmentByTag("KycDisconnectionWarningDialogFragment") != null) {
            return
        }

        // Takes the first order with `kycLinkStatus` 0 and returns silently when the list is null
        // or no order matches. It also returns when that first match has a null `kycInfoVo`,
        // without checking later orders.
        val firstDisconnectedOrder = ongoingOrders
            ?.firstOrNull { it.kycLinkStatus == 0 }
            ?.kycInfoVo
            ?: return

        // The KYC info crosses to the dialog as a Gson JSON string. The dismiss callback here is
        // empty.
        val kycInfoJson = Gson().toJson(firstDisconnectedOrder)
        val dialog = KycDisconnectionWarningDialogFragment.newInstance(
            kycInfoModel = kycInfoJson
        ) {
        }
        dialog.show(supportFragmentManager, "KycDisconnectionWarningDialogFragment")
    }

    private fun showEmptyState() {
        // Create empty view if not already created
        if (emptyStateView == null) {
            // Inflated with attachToRoot false and then added by hand, so the container gains
            // exactly one child.
            emptyStateView = layoutInflater.inflate(
                R.layout.layout_empty_view,
                binding.emptyStateContainer,
                false
            )
            binding.emptyStateContainer.addView(emptyStateView)
        }
        
        // Update icon
        val ivIcon = emptyStateView?.findViewById<ImageView>(R.id.iv_icon)
        // The icon is set again on every call, not only when the view is first created.
        ivIcon?.setImageResource(R.drawable.svg_empty_in_progress)
        
        // Show the empty state
        binding.emptyStateContainer.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        // Hide the empty state
        binding.emptyStateContainer.visibility = View.GONE
    }

    private fun formatAmount2Decimal(value: String?): String {
        return AmountUtil.formatAmount2Decimal(value)
    }

    internal fun onOrderItemClick(item: com.velnolix.wallet.data.model.OngoingOrderModel) {
        // Only positive values override: an auto type of 2 gives 2. An auto type of 0 with a null
        // `displayAppealType` gives the default of 1.
        val autoDisplayAppealType = item.autoDisplayAppealType?.takeIf { type ->
            type > 0
        }
        val displayAppealType = autoDisplayAppealType ?: item.displayAppealType ?: 1
        // Null order fields are passed on as "" or 0 rather than as null.
        OrderStatusJumpUtil.orderStatusSellJumpPage(
            context = this,
            orderStatus = item.orderStatus ?: "",
            platformOrder = item.platformOrder ?: "",
            isParentOrder = item.isParentOrder ?: 0,
            displayAppealType = displayAppealType,
            isHome = true
        )
    }

    private fun onSellButtonClick() {
        // The checks run in order: payment password, phone, forced email, UPI, bank for `type` 1,
        // then the funds restriction notice. The first failed check opens its dialog and stops the
        // chain.
        val model = sellModel ?: return

        if (!MMKVUtil.getBoolean("has_payment_password", false)) {
            showSetPayPwdDialog()
            return
        }

        // The cached number is used only when `mobilePhone` is null. An empty string from the
        // model skips the fallback and fails the check below.
        val mobilePhone = model.mobilePhone ?: MMKVUtil.getString("mobile_number", "")
        if (TextUtils.isEmpty(mobilePhone)) {
            showBindPhoneDialog()
            return
        }

        // Email is required only when `enableForcedEmail` is set, and it is checked against the
        // locally stored account, not against the model.
        if (model.enableForcedEmail && TextUtils.isEmpty(MMKVUtil.getString("email_account", ""))) {
            showAddEmailDialog()
            return
        }

        if (TextUtils.isEmpty(model.defaultUpiId)) {
            showAddUpiDialog()
            return
        }

        if (model.type == 1 && TextUtils.isEmpty(model.defaultBankCollectionInfoId)) {
            showAddBankDialog()
            return
        }

        if (model.transactionRestrictionsNotify) {
            val amount = model.transactionRestrictionsAmount ?: ""
            showFundsUseRestrictionsDialog(amount)
            return
        }

        // The whole model is passed to the sell screen as JSON, together with 0 and two nulls.
        val sellModelJson = Gson().toJson(model)
        SellActivity.start(this, sellModelJson, 0, null, null)
    }

    private fun showSetPayPwdDialog() {
        val dialog = SetPayPwdDialogFragment.newInstance {
            SetPayPwdActivity.start(this)
        }
        dialog.show(supportFragmentManager, "SetPayPwdDialogFragment")
    }

    private fun showBindPhoneDialog() {
        val dialog = BindPhoneDialogFragment.newInstance {
            SecurityCenterActivity.start(this)
        }
        dialog.show(supportFragmentManager, "BindPhoneDialogFragment")
    }

    private fun showAddEmailDialog() {
        val dialog = AddEmailDialogFragment.newInstance {
            SecurityCenterActivity.start(this)
        }
        dialog.show(supportFragmentManager, "AddEmailDialogFragment")
    }

    private fun showAddUpiDialog() {
        val dialog = AddUpiDialogFragment.newInstance {
            CollectionInformationActivity.start(this)
        }
        dialog.show(supportFragmentManager, "AddUpiDialogFragment")
    }

    private fun showAddBankDialog() {
        val dialog = AddBankDialogFragment.newInstance {
            CollectionInformationActivity.start(this)
        }
        dialog.show(supportFragmentManager, "AddBankDialogFragment")
    }

    private fun showFundsUseRestrictionsDialog(amount: String) {
        val dialog = FundsUseRestrictionsDialogFragment.newInstance(amount) {
            // `sellModel` is read when the button is tapped, not when the dialog is built, so a
            // refresh in between changes the target. A blank `returnUrl` shows a toast instead of
            // opening the browser.
            val returnUrl = sellModel?.returnUrl
            if (returnUrl.isNullOrBlank()) {
                showToast(getString(R.string.str_funds_use_restrictions))
                return@newInstance
            }
            ClipboardUtils.startBrowser(this, returnUrl)
        }
        dialog.show(supportFragmentManager, "FundsUseRestrictionsDialogFragment")
    }

    /**
     * Refetching here updates the gating data after the user returns from the password, security
     * or collection screens opened by the dialogs above.
     */
    override fun onResume() {
        super.onResume()
        // Refresh data when returning to this page
        viewModel.fetchSellPageData()
    }
}
