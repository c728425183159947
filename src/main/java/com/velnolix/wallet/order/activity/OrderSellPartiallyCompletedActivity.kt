/*
 * Shows one sell order and its sub-orders, drawn again from SellViewModel.orderDetail each time
 * that data emits. start passes an order id and a status type. The type sets the title once, and
 * the id drives a new fetch on every resume and on every refresh tap. Each emitted detail fills
 * the summary fields. When sub-orders exist, it also counts them by status, fills three tab badges
 * and installs a new pager adapter; otherwise it shows the parent status text instead. The
 * counters and listeners are rebuilt from the latest list on each emission.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.SellSubOrder
import com.velnolix.wallet.data.model.getSellQuantityValue
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivitySellPartiallyCompletedBinding
import com.velnolix.wallet.order.adapter.SubOrderTabFragmentAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sell partially completed order details page.
 */
@AndroidEntryPoint
class OrderSellPartiallyCompletedActivity : Hilt_OrderSellPartiallyCompletedActivity<SellViewModel, ActivitySellPartiallyCompletedBinding>() {

    companion object {
        /**
         * Both start and initData use this key, so the two must stay in step.
         */
        private const val KEY_PARAMETER = "platformOrder"

        @JvmStatic
        fun start(context: Context, platformOrder: String, type: Int) {
            val intent = Intent(context, OrderSellPartiallyCompletedActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            // The type goes under a literal key that initData reads back with a default of 20.
            intent.putExtra("position_key", type)
            context.startActivity(intent)
        }
    }

    override val viewModel: SellViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySellPartiallyCompletedBinding = ActivitySellPartiallyCompletedBinding.inflate(inflater)

    /**
     * initData must run first, so that platformOrder and currentTitleRes are set before the
     * observer or getData read them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initData()
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not only at creation, reloads the detail each time the page
        // comes back to the foreground.
        getData()
    }

    /**
     * Stays null if the launching intent had no extra; getData then fetches nothing.
     */
    private var platformOrder: String? = null
    private var currentTab = 0
    private var totalNumber = 0
    private var underwayNumber = 0
    private var completedNumber = 0
    private var viewPagerAdapter: SubOrderTabFragmentAdapter? = null
    /**
     * Matches the fallback in updateTitleByType, so the default title and the fallback title
     * agree.
     */
    private var currentTitleRes: Int = R.string.str_order_status_20

    private fun initData() {
        platformOrder = intent.getStringExtra(KEY_PARAMETER)
        updateTitleByType(intent.getIntExtra("position_key", 20))
    }

    private fun initView() {
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { ActivityUtil.finishAll() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            // Clears the counters before the refetch. If the next detail has no sub-orders,
            // setupSubOrderStats does not run and they stay at zero.
            totalNumber = 0
            underwayNumber = 0
            completedNumber = 0
            getData()
        }
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { OrderDetailResponse ->
            OrderDetailResponse ?: return@observe

            bindDetail(OrderDetailResponse)

            val sellOrderList = OrderDetailResponse.sellOrderList.orEmpty()
            val hasSubOrder = sellOrderList.isNotEmpty()

            // Exactly one of the sub-order section and the parent status text is visible at a
            // time.
            binding.layoutSubOrders.visibility = if (hasSubOrder) View.VISIBLE else View.GONE
            binding.tvParentOrderStatus.visibility = if (hasSubOrder) View.GONE else View.VISIBLE
            binding.tvParentOrderStatus.text = getString(currentTitleRes)

            if (hasSubOrder) {
                setupSubOrderStats(sellOrderList)
                setupTabs(sellOrderList)
                setupViewPager(sellOrderList)
            }

            // Only a flag of 1 shows the icon. Any other value, including null, clears it.
            bindRewardCardIcon(OrderDetailResponse.rewardCardSellFlag == 1)
        }
    }

    private fun bindDetail(detail: OrderDetailResponse) {
        // Each quantity is formatted as a whole number, and the money values use two decimals with
        // a rupee prefix.
        binding.tvSellNumber.text = AmountUtil.formatAmountToInteger(detail.getSellQuantityValue())
        binding.tvSellAlreadyNumber.text = AmountUtil.formatAmountToInteger(detail.soldAmount)
        binding.tvSurplusNumber.text = AmountUtil.formatAmountToInteger(detail.remainingAmount)
        binding.tvInProgressNumber.text = AmountUtil.formatAmountToInteger(detail.inProgressAmount)
        binding.tvSellAmountValue.text = "₹ ${AmountUtil.formatAmount2Decimal(detail.actualAmount)}"
        // When bonus is null, rewardAmount is shown in its place.
        binding.tvBonusValue.text = "₹ ${AmountUtil.formatAmount2Decimal(detail.bonus ?: detail.rewardAmount)}"

        // A null status is treated as 2 before the text, colour and background are looked up.
        val kycStatus = detail.kycLinkStatus ?: 2
        binding.tvKycStatus.text = KycStatusUtil.getTxtByKycStatus(this, kycStatus)
        binding.tvKycStatus.setTextColor(KycStatusUtil.getColorByKycStatus(this, kycStatus))
        binding.tvKycStatus.setBackgroundResource(KycStatusUtil.getBgByKycStatus(kycStatus))


        val bankCard = detail.bankCardNumber
        // A null or blank card number hides the card row, but the text is still set so that no old
        // value remains.
        val hasBankCard = !bankCard.isNullOrBlank()
        binding.layoutBankCard.visibility = if (hasBankCard) View.VISIBLE else View.GONE
        binding.tvBankCard.text = bankCard ?: ""
        binding.tvUpi.text = detail.upiId ?: ""
        binding.tvOrderNo.text = detail.platformOrder ?: ""
        binding.tvOrderTime.text = detail.createTime ?: ""
    }

    private fun bindRewardCardIcon(show: Boolean) {
        val icon = if (show) AppCompatResources.getDrawable(this, R.drawable.svg_rewards_card) else null
        binding.tvSellNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Recomputed from scratch on each emission. A status in neither set counts only toward the
     * total, so statuses 1, 7 and 9 give total 3, in progress 1 and completed 1.
     */
    private fun setupSubOrderStats(sellOrderList: List<SellSubOrder>) {
        totalNumber = sellOrderList.size
        underwayNumber = 0
        completedNumber = 0

        // Sub-order status codes counted as in progress and as completed
        val underwayStatus = setOf("1", "3", "4", "6", "14", "17", "18", "22", "24")
        val completedStatus = setOf("7", "21", "20", "15")

        sellOrderList.forEach { order ->
            when {
                // The two sets share no code, so the first matching branch never counts an order
                // twice. A null status matches neither set.
                underwayStatus.contains(order.orderStatus) -> underwayNumber++
                completedStatus.contains(order.orderStatus) -> completedNumber++
            }
        }
    }

    /**
     * The badges read the counters, so setupSubOrderStats must run before this.
     */
    private fun setupTabs(sellOrderList: List<SellSubOrder>) {
        binding.tabAllCount.text = totalNumber.toString()
        binding.tabProgressCount.text = underwayNumber.toString()
        binding.tabCompletedCount.text = completedNumber.toString()

        // The listeners are rebound on each emission, so they act on the newest list.
        binding.tabAll.setOnClickListener { switchTab(0, sellOrderList) }
        binding.tabProgress.setOnClickListener { switchTab(1, sellOrderList) }
        binding.tabCompleted.setOnClickListener { switchTab(2, sellOrderList) }

        // Resets the styling to the first tab, which matches setupViewPager moving the pager back
        // to page 0.
        updateTabStyle(0)
    }

    /**
     * The tab index is used directly as the pager page, so tabs 0, 1 and 2 show pages 0, 1 and 2.
     */
    private fun switchTab(index: Int, sellOrderList: List<SellSubOrder>) {
        currentTab = index
        updateTabStyle(index)
        // false jumps straight to the page with no scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    private fun updateTabStyle(selectedIndex: Int) {
        setTabActive(binding.tabAll, binding.tabAllTxt, binding.tabAllCount, selectedIndex == 0)
        setTabActive(binding.tabProgress, binding.tabProgressTxt, binding.tabProgressCount, selectedIndex == 1)
        setTabActive(binding.tabCompleted, binding.tabCompletedTxt, binding.tabCompletedCount, selectedIndex == 2)
    }

    private fun setTabActive(
        container: LinearLayout,
        label: TextView,
        count: TextView,
        active: Boolean
    ) {
        // The active tab gets a shadowed white card, bold dark text and a gradient badge. Inactive
        // tabs lose the card and use grey text on a grey badge.
        if (active) {
            container.setBackgroundResource(R.drawable.bg_ffffff_r_10_shadow)
            label.setTextColor(Color.parseColor("#151f1c"))
            label.typeface = Typeface.DEFAULT_BOLD
            count.setBackgroundResource(R.drawable.bg_cyan_gradient_r_6)
            count.setTextColor(Color.parseColor("#151f1c"))
        } else {
            container.background = null
            label.setTextColor(Color.parseColor("#9aa1aa"))
            label.typeface = Typeface.DEFAULT
            count.setBackgroundResource(R.drawable.bg_e2e8f0_r_6)
            count.setTextColor(Color.parseColor("#9aa1aa"))
        }
    }

    /**
     * A new adapter is built for each emission, so the pages reflect the latest list.
     */
    private fun setupViewPager(lists: List<SellSubOrder>) {
        viewPagerAdapter = SubOrderTabFragmentAdapter(
            supportFragmentManager,
            lifecycle,
            lists,
        )
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.setCurrentItem(0, false)
        // With swiping off, the page changes only through the tab clicks, which keeps the pager
        // and the tab styling in step.
        binding.viewPager.isUserInputEnabled = false
        // Turning saving off stops the pager from restoring an earlier page over the one chosen
        // here.
        binding.viewPager.isSaveEnabled = false
    }

    private fun updateTitleByType(type: Int) {
        // Any type not listed falls back to status 20, so type 5 shows the str_order_status_20
        // title.
        val titleRes = when (type) {
            1 -> R.string.str_order_status_1_txt
            2 -> R.string.str_order_status_2
            7 -> R.string.str_order_status_7
            8 -> R.string.str_order_status_8
            21 -> R.string.str_order_status_21
            20 -> R.string.str_order_status_20
            else -> R.string.str_order_status_20
        }
        // Kept so the observer can reuse the same text for the parent status label.
        currentTitleRes = titleRes
        binding.topTitleView.dataBinding.tvTitle.text = getString(titleRes)
    }

    private fun getData() {
        platformOrder?.let { viewModel.getSellOrderDetails(it) }
    }
}
