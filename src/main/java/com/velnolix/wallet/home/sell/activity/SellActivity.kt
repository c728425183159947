/*
 * Drives the sell screen. It reads a JSON SellModel and reward-card extras from the launching
 * Intent, then fills the balance, benefit options, minimum-limit presets and payment method from
 * that model and from SellViewModel LiveData, validating the amount on every edit. A sell tap runs
 * local checks, may show a risk or unban dialog, then calls viewModel.beforeSell. The
 * beforeSellResult observer either submits through performSell or, by response code, opens an OTP
 * reconnect, limit or disabled dialog; a verified OTP submits the same order. sellResult opens the
 * matching screen for one order or a notice dialog for several. UI callbacks write
 * selectedPaymentInfo, sellStrategy and the preset flags, and the observers read them later.
 */
package com.velnolix.wallet.home.sell.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.KycStatusUtil
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.AllPaymentInfoModel
import com.velnolix.wallet.data.model.SelectUpiModel
import com.velnolix.wallet.data.model.SellModel
import com.velnolix.wallet.data.model.SellReq
import com.velnolix.wallet.data.model.SellRewardConfigDetailModel
import com.velnolix.wallet.data.model.SplitOrderModel
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.SellViewModel
import com.velnolix.wallet.databinding.ActivitySellBinding
import com.velnolix.wallet.databinding.LayoutSellUpiBinding
import com.velnolix.wallet.home.sell.adapter.SellMinLimitAdapter
import com.velnolix.wallet.home.sell.adapter.SellRewardConfigAdapter
import com.velnolix.wallet.home.sell.adapter.SellSplitOrderAdapter
import com.velnolix.wallet.home.sell.adapter.SellUpiPopupAdapter
import com.velnolix.wallet.home.sell.dialog.SellNoticeDialogFragment
import com.velnolix.wallet.home.sell.dialog.SellUpiDisableDialogFragment
import com.velnolix.wallet.home.sell.dialog.SellUpiDisableNewDialogFragment
import com.velnolix.wallet.home.sell.dialog.SellUpiRiskWarningDialogFragment
import com.velnolix.wallet.home.sell.dialog.SetPayPwdDialogFragment
import com.velnolix.wallet.home.sell.dialog.SmSCheckDialog
import com.velnolix.wallet.home.sell.dialog.UPICountLimitDialogFragment
import com.velnolix.wallet.mine.settings.SetPayPwdActivity
import com.velnolix.wallet.order.activity.OrderSellMatchingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

/**
 * 卖币页面
 *
 * - 卡片选择使用 RecyclerView Adapter + BottomSheetDialog
 */
@AndroidEntryPoint
class SellActivity : Hilt_SellActivity<SellViewModel, ActivitySellBinding>() {

    /**
     * Owns every network call on this screen; results come back as LiveData handled in observeData
     * and observeSellData.
     */
    override val viewModel: SellViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySellBinding {
        return ActivitySellBinding.inflate(inflater)
    }

    /**
     * Parsed from the Intent JSON and replaced by each sellPageData result. Most amount handlers
     * return early while it is null, so nothing validates until one of the two is present.
     */
    private var sellModel: SellModel? = null
    /**
     * 0 for a normal sell, 1 for selling a reward card. With 1 the amount comes from
     * rewardCardSellAmount, input and payment picking are locked, and sellPageData is fetched
     * instead of the reward config.
     */
    private var rewardCardSellFlag: Int = 0
    private var rewardCardSellAmount: String? = null
    private var rewardCardSellId: String? = null
    /**
     * Starts as TYPE_UPI and is overwritten by a non-null SellModel.type. TYPE_BANK_CARD makes the
     * screen list and show bank cards; any other value lists UPI entries.
     */
    private var mType: Int = TYPE_UPI
    /**
     * The entry the order will use. handlePaymentInfo resets it on every fetch, and the
     * beforeSellResult and verifyOtpResult observers read it when their responses arrive.
     */
    private var selectedPaymentInfo: AllPaymentInfoModel.CollectionInfoModel? = null
    private var sellConfig: List<SellRewardConfigDetailModel>? = null
    /**
     * Index of the chosen benefit row, set as a side effect of initSplitOrderData and sent
     * unchanged as SellReq.sellStrategy; it stays 0 while the options are hidden on a fresh
     * screen.
     */
    private var sellStrategy: Int = 0
    /**
     * Last successful sendOtp payload as a string, handed to the OTP dialog to start its
     * countdown.
     */
    private var smsResponseData: String? = null

    /**
     * Built on the first showPaymentPopupWindow call and reused afterwards.
     */
    private var popupWindow: BottomSheetDialog? = null

    // Adapters
    private var minLimitAdapter: SellMinLimitAdapter? = null
    /**
     * The split-order and reward adapters are created once. Repeated displayBaseData or
     * rewardConfig callbacks then reuse one adapter and one divider instead of adding more.
     */
    private var splitOrderAdapter: SellSplitOrderAdapter? = null
    private var rewardConfigAdapter: SellRewardConfigAdapter? = null

    @Inject
    lateinit var userStore: UserStore

    // 数据
    private val upiCollectionInfos = ArrayList<AllPaymentInfoModel.CollectionInfoModel>()

    // 最小限额列表
    private val minLimitLists = listOf(
        SelectUpiModel(0, "20", false, ""),
        SelectUpiModel(0, "40", false, ""),
        SelectUpiModel(0, "60", false, ""),
        SelectUpiModel(0, "80", false, ""),
        SelectUpiModel(0, "100", false, "")
    )

    override fun initData(savedInstanceState: Bundle?) {
        binding.topTitleView.setPadding(
            binding.topTitleView.paddingLeft,
            0,
            binding.topTitleView.paddingRight,
            binding.topTitleView.paddingBottom
        )
        // Moves the title bar down by the system-bar top inset, applied as a margin after the top
        // padding was cleared above. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topTitleView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            v.layoutParams = params
            windowInsets
        }
        // Intent values and mType must be set before displayBaseData and the observers run. In
        // normal mode the reward table is fetched and the Intent's SellModel stays. In reward-card
        // mode sellPageData is fetched instead, and its observer redraws the page.
        parseIntentParams()
        displayBaseData()
        initView()
        observeData()
        observeSellData()
        viewModel.fetchAllPaymentInfo(rewardCardSellId)
        if (rewardCardSellFlag == 0) {
            viewModel.fetchRewardConfig()
        } else {
            viewModel.fetchSellPageData(rewardCardSellId)
        }
    }

    /**
     * Missing or empty JSON leaves sellModel null. A non-null type in the model replaces the
     * TYPE_UPI default of mType, which decides the list handlePaymentInfo uses.
     */
    private fun parseIntentParams() {
        val json = intent.getStringExtra(KEY_PARAMETER)
        if (!TextUtils.isEmpty(json)) {
            sellModel = Gson().fromJson(json, SellModel::class.java)
        }
        rewardCardSellFlag = intent.getIntExtra(KEY_REWARD_CARD_SELL_FLAG, 0)
        rewardCardSellAmount = intent.getStringExtra(KEY_REWARD_CARD_SELL_AMOUNT)
        rewardCardSellId = intent.getStringExtra(KEY_REWARD_CARD_SELL_ID)
        sellModel?.type?.let { mType = it }
    }

    /**
     * Runs at start and again for every sellPageData result, so it must be safe to repeat. Each
     * run re-renders the balance, rebuilds the benefit rows at their default position (resetting
     * sellStrategy) and re-applies reward-card mode.
     */
    private fun displayBaseData() {
        val model = sellModel ?: return
        val balance = AmountUtil.formatAmount2Decimal(model.balance)
        binding.tvSellAmountTitleVal.text = balance
        val balanceText = getString(R.string.str_balance_format, balance)
        val spannable = SpannableString(balanceText)

        // Colours from the first occurrence of the balance to the end of the string. If the
        // formatted text does not contain it, indexOf gives -1 and no span is set.
        val color = Color.parseColor("#42d7c8")
        val span = ForegroundColorSpan(color)
        val start = balanceText.indexOf(balance)
        if (start >= 0) {
            spannable.setSpan(span, start, balanceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvSellAmountBalance.text = spannable

        binding.topTitleView.setTitle(getString(R.string.str_sell))
        binding.layoutSplitOrder.visibility = View.GONE
        // 如果 showBenefitOption==1 ，显示benefit options
        val showBenefitOption = model.showBenefitOption
        // Only a value of exactly 1 shows the options; null or any other value keeps them hidden.
        if (showBenefitOption != null && showBenefitOption == 1) {
            binding.layoutSplitOrder.visibility = View.VISIBLE
            initSplitOrderView(defaultSplitOrderPosition())
        }

        if (rewardCardSellFlag == 1) {
            setupRewardCardMode(model)
        }
    }

    /**
     * Fixes the amount to the reward card value and disables editing and the All button.
     * onAmountChanged returns early in this mode, so this setText runs no validation, and the sell
     * and order amounts are filled here directly.
     */
    private fun setupRewardCardMode(model: SellModel) {
        binding.etArb.setText(rewardCardSellAmount ?: "")
        binding.etArb.isEnabled = false
        binding.btnAll.isEnabled = false
        // 默认走卡劵流程
        binding.btnSell.isEnabled = true
        binding.layoutAwardAmount.visibility = View.GONE
        binding.layoutReward.root.visibility = View.GONE
        // Left header drawable -> rewards_card
        binding.tvSellAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this,
                R.drawable.svg_rewards_card
            ), null, null, null
        )
        // A missing card amount falls back to "0". The order amount stays ₹ 0.00 when the model
        // has no sellBalance, the same rule onAmountChanged uses.
        binding.tvSellAmount.text =
            AmountUtil.formatAmountToInteger(rewardCardSellAmount ?: "0")
        binding.tvOrderAmount.text =
            if (model.sellBalance != null) formatOrderAmount(
                rewardCardSellAmount ?: "0"
            ) else "₹ 0.00"
    }

    private fun initSplitOrderView() {
        initSplitOrderView(0)
    }

    /**
     * Layout manager, divider and adapter are attached only on the first call. Later calls just
     * submit a fresh two-row list with the given row selected.
     */
    private fun initSplitOrderView(defaultPosition: Int) {
        if (splitOrderAdapter == null) {
            splitOrderAdapter = SellSplitOrderAdapter {
                onSplitOrderItemClick(it)
            }
            binding.rvSplitOrder.layoutManager = LinearLayoutManager(this)
            val deco = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            deco.setDrawable(resources.getDrawable(R.drawable.divider_common_transparent_10, null))
            binding.rvSplitOrder.addItemDecoration(deco)
            binding.rvSplitOrder.adapter = splitOrderAdapter
        }
        splitOrderAdapter!!.submitList(initSplitOrderData(defaultPosition))
    }

    /**
     * Returns 1, the second row, when the cached profile's memberType is "4". Otherwise it returns
     * 0, including when no profile is cached.
     */
    private fun defaultSplitOrderPosition(): Int {
        return if (userStore.getCachedUserProfile()?.memberType == "4") 1 else 0
    }

    /**
     * Builds both rows with only the row at position flagged as selected, and stores position in
     * sellStrategy, so the value sent with the order matches the row last drawn. The range strings
     * and percentage are display text passed straight to the adapter.
     */
    private fun initSplitOrderData(position: Int): List<SplitOrderModel> {
        sellStrategy = position
        val list = ArrayList<SplitOrderModel>()
        list.add(
            SplitOrderModel(
                getString(R.string.str_split_order_fast_arrival),
                "1~2",
                "5~10",
                "",
                position == 0
            )
        )
        list.add(
            SplitOrderModel(
                getString(R.string.str_split_order_revenue_max),
                "5~8",
                "10~15",
                "3%+",
                position == 1
            )
        )
        return list
    }

    /**
     * Rebuilding the list both redraws the selection and updates sellStrategy.
     */
    private fun onSplitOrderItemClick(position: Int) {
        splitOrderAdapter!!.submitList(initSplitOrderData(position))
    }

    // 最小限额视图
    private fun initMinLimitView() {
        // Five grid columns put the five percentage presets on one row. The adapter gets copies,
        // while the isSelect flags in minLimitLists stay the source of truth.
        minLimitAdapter = SellMinLimitAdapter {
            onMinLimitItemClick(it)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        binding.recyclerView.adapter = minLimitAdapter
        minLimitAdapter!!.submitList(minLimitLists.map { it.copy() })
    }

    // 最小限额点击处理
    private fun onMinLimitItemClick(position: Int) {
        // With an amount, the preset's percentage of it goes into etMinLimits: amount 500 and
        // preset "40" give 200. That setText fires the etMinLimits watcher, which clears every
        // preset flag and may replace the hint copied here with its own minimum hint. The loop
        // below then restores the clicked preset. Without an amount only the prompt shows, yet the
        // preset is still marked.
        val currentAmount = binding.etArb.text.toString()
        if (TextUtils.isEmpty(currentAmount)) {
            // 如果未输入卖币数量，提示错误
            binding.tvMinLimitHint.visibility = View.VISIBLE
            binding.tvMinLimitHint.setText(R.string.str_sell_input_number_hint)
        } else {
            // 计算最小限额
            binding.tvMinLimitHint.text = binding.tvSellInputHint.text
            binding.tvMinLimitHint.visibility = binding.tvSellInputHint.visibility
            val minAmount = calculateMinLimitAmount(currentAmount, minLimitLists[position].name)
            binding.etMinLimits.setText(minAmount.toString())
            binding.etMinLimits.setSelection(binding.etMinLimits.text?.length ?: 0)
        }

        // 更新选择状态
        minLimitLists.forEachIndexed { i, item ->
            item.isSelect = (i == position)
        }
        // The adapter is handed copies, so its old list keeps the old state and the diff redraws the change.
        minLimitAdapter!!.submitList(minLimitLists.map { it.copy() })
    }

    // 计算最小限额金额
    private fun calculateMinLimitAmount(balance: String, percentage: String): Int {
        // Truncates toward zero: "157" at "20" gives 157 × 0.2 = 31.4, stored as 31. Unparsable
        // input, such as a grouped "1,000", yields 0 instead of throwing.
        return try {
            val balanceDouble = balance.toDouble()
            val percentageDouble = percentage.toDouble() / 100
            (balanceDouble * percentageDouble).toInt()
        } catch (e: Exception) {
            0
        }
    }

    // 添加LiveData观察者
    private fun observeData() {
        // 观察支付方式信息
        viewModel.allPaymentInfo.observe(this) { paymentInfo ->
            if (paymentInfo != null) {
                handlePaymentInfo(paymentInfo)
            }
        }
        // Reward-card mode receives its SellModel here. The type must be applied before
        // displayBaseData so the redraw uses the new mType.
        viewModel.sellPageData.observe(this) { res ->
            sellModel = res
            res.type?.let {
                mType = it
            }
            displayBaseData()
        }

        // 观察客服链接
        viewModel.customerServiceUrl.observe(this) { url ->
            if (!url.isNullOrBlank()) {
                // Both the OTP dialog's help action and the old disabled-UPI dialog call
                // getCustomerServiceSystem. A non-blank link opens in a browser.
                ClipboardUtils.startBrowser(this, url)
            }
        }

        // 观察客服错误
        viewModel.customerServiceError.observe(this) { error ->
            if (!error.isNullOrBlank()) {
                showToast(error)
            }
        }
        // 观察卖币奖励配置数据
        viewModel.rewardConfig.observe(this) { res ->
            val sellConfig = res.sellConfig
            if (!sellConfig.isNullOrEmpty()) {
                this.sellConfig = sellConfig
                binding.layoutReward.root.visibility = View.VISIBLE
                binding.layoutReward.tvRewardTitle.text = getString(R.string.str_sell_bonus)
                // 初始化奖励配置表格
                if (rewardConfigAdapter == null) {
                    rewardConfigAdapter = SellRewardConfigAdapter()
                    binding.layoutReward.rvReward.layoutManager = LinearLayoutManager(this)
                    binding.layoutReward.rvReward.adapter = rewardConfigAdapter
                }
                rewardConfigAdapter!!.submitList(sellConfig)
            } else {
                // 当配置为空时隐藏奖励视图
                this.sellConfig = null
                binding.layoutReward.root.visibility = View.GONE
            }
        }
    }

    // 处理支付信息数据
    private fun handlePaymentInfo(paymentInfo: AllPaymentInfoModel) {
        // Each fetch starts from scratch, clearing the list, the selection and the shown id. A new
        // response therefore re-selects the entry whose defaultStatus is 1 instead of keeping an
        // earlier pick.
        upiCollectionInfos.clear()
        selectedPaymentInfo = null
        binding.tvSelectUpi.text = ""

        // mType picks the bank-card or UPI list. Its entries are copied into upiCollectionInfos
        // with one add row at the end, and that list is what the popup shows.
        val infos = if (mType == TYPE_BANK_CARD) {
            paymentInfo.bankCardCollectionInfos
        } else {
            paymentInfo.upiCollectionInfos
        }

        if (infos.isNotEmpty()) {
            upiCollectionInfos.addAll(infos)
            // 添加“添加”按钮
            upiCollectionInfos.add(createAddPaymentModel())
            // 设置默认选中项
            infos.find { it.defaultStatus == 1 }?.let {
                selectedPaymentInfo = it
                displaySelectedPayment(it)
            }
            // Reward-card mode cannot open the picker, so when no default entry exists the first
            // entry is selected.
            if (rewardCardSellFlag == 1 && selectedPaymentInfo == null) {
                infos.firstOrNull()?.let {
                    selectedPaymentInfo = it
                    displaySelectedPayment(it)
                }
            }
            // 更新提示区域可见性
            binding.tvSelectUpiHint.visibility =
                if (TextUtils.isEmpty(binding.tvSelectUpi.text)) View.VISIBLE else View.GONE
            // KYC status shows exactly when a payment id is displayed, which is when the select
            // hint is hidden.
            binding.tvKycValue.visibility = if (binding.tvSelectUpiHint.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            // With no entries only the add row is listed. selectedPaymentInfo stays null and the
            // shown text empty, so a sell tap stops at the payment check.
            upiCollectionInfos.add(createAddPaymentModel())
            binding.tvSelectUpiHint.visibility = View.VISIBLE
            binding.layoutIvLogo.visibility = View.GONE
            binding.tvKycValue.visibility = View.GONE
        }

    }

    /**
     * Placeholder row for the popup: every field is empty or zero except the final flag. Picking a
     * row whose isAdd is true opens SelectKycActivity instead of selecting it.
     */
    private fun createAddPaymentModel(): AllPaymentInfoModel.CollectionInfoModel {
        return AllPaymentInfoModel.CollectionInfoModel(
            "", "", "", "", 0, "", 0L, "", "", 0, "", "", 0, 0, "", "", "", false, true
        )
    }

    // 显示选中的支付方式
    private fun displaySelectedPayment(paymentInfo: AllPaymentInfoModel.CollectionInfoModel) {
        // Shows the card number for TYPE_BANK_CARD and the UPI id otherwise. onSellButtonClick and
        // updateSellButtonState treat non-empty text here as a chosen payment method.
        binding.tvSelectUpi.text =
            if (mType == TYPE_BANK_CARD) paymentInfo.bankCardNumber else paymentInfo.upiId
        binding.layoutIvLogo.visibility = View.VISIBLE
        binding.ivIcon.visibility = View.VISIBLE

        // 更新银行图标
        val iconRes = UpiUtil.getCollectionKycIcon(paymentInfo.bankCode)
        binding.ivIcon.setImageResource(iconRes)

        // 隐藏提示，显示KYC状态
        binding.tvSelectUpiHint.visibility = View.GONE
        binding.tvKycValue.visibility = View.VISIBLE
        setKycStatus(paymentInfo.linkStatus)

        // Re-evaluates the sell button now that payment text is present.
        updateSellButtonState()
    }

    private fun setKycStatus(status: Int) {
        binding.tvKycValue.text = KycStatusUtil.getTxtByKycStatus(this, status)
        binding.tvKycValue.setTextColor(KycStatusUtil.getColorByKycStatus(this, status))
        binding.tvKycValue.setBackgroundResource(KycStatusUtil.getBgByKycStatus(status))
    }

    private fun initView() {
        // 状态初始化
        binding.layoutAwardAmount.visibility = View.GONE
        // Runs before any input or payment exists, so the button starts disabled.
        updateSellButtonState()

        // 设置标题栏
        binding.topTitleView.setBackOnClickListener { finish() }
        // Refresh repeats the fetches made in initData, branching on rewardCardSellFlag the same
        // way.
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { refreshSellPage() }

        // 全部按钮点击
        binding.btnAll.setOnClickListener { onAllButtonClick() }

        // 支付方式点击
        binding.layoutSellSelectPaymentMethods.setOnClickListener { onPaymentMethodClick() }

        // 卖币按钮点击
        binding.btnSell.setOnClickListener { onSellButtonClick() }

        // 初始化最小限额视图
        initMinLimitView()

        // 设置输入框监听器
        binding.etArb.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit goes through onAmountChanged, including setText from the All button and
            // from reward-card mode.
            override fun afterTextChanged(s: Editable?) {
                val amount = s?.toString().orEmpty()
                onAmountChanged(amount)
            }
        })

        // 最小限额输入框监听器
        binding.etMinLimits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires for typing and also for each setText from a preset click or an amount change.
            // onMinLimitAmountChanged therefore clears the preset selection, and those callers
            // restore it afterwards.
            override fun afterTextChanged(s: Editable?) {
                val amountStr = s?.toString().orEmpty()
                onMinLimitAmountChanged(amountStr)
            }
        })
    }

    // 最小限额金额变化处理
    private fun onMinLimitAmountChanged(amountStr: String) {
        // Does nothing, not even the preset reset, until a SellModel exists.
        val model = sellModel ?: return
        // parseInt turns "12.5" or empty text into 0, which hides the hint. A positive value below
        // memberMinimumSellAmount shows the model's minimum text: with minimum "100", input "60"
        // shows it and "150" hides it.
        val amount = parseInt(amountStr)
        if (amount > 0) {
            binding.tvMinLimits.text = amountStr
            // 检查最小限额
            if (amount < model.memberMinimumSellAmount.parseFloat()) {
                binding.tvMinLimitHint.visibility = View.VISIBLE
                binding.tvMinLimitHint.text = model.minLimitTxt()
            } else {
                binding.tvMinLimitHint.visibility = View.GONE
            }
        } else {
            binding.tvMinLimitHint.visibility = View.GONE
        }

        // 重置选择状态
        minLimitLists.forEach { it.isSelect = false }
        minLimitAdapter!!.submitList(minLimitLists.map { it.copy() })
    }

    // 卖币按钮点击处理
    private fun onSellButtonClick() {
        // Checks run in order and stop at the first failure: amount text, displayed payment, the
        // stored payment-password flag, the amount validation hint, then the minimum-limit hint.
        val amountStr = binding.etArb.text.toString()
        if (TextUtils.isEmpty(amountStr)) {
            showToast(getString(R.string.str_sell_input_number_hint))
            return
        }
        if (TextUtils.isEmpty(binding.tvSelectUpi.text)) {
            showToast(getString(R.string.str_sell_select_payment_methods))
            return
        }
        // 检查是否有支付密码
        if (!MMKVUtil.getBoolean("has_payment_password", false)) {
            showSetPayPwdDialog()
            return
        }

        // Validation comes from the hint views kept current by onAmountChanged and
        // onMinLimitAmountChanged, not recomputed here. A non-positive amount or a visible input
        // hint only repeats that hint as a toast.
        val amount = parseInt(amountStr)
        if (amount > 0 && binding.tvSellInputHint.visibility != View.VISIBLE) {
            // 检查最小限额
            if (binding.tvMinLimitHint.visibility == View.VISIBLE) {
                binding.tvMinLimitHint.text?.toString()?.takeIf { it.isNotEmpty() }?.let {
                    showToast(it)
                }
                return
            }
            val payment = selectedPaymentInfo ?: return

            // An entry with linkStatus 4 goes to the unban dialog and never reaches beforeSell.
            if (payment.linkStatus == 4) {
                // 解封弹窗
                showSellUpiDisableNewDialog(payment)
                return
            }
            // With hasTodayPopup set, the pre-check starts only from the risk dialog's confirm
            // callback; otherwise it starts at once.
            if (payment.hasTodayPopup) {
                // 弹出收款风险提示弹窗
                SellUpiRiskWarningDialogFragment
                    .newInstance { performBeforeSell(payment) }
                    .show(supportFragmentManager, "SellUpiRiskWarning")
            } else {
                performBeforeSell(payment)
            }

        } else {
            // 显示输入提示
            binding.tvSellInputHint.text?.toString()?.takeIf { it.isNotEmpty() }?.let {
                showToast(it)
            }
        }
    }

    /**
     * The selection is left to handlePaymentInfo, which clears it and picks the default again when
     * the new list arrives.
     */
    private fun refreshSellPage() {
        viewModel.fetchAllPaymentInfo(rewardCardSellId)
        if (rewardCardSellFlag == 0) {
            viewModel.fetchRewardConfig()
        } else {
            viewModel.fetchSellPageData(rewardCardSellId)
        }
    }

    /**
     * Only sends the pre-check. The order is submitted by the beforeSellResult observer, which
     * reads selectedPaymentInfo again rather than this parameter.
     */
    fun performBeforeSell(paymentInfo: AllPaymentInfoModel.CollectionInfoModel) {
        val kycId = paymentInfo.kycId
        val upiId = paymentInfo.upiId
        viewModel.beforeSell(kycId, upiId)
    }

    private fun performSell(paymentInfo: AllPaymentInfoModel.CollectionInfoModel) {
        // Everything is read at submit time. A missing or non-Double amount ends here with no
        // request, and a non-Double minimum is sent as null. The entry's own type picks which
        // collection id is filled, so at most one is set. rewardCardId is null unless the card id
        // is numeric.
        val amount = binding.etArb.text.toString().toDoubleOrNull() ?: return
        val req = SellReq(
            amount = amount,
            payType = paymentInfo.type.toString(),
            sellStrategy = sellStrategy,
            bankCollectionInfoId = if (paymentInfo.type == TYPE_BANK_CARD) paymentInfo.id else null,
            upiCollectionInfoId = if (paymentInfo.type == TYPE_UPI) paymentInfo.id else null,
            minimumAmount = binding.etMinLimits.text.toString().toDoubleOrNull(),
            sellRewardCard = 100.0,
            rewardCardId = rewardCardSellId?.toLongOrNull(),
            platform = 2
        )
        viewModel.submitSellOrder(req)
    }


    // 添加卖币功能相关的观察者
    private fun observeSellData() {
        // 观察卖币预检接口结果
        viewModel.beforeSellResult.observe(this) { response ->
            if (isApiSuccess(response.code)) {
                // A successful pre-check submits straight away with the current selection. If the
                // selection was cleared meanwhile, nothing is sent.
                val payment = selectedPaymentInfo ?: return@observe
                performSell(payment)
            } else {
                when (response.code) {
                    // CODE_SELL_KYC_RECONNECT starts the OTP flow for the selected entry, the two
                    // other known codes open their dialogs, and any other code toasts the server
                    // message or a fallback.
                    CODE_SELL_KYC_RECONNECT -> {
                        selectedPaymentInfo?.let { payment ->
                            handleSellKycReconnect(payment)
                        }
                    }
                    CODE_SELL_UPI_RECEIPT_LIMIT -> {
                        showUpiCountLimitDialog()
                    }
                    CODE_SELL_UPI_DISABLED -> {
                        showSellUpiDisableOldDialog()
                    }
                    else -> {
                        showToast(response.msg.ifEmpty { "Sell pre-check failed" })
                    }
                }
            }
        }


        // 观察发送OTP接口结果
        viewModel.sendOtpResult.observe(this) { response ->
            // 成功状态码为 1 或 200
            if (isApiSuccess(response.code)) {
                // The OTP dialog is found by its tag. If it is not present, no countdown starts
                // and the payload is only stored.
                smsResponseData = response.data?.toString()
                val dialog =
                    supportFragmentManager.findFragmentByTag(TAG_SMS_CHECK_DIALOG) as? SmSCheckDialog
                dialog?.startCountdown(smsResponseData.orEmpty())
            } else {
                // A failed OTP send unlocks the dialog and shows why.
                (supportFragmentManager.findFragmentByTag(TAG_SMS_CHECK_DIALOG) as? SmSCheckDialog)?.hideRequestLoading()
                showToast(response.msg)
            }
        }

        // 观察验证OTP接口结果
        viewModel.verifyOtpResult.observe(this) {
            // A verified OTP closes the dialog and submits the order; a failed one keeps it open.
            val dialog = supportFragmentManager.findFragmentByTag(TAG_SMS_CHECK_DIALOG) as? SmSCheckDialog
            if (!isApiSuccess(it.code)) {
                dialog?.hideRequestLoading()
                showToast(it.msg)
                return@observe
            }
            dialog?.finishRequestSuccessfully()
            // Submits with the current selection; the pre-check is not repeated after
            // verification.
            selectedPaymentInfo?.let { performSell(it) }
        }

        // 观察卖币结果
        viewModel.sellResult.observe(this) { response ->
            if (isApiSuccess(response.code) && response.data != null) {
                // platformOrder is comma-separated. "A,B,C" gives three orders and a notice dialog
                // whose callback closes the screen. A single id opens the matching screen with it.
                // A success with empty platformOrder changes nothing on screen.
                val platformOrder = response.data.platformOrder
                if (!platformOrder.isNullOrEmpty()) {
                    val orderArray = platformOrder.split(",")
                    if (orderArray.size > 1) {
                        // 显示成功弹框
                        SellNoticeDialogFragment
                            .newInstance(orderArray.size) { finish() }
                            .show(supportFragmentManager, TAG_SELL_NOTICE_DIALOG)
                    } else {
                        // 进入撮合页面
                        OrderSellMatchingActivity.start(this, platformOrder)
                        finish()
                    }
                }
            } else {
                // Submission shares the disabled and receipt-limit dialogs with the pre-check, but
                // a KYC reconnect code here falls through to a toast.
                when (response.code) {
                    CODE_SELL_UPI_DISABLED -> {
                        showSellUpiDisableOldDialog()
                    }
                    CODE_SELL_UPI_RECEIPT_LIMIT -> {
                        showUpiCountLimitDialog()
                    }
                    else -> {
                        val msg = response.msg.ifEmpty { getString(R.string.str_sell_failed) }
                        showToast(msg)
                    }
                }
            }
        }
    }

    // 处理卖币KYC重连
    private fun handleSellKycReconnect(payment: AllPaymentInfoModel.CollectionInfoModel) {
        // The dialog reports three actions. send requests an OTP for the entry's mobile number and
        // bank code, help fetches the support link, and done verifies the code with the entry's
        // KYC and UPI ids, passing the dialog's uuid as pin. Results come back through
        // sendOtpResult and verifyOtpResult, which find this dialog again by TAG_SMS_CHECK_DIALOG.
        SmSCheckDialog.newInstance(
            payment.mobileNumber, payment.bankCode,
            send = { viewModel.sendOtp(payment.mobileNumber, payment.bankCode) },
            help = { viewModel.getCustomerServiceSystem() },
            done = { code, externalUniqueId, uuid ->
                viewModel.verifyOtp(
                    payment.bankCode, payment.kycId, code, payment.mobileNumber, 1, externalUniqueId,
                    upiId = payment.upiId, pin = uuid
                )
            }
        ).show(supportFragmentManager, TAG_SMS_CHECK_DIALOG)
    }

    // 显示卖币UPI禁用新版弹窗
    @Suppress("SameParameterValue")
    private fun showSellUpiDisableNewDialog(payment: AllPaymentInfoModel.CollectionInfoModel) {

        // Confirming serializes the blocked entry to JSON with Gson and opens the unban flow in
        // AddUpiKycActivity.
        SellUpiDisableNewDialogFragment
            .newInstance {
                val paymentJson = Gson().toJson(payment)
                AddUpiKycActivity.startSellUnban(this, paymentJson, KYC_LINK_TYPE_CONTINUE_MATCH, false)
            }
            .show(supportFragmentManager, TAG_UPI_DISABLE_DIALOG)
    }

    // 显示卖币UPI禁用旧版弹窗
    private fun showSellUpiDisableOldDialog() {
        // Uses the displayed payment text and the typed amount, not selectedPaymentInfo.
        val upiId = binding.tvSelectUpi.text?.toString() ?: ""
        val amount = binding.etArb.text?.toString() ?: ""
        SellUpiDisableDialogFragment.newInstance(upiId, amount) { viewModel.getCustomerServiceSystem() }
            .show(supportFragmentManager, TAG_UPI_DISABLE_OLD_DIALOG)
    }

    private fun showUpiCountLimitDialog() {
        // The confirm callback is empty, so the dialog only informs.
        UPICountLimitDialogFragment.newInstance { }
            .show(supportFragmentManager, TAG_UPI_LIMIT_DIALOG)
    }

    /**
     * Shown while the stored has_payment_password flag is false. Confirming opens
     * SetPayPwdActivity, and the sell tap has to be repeated afterwards.
     */
    private fun showSetPayPwdDialog() {
        SetPayPwdDialogFragment.newInstance {
            SetPayPwdActivity.start(this, true)
        }.show(supportFragmentManager, TAG_SET_PAY_PWD_DIALOG)
    }

    // 支付方式点击处理
    private fun onPaymentMethodClick() {
        // 卡劵模式时不响应点击
        if (rewardCardSellFlag == 1) {
            return
        }
        showPaymentPopupWindow(binding.layoutSellSelectPaymentMethods)
    }

    /**
     * The sheet is inflated once, and mType reaches the adapter only at that first creation. Each
     * call refreshes the adapter with the current list and selected id (-1L when none), then
     * toggles the sheet open or shut. The adapter is found again through R.id.recyclerView because
     * only the dialog is kept in a field.
     */
    private fun showPaymentPopupWindow(anchorView: View) {
        if (popupWindow == null) {
            val contentBind = LayoutSellUpiBinding.inflate(LayoutInflater.from(this))
            popupWindow = BottomSheetDialog(this)
            popupWindow?.setContentView(contentBind.root)
            // Clears the background of the Material bottom-sheet container so only the inflated
            // layout's own background shows.
            popupWindow?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
            // 设置适配器
            contentBind.recyclerView.layoutManager =
                LinearLayoutManager(this)
            val adapter = SellUpiPopupAdapter(mType) { onPaymentItemSelected(it) }
            contentBind.recyclerView.adapter = adapter

            // 关闭按钮点击事件
            contentBind.ivClose.setOnClickListener {
                popupWindow?.dismiss()
            }
        }
        // 准备数据与状态
        val adapter =
            popupWindow?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SellUpiPopupAdapter
        adapter?.submitList(upiCollectionInfos, selectedPaymentInfo?.id ?: -1L)

        // 显示弹窗
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else {
            popupWindow?.show()
        }
    }


    // 支付方式选择处理
    private fun onPaymentItemSelected(item: AllPaymentInfoModel.CollectionInfoModel) {
        // The sheet closes on any pick, including the add row.
        popupWindow?.dismiss()

        // 处理新增支付方式
        if (item.isAdd) {
            // 跳转到选择KYC页面
            SelectKycActivity.start(this)
            return
        }
        // 更新选中状态
        selectedPaymentInfo = item
        displaySelectedPayment(item)
        // Overrides the state displaySelectedPayment just set, checking only the amount text and
        // the validation hint since a payment is now known.
        binding.btnSell.isEnabled =
            !TextUtils.isEmpty(binding.etArb.text) && // 组件内容非空
                    binding.tvSellInputHint.visibility != View.VISIBLE // 无输入提示
    }

    private fun onAllButtonClick() {
        // Fills in the integer part of the balance: "1,234.56" parses to 1234.56 and becomes
        // "1234". The setText runs onAmountChanged, and the cursor move is posted so it runs after
        // that edit.
        val model = sellModel ?: return
        val balance = model.balance ?: return
        val balanceInt = balance.parseFloat().toInt()
        binding.etArb.setText(balanceInt.toString())
        binding.etArb.post {
            binding.etArb.setSelection(binding.etArb.text?.length ?: 0)
        }
    }

    // 输入金额变化处理
    private fun onAmountChanged(amount: String) {
        // 卡劵模式时不响应输入变化
        if (rewardCardSellFlag == 1) {
            return
        }
        val model = sellModel ?: return
        // Text that is not a whole number, such as "12.5", or that exceeds Int range parses as 0
        // and takes the reset branch.
        val amountInt = parseInt(amount)
        // Disabled first; only the branch with no validation error re-enables it through
        // updateSellButtonState. With minimum "100" and balance "5000": 50 shows tips_1, 6000
        // shows tips_3, 250 shows tips_2 as it is not a multiple of 100, and 300 passes. Amounts
        // under 100 that meet the minimum skip the multiple check.
        binding.btnSell.isEnabled = false
        if (amountInt > 0) {
            binding.tvSellInputHint.visibility = View.VISIBLE
            val minValue = model.memberMinimumSellAmount.parseFloat()
            val maxValue = model.balance.parseFloat()

            // 检查最小和最大限额
            if (amountInt < minValue) {
                binding.tvSellInputHint.text =
                    getString(R.string.str_single_sell_number_tips_1, model.memberMinimumSellAmount)
            } else if (amountInt > maxValue) {
                binding.tvSellInputHint.text =
                    getString(R.string.str_single_sell_number_tips_3)
            } else if (amountInt >= 100 && (amountInt % 100) != 0) {
                // 检查100的倍数
                binding.tvSellInputHint.text = getString(R.string.str_single_sell_number_tips_2)
            } else {
                // 清除提示
                binding.tvSellInputHint.visibility = View.GONE
                binding.tvMinLimitHint.visibility = View.GONE
                updateSellButtonState()
            }
            // 更新显示金额
            binding.tvSellAmount.text = AmountUtil.formatAmountToInteger(amount)
            // The order amount stays ₹ 0.00 without a sellBalance. After this, a selected preset
            // is reapplied to the new amount, so 40% of 300 writes 120 into etMinLimits.
            binding.tvOrderAmount.text = if (model.sellBalance != null) {
                formatOrderAmount(amount)
            } else {
                "₹ 0.00"
            }

            // 更新最小限额计算
            minLimitLists.find { it.isSelect }?.let { selectedLimit ->
                calculateMinLimitAmount(amount, selectedLimit.name).let { minAmount ->
                    binding.etMinLimits.setText(minAmount.toString())
                }
                // The etMinLimits watcher clears every preset, so the chosen one is restored.
                selectedLimit.isSelect = true
                minLimitAdapter!!.submitList(minLimitLists.map { it.copy() })
            }
        } else {
            // Empty or invalid input clears the amount displays, the minimum field, its hint and
            // every preset.
            binding.tvSellInputHint.visibility = View.GONE
            binding.etMinLimits.text?.clear()
            binding.tvMinLimitHint.visibility = View.GONE
            binding.tvSellAmount.text = "0.00"
            binding.tvOrderAmount.text = "₹ 0.00"

            // 重置最小限额选择
            minLimitLists.forEach { it.isSelect = false }
            minLimitAdapter!!.submitList(minLimitLists.map { it.copy() })
        }
        // 根据输入金额更新奖励信息
        binding.layoutAwardAmount.visibility = View.GONE
        // The award row, hidden just above, returns only in normal mode when a reward tier covers
        // the amount.
        if (amountInt > 0 && rewardCardSellFlag == 0) {
            val config = findRewardConfig(sellConfig, amountInt)
            if (config != null) {
                binding.layoutAwardAmount.visibility = View.VISIBLE
                binding.tvAwardAmount.text = calculateAwardAmount(amountInt.toString(), config)
            }
        }
        // The static hint swaps with the validation hint, the same rule updateSellButtonState
        // applies.
        binding.tvSellInputStaticHint.visibility =
            if (binding.tvSellInputHint.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


    // 更新卖币按钮状态
    private fun updateSellButtonState() {
        // Enabled only with amount text, no visible validation hint and a displayed payment. It
        // reads views, so it must run after hint visibility is set.
        val noInput = TextUtils.isEmpty(binding.etArb.text)
        val hasValidationError = binding.tvSellInputHint.visibility == View.VISIBLE
        val hasPaymentMethod = !TextUtils.isEmpty(binding.tvSelectUpi.text)

        binding.tvSellInputStaticHint.visibility =
            if (hasValidationError) View.GONE else View.VISIBLE

        // 按钮状态：必须有输入内容，且无验证错误，且有支付方式
        binding.btnSell.isEnabled = !noInput && !hasValidationError && hasPaymentMethod
    }

    // Helper functions
    private fun String?.parseFloat(): Double = try {
        // Strips grouping commas before parsing: "5,000.50" gives 5000.5, while null, empty or
        // unparsable text such as "abc" gives 0.0.
        if (this != null && isNotEmpty()) replace(",", "").toDouble() else 0.0
    } catch (e: Exception) {
        0.0
    }

    /**
     * Same comma stripping for whole numbers: "1,000" gives 1000, while "12.5", "" or a value past
     * Int.MAX_VALUE gives 0.
     */
    private fun parseInt(value: String): Int = try {
        if (value.isNotEmpty()) value.replace(",", "").toInt() else 0
    } catch (e: Exception) {
        0
    }

    // 格式化订单金额
    private fun formatOrderAmount(amount: String): String {
        // Groups digits and rounds to two decimals in the default locale: "1234.5" gives "₹
        // 1,234.50". Unparsable text gives "₹ 0.00".
        return try {
            val value = amount.replace(",", "").toDouble()
            "₹ ${String.format("%,.2f", value)}"
        } catch (e: Exception) {
            "₹ 0.00"
        }
    }

    // 查找奖励配置：在金额所在区间中取奖励比例最小的一档
    private fun findRewardConfig(
        configs: List<SellRewardConfigDetailModel>?,
        amount: Int
    ): SellRewardConfigDetailModel? {
        if (configs.isNullOrEmpty()) return null

        // Bounds are inclusive, and an unparsable bound counts as 0. With tiers 100–500 and
        // 200–1000, an amount of 300 matches both and the one with the smaller rewardRateDecimal()
        // wins; 1500 matches neither and gives null.
        return configs
            .filter { config ->
                val min = config.min.toIntOrNull() ?: 0
                val max = config.max.toIntOrNull() ?: 0
                amount >= min && amount <= max
            }
            .minByOrNull { config ->
                config.rewardRateDecimal()
            }
    }

    // 计算奖励金额
    private fun calculateAwardAmount(
        amount: String,
        config: SellRewardConfigDetailModel
    ): String {
        // Multiplies exactly in BigDecimal, drops trailing zeros, then lets AmountUtil format the
        // result. For example, 300 at a rate of 0.015 gives 4.5 before formatting. Any exception
        // yields "0.00".
        return try {
            val amountDecimal = BigDecimal(amount)
            val awardAmount = amountDecimal.multiply(config.rewardRateDecimal())
            val formatted = awardAmount.stripTrailingZeros().toPlainString()
            AmountUtil.formatAmount2Decimal(formatted)
        } catch (e: Exception) {
            "0.00"
        }
    }

    private fun isApiSuccess(code: String): Boolean {
        // Success is either "1" or "200", and every observer checks this before reading data.
        return code == "1" || code == "200"
    }

    // Helper to check if any DialogFragment is currently visible
    private fun hasDialogFragmentShowing(): Boolean {
        // True when any DialogFragment in the activity's fragment manager is showing its dialog.
        // Fragments without a dialog, or with a hidden one, don't count.
        val fragments = supportFragmentManager.fragments
        for (f in fragments) {
            if (f is DialogFragment && f.dialog?.isShowing == true) {
                return true
            }
        }
        return false
    }

    /**
     * 每次 onResume 获取 allPaymentInfo
     * 若当前有 DialogFragment 显示，则不请求
     */
    override fun onResume() {
        // Skipping the refetch while a dialog is open keeps handlePaymentInfo from clearing and
        // reselecting selectedPaymentInfo, which the pre-check and OTP observers read when those
        // dialogs lead to a response.
        super.onResume()
        // 若当前有任何 DialogFragment 正在显示，则不刷新
        if (hasDialogFragmentShowing()) return
        viewModel.fetchAllPaymentInfo(rewardCardSellId)
    }


    /**
     * The public keys are the Intent extras parseIntentParams reads, and start() writes all four.
     */
    companion object {
        // 参数键名
        const val KEY_PARAMETER = "sellModel"
        const val KEY_REWARD_CARD_SELL_FLAG = "rewardCardSellFlag"
        const val KEY_REWARD_CARD_SELL_AMOUNT = "rewardCardSellAmount"
        const val KEY_REWARD_CARD_SELL_ID = "rewardCardSellId"

        // Dialog tags
        private const val TAG_SMS_CHECK_DIALOG = "SmSCheckDialog"
        private const val TAG_SELL_NOTICE_DIALOG = "SellNoticeDialog"
        private const val TAG_UPI_DISABLE_DIALOG = "SellUpiDisableNewDialog"
        private const val TAG_UPI_DISABLE_OLD_DIALOG = "SellUpiDisableDialog"
        private const val TAG_UPI_LIMIT_DIALOG = "UPICountLimitDialog"
        private const val TAG_SET_PAY_PWD_DIALOG = "SetPayPwdDialog"

        // Business constants
        const val TYPE_UPI = 3
        /**
         * Compared both with SellModel.type, through mType, and with each entry's own type when
         * building SellReq.
         */
        const val TYPE_BANK_CARD = 1

        // API codes
        private const val CODE_SELL_KYC_RECONNECT = "1137"
        /**
         * Codes are strings matched against response.code in the beforeSellResult and sellResult
         * observers.
         */
        private const val CODE_SELL_UPI_RECEIPT_LIMIT = "1120"
        private const val CODE_SELL_UPI_DISABLED = "1050"

        // KYC link types
        private const val KYC_LINK_TYPE_CONTINUE_MATCH = 1

        // 启动方式
        @JvmStatic
        fun start(
            context: Context,
            sellModel: String,
            rewardCardSellFlag: Int = 0,
            rewardCardSellAmount: String? = null,
            rewardCardId: String? = null
        ) {
            // sellModel is expected as a JSON SellModel, which parseIntentParams parses with Gson.
            // Null card values are stored as null extras and read back as null.
            val intent = Intent(context, SellActivity::class.java)
            intent.putExtra(KEY_PARAMETER, sellModel)
            intent.putExtra(KEY_REWARD_CARD_SELL_FLAG, rewardCardSellFlag)
            intent.putExtra(KEY_REWARD_CARD_SELL_AMOUNT, rewardCardSellAmount)
            intent.putExtra(KEY_REWARD_CARD_SELL_ID, rewardCardId)
            context.startActivity(intent)
        }
    }
}
