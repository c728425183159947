/*
 * Shows a sell order while it waits to be matched and keeps that view in step with the server. The
 * order id arrives in the launching intent, each resume asks SellViewModel for the order detail,
 * and the orderDetail observer renders every non-null result. If the status is not "1", the screen
 * hands off to OrderStatusJumpUtil and closes. Otherwise it refreshes the amounts, the countdown,
 * the estimated match time and the sub-order tabs. The countdown ending or a successful cancel
 * both open OrderSellTimeOutActivity, and a member WebSocket is connected on resume and
 * disconnected on pause.
 */
package com.velnolix.wallet.order.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velnolix.wallet.R
import com.velnolix.wallet.common.socket.WebSocketRegistry
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.model.SellSubOrder
import com.velnolix.wallet.data.model.getSellQuantityValue
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellMatchingBinding
import com.velnolix.wallet.home.sell.dialog.SellCancelMatchDialogFragment
import com.velnolix.wallet.order.adapter.SubOrderTabFragmentAdapter
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch

/**
 * 出售中订单
 */
@AndroidEntryPoint
class OrderSellMatchingActivity : Hilt_OrderSellMatchingActivity<SellViewModel, ActivityOrderSellMatchingBinding>() {

    /**
     * start puts the order id under KEY_PARAMETER and initData reads it back with the same key, so
     * both sides depend on this one constant.
     */
    companion object{

        private const val KEY_PARAMETER = "platformOrder"

        @JvmStatic
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellMatchingActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStore: UserStore

    /**
     * Stays null when the activity is launched without the extra, and then getData and the cancel
     * callback do nothing.
     */
    var platformOrder: String? = null
    override val viewModel: SellViewModel by viewModels()
    private var viewPagerAdapter: SubOrderTabFragmentAdapter? = null

    /**
     * Holds the latest non-null detail; the cancel button and the countdown's onFinish read
     * amounts and the order id from it.
     */
    private var orderDetailModel: OrderDetailResponse? = null
    /**
     * Only one timer may run. startCountdown cancels the old one before it makes a new one, and
     * onDestroy cancels it so onFinish cannot open a page after the screen is gone.
     */
    private var sellTimer: CountDownTimer? = null
    /**
     * Tab counters are shared state: setupSubOrderData writes them, and the tab mediator and
     * setupCustomTabs read them, so they must be set before setupViewPager runs.
     */
    private var totalNumber = 0
    private var underwayNumber = 0
    private var completedNumber = 0

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellMatchingBinding  =
        ActivityOrderSellMatchingBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before onResume calls getData, which needs it to make any request.
        platformOrder = intent.getStringExtra(KEY_PARAMETER)
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        connectMemberMessageSocket()
        // Runs on every return to the foreground, so the order is fetched again after the user
        // leaves and comes back.
        getData()
    }

    override fun onPause() {
        WebSocketRegistry.disconnectMemberMessageSocket()
        super.onPause()
    }

    override fun onDestroy() {
        sellTimer?.cancel()
        sellTimer = null
        super.onDestroy()
    }

    private fun observeData() {
        // A null emission leaves whatever is already shown in place.
        viewModel.orderDetail.observe(this) { data ->
            if (data == null) return@observe
            orderDetailModel = data

            bindData(data)
            // Called on every emission, not just the first one.
            OrderStatusJumpUtil.showKycDisconnectionWarningDialog(this, data)
            // 根据 cancellable 字段控制取消匹配按钮的显示
            val shouldShowCancelMatch = data.cancellable == true
            binding.btnCancelMatch.visibility =
                if (shouldShowCancelMatch) View.VISIBLE else View.GONE
            // 拆分订单信息（卖币订单使用 sellOrderList）
            binding.layoutSellSplitOrderInfo.visibility = View.VISIBLE
            // Any status other than "1" means the order is no longer matching. bindData has
            // already run, but the page jumps elsewhere and this screen finishes. A missing
            // displayAppealType falls back to 1.
            if (data.orderStatus != "1") {
                OrderStatusJumpUtil.orderStatusSellJumpPage(
                    this@OrderSellMatchingActivity,
                    data.orderStatus.orEmpty(),
                    data.platformOrder.orEmpty(),
                    displayAppealType = data.displayAppealType ?: 1,
                    isHome = false
                )
                // The isFinishing guard keeps finish from being called a second time on a screen
                // that is already closing.
                if (!isFinishing) finish()
                return@observe
            }

            // 更新倒计时并启动
            startCountdown(data.matchExpireTime ?: 0)

            // 预估匹配时长
            val estimatedMatchTimeForMinute = getEstimatedMatchMinutes(data)
            // For example, an estimatedMatchTime of 0 with a matchExpireTime of 125 gives
            // ceil(125/60) = 3, so "3" is put into the tip.
            binding.tvMatchTime.text = getString(R.string.str_match_tips_2, estimatedMatchTimeForMinute.toString())

            // Any value other than 1, including null, clears the drawables, so an icon from an
            // earlier emission does not linger.
            when (data.rewardCardSellFlag) {
                1 -> binding.tvSellNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    AppCompatResources.getDrawable(this@OrderSellMatchingActivity, R.drawable.svg_rewards_card),
                    null,
                    null,
                    null
                )
                else -> binding.tvSellNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            // 拆分订单列表
            val sellSubOrders = data.sellOrderList.orEmpty()
            // When the list is empty the counters keep their earlier values, because
            // setupSubOrderData is skipped.
            if (sellSubOrders.isNotEmpty()) {
                binding.layoutSubOrders.visibility = View.VISIBLE
                setupSubOrderData(sellSubOrders)
            } else {
                binding.layoutSubOrders.visibility = View.GONE
            }
        }

        // A failed response changes nothing, and a blank order id keeps the user on this page even
        // after a successful cancel.
        viewModel.cancelMatchingResult.observe(this) { response ->
            if (response.isSuccess) {
                // 取消匹配成功，跳转普通订单超时页面
                val orderId = platformOrder.orEmpty()
                if (orderId.isNotBlank()) {
                    OrderSellTimeOutActivity.start(this, orderId)
                    finish()
                }
            }
        }

    }

    private fun initView() {
        // The step labels come from a string array, and stepView marks index 1 as the current
        // step.
        val data = resources.getStringArray(R.array.arrays_match_step).toList()

        // 雷达扩散动画：从小到大、由浓到淡
        findViewById<View?>(R.id.radar_ring_1)?.let { ring1 ->
            findViewById<View?>(R.id.radar_ring_2)?.let { ring2 ->
                val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f, 1.1f)
                // Both rings use the same holders. The second ring starts 1500 ms into the 3000 ms
                // loop, so the two pulses alternate. Nothing animates unless both ring views
                // exist.
                val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f, 1.1f)
                val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                ObjectAnimator.ofPropertyValuesHolder(ring1, scaleX, scaleY, alpha).apply {
                    duration = 3000L
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    start()
                }
                ObjectAnimator.ofPropertyValuesHolder(ring2, scaleX, scaleY, alpha).apply {
                    duration = 3000L
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    startDelay = 1500L
                    start()
                }
            }
        }

        binding.stepView.setSteps(data, 1)
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener(View.OnClickListener{
            // Back closes every activity through ActivityUtil.finishAll, not just this screen.
            ActivityUtil.finishAll()
        })

        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener(View.OnClickListener {
            // Refresh zeroes the counters before fetching again; setupSubOrderData fills them back
            // in only when the new list is non-empty.
            totalNumber = 0
            underwayNumber = 0
            completedNumber = 0
            getData()
        })

        binding.btnCancelMatch.setOnClickListener {
            // A tap before the first detail arrives is ignored.
            val data = orderDetailModel ?: return@setOnClickListener
            // Missing amount and counts are shown as "0" and 0. Confirming calls cancelMatching,
            // whose result comes back through the cancelMatchingResult observer.
            SellCancelMatchDialogFragment.newInstance(
                amount = data.remainingAmount ?: "0",
                current = data.remainingCancelMatchTimes ?: 0,
                total = data.allowCancelMatchTimes ?: 0
            ) {
                platformOrder?.let { viewModel.cancelMatching(it) }
            }.show(supportFragmentManager, "SellCancelMatchDialogFragment")
        }
    }

    /**
     * Some fields are reached through binding properties and others through "binding_N" view tags.
     * A missing tag, or a tagged view that is not a TextView, makes that field be skipped without
     * error.
     */
    private fun bindData(data: OrderDetailResponse) {

        // 出售数量
        binding.tvSellNumber.text = AmountUtil.formatAmountToInteger(data.getSellQuantityValue())

        // 实际收款：使用 actualAmount
        getBindingTextView("binding_2")?.let {
            it.text = "\u20B9 ${AmountUtil.formatAmount2Decimal(data.actualAmount)}"
        }

        // 奖励金额：使用 bonus 字段，为空时使用 rewardAmount
        val awardAmount = data.bonus ?: data.rewardAmount
        // bonus wins whenever it is non-null, even if it is zero. So bonus "0" with rewardAmount
        // "5" hides the award row.
        val outIsShowReward = AmountUtil.isNonZeroAmount(awardAmount)
        binding.layoutAward.visibility = if (outIsShowReward) View.VISIBLE else View.GONE
        if (outIsShowReward) {
            getBindingTextView("binding_3")?.let {
                it.text = "\u20B9 ${AmountUtil.formatAmount2Decimal(awardAmount)}"
            }
        }

        // 连接状态
        val kycStatus = data.kycLinkStatus ?: 2
        // A null kycLinkStatus falls back to 2, and that one value drives the text, the colour and
        // the background together.
        getBindingTextView("binding_4")?.let {
            it.text = KycStatusUtil.getTxtByKycStatus(this, kycStatus)
            it.setTextColor(KycStatusUtil.getColorByKycStatus(this, kycStatus))
            it.setBackgroundResource(KycStatusUtil.getBgByKycStatus(kycStatus))
        }

        // 银行卡容器：如果没有银行卡号则隐藏
        getBindingView("binding_5")?.apply {
            // When the card number is blank the container is hidden, but its text below is still
            // set to an empty string.
            visibility = if (data.bankCardNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // 银行卡号：使用 bankCardNumber 字段
        getBindingTextView("binding_6")?.let {
            it.text = data.bankCardNumber.orEmpty()
        }

        // UPI ID：使用 upiId 字段
        getBindingTextView("binding_7")?.let {
            it.text = data.upiId.orEmpty()
        }

        // 售卖情况：使用新字段 soldAmount、remainingAmount、inProgressAmount
        // 已售出 = soldAmount
        binding.tvSellAlreadyNumber.text = AmountUtil.formatAmountToInteger(data.soldAmount)
        // 剩余金额 = remainingAmount
        binding.tvSurplusNumber.text = AmountUtil.formatAmountToInteger(data.remainingAmount)
        // 订单中 = inProgressAmount
        binding.tvInProgressNumber.text = AmountUtil.formatAmountToInteger(data.inProgressAmount)

        // 订单编号：使用新字段 platformOrder
        getBindingTextView("binding_10")?.let {
            it.text = data.platformOrder.orEmpty()
        }

        // 订单时间
        getBindingTextView("binding_11")?.let {
            it.text = data.createTime.orEmpty()
        }

    }

    /**
     * 根据binding标记查找对应的View
     */
    private fun getBindingView(bindingName: String): View? {
        // findViewWithTag checks the root and then its descendants, and returns the first match or
        // null.
        return binding.root.findViewWithTag<View?>(bindingName)
    }

    /**
     * 根据binding标记查找对应的TextView，不是TextView时返回null
     */
    private fun getBindingTextView(bindingName: String): TextView? {
        val itemView = binding.root.findViewWithTag<View?>(bindingName) ?: return null
        // The safe cast turns a tagged view of another type into null, so callers never get a
        // ClassCastException.
        return itemView as? TextView
    }

    private fun setupSubOrderData(sellSubOrders: List<SellSubOrder>){

        // 重置计数器
        underwayNumber = 0
        completedNumber = 0
        // Statuses in neither set count only toward the total. For example, statuses "3", "7" and
        // "2" give total 3, underway 1 and completed 1.
        totalNumber = sellSubOrders.size

        // 统计进行中和已完成的数量（根据sell订单状态）
        sellSubOrders.forEach { sellSubOrder ->
            when (sellSubOrder.orderStatus) {
                "11", "3", "4", "5", "6" -> underwayNumber++
                "13", "7", "8", "9" -> completedNumber++
            }
        }

        // 设置ViewPager2和TabLayout
        setupViewPager(sellSubOrders)
    }

    /**
     * The value is chosen in this order: a positive estimatedMatchTime as is; else a positive
     * matchExpireTime rounded up to whole minutes, with a floor of 1; else 10.
     */
    private fun getEstimatedMatchMinutes(data: OrderDetailResponse): Int {
        val estimated = data.estimatedMatchTime ?: 0
        if (estimated > 0) return estimated
        val expireSeconds = data.matchExpireTime ?: 0
        if (expireSeconds > 0) {
            return ceil(expireSeconds / 60.0).toInt().coerceAtLeast(1)
        }
        return 10
    }

    private fun setupViewPager(sellSubOrders: List<SellSubOrder>) {
        // A new adapter is built on every emission that has sub-orders, and it replaces the one
        // the pager had.
        viewPagerAdapter = SubOrderTabFragmentAdapter(
            fragmentManager = supportFragmentManager,
            lifecycle = lifecycle,
            lists = sellSubOrders
        )

        binding.viewPager.adapter = viewPagerAdapter

        // 设置TabLayout和ViewPager2的联动
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                // Position 0 shows all, 1 in progress, and every later position completed.
                // setupCustomTabs then places custom views over these texts using the same index
                // rule.
                0 -> {
                    // 全部订单
                    tab.text = getString(R.string.str_all) + " " + totalNumber
                }
                1 -> {
                    // 进行中订单
                    tab.text = getString(R.string.str_progress) + " " + underwayNumber
                }
                else -> {
                    // 已完成订单
                    tab.text = getString(R.string.str_order_status_7) + " " + completedNumber
                }
            }
        }.attach()

        // 默认选中"全部"（索引0）
        binding.viewPager.setCurrentItem(0, false)

        // 禁用滑动手势
        binding.viewPager.isUserInputEnabled = false

        // 禁用 ViewPager2 的状态保存
        binding.viewPager.isSaveEnabled = false

        // 设置自定义 Tab 样式
        setupCustomTabs()
    }

    /**
     * 设置自定义 Tab 样式
     */
    private fun setupCustomTabs() {
        // Walks every tab the mediator created and inflates one custom view per tab, with no
        // parent.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                val customView =
                    LayoutInflater.from(this).inflate(R.layout.layout_sub_order_tab, null)
                val tvName = customView.findViewById<TextView>(R.id.tv_name)
                val tvCount = customView.findViewById<TextView>(R.id.tv_count)

                // 设置文本：全部、进行中、已完成
                tvName.text = when (i) {
                    0 -> getString(R.string.str_all)
                    1 -> getString(R.string.str_progress)
                    else -> getString(R.string.str_order_status_7)
                }

                // 设置数字：total、underwayNumber、completedNumber
                tvCount.text = when (i) {
                    0 -> "$totalNumber"
                    1 -> "$underwayNumber"
                    else -> "$completedNumber"
                }

                tab.customView = customView
            }
        }

        // 设置第一个 Tab 为选中状态
        setTabSelectedStyle(binding.tabLayout.getTabAt(0), true)

        // 监听 Tab 选中状态变化
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabSelectedStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabSelectedStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 重新选中同一个 Tab 时不处理
            }
        })
    }

    /**
     * 设置 Tab 选中/未选中样式
     */
    private fun setTabSelectedStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Returns quietly when the tab has no custom view or any of the three child views is
        // missing, which happens for tabs without the inflated layout.
        val customView = tab?.customView ?: return
        val llTabContainer = customView.findViewById<View>(R.id.ll_tab_container) ?: return
        val tvName = customView.findViewById<TextView>(R.id.tv_name) ?: return
        val tvCount = customView.findViewById<TextView>(R.id.tv_count) ?: return

        if (isSelected) {
            // 选中样式：白色背景 + 浅色边框 + 黑色文字 + 绿色数字
            llTabContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_ffffff_stroke_e9eef5_r_40)
            tvName.setTextColor(Color.parseColor("#151f1c"))
            tvCount.background = ContextCompat.getDrawable(this, R.drawable.bg_e7fce9_r_40)
            tvCount.setTextColor(Color.parseColor("#10b981"))
        } else {
            // 未选中样式：无背景 + 灰色文字 + 灰色数字
            llTabContainer.background = null
            tvName.setTextColor(Color.parseColor("#a2a7ac"))
            tvCount.background = ContextCompat.getDrawable(this, R.drawable.bg_ebecf0_r_16)
            tvCount.setTextColor(Color.parseColor("#a2a7ac"))
        }
    }

    private fun startCountdown(seconds: Int) {
        sellTimer?.cancel()
        sellTimer = null

        // Zero or negative seconds, which includes a missing expire time, show 00:00 and start no
        // timer, so onFinish never runs in that case.
        if (seconds <= 0) {
            // 已到期或无效，直接显示 00:00
            binding.tvSellTime.text = "00:00"
            return
        }

        val millis = seconds * 1000L
        sellTimer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value; for a 90 second start, a first tick at about
                // 89900 ms left shows 89 seconds.
                val secondsLeft = (millisUntilFinished / 1000L).toInt()
                val timeText = TimeUtil.formatSecondsToMinutesAndSeconds(secondsLeft)
                binding.tvSellTime.text = timeText
            }

            override fun onFinish() {
                binding.tvSellTime.text = "00:00"
                // If no order detail has been loaded, the timer only shows 00:00 and goes nowhere.
                val orderId = orderDetailModel?.platformOrder ?: return
                // 到时跳转到订单超时页面
                OrderSellTimeOutActivity.start(this@OrderSellMatchingActivity, orderId)
                // The timeout page is started first, then every activity tracked by ActivityUtil
                // is finished.
                ActivityUtil.finishAll()
            }
        }.start()
    }

    /**
     * Public and without effect when there is no order id; the result arrives only through the
     * orderDetail observer.
     */
    fun getData() {
        platformOrder?.let {
            viewModel.getSellOrderDetails(it)
        }
    }

    /**
     * 使用会员 id 作为 WebSocket 的 memberId；缓存中没有时先拉取用户资料。
     */
    private fun connectMemberMessageSocket() {
        // Nobody is logged in, so no socket is opened.
        if (!TokenManager.isLoggedIn()) return
        // The cached member id is trimmed, so a whitespace-only id counts as missing and a fetch
        // follows.
        val fromCache = userStore.getCachedUserProfile()?.memberId?.trim().orEmpty()
        if (fromCache.isNotEmpty()) {
            WebSocketRegistry.connectMemberMessageSocket(fromCache)
            return
        }
        lifecycleScope.launch {
            // runCatching swallows exceptions. A failed call, a non-success response or null data
            // all end without connecting. A good profile is cached so that the next resume can use
            // it.
            runCatching { userRepository.getUserProfile() }
                .getOrNull()
                ?.takeIf { it.isSuccess }
                ?.data
                ?.let { profile ->
                    userStore.saveUserProfile(profile)
                    val memberId = profile.memberId?.trim().orEmpty()
                    if (memberId.isNotEmpty()) {
                        WebSocketRegistry.connectMemberMessageSocket(memberId)
                    }
                }
        }
    }
}
