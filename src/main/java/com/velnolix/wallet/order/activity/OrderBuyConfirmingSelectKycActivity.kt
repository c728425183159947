/*
 * Lets the user pick a bank for confirming a buy order's receipt or payment, then hands that bank
 * and the order on to AddUpiKycActivity. The start method packs the order number, order JSON and
 * order type into the intent. initData reads them, sets the titles and lists, subscribes to the
 * view model's bank data and requests banks; onResume and the refresh button request them again.
 * Each emission fills the bound and all-bank lists and shows the bound section only when it has
 * items.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.model.OrderDetailResponse
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyConfirmlingKycBinding
import com.velnolix.wallet.home.buy.adapter.SelectPaymentAllKycAdapter
import com.velnolix.wallet.home.buy.adapter.SelectPaymentBindingKycAdapter
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyConfirmingSelectKycActivity :
    Hilt_OrderBuyConfirmingSelectKycActivity<BuyViewModel, ActivityOrderBuyConfirmlingKycBinding>() {

    /**
     * Parsed from the intent JSON; it stays null when the extra is missing or parsing throws, and
     * then bank taps do nothing.
     */
    private var orderDetailModel: OrderDetailResponse? = null
    /**
     * Defaults to 0 when the extra is absent, which selects the receipt wording and the
     * confirming-KYC request.
     */
    private var orderType: Int = 0

    override val viewModel: BuyViewModel by viewModels()
    private val bindingKycAdapter by lazy { SelectPaymentBindingKycAdapter() }
    private val allKycAdapter by lazy { SelectPaymentAllKycAdapter() }

    /**
     * Fallback order number, used only when the parsed order's own platformOrder is blank.
     */
    private var platformOrder: String = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyConfirmlingKycBinding {
        return ActivityOrderBuyConfirmlingKycBinding.inflate(inflater)
    }

    /**
     * parseIntent must run first, because initView picks titles and fetchKycBanks picks its
     * request from orderType; the observer is registered before the first fetch.
     */
    override fun initData(savedInstanceState: Bundle?) {
        parseIntent()
        initView()
        observeData()
        fetchKycBanks()
    }

    /**
     * Requests the banks again whenever the screen resumes, for example after coming back from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        fetchKycBanks()
    }

    private fun parseIntent() {
        platformOrder = intent.getStringExtra(KEY_PLATFORM_ORDER).orEmpty()
        orderType = intent.getIntExtra(KEY_ORDER_TYPE, 0)
        // runCatching turns malformed JSON into null instead of a crash.
        orderDetailModel = intent.getStringExtra(KEY_ORDER_DETAIL)
            ?.let { json -> runCatching { JsonUtil.fromJson(json, OrderDetailResponse::class.java) }.getOrNull() }
    }

    private fun initView() {
        // Order types 0 and 3 confirm a receipt, the others confirm a payment
        val isConfirmReceipt = orderType == 0 || orderType == 3
        setBaseTitle(getString(if (isConfirmReceipt) R.string.str_confirm_receipt else R.string.str_kyc_confirm_payment))
        binding.tvConfirmReceipt.text = getString(if (isConfirmReceipt) R.string.str_confirm_receipt else R.string.str_confirm_payment)
        binding.tvConfirmReceiptHint.text = getString(
            if (isConfirmReceipt) R.string.str_kyc_confirmation_tips else R.string.str_confirm_payment_hint
        )

        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { finish() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            fetchKycBanks()
        }

        binding.rvBindingBanks.layoutManager = LinearLayoutManager(this)
        binding.rvBindingBanks.adapter = bindingKycAdapter

        binding.rvAllBanks.layoutManager = LinearLayoutManager(this)
        binding.rvAllBanks.adapter = allKycAdapter

        bindingKycAdapter.onItemClick = { item -> jumpConnectKycActivity(item) }
        allKycAdapter.onItemClick = { item -> jumpConnectKycActivity(item) }
        // The bound section starts hidden until the observer reports at least one bound bank.
        binding.rvBindingBanks.isVisible = false
        binding.tvSelectReceivingBank.isVisible = false
    }

    private fun observeData() {
        viewModel.bankListAndBindList.observe(this) { allBankBindDataModel ->
            val allBanks = allBankBindDataModel?.allBanks.orEmpty().map { it.copy(source = "all") }
            val boundBanks = allBankBindDataModel?.boundBanks.orEmpty().map { it.copy(source = "bound") }
            val hasBound = boundBanks.isNotEmpty()
            binding.rvBindingBanks.isVisible = hasBound
            binding.tvSelectReceivingBank.isVisible = hasBound
            bindingKycAdapter.setList(boundBanks)
            allKycAdapter.setList(allBanks)
        }
    }

    private fun fetchKycBanks() {
        // This uses the same type split as initView: types 0 and 3 use the confirming-KYC request,
        // and every other type requests all banks plus bound ones.
        if (orderType == 0 || orderType == 3) {
            viewModel.fetchConfirmingKycList(orderType)
        } else {
            viewModel.fetchBankListAndBoundList(orderType)
        }
    }

    private fun jumpConnectKycActivity(item: KycBanksModel) {
        // A tap is ignored when no order detail was parsed.
        val order = orderDetailModel ?: return
        // If order.platformOrder is null or blank, the intent's order number is used. If that is
        // also blank, the method returns without navigating.
        val orderSn = order.platformOrder.orEmpty().ifBlank { platformOrder }
        if (orderSn.isBlank()) return
        val bankJson = GsonUtils.toJson(item)
        AddUpiKycActivity.startConfirmingConnectKyc(
            activity = this,
            kycBanksModelJson = bankJson,
            orderType = order.orderType ?: orderType,
            platformOrder = orderSn,
            utr = order.utr.orEmpty()
        )
        // Closes this screen, so pressing back on the next screen does not return here.
        finish()
    }

    companion object {
        private const val KEY_PLATFORM_ORDER = "platformOrder"
        private const val KEY_ORDER_DETAIL = "orderDetail"
        private const val KEY_ORDER_TYPE = "orderType"

        /**
         * orderDetailJson must parse as an OrderDetailResponse; otherwise the screen shows banks
         * but ignores taps.
         */
        fun start(context: Context, platformOrder: String, orderDetailJson: String, orderType: Int) {
            context.startActivity(Intent(context, OrderBuyConfirmingSelectKycActivity::class.java).apply {
                putExtra(KEY_PLATFORM_ORDER, platformOrder)
                putExtra(KEY_ORDER_DETAIL, orderDetailJson)
                putExtra(KEY_ORDER_TYPE, orderType)
            })
        }
    }
}
