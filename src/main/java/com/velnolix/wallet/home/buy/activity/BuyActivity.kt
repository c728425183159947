/*
 * Runs the Buy screen: four tabs in a ViewPager2 with custom tab views that show reward-rate
 * badges from the cached user profile, plus a WebSocket that streams buy amount lists into the
 * ViewModel. initData calls initView, observeData, initBuyWebSocket and loadData in that order.
 * The WebSocket needs a memberId, taken from the cached profile or from a fetched one. A request
 * made through sendToWebSocket before that id is known is held in pendingWsRequest and sent once
 * connect is called. Selecting tab 1 or 2 sends a buy request with orderType 1 or 2; onResume
 * reconnects and onDestroy disconnects.
 */
package com.velnolix.wallet.home.buy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velnolix.wallet.R
import com.velnolix.wallet.common.socket.BuyAmountListWsManager
import com.velnolix.wallet.common.socket.WsRequestFactory
import com.velnolix.wallet.common.widget.OrderJumpDialog
import com.velnolix.wallet.data.model.BuyInModelItem
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyBinding
import com.velnolix.wallet.home.buy.adapter.BuyTabFragmentAdapter
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Buy 主页面
 */
@AndroidEntryPoint
class BuyActivity : Hilt_BuyActivity<BuyViewModel, ActivityBuyBinding>() {

    companion object {
        private const val TAG = "BuyActivity"

        /**
         * Tags passed with each request to wsManager.sendRequest; onTabChangedForWebSocket uses
         * them for tabs 1 and 2.
         */
        const val REQUEST_TYPE_OTP_UPI = "otp_upi"
        const val REQUEST_TYPE_BANK = "bank"

        fun start(context: Context) {
            val intent = Intent(context, BuyActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModelDelegate: BuyViewModel by viewModels()

    private lateinit var viewPagerAdapter: BuyTabFragmentAdapter

    /** Buy 页面 WebSocket 管理器，仅维护一个连接 */
    private var wsManager: BuyAmountListWsManager? = null
    /** 当前入驻 WebSocket 的 memberId，空表示未入驻 */
    private var wsMemberId: String? = null

    /**
     * Hands the viewModels()-backed instance to the base class, which declares viewModel
     * abstractly.
     */
    override val viewModel: BuyViewModel get() = viewModelDelegate

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var userRepository: UserRepository

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyBinding {
        return ActivityBuyBinding.inflate(inflater)
    }

    /**
     * initView must come before initBuyWebSocket, because initBuyWebSocket may call
     * updateTabBadgeViews, which needs the tab custom views that the mediator creates.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        observeData()
        initBuyWebSocket()
        loadData()
    }

    private fun initView() {

        // The general rate label is only given the fixed arguments "1" and "1" here; only the USDT
        // rate label is later filled from data.
        binding.tvExchangeRate.text = getString(
            R.string.str_buy_exchange_rate,
            "1",
            "1",
        )
        setupViewPagerNavigationInset()

        // 初始化 ViewPager 适配器
        viewPagerAdapter = BuyTabFragmentAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = viewPagerAdapter

        // 设置 TabLayout 与 ViewPager2 联动（使用自定义 Tab 布局）
        val tabTitles = listOf(
            getString(R.string.str_buy_tab_txt_1),
            getString(R.string.str_buy_tab_txt_4),
            getString(R.string.str_buy_tab_txt_3),
            "USDT",
        )
        // Each position gets its own inflated tab_item_with_badge view with the title at the same
        // index; a position past the list gets an empty title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.tab_item_with_badge, binding.tabLayout, false)

            customView.findViewById<TextView>(R.id.tab_title)?.text = tabTitles.getOrNull(position) ?: ""
            tab.customView = customView
        }.attach()

        // Posted so the tab strip exists before compactAndStretchTabs changes its children's
        // layout params.
        binding.tabLayout.post { compactAndStretchTabs() }
        // Clipping is turned off so a badge lifted above the tab by translationY in
        // updateTabBadgeViews is not cut off.
        binding.tabLayout.clipChildren = false
        binding.tabLayout.clipToPadding = false
        // Can only run after attach(), since the badges live inside the custom views that the
        // mediator created.
        updateTabBadgeViews()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabSelection(tab, true)
                // Only positions 1 and 2 lead to a WebSocket request; the other tabs do nothing
                // here.
                tab?.let { onTabChangedForWebSocket(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabSelection(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }
        })

        binding.tabLayout.getTabAt(0)?.let { updateTabSelection(it, true) }

        // USDT Tab 右侧展示兑换比例
        binding.tabUsdtExchangeRate.visibility = android.view.View.VISIBLE
        updateTabBadgeViews()

        // Refresh reloads pay types and verification status only; it does not touch the WebSocket.
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            loadData()
        }
    }

    private fun setupViewPagerNavigationInset() {
        val layoutParams = binding.viewPager.layoutParams as? LinearLayout.LayoutParams ?: return
        // The margin is read once, so each inset dispatch adds the nav bar height to the original
        // margin instead of adding to itself. Example: a base of 16px and a 48px nav bar give 64px
        // on every dispatch.
        val baseBottomMargin = layoutParams.bottomMargin

        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { view, insets ->
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val params = view.layoutParams as? LinearLayout.LayoutParams
            // The params are reassigned only when the value changes, because assigning
            // layoutParams requests a new layout.
            if (params != null && params.bottomMargin != baseBottomMargin + navigationInsets.bottom) {
                params.bottomMargin = baseBottomMargin + navigationInsets.bottom
                view.layoutParams = params
            }
            // The insets are returned unchanged, so they are not consumed here.
            insets
        }
        // Asks for the first inset dispatch so the margin is applied without waiting for a system
        // change.
        ViewCompat.requestApplyInsets(binding.viewPager)
    }

    private fun observeData() {
        // 观察支付方式数据
        viewModel.buyPayTypeList.observe(this) { data ->
            // 更新 USDT 汇率显示
            val usdtCurrency = data.usdtCurrency
            // An empty rate hides the label, overriding the VISIBLE set in initView.
            if (!usdtCurrency.isNullOrEmpty()) {
                binding.tabUsdtExchangeRate.visibility = android.view.View.VISIBLE
                binding.tabUsdtExchangeRate.text = getString(
                    R.string.str_usdt_exchange_rate,
                    "1",
                    formatRate(usdtCurrency),
                )
            } else {
                binding.tabUsdtExchangeRate.visibility = android.view.View.GONE
            }
        }

        // 观察订单跳转状态
        viewModel.orderJumpStatus.observe(this) { orderData ->
            showOrderJumpDialogIfNeeded(orderData)
        }
    }

    override fun onResume() {
        super.onResume()
        // 触发 ViewModel 检查订单跳转状态
        viewModel.checkOrderJumpStatus()
        // 重新连接 WebSocket
        wsMemberId?.let { wsManager?.connect(it) }
    }

    override fun onDestroy() {
        // Disconnects before super.onDestroy, and the null makes any later wsManager?. call do
        // nothing.
        wsManager?.disconnect()
        wsManager = null
        super.onDestroy()
    }

    /**
     * Truncates to two decimals and drops trailing zeros: "83.456" gives "83.45" and "84.00" gives
     * "84". toPlainString avoids forms like "8.4E+1". Input that is not a number is returned
     * unchanged.
     */
    private fun formatRate(raw: String): String {
        return try {
            BigDecimal(raw).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        } catch (_: Exception) {
            raw
        }
    }

    /**
     * Returns null for blank, non-numeric, zero or negative input, which hides the badge.
     * Otherwise it truncates like formatRate and wraps the result, so "1.50" gives "+1.5%".
     */
    private fun formatRewardBadge(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        return try {
            val value = BigDecimal(raw)
            if (value <= BigDecimal.ZERO) {
                null
            } else {
                "+${value.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()}%"
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun updateTabBadgeViews() {
        val profile = userStore.getCachedUserProfile()
        // Index i of this list becomes the badge of tab i, so the order must match the tab
        // positions.
        val badgeTexts = listOf(
            formatRewardBadge(profile?.quickUpiRewardRate),
            formatRewardBadge(profile?.otpUpiRewardRate),
            formatRewardBadge(profile?.bankRewardRate),
            formatRewardBadge(profile?.usdtRewardRate),
        )

        // A 4dp lift in pixels; at density 3 it is 12px.
        val badgeUpOffsetPx = 4f * resources.displayMetrics.density

        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val customView = tab.customView ?: continue
            val badgeLayout = customView.findViewById<FrameLayout>(R.id.fl_badge)
            val badgeText = customView.findViewById<TextView>(R.id.tab_badge)
            val badge = badgeTexts.getOrNull(i)
            if (!badge.isNullOrBlank()) {
                badgeLayout?.visibility = View.VISIBLE
                badgeText?.text = badge
                badgeLayout?.translationY = -badgeUpOffsetPx
            } else {
                // INVISIBLE keeps the badge's layout space, so hiding it does not change the tab's
                // measured size.
                badgeLayout?.visibility = View.INVISIBLE
                badgeText?.text = ""
                badgeLayout?.translationY = 0f
            }
        }
    }

    private fun updateTabSelection(tab: TabLayout.Tab?, selected: Boolean) {
        val customView = tab?.customView ?: return
        val titleView = customView.findViewById<TextView>(R.id.tab_title)
        val background = customView.findViewById<View>(R.id.tab_selected_bg)
        // Fixed ARGB colours for the selected and unselected title.
        val selectedColor = 0xFF151F1C.toInt()
        val unselectedColor = 0xFF9AA1AA.toInt()
        
        titleView?.setTextColor(if (selected) selectedColor else unselectedColor)
        
        // 设置加粗
        titleView?.paint?.isFakeBoldText = selected
        titleView?.invalidate()
        
        // 选中时将 tab_selected_bg 改成 visible，否则改成 invisible
        background?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        
        // 强制重新布局
        customView.requestLayout()
        customView.invalidate()
    }

    private fun compactAndStretchTabs() {
        // Assumes the TabLayout's first child is its LinearLayout tab strip; if it is not, the
        // tabs are left untouched.
        val tabStrip = (binding.tabLayout.getChildAt(0) as? LinearLayout) ?: return
        tabStrip.clipChildren = false
        tabStrip.clipToPadding = false
        for (i in 0 until tabStrip.childCount) {
            val child = tabStrip.getChildAt(i) ?: continue
            val lp = child.layoutParams as? LinearLayout.LayoutParams ?: continue
            // Width 0 with weight 1 makes every tab take an equal share of the strip's width.
            lp.width = 0
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.weight = 1f
            child.layoutParams = lp
            child.minimumWidth = 0
            child.minimumHeight = 0
            child.setPadding(child.paddingLeft, 0, child.paddingRight, 0)
            (child as? ViewGroup)?.clipChildren = false
        }
        binding.tabLayout.minimumHeight = 0
        tabStrip.requestLayout()
    }

    private fun showOrderJumpDialogIfNeeded(data: OrderCommonModel?) {
        // The non-null assertion below depends on shouldShowDialog returning true only for data it
        // can show.
        if (!OrderJumpDialog.shouldShowDialog(data)) return

        val dialog = OrderJumpDialog(this)
        dialog.setOrderData(data!!)
        dialog.setOnContinueClickListener { item ->
            // 执行继续操作逻辑
            val status = item.orderStatus.orEmpty()
            // A blank status falls back to the payment screen. Otherwise routing goes through the
            // status, with orderType defaulting to 0 and the appeal type to 1.
            if (status.isNotBlank()) {
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    status,
                    item.platformOrder.orEmpty(),
                    item.orderType ?: 0,
                    item.payType,
                    item.autoDisplayAppealType ?: 1,
                    false
                )
            } else {
                // Fallback if no status
                BuyPaymentActivity.start(this, item.platformOrder.orEmpty())
            }
        }
        // Cancel opens the cancel screen for the same platform order with a true flag and the
        // order type, which defaults to 0.
        dialog.setOnCancelClickListener { item ->
            BuyCancelOrderActivity.start(this, item.platformOrder.orEmpty(), true, item.orderType ?: 0)
        }
        dialog.show()
    }

    private fun loadData() {
        viewModel.fetchPayTypes()
        viewModel.checkVerificationStatus()
    }

    /**
     * 发送 WebSocket 请求，响应通过 callback 回传。
     * memberId 未就绪时暂存请求，待连接建立后再发送。
     *
     * @param orderType 1-快捷 OTP(OtpUPI), 2-银行卡转账(Bank)
     * @param requestType REQUEST_TYPE_OTP_UPI / REQUEST_TYPE_BANK
     * @param callback WebSocket 响应回调
     */
    fun sendToWebSocket(orderType: Int, requestType: String, callback: (List<BuyInModelItem>) -> Unit = {}) {
        val memberId = wsMemberId
        if (memberId.isNullOrBlank()) {
            // Only one request is kept, so a newer call overwrites an older pending one.
            pendingWsRequest = Triple(orderType, requestType, callback)
            Log.d(TAG, "skip ws request: memberId is empty, requestType=$requestType")
            return
        }
        val json = WsRequestFactory.buildBuyRequest(memberId, orderType)
        // A missing manager counts as not sent. A failed send is only logged, and its callback is
        // never called.
        val sent = wsManager?.sendRequest(json, requestType, callback) ?: false
        if (!sent) {
            Log.d(TAG, "ws send failed, requestType=$requestType, orderType=$orderType")
        }
    }

    /**
     * Tab 切换时通过 WebSocket 请求支付通道和价格数据
     * 1: OtpUPI -> orderType=1
     * 2: Bank -> orderType=2
     */
    private fun onTabChangedForWebSocket(position: Int) {
        val memberId = wsMemberId
        // Unlike sendToWebSocket, this drops the tab request when memberId is missing instead of
        // keeping it pending.
        if (memberId.isNullOrBlank()) {
            Log.d(TAG, "onTabChangedForWebSocket: skip, wsMemberId is null")
            return
        }
        when (position) {
            1 -> {
                Log.d(TAG, "onTabChangedForWebSocket: tab=OtpUPI, sending ws subscribe orderType=1")
                sendWsBuyRequest(orderType = 1, requestType = REQUEST_TYPE_OTP_UPI)
            }
            2 -> {
                Log.d(TAG, "onTabChangedForWebSocket: tab=Bank, sending ws subscribe orderType=2")
                sendWsBuyRequest(orderType = 2, requestType = REQUEST_TYPE_BANK)
            }
            else -> Unit
        }
    }

    /** 发送 Buy ws 请求并直接更新 ViewModel 列表 */
    private fun sendWsBuyRequest(orderType: Int, requestType: String) {
        // The callback writes to the same ViewModel list as the manager's default listener set in
        // initBuyWebSocket.
        sendToWebSocket(orderType, requestType) { buyList ->
            viewModel.updateBuyListFromWs(buyList)
        }
    }

    /** memberId 未就绪时暂存的 ws 请求 */
    private var pendingWsRequest: Triple<Int, String, (List<BuyInModelItem>) -> Unit>? = null

    private fun flushPendingWsRequestIfNeeded() {
        val pending = pendingWsRequest ?: return
        // The field is cleared before resending, so the same request is not sent twice by a later
        // flush.
        pendingWsRequest = null
        sendToWebSocket(pending.first, pending.second, pending.third)
    }

    /** 页面启动时初始化 WebSocket 管理器并建立连接，缓存中无 memberId 时先拉取用户信息 */
    private fun initBuyWebSocket() {
        // Any list the manager delivers without a request callback also goes to the ViewModel.
        wsManager = BuyAmountListWsManager { buyList ->
            viewModel.updateBuyListFromWs(buyList)
        }
        val memberId = userStore.getCachedUserProfile()?.memberId
        if (!memberId.isNullOrBlank()) {
            wsMemberId = memberId
            wsManager?.connect(memberId)
            flushPendingWsRequestIfNeeded()
            return
        }
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed. A failure is
        // caught by runCatching and ignored, which leaves wsMemberId null, so onResume has nothing
        // to reconnect.
        lifecycleScope.launch {
            runCatching { userRepository.getUserProfile() }
                .onSuccess { response ->
                    val profile = response.data
                    if (response.isSuccess && profile != null) {
                        // The profile is saved first because updateTabBadgeViews reads the cached
                        // profile, not this response.
                        userStore.saveUserProfile(profile)
                        updateTabBadgeViews()
                        profile.memberId?.takeIf { it.isNotBlank() }?.let {
                            wsMemberId = it
                            wsManager?.connect(it)
                            flushPendingWsRequestIfNeeded()
                        }
                    }
                }
        }
    }

}
