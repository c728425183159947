/*
 * Shows a sell order whose matching has stopped and lets the user cancel it, continue matching, or
 * reconnect a KYC link by SMS before continuing. Each resume calls getData, which asks
 * SellViewModel for the order detail; the detail observer then fills the fields, starts the expiry
 * countdown and builds the sub-order tabs, or sends the user to another page when the status is
 * not "2". Continue matching goes through continueMatchingResult, which can open SmSCheckDialog;
 * the dialog's callbacks call sendOtp and verifyOtp, whose results are sent back to the dialog by
 * its fragment tag. platformOrder, orderDetailModel and sellTimer hold the state these paths
 * share.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.SellSubOrder
import com.velnolix.wallet.data.model.getSellQuantityValue
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellTimeoutBinding
import com.velnolix.wallet.home.sell.dialog.SmSCheckDialog
import com.velnolix.wallet.order.adapter.SubOrderTabFragmentAdapter
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderSellTimeOutActivity : Hilt_OrderSellTimeOutActivity<SellViewModel, ActivityOrderSellTimeoutBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"
        /**
         * The same tag is used to show the dialog and to find it again in the OTP observers, so
         * those lookups only work while both places use this value.
         */
        private const val SMS_DIALOG_TAG = "SmSCheckDialog"
        @JvmStatic
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellTimeOutActivity::class.java).apply {
                putExtra(KEY_PARAMETER, platformOrder)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: SellViewModel by viewModels()

    /**
     * This stays null if the extra is missing, and every action that uses it is wrapped in let, so
     * those actions then do nothing.
     */
    private var platformOrder: String? = null
    /**
     * This holds the latest loaded detail. The timeout-reason checks and the SMS branch read it;
     * before the first load it is null, so the SMS branch returns without opening a dialog.
     */
    private var orderDetailModel: OrderDetailResponse? = null
    private var sellTimer: CountDownTimer? = null

    /**
     * These counts are rebuilt by setupSubOrderData, and refresh sets them to zero.
     */
    private var totalNumber: Int = 0
    private var underwayNumber: Int = 0
    private var completedNumber: Int = 0

    private var viewPagerAdapter: SubOrderTabFragmentAdapter? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellTimeoutBinding {
        return ActivityOrderSellTimeoutBinding.inflate(inflater)
    }

    /**
     * Observers are registered once here, while the fetch runs in onResume, so the detail is
     * loaded again each time the screen returns.
     */
    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PARAMETER)
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onDestroy() {
        // The timer is cancelled so that its ticks stop writing to the binding after the activity
        // is destroyed.
        sellTimer?.cancel()
        sellTimer = null
        super.onDestroy()
    }

    private fun observeData() {
        viewModel.orderDetail.observe(this) { detail ->
            if (detail == null) return@observe
            orderDetailModel = detail
            bindData(detail)
            // The warning dialog is checked on every detail emission, before the status branch.
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this, detail)
            // For any status other than "2", the observer hands off to OrderStatusJumpUtil using
            // the fallbacks "" and 1 and returns before the countdown and the sub-orders are set
            // up.
            if (detail.orderStatus != "2") {
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    context = this,
                    orderStatus = detail.orderStatus ?: "",
                    platformOrder = detail.platformOrder ?: "",
                    displayAppealType = detail.displayAppealType ?: 1,
                    isHome = false
                )
                return@observe
            }
            // A null expiry becomes 0, and startCountdown then shows 00:00.
            startCountdown(detail.matchExpireTime ?: 0)
            binding.tvMatchTime.text =
                getString(R.string.str_match_tips_2, (detail.estimatedMatchTime ?: 0).toString())
            // A null or empty list only hides the panel; the previous adapter and counts are not
            // changed.
            val subOrderList = detail.sellOrderList ?: emptyList()
            if (subOrderList.isNotEmpty()) {
                binding.layoutSubOrders.visibility = View.VISIBLE
                setupSubOrderData(subOrderList)
            } else {
                binding.layoutSubOrders.visibility = View.GONE
            }
        }

        viewModel.cancelMatchingResult.observe(this) { result ->
            if (result.isSuccess) {
                ActivityUtil.finishAll()
            }
        }

        viewModel.continueMatchingResult.observe(this) { result ->
            when {
                result.isSuccess -> {
                    // A blank order id does nothing here. On success the activity finishes, so
                    // going back does not return to this page.
                    val targetPlatformOrder = platformOrder?.takeIf { it.isNotBlank() }
                    if (targetPlatformOrder != null) {
                        OrderSellMatchingActivity.start(this, targetPlatformOrder)
                        finish()
                    }
                }

                // The KYC link must be reconnected via SMS verification before matching can continue
                result.code == "1137" -> {
                    // Each value comes from the KYC info when it is not blank, then from the
                    // detail itself. For example, a blank kycPhoneNumber falls back to
                    // detail.phoneNumber, then to "", while kycId may stay null.
                    val detail = orderDetailModel ?: return@observe
                    val kycInfoVo = detail.kycInfoVo
                    val phoneNumber =
                        kycInfoVo?.kycPhoneNumber?.takeIf { it.isNotBlank() }
                            ?: detail.phoneNumber ?: ""
                    val bankCode =
                        kycInfoVo?.kycBankCode?.takeIf { it.isNotBlank() } ?: detail.bankCode ?: ""
                    val kycId = kycInfoVo?.kycId?.takeIf { it.isNotBlank() } ?: detail.kycId

                    val title = getString(R.string.sell_timeout_reconnect_kyc_title)
                    val subTitle = getString(R.string.str_kyc_disconnection_reconnect)
                    val confirmButton = getString(R.string.sell_timeout_reconnect_kyc_submit)
                    // The callbacks capture these values, so the OTP is sent and verified for the
                    // same phone number, bank code and kyc id.
                    SmSCheckDialog.newInstance(
                        phone = phoneNumber,
                        bankCode = bankCode,
                        title = title,
                        message = subTitle,
                        submitText = confirmButton,
                        send = {
                            viewModel.sendOtp(phoneNumber, bankCode, kycId)
                        },
                        help = {
                            viewModel.getCustomerServiceSystem()
                        },
                        done = { code, changeBank, customerNumber ->
                            viewModel.verifyOtp(
                                bankCode = bankCode,
                                kycId = kycId,
                                otp = code,
                                phoneNumber = phoneNumber,
                                type = KycStatusUtil.KycLinkType.SELL_ORDER_LINK.code,
                                response = changeBank,
                                pin = customerNumber
                            )
                        }
                    ).show(supportFragmentManager, SMS_DIALOG_TAG)
                }

                // Any other failure shows a toast only when it has a message; otherwise nothing
                // happens.
                !result.msg.isNullOrBlank() -> {
                    ToastUtil.show(result.msg)
                }
            }
        }

        viewModel.customerServiceUrl.observe(this) { url ->
            ClipboardUtils.startBrowser(this, url)
        }
        // If the dialog has been dismissed, the lookup gives null and only the failure toast
        // remains. On success, null data becomes "" before it is passed to startCountdown.
        viewModel.sendOtpResult.observe(this) { result ->
            if (result.isSuccess) {
                (supportFragmentManager.findFragmentByTag(SMS_DIALOG_TAG) as? SmSCheckDialog)
                    ?.startCountdown(result.data?.toString().orEmpty())
            } else {
                (supportFragmentManager.findFragmentByTag(SMS_DIALOG_TAG) as? SmSCheckDialog)?.hideRequestLoading()
                ToastUtil.show(result.msg)
            }
        }
        viewModel.verifyOtpResult.observe(this) { result ->
            if (result.isSuccess) {
                // After verification succeeds, continueMatching is called again, so its result
                // goes back through the continueMatchingResult observer.
                platformOrder?.let { viewModel.continueMatching(it) }
            } else {
                (supportFragmentManager.findFragmentByTag(SMS_DIALOG_TAG) as? SmSCheckDialog)?.hideRequestLoading()
                ToastUtil.show(result.msg)
            }
        }
    }

    private fun initView() {
        // Back closes every activity through ActivityUtil, not only this one.
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            ActivityUtil.finishAll()
        }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            // These counts are rebuilt only when the reloaded detail has sub-orders; with an empty
            // list they stay at zero, but the tab labels are not redrawn.
            totalNumber = 0
            underwayNumber = 0
            completedNumber = 0
            getData()
        }

        binding.btnCancelOrder.setOnClickListener {
            // Timeout reason "6" blocks both cancel and continue. Before the first load
            // orderDetailModel is null, so the check passes.
            if (orderDetailModel?.matchTimeoutReason == "6") {
                ToastUtil.show(R.string.str_current_order_appeal_cannot_trade)
                return@setOnClickListener
            }
            platformOrder?.let { SellCancelOrderActivity.start(this, it) }
        }
        binding.btnContinueMatch.setOnClickListener {
            if (orderDetailModel?.matchTimeoutReason == "6") {
                ToastUtil.show(R.string.str_current_order_appeal_cannot_trade)
                return@setOnClickListener
            }
            platformOrder?.let { viewModel.continueMatching(it) }
        }
    }

    private fun bindData(detail: OrderDetailResponse) {
        // Quantities are shown as integers, and money is shown with two decimals after a rupee
        // sign.
        val sellQuantity = detail.getSellQuantityValue()
        binding.tvSellNumber.text = AmountUtil.formatAmountToInteger(sellQuantity)
        binding.tvSellAlreadyNumber.text = AmountUtil.formatAmountToInteger(detail.soldAmount)
        binding.tvSurplusNumber.text = AmountUtil.formatAmountToInteger(detail.remainingAmount)
        binding.tvInProgressNumber.text = AmountUtil.formatAmountToInteger(detail.inProgressAmount)
        binding.tvSellAmount.text = "₹ ${AmountUtil.formatAmount2Decimal(detail.actualAmount)}"

        // bonus is used before rewardAmount, and the award row is shown only when the chosen
        // amount is not zero.
        val awardAmount = detail.bonus ?: detail.rewardAmount
        val hasAmount = AmountUtil.isNonZeroAmount(awardAmount)
        binding.layoutAward.isVisible = hasAmount
        if (hasAmount) {
            binding.tvAward.text = "₹ ${AmountUtil.formatAmount2Decimal(awardAmount)}"
        }

        // A null link status is treated as 2 for the text, the colour and the background.
        val kycStatus = detail.kycLinkStatus ?: 2
        binding.tvKycStatus.text = KycStatusUtil.getTxtByKycStatus(this, kycStatus)
        binding.tvKycStatus.setTextColor(KycStatusUtil.getColorByKycStatus(this, kycStatus))
        binding.tvKycStatus.setBackgroundResource(KycStatusUtil.getBgByKycStatus(kycStatus))

        // The bank card row is hidden when the number is blank, while the UPI text is always set,
        // even if it is empty.
        binding.layoutBankCard.visibility =
            if (detail.bankCardNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvBankCard.text = detail.bankCardNumber ?: ""
        binding.tvUpi.text = detail.upiId ?: ""
        binding.tvOrderLeft.text = detail.platformOrder ?: ""
        binding.btnUtr.text = detail.createTime ?: ""
    }

    /**
     * Sub-orders are counted by status, and any other status is counted only in the total. For
     * example, statuses "3", "7" and "12" give total 3, underway 1 and completed 1.
     */
    private fun setupSubOrderData(sellOrderList: List<SellSubOrder>) {
        underwayNumber = 0
        completedNumber = 0
        totalNumber = sellOrderList.size
        for (item in sellOrderList) {
            when (item.orderStatus) {
                "3", "4", "5", "6", "11" -> underwayNumber++
                "7", "8", "9", "13" -> completedNumber++
            }
        }
        setupViewPager(sellOrderList)
    }

    private fun setupViewPager(lists: List<SellSubOrder>) {
        // A new adapter is made on each load. Swiping is turned off, so only the tab clicks change
        // the page. Saved pager state is also turned off, and the pager starts on page 0.
        viewPagerAdapter = SubOrderTabFragmentAdapter(supportFragmentManager, lifecycle, lists)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.setCurrentItem(0, false)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.isSaveEnabled = false

        binding.tabAllCount.text = totalNumber.toString()
        binding.tabProgressCount.text = underwayNumber.toString()
        binding.tabCompletedCount.text = completedNumber.toString()

        // The tab indices 0, 1 and 2 go straight to setCurrentItem, so they have to match the
        // adapter's pages.
        binding.tabAll.setOnClickListener { switchTab(0) }
        binding.tabProgress.setOnClickListener { switchTab(1) }
        binding.tabCompleted.setOnClickListener { switchTab(2) }
        updateTabStyle(0)
    }

    private fun switchTab(index: Int) {
        updateTabStyle(index)
        binding.viewPager.setCurrentItem(index, false)
    }

    /**
     * Exactly one of the three tabs gets the selected style.
     */
    private fun updateTabStyle(selectedIndex: Int) {
        setTabActive(binding.tabAll, binding.tabAllTxt, binding.tabAllCount, selectedIndex == 0)
        setTabActive(binding.tabProgress, binding.tabProgressTxt, binding.tabProgressCount, selectedIndex == 1)
        setTabActive(binding.tabCompleted, binding.tabCompletedTxt, binding.tabCompletedCount, selectedIndex == 2)
    }

    private fun setTabActive(
        container: LinearLayout,
        label: TextView,
        count: TextView,
        selected: Boolean
    ) {
        if (selected) {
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
     * Any earlier timer is cancelled first, so reloads on resume do not leave several timers
     * writing to the same view.
     */
    private fun startCountdown(seconds: Int) {
        sellTimer?.cancel()
        sellTimer = null
        if (seconds <= 0) {
            binding.tvSellTime.text = "00:00"
            return
        }
        // The total is computed as a Long. For example, 90 seconds becomes 90000 ms with one tick
        // per second.
        sellTimer = object : CountDownTimer((seconds * 1000L), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 89999 ms left is shown as 89 seconds.
                val remainingSeconds = (millisUntilFinished / 1000).toInt()
                binding.tvSellTime.text = TimeUtil.formatSecondsToMinutesAndSeconds(remainingSeconds)
            }

            // When the timer finishes it only resets the text; it does not reload the data.
            override fun onFinish() {
                binding.tvSellTime.text = "00:00"
            }
        }.start()
    }

    /**
     * This does nothing while platformOrder is null.
     */
    fun getData() {
        platformOrder?.let { viewModel.getSellOrderDetails(it) }
    }
}
