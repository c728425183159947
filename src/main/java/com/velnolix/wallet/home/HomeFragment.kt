/*
 * Drives the wallet home screen: banner pager, total assets, buy and sell entries, a two-tab FAQ
 * list read from string arrays, and the in-progress order list. Most data comes from HomeViewModel
 * LiveData, which loadData, onResume and the bell refresh request. A chain of dialogs is
 * coordinated through shared flags. onResume may request the daily announcement, its observer
 * shows the announcement queue, and only after announcementDialogIsAlreadyShow is set can the KYC
 * disconnection warning appear for an order with kycLinkStatus 0. Banner taps are routed by
 * substrings of the redirect URL, and update prompts go through a child UpdateDialogFragment whose
 * result bundle starts the download or marks the version skipped.
 */
package com.velnolix.wallet.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.constants.Constants
import com.velnolix.wallet.common.dialog.UpdateDialogFragment
import com.velnolix.wallet.common.util.AppUpdateDownloader
import com.velnolix.wallet.common.util.AppVersionUtil
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.OrderJumpDialog
import com.velnolix.wallet.common.widget.TopTitleView
import com.velnolix.wallet.data.model.AppInfoBean
import com.velnolix.wallet.data.model.DailyAnnouncement
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.model.ProcessingOrder
import com.velnolix.wallet.data.model.QaBean
import com.velnolix.wallet.data.model.VerificationStatusModel
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.databinding.FragmentHomeBinding
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.home.adapter.BannerImageAdapter
import com.velnolix.wallet.home.adapter.HomeQaAdapter
import com.velnolix.wallet.home.adapter.OrderAdapter
import com.velnolix.wallet.home.buy.activity.BuyActivity
import com.velnolix.wallet.home.buy.activity.BuyCancelOrderActivity
import com.velnolix.wallet.home.buy.activity.BuyPaymentActivity
import com.velnolix.wallet.home.helper.DailyAnnounceDialogManager
import com.velnolix.wallet.home.model.BannerBean
import com.velnolix.wallet.home.sell.activity.SellHomeActivity
import com.velnolix.wallet.home.sell.dialog.KycDisconnectionWarningDialogFragment
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.settings.ActivitiesDetailsActivity
import com.velnolix.wallet.mine.settings.WebCommonActivity
import com.velnolix.wallet.mine.settings.WebCommonVideoActivity
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import com.velnolix.wallet.task.activity.GuildActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.velnolix.wallet.data.model.UserProfile
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * 首页用户总资产：最多 2 位小数，向下取整。
 */
internal fun formatHomeTotalAssets(profile: UserProfile?): String {
    // A null profile shows as 0. Scaling with DOWN truncates toward zero, so 1234.567 becomes
    // 1234.56 and -1.239 becomes -1.23, never rounded up.
    val bd = BigDecimal.valueOf(profile?.balance ?: 0.0).setScale(2, RoundingMode.DOWN)
    // The pattern groups thousands and drops trailing zeros, so 1234.50 prints as 1,234.5 and
    // 1234.00 as 1,234. Separators follow the app locale; where the comma is the decimal mark, the
    // first prints as 1.234,5.
    val decimalFormat = DecimalFormat(
        "#,##0.##",
        DecimalFormatSymbols(LanguageUtil.getAppLocale())
    )
    // Keeps the formatter consistent with the truncation above; after setScale(2) there are no
    // further digits for it to round.
    decimalFormat.roundingMode = RoundingMode.DOWN
    return decimalFormat.format(bd)
}

/**
 * 首页容器：负责首页模块调度
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * UpdateDialogFragment.newInstance in showUpdate and the listener in
     * registerUpdateDialogListener must use this same key, or results never arrive.
     */
    companion object {
        private const val UPDATE_DIALOG_REQUEST_KEY = "home_update_dialog_request"
    }

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so late callbacks check _binding or isAdded first.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    private val viewModel: HomeViewModel by viewModels()
    @Inject
    lateinit var customerServiceStore: CustomerServiceStore


    /**
     * Both are created once per fragment instance and survive view recreation; taps on in-progress
     * orders go to handleOrderClick.
     */
    private val qaAdapter by lazy { HomeQaAdapter() }
    private val orderAdapter by lazy { OrderAdapter(this::handleOrderClick) }
    /**
     * Built on the first banner emission and dropped in onDestroyView, so a recreated view gets a
     * new adapter set on its own pager.
     */
    private var bannerAdapter: BannerImageAdapter? = null
    /**
     * Makes hideBannerSkeleton act once per load; showBannerSkeleton clears it again.
     */
    private var bannerSkeletonHidden = false

    /**
     * Latest status from the view model. While it is still null, neither guard in handleBuyEntry
     * or handleSellEntry matches, so both open their normal screens.
     */
    private var verificationStatus: VerificationStatusModel? = null
    /**
     * True from sending an announcement request until its observer runs. It blocks duplicate
     * requests and makes the observer ignore any other value, including the last value LiveData
     * redelivers to a new view's observer.
     */
    private var waitingAnnouncementResponse = false
    /**
     * Set while DailyAnnounceDialogManager shows its queue, so a second batch does not start a
     * parallel queue.
     */
    private var announcementDialogShowing = false
    /**
     * Gate for the KYC warning. It is false while an announcement request or queue is pending, and
     * true once there was nothing to show, it was already shown today, or the queue finished.
     */
    private var announcementDialogIsAlreadyShow = false
    /**
     * The dialog currently shown; its appInfo is read back when the result bundle arrives.
     */
    private var updateDialogFragment: UpdateDialogFragment? = null
    /**
     * Created on the first update and reused for later downloads while this fragment instance
     * lives.
     */
    private var appUpdateDownloader: AppUpdateDownloader? = null
    /**
     * Last processing-orders result, scanned by showKycDisconnectionWarningDialog.
     */
    private var processingOrderList: List<ProcessingOrder> = emptyList()

    /**
     * Used only to look up announcement bodies for banner taps.
     */
    private val userRepository = UserRepository()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 适配刘海屏：为顶部标题栏添加状态栏高度的padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 查找TopTitleView并添加状态栏高度的padding
            v.findViewById<TopTitleView>(R.id.top_title_view)
                ?.let { topTitleView ->
                    topTitleView.setPadding(
                        topTitleView.paddingLeft,
                        systemBars.top, // 添加状态栏高度
                        topTitleView.paddingRight,
                        topTitleView.paddingBottom
                    )
                }
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // The update result listener is registered against viewLifecycleOwner before loadData and
        // onResume start the fetches that can open the update dialog.
        initView()
        registerUpdateDialogListener()
        setupObservers()
        loadData()
    }

    private fun initView() {
        binding.ivBell.setOnClickListener {
            // The bell is a manual refresh. It covers everything loadData loads plus processing
            // orders and the daily announcement, but not app info.
            refreshHomePage()
        }
        // The skeleton pulses until the banner adapter's load callback or an empty banner list
        // hides it.
        showBannerSkeleton()
        // 常见问题列表
        binding.rvQa.layoutManager = LinearLayoutManager(context)
        binding.rvQa.adapter = qaAdapter

        // 进行中订单列表
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = orderAdapter

        // The tab is checked before the listener below is attached, so this line does not call
        // loadQaData; the explicit loadQaData(0) fills the list.
        binding.rbNew.isChecked = true

        // 常见问题单选切换
        binding.rbQa.setOnCheckedChangeListener { _, id ->
            when (id) {
                // Tab 0 is the new-user set and tab 1 the transaction set; any other id is
                // ignored.
                R.id.rb_new -> loadQaData(0)
                R.id.rb_transaction -> loadQaData(1)
            }
        }
        // 初始化问题列表
        loadQaData(0)

        // 买币按钮
        binding.buyBg.setOnClickListener {
            handleBuyEntry()
        }

        // 卖币按钮
        binding.sellBg.setOnClickListener {
            handleSellEntry()
        }
        binding.ivBuyRule.setOnClickListener {
            openBuyTutorial()
        }
        binding.tvBuyRule.setOnClickListener {
            openBuyTutorial()
        }
        binding.ivSellRule.setOnClickListener {
            openSellTutorial()
        }
        binding.tvSellRule.setOnClickListener {
            openSellTutorial()
        }

        binding.ivCustomer.setOnClickListener {
            HelpCenterActivity.start(requireContext())
        }

        binding.ivUserNotice.setOnClickListener {
            WebCommonActivity.start(
                requireActivity(),
                getString(R.string.mine_information_for_users),
                Constants.USER_TUTORIAL,
                true
            )
        }
    }

    private fun refreshHomePage() {
        loadData()
        viewModel.fetchProcessingOrders()
        maybeRequestDailyAnnouncement()
    }

    // 加载问答数据
    private fun loadQaData(transaction: Int) {
        // Questions and answers are paired by index. A question with no matching answer gets an
        // empty answer, and surplus answers are dropped. Any value other than 0 selects the
        // transaction arrays.
        val questionRes =
            if (transaction == 0) R.array.new_question else R.array.trans_question
        val answerRes =
            if (transaction == 0) R.array.new_answer else R.array.trans_answer

        val questions = resources.getStringArray(questionRes)
        val answers = resources.getStringArray(answerRes)

        val qaList =
            questions.mapIndexed { index, question ->
                val answer = answers.getOrNull(index).orEmpty()
                QaBean(question, answer)
            }

        qaAdapter.setData(qaList)
    }

    /**
     * 设置观察者
     */
    private fun setupObservers() {
        // 监听banner数据
        viewModel.bannerList.observe(viewLifecycleOwner) { typeList ->
            // 取 bannerOne 转换为 BannerBean 列表
            val bannerList =
                typeList.bannerOne?.map { home ->
                    BannerBean(
                        home.id.toString(),
                        home.bannerImageUrl.orEmpty(),
                        home.redirectUrl.orEmpty(),
                        home.linkType,
                        home.sortOrder
                    )
                } ?: emptyList()

            // Only bannerOne entries are shown, and a null bannerOne counts as empty. The first
            // emission builds the adapter and binds the pager; later ones only replace its data.
            val adapterValue = bannerAdapter
            if (adapterValue == null) {
                bannerAdapter =
                    BannerImageAdapter(
                        requireContext(),
                        bannerList,
                        ::handleBannerClick,
                        ::hideBannerSkeleton
                    )
                binding.vpBanner.setAdapter(bannerAdapter)
            } else {
                adapterValue.setDatas(bannerList)
            }

            // Otherwise hiding is left to the hideBannerSkeleton callback given to the adapter.
            if (bannerList.isEmpty()) {
                // 空数据即当前加载已完成。
                hideBannerSkeleton()
            }
        }

        // 监听用户资产信息
        viewModel.userProfile.observe(viewLifecycleOwner) { profile ->
            binding.tvTotalAssets.text = formatHomeTotalAssets(profile)
        }

        // 监听认证状态
        viewModel.verificationStatus.observe(viewLifecycleOwner) { status ->
            verificationStatus = status
        }

        // 监听每日页面公告
        viewModel.dailyAnnouncement.observe(viewLifecycleOwner) { announcements ->
            if (!waitingAnnouncementResponse) return@observe
            // Cleared first, so later emissions are ignored until a new request is made.
            waitingAnnouncementResponse = false
            // Read before either branch clears it; the value only decides whether the else branch
            // must reset it.
            val shouldLoginRefresh = MMKVUtil.getBoolean("pending_login_home_announce", false)
            // A non-empty list records today, clears the login flag and queues the dialogs; the
            // KYC warning then waits for the queue's finish callback. An empty or null list opens
            // the gate and tries the warning at once.
            if (!announcements.isNullOrEmpty()) {
                // 标记今天已显示公告，首页onResume时，要根据该日期判断是否需要弹出公告弹框
                markAnnouncementShownToday()
                MMKVUtil.putBoolean("pending_login_home_announce", false)
                showAnnouncementQueue(announcements)
            } else {
                if (shouldLoginRefresh) MMKVUtil.putBoolean("pending_login_home_announce", false)
                // 后台无公告数据
                announcementDialogIsAlreadyShow = true
                showKycDisconnectionWarningDialog()
            }
        }

        // 监听进行中订单
        viewModel.processingOrders.observe(viewLifecycleOwner) { response ->
            val orders = response?.map { it.toProcessingOrder() } ?: emptyList()
            // Stored for the KYC check. An empty or null response shows the empty layout and hides
            // the list.
            processingOrderList = orders
            orderAdapter.setData(orders)
            // tvTradeTips值为订单数量
            binding.tvTradeTips.text = getString(R.string.home_order_number, orders.size)
            val hasOrders = orders.isNotEmpty()
            binding.rv.visibility = if (hasOrders) View.VISIBLE else View.GONE
            binding.layoutEmpty.visibility = if (hasOrders) View.GONE else View.VISIBLE
            // Either the orders or the announcement step may finish last, so both try the warning.
            // The gate and the tag check keep it to one dialog.
            showKycDisconnectionWarningDialog()
        }

        viewModel.orderJumpStatus.observe(viewLifecycleOwner) { data ->
            showOrderJumpDialogIfNeeded(data)
        }

        viewModel.appInfo.observe(viewLifecycleOwner) { data ->
            val currentVersion =
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()
            val latestVersion = data.appVersion.orEmpty()
            // A non-forced version the user deferred stays hidden. A forced update (isForcedUpdate
            // == 1) ignores the skipped mark.
            if (data.isForcedUpdate != 1 && AppVersionUtil.isSkippedVersion(latestVersion)) return@observe
            // Shown only when AppVersionUtil.isUpdateAvailable accepts the installed versionName
            // against the server version; showUpdate ignores repeats while a dialog is attached.
            if (AppVersionUtil.isUpdateAvailable(currentVersion, latestVersion)) {
                showUpdate(data)
            }
        }
    }

    /**
     * Runs for each orderJumpStatus emission, which loadData requests. The data!! below relies on
     * shouldShowDialog having returned true.
     */
    private fun showOrderJumpDialogIfNeeded(data: OrderCommonModel?) {
        if (!OrderJumpDialog.shouldShowDialog(data)) {
            return
        }

        // Continue with a non-blank status jumps as a buy order through OrderStatusJumpUtil. A
        // missing orderType becomes 0 and a missing autoDisplayAppealType becomes 1, while a blank
        // status opens the payment page directly. Cancel opens the cancel screen.
        OrderJumpDialog(requireContext()).apply {
            setOrderData(data!!)
            setOnContinueClickListener { order ->
                val orderStatus = order.orderStatus.orEmpty()
                if (orderStatus.isNotBlank()) {
                    OrderStatusJumpUtil.orderStatusBuyJumpPage(
                        requireContext(),
                        orderStatus,
                        order.platformOrder.orEmpty(),
                        order.orderType ?: 0,
                        order.payType,
                        order.autoDisplayAppealType ?: 1,
                        true
                    )
                } else {
                    val intent = Intent(requireContext(), BuyPaymentActivity::class.java)
                    intent.putExtra("platformOrder", order.platformOrder)
                    intent.putExtra("payType", order.payType)
                    startActivity(intent)
                }
            }
            setOnCancelClickListener { order ->
                BuyCancelOrderActivity.start(
                    requireContext(),
                    order.platformOrder.orEmpty(),
                    true,
                    order.orderType ?: 0
                )
            }
            show()
        }
    }

    /**
     * 处理订单点击事件
     */
    private fun handleOrderClick(order: ProcessingOrder) {
        // For both order kinds a positive autoDisplayAppealType wins over displayAppealType: 0
        // with 2 gives 2, 3 with 2 gives 3, null gives displayAppealType. Sell orders also pass
        // isParentOrder; buy orders pass sourceOrderType when it is positive, else orderType.
        if (order.isSellOrder()) {
            OrderStatusJumpUtil.orderStatusSellJumpPage(
                requireContext(),
                order.orderStatus.toString(),
                order.platformOrder,
                order.isParentOrder,
                order.autoDisplayAppealType?.takeIf { it > 0 } ?: order.displayAppealType,
                true
            )
        } else {
            // Tapping a buy order with status 13 does nothing.
            if (order.orderStatus == 13) {
                return
            }
            OrderStatusJumpUtil.orderStatusBuyJumpPage(
                requireContext(),
                order.orderStatus.toString(),
                order.platformOrder,
                order.sourceOrderType?.takeIf { it > 0 } ?: order.orderType,
                order.payType,
                order.autoDisplayAppealType?.takeIf { it > 0 } ?: order.displayAppealType,
                true
            )
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: announcement, activity, sell tutorial,
     * buy tutorial, then a plain web page. A URL containing both 'announcement/' and
     * 'activity/detail?id=' is handled as an announcement, and an empty URL is ignored.
     */
    private fun handleBannerClick(banner: BannerBean) {
        val redirectUrl = banner.redirectUrl
        if (TextUtils.isEmpty(redirectUrl)) {
            return
        }
        if (isAnnouncementBannerUrl(redirectUrl)) {
            openAnnouncementBanner(redirectUrl)
            return
        }
        if (isActivityBannerUrl(redirectUrl)) {
            val activityId = parseActivityBannerId(redirectUrl)
            // An activity link without a positive numeric id, such as id=0 or id=abc, falls back
            // to the web page.
            if (activityId != null && activityId > 0) {
                ActivitiesDetailsActivity.start(requireActivity(), activityId)
            } else {
                openBannerInWeb(redirectUrl)
            }
            return
        }
        if (isSellTutorialBannerUrl(redirectUrl)) {
            WebCommonVideoActivity.start(
                requireActivity(),
                getString(R.string.sale_tutorial),
                Constants.SellTutorialUrl
            )
            return
        }
        if (isBuyTutorialBannerUrl(redirectUrl)) {
            WebCommonVideoActivity.start(
                requireActivity(),
                getString(R.string.buy_tutorial),
                Constants.BuyTutorialUrl
            )
            return
        }
        openBannerInWeb(redirectUrl)
    }

    private fun openAnnouncementBanner(redirectUrl: String) {
        // A link whose id cannot be parsed as a number opens as a web page.
        val announcementId = parseAnnouncementBannerId(redirectUrl)
        if (announcementId == null) {
            openBannerInWeb(redirectUrl)
            return
        }

        lifecycleScope.launch {
            // A failed call, including one that throws, becomes null and falls back to the web
            // page. Only the first 100 entries of page 1 are searched, so an id outside them also
            // falls back.
            val response = runCatching {
                // banner 中的 id 来源是 announcementList 的 id；
                // 本地列表中无正文时直接用 WebView 打开链接
                userRepository.getAnnouncementList(1, 100)
            }.getOrNull()

            // The fragment may have been detached while the request ran, and requireActivity would
            // throw then.
            if (!isAdded) return@launch

            val localAnnouncement = response?.data?.list?.firstOrNull { it.id == announcementId }
            if (response?.isSuccess != true || localAnnouncement == null || localAnnouncement.announcementContent.isNullOrBlank()) {
                openBannerInWeb(redirectUrl)
                return@launch
            }

            // Passes the stored body with false, where openBannerInWeb passes the URL with true.
            WebActivity.start(
                requireActivity(),
                getString(R.string.announcement_details),
                localAnnouncement.announcementContent,
                false
            )
        }
    }

    /**
     * These four matchers do case-insensitive substring tests anywhere in the URL, not just in its
     * path.
     */
    private fun isActivityBannerUrl(redirectUrl: String): Boolean {
        return redirectUrl.contains("activity/detail?id=", ignoreCase = true)
    }

    private fun isAnnouncementBannerUrl(redirectUrl: String): Boolean {
        return redirectUrl.contains("announcement/", ignoreCase = true)
    }

    private fun isBuyTutorialBannerUrl(redirectUrl: String): Boolean {
        return redirectUrl.contains("buy-tutorial", ignoreCase = true)
    }

    private fun isSellTutorialBannerUrl(redirectUrl: String): Boolean {
        return redirectUrl.contains("sell-tutorial", ignoreCase = true)
    }

    /**
     * Tries the standard id query parameter first. If it is missing or not a number, the fallback
     * takes the text after 'activity/detail?id=' up to the next '&'. In a hash route such as
     * '#/activity/detail?id=42&a=1', the query sits inside the fragment, so getQueryParameter
     * returns null and the fallback yields 42.
     */
    private fun parseActivityBannerId(redirectUrl: String): Long? {
        return Uri.parse(redirectUrl).getQueryParameter("id")?.toLongOrNull()
            ?: redirectUrl.substringAfter("activity/detail?id=", "")
                .substringBefore("&")
                .toLongOrNull()
    }

    /**
     * Uses the last path segment when it is numeric, so '/announcement/15' gives 15. Otherwise it
     * takes the text after the last '/' up to '?', so a hash route like '#/announcement/15?x=1'
     * also gives 15.
     */
    private fun parseAnnouncementBannerId(redirectUrl: String): Long? {
        val segments = Uri.parse(redirectUrl).pathSegments
        val idSegment = segments.lastOrNull()
        idSegment?.toLongOrNull()?.let { return it }
        return redirectUrl.substringAfterLast("/").substringBefore("?").toLongOrNull()
    }

    /**
     * Shared fallback for unmatched or unresolved banners: opens the raw URL under the
     * announcement-details title.
     */
    private fun openBannerInWeb(redirectUrl: String) {
        WebActivity.start(
            requireActivity(),
            getString(R.string.announcement_details),
            redirectUrl,
            true
        )
    }


    /**
     * 加载数据
     */
    private fun loadData() {
        // The skeleton restarts on every reload and waits for the new banner result.
        showBannerSkeleton()
        viewModel.fetchBannerList()
        viewModel.fetchUserProfile()
        viewModel.fetchVerificationStatus()
        viewModel.checkOrderJumpStatus()
    }

    /**
     * Also runs on first display, right after loadData, so profile and status are requested twice
     * then.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchUserProfile()
        viewModel.fetchVerificationStatus()
        viewModel.fetchProcessingOrders()
        viewModel.fetchAppInfo()
        maybeRequestDailyAnnouncement()
    }

    private fun showUpdate(appInfo: AppInfoBean) {
        // An attached dialog is kept as is. A detached one is dismissed and replaced with a dialog
        // for the new info.
        updateDialogFragment?.takeIf { it.isAdded }?.let { return }
        updateDialogFragment?.dismissAllowingStateLoss()
        updateDialogFragment =
            UpdateDialogFragment.newInstance(
                appInfo,
                UPDATE_DIALOG_REQUEST_KEY
            )
        updateDialogFragment?.show(childFragmentManager, "HomeUpdateDialog")
    }

    private fun registerUpdateDialogListener() {
        // Bound to viewLifecycleOwner, so results arrive only while the view exists; result_action
        // in the bundle chooses between downloading and deferring.
        childFragmentManager.setFragmentResultListener(
            UPDATE_DIALOG_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            when (bundle.getString("result_action")) {
                "action_update" -> {
                    updateDialogFragment?.appInfo?.let(::startAppUpdate)
                }

                "action_later" -> {
                    // Deferring a non-forced update that has a version marks it skipped, which the
                    // appInfo observer then honours; forced updates are never marked.
                    val info = updateDialogFragment?.appInfo
                    val latestVersion = info?.appVersion.orEmpty()
                    if (info?.isForcedUpdate != 1 && latestVersion.isNotBlank()) {
                        AppVersionUtil.markSkippedVersion(latestVersion)
                    }
                    updateDialogFragment = null
                }
            }
        }
    }

    private fun startAppUpdate(appInfo: AppInfoBean) {
        // A blank URL shows an error and calls resetUpdateState instead of starting a download.
        val downloadUrl = appInfo.downloadUrl.orEmpty()
        if (downloadUrl.isBlank()) {
            ToastUtil.show(getString(R.string.app_update_download_error))
            updateDialogFragment?.resetUpdateState()
            return
        }

        // Starting an update clears any skipped mark for this version.
        AppVersionUtil.clearSkippedVersion(appInfo.appVersion)
        val downloader =
            appUpdateDownloader ?: AppUpdateDownloader(requireActivity(), this).also {
                appUpdateDownloader = it
            }
        // Callbacks in order: progress goes to the dialog, completion dismisses and forgets it,
        // and failure shows the message and resets the dialog.
        downloader.start(
            downloadUrl,
            getString(R.string.app_name) + ".apk",
            { progress ->
                updateDialogFragment?.setProgress(progress)
            },
            {
                updateDialogFragment?.dismissAllowingStateLoss()
                updateDialogFragment = null
            },
            { message ->
                ToastUtil.show(message)
                updateDialogFragment?.resetUpdateState()
            }
        )
    }

    private fun handleBuyEntry() {
        // An unfinished guide (buyGuideStatus 0) opens the buy guide. A buyStatus of "0" routes to
        // customer service, and anything else opens the buy screen.
        if (verificationStatus?.buyGuideStatus == 0) {
            GuildActivity.start(requireContext(), "BUY_GUILD")
            return
        }
        if (verificationStatus?.buyStatus == "0") {
            customerServiceStore.openCustomerService(requireContext())
            return
        }
        BuyActivity.start(requireContext())
    }

    private fun handleSellEntry() {
        // Same order of checks as handleBuyEntry, using the sell fields and the sale guide.
        if (verificationStatus?.sellGuideStatus == 0) {
            GuildActivity.start(requireContext(), "SALE_GUILD")
            return
        }
        if (verificationStatus?.sellStatus == "0") {
            customerServiceStore.openCustomerService(requireContext())
            return
        }
        SellHomeActivity.start(requireContext())
    }

    private fun openBuyTutorial() {
        WebCommonVideoActivity.start(
            requireActivity(),
            getString(R.string.buy_tutorial),
            Constants.BuyTutorialUrl
        )
    }

    private fun openSellTutorial() {
        WebCommonVideoActivity.start(
            requireActivity(),
            getString(R.string.sale_tutorial),
            Constants.SellTutorialUrl
        )
    }

    private fun maybeRequestDailyAnnouncement() {
        // Called from onResume and the bell; it returns at once while a request is pending.
        if (waitingAnnouncementResponse) return
        // 登录进入首页时始终拉取公告，不受当日缓存影响
        val shouldLoginRefresh =
            MMKVUtil.getBoolean("pending_login_home_announce", false)
        // 今天是否已经弹过公告
        val alreadyShownToday =
            MMKVUtil.getString("home_announce_last_shown_date", "") == todayKey()

        // 公告已经弹框，不是登录首次弹框，直接走 KYC 断连提醒弹框（不重复请求后台接口）
        if (!shouldLoginRefresh && alreadyShownToday) {
            announcementDialogIsAlreadyShow = true
            showKycDisconnectionWarningDialog()
            return
        }

        // Set before fetching so the observer accepts the response to this request. Closing the
        // gate holds back the KYC warning until that response is handled.
        waitingAnnouncementResponse = true
        // 每次请求公告前，重置状态
        announcementDialogIsAlreadyShow = false

        // 按当前语言请求每日公告
        viewModel.fetchDailyAnnouncement(LanguageUtil.getCurrentLanguageHead())
    }


    private fun showAnnouncementQueue(announcements: List<DailyAnnouncement>) {
        // The finish callback opens the gate and tries the warning. The other callback only clears
        // the showing flag and opens the buy screen, leaving the gate closed.
        if (!isAdded || announcementDialogShowing) return
        announcementDialogShowing = true
        DailyAnnounceDialogManager(
            this,
            announcements,
            {
                announcementDialogShowing = false
                announcementDialogIsAlreadyShow = true
                showKycDisconnectionWarningDialog()
            },
            {
                announcementDialogShowing = false
                BuyActivity.start(requireContext())
            }
        ).showNext()
    }

    /**
     * Shows nothing unless the fragment is added, the gate is open, and no warning is already in
     * the child manager. It also needs a processing order with kycLinkStatus 0 that has kycInfoVo.
     * Only the first such order is checked; if it lacks kycInfoVo, later orders are not tried.
     */
    private fun showKycDisconnectionWarningDialog() {
        // 弹框判定
        if (!isAdded) return
        // 公告弹框状态判定
        if (!announcementDialogIsAlreadyShow) return
        // 避免重复弹框
        val existingDialog =
            childFragmentManager.findFragmentByTag(
                "KycDisconnectionWarningDialogFragment"
            )
        if (existingDialog != null) return

        // 订单判定，查第一条 kycLinkStatus==0
        val targetOrder = processingOrderList.firstOrNull { it.kycLinkStatus == 0 }

        targetOrder?.kycInfoVo?.let { reminder ->
            val kycInfoJson = GsonUtils.toJson(reminder)
            // The reminder is passed to newInstance as JSON, with an empty dismiss callback.
            KycDisconnectionWarningDialogFragment.newInstance(kycInfoJson) {}.show(
                childFragmentManager,
                "KycDisconnectionWarningDialogFragment"
            )
        }
    }

    // 记录今天已经弹过公告，今天不再弹
    private fun markAnnouncementShownToday() {
        MMKVUtil.putString("home_announce_last_shown_date", todayKey())
    }

    /**
     * Local yyyy-MM-dd date compared as a string with the stored key, so announcements can show
     * again on the next calendar day.
     */
    private fun todayKey(): String =
        LanguageUtil.getDateTimeFormat("yyyy-MM-dd").format(Date())


    override fun onDestroyView() {
        super.onDestroyView()
        // 关闭/销毁时,停止骨架加载动画
        _binding?.bannerSkeleton?.clearAnimation()
        // Per-view state is reset so a recreated view starts clean. Announcement requests are
        // allowed again, and the next banner emission builds an adapter for the new pager.
        updateDialogFragment = null
        waitingAnnouncementResponse = false
        announcementDialogShowing = false
        announcementDialogIsAlreadyShow = false
        processingOrderList = emptyList()
        bannerAdapter = null
        _binding = null
    }

    /**
     * Does nothing without a view. Alpha pulses between 0.55 and 1 over 900 ms, reversing forever
     * until hideBannerSkeleton clears it; clearing first restarts the pulse from the start.
     */
    private fun showBannerSkeleton() {
        if (_binding == null) return
        bannerSkeletonHidden = false
        binding.bannerSkeleton.visibility = View.VISIBLE
        binding.bannerSkeleton.clearAnimation()
        binding.bannerSkeleton.startAnimation(
            AlphaAnimation(0.55f, 1f).apply {
                duration = 900
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        )
    }

    private fun hideBannerSkeleton() {
        // Later calls after the first hide do nothing until showBannerSkeleton resets the flag,
        // and calls after the view is gone do nothing.
        if (_binding == null || bannerSkeletonHidden) return
        bannerSkeletonHidden = true
        binding.bannerSkeleton.clearAnimation()
        binding.bannerSkeleton.visibility = View.GONE
    }
}
