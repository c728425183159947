/*
 * Lets a buyer choose a bank while appealing a buy order, and then either submits the appeal
 * directly or opens AddUpiKycActivity to connect a KYC bank. The start helper packs an order
 * number, a JSON appeal payload and a reconnect flag into the intent. initData reads these back,
 * wires the two bank lists, registers observers and fetches banks, and onResume fetches again.
 * Bank data comes from buyViewModel and is split into bound and all lists, while submission goes
 * through actionViewModel, whose result or error clears the loading state. A successful submission
 * opens OrderBuyAppealingActivity and then finishes every activity through ActivityUtil.finishAll.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.BuyOrderAppealPayload
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuyAppealingKycBinding
import com.velnolix.wallet.home.buy.adapter.SelectPaymentAllKycAdapter
import com.velnolix.wallet.home.buy.adapter.SelectPaymentBindingKycAdapter
import com.velnolix.wallet.home.sell.activity.AddUpiKycActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBuyAppealingKycActivity : Hilt_OrderBuyAppealingKycActivity<BuyViewModel, ActivityOrderBuyAppealingKycBinding>() {
    companion object {
        private const val KEY_PARAMETER = "platformOrder"
        private const val KEY_APPEAL_PAYLOAD = "appealPayload"
        private const val KEY_IS_RECONNECT = "isReconnect"

        fun start(
            context: Context,
            platformOrder: String,
            appealPayloadJson: String,
            isReconnect: Boolean = false
        ) {
            context.startActivity(
                Intent(context, OrderBuyAppealingKycActivity::class.java).apply {
                    putExtra(KEY_PARAMETER, platformOrder)
                    putExtra(KEY_APPEAL_PAYLOAD, appealPayloadJson)
                    putExtra(KEY_IS_RECONNECT, isReconnect)
                }
            )
        }
    }

    private val buyViewModel by viewModels<BuyViewModel>()
    private val actionViewModel by viewModels<SellOrderActionViewModel>()
    private val bindingKycAdapter by lazy { SelectPaymentBindingKycAdapter() }
    private val allKycAdapter by lazy { SelectPaymentAllKycAdapter() }
    private var platformOrder: String = ""
    private var appealPayload: BuyOrderAppealPayload? = null
    /**
     * Set only by submitAppeal and cleared by the first result or error, so hideLoading runs only
     * for a submission this screen started.
     */
    private var appealSubmitting = false
    private var isReconnect = false

    /**
     * The base class uses this view model, while actionViewModel is used here only for appeal
     * submission.
     */
    override val viewModel: BuyViewModel get() = buyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuyAppealingKycBinding =
        ActivityOrderBuyAppealingKycBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string; this value serves only as the fallback order
        // number when navigating after a submission.
        platformOrder = intent.getStringExtra(KEY_PARAMETER) ?: ""
        isReconnect = intent.getBooleanExtra(KEY_IS_RECONNECT, false)
        // runCatching turns malformed JSON into null. With a null payload nothing is fetched and
        // every bank tap and submit action returns early, leaving only back and refresh working.
        appealPayload = intent.getStringExtra(KEY_APPEAL_PAYLOAD)?.let {
            runCatching { GsonUtils.fromJson<BuyOrderAppealPayload>(it, BuyOrderAppealPayload::class.java) }.getOrNull()
        }
        initView()
        observeData()
        fetchKycBanks()
    }

    /**
     * initData has already fetched, so the first display fetches twice; this fetch reloads the
     * lists whenever the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        fetchKycBanks()
    }

    private fun initView() {
        binding.topTitleView.dataBinding.layoutBack.setOnClickListener { finish() }
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { fetchKycBanks() }
        binding.rvBindingBanks.layoutManager = LinearLayoutManager(this)
        binding.rvBindingBanks.adapter = bindingKycAdapter
        binding.rvAllBanks.layoutManager = LinearLayoutManager(this)
        binding.rvAllBanks.adapter = allKycAdapter
        bindingKycAdapter.onItemClick = ::onBoundBankSelected
        allKycAdapter.onItemClick = ::onAllBankSelected
        // The other-wallets row shows only when the payload explicitly sets isShowOtherBank to
        // true; a null payload hides it.
        binding.layoutOtherWallets.visibility = if (appealPayload?.isShowOtherBank == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvOtherWallets.setOnClickListener { submitAppeal() }
    }

    private fun observeData() {
        buyViewModel.bankListAndBindList.observe(this) { combined ->
            val allBanksClickable = isReconnect || appealPayload?.bankIsClickable() == true
            // Each item copy is tagged with its source list. A null result or list yields an empty
            // list, which hides both the bound list and its heading.
            val bindingKycList =
                combined?.boundBanks?.map { it.copy(source = "bound") } ?: emptyList()
            val allKycList = combined?.allBanks?.map { it.copy(source = "all") } ?: emptyList()
            binding.rvBindingBanks.isVisible = bindingKycList.isNotEmpty()
            binding.tvSelectReceivingBank.isVisible = bindingKycList.isNotEmpty()
            allKycAdapter.setClickStatus(allBanksClickable)
            bindingKycAdapter.setList(bindingKycList)
            allKycAdapter.setList(allKycList)
        }
        buyViewModel.error.observe(this) { message ->
            if (message.isNotBlank()) ToastUtil.show(message)
        }
        actionViewModel.appealSubmitResult.observe(this) { data ->
            if (appealSubmitting) {
                hideLoading()
                appealSubmitting = false
            }
            // The order number from the result is used first; if it is null or blank, the one from
            // the intent is used instead.
            val appealOrderNo = data.platformOrder ?: ""
            OrderBuyAppealingActivity.start(this, appealOrderNo.ifBlank { platformOrder })
            // Runs after the next screen is started, so the appeal flow's earlier screens are
            // closed and only OrderBuyAppealingActivity remains.
            ActivityUtil.finishAll()
        }
        actionViewModel.error.observe(this) { message ->
            if (appealSubmitting) {
                hideLoading()
                appealSubmitting = false
            }
            if (!message.isNullOrBlank()) ToastUtil.show(message)
        }
    }

    // Order types 0 and 3 load only the full bank list; other types also load the bound banks.
    private fun fetchKycBanks() {
        val payload = appealPayload ?: return
        // For example, orderType 3 calls fetchBankList(0) and not fetchBankList(3), while
        // orderType 2 calls fetchBankListAndBoundList(2).
        if (payload.orderType == 0 || payload.orderType == 3) {
            buyViewModel.fetchBankList(0)
        } else {
            buyViewModel.fetchBankListAndBoundList(payload.orderType)
        }
    }

    private fun onBoundBankSelected(item: KycBanksModel) {
        // Outside reconnect mode the tapped bank itself is ignored, and the appeal is submitted
        // with the payload unchanged.
        if (isReconnect) {
            openAddUpiKyc(item)
        } else {
            submitAppeal()
        }
    }

    private fun onAllBankSelected(item: KycBanksModel) {
        val payload = appealPayload ?: return
        // A tap does nothing unless the payload allows bank clicks or the screen is in reconnect
        // mode.
        if (!payload.bankIsClickable() && !isReconnect) return
        openAddUpiKyc(item)
    }

    private fun openAddUpiKyc(item: KycBanksModel) {
        val payload = appealPayload ?: return
        AddUpiKycActivity.startBuyAppealingConnectKyc(
            this,
            GsonUtils.toJson(item),
            GsonUtils.toJson(payload)
        )
        // Closing this screen after launching means going back from the connect screen does not
        // return here.
        finish()
    }

    private fun submitAppeal() {
        val payload = appealPayload ?: return
        // A blank order number stops the submission before any loading is shown or any flag is
        // set.
        if (payload.platformOrder.isBlank()) return
        appealSubmitting = true
        showLoading()
        // A null appealReason is sent as an empty string, and all other payload fields are passed
        // through unchanged.
        actionViewModel.submitBuyOrderAppeal(
            platformOrder = payload.platformOrder,
            utr = payload.utr,
            orderActualAmount = payload.orderActualAmount,
            appealReason = payload.appealReason ?: "",
            images = payload.images,
            video = payload.videoStr
        )
    }
}
