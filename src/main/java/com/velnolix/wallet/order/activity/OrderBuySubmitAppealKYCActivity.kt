/*
 * Collects and sends the buyer's appeal for an order. start packs a BuyOrderAppealPayload as JSON;
 * initData parses it, prefills the form and sets up AppealMediaHelper for images and video.
 * submitAppeal checks the fields, uploads the media, stores the filled payload and asks
 * SellOrderActionViewModel to submit it. The observers in observeData then end the loading state
 * and choose the next screen. The submitting flag ties each result to a submit started here.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ActivityUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.BuyOrderAppealPayload
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel
import com.velnolix.wallet.databinding.ActivityOrderBuySubmitAppealBinding
import com.velnolix.wallet.order.dialog.FullScreenPlayerDialog
import com.velnolix.wallet.order.util.AppealMediaHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The buyer's appeal: UTR, the amount actually paid, a reason, images and an optional video, sent
 * to buyCenter/submitBuyOrderAppeal. When the server asks for the KYC bank again (codes 1129/1137)
 * the filled-in appeal moves on to OrderBuyAppealingKycActivity.
 */
@AndroidEntryPoint
class OrderBuySubmitAppealKYCActivity :
    Hilt_OrderBuySubmitAppealKYCActivity<SellOrderActionViewModel, ActivityOrderBuySubmitAppealBinding>() {

    companion object {
        private const val KEY_APPEAL_PAYLOAD = "appealPayload"
        private const val KEY_FROM_APPEALING = "isFromAppealing"

        /**
         * appealPayloadJson is a BuyOrderAppealPayload as JSON; isFromAppealing is true when the
         * appealing screen opens this to add materials to a running appeal.
         */
        fun start(context: Context, appealPayloadJson: String, isFromAppealing: Boolean = false) {
            val intent = Intent(context, OrderBuySubmitAppealKYCActivity::class.java)
            intent.putExtra(KEY_APPEAL_PAYLOAD, appealPayloadJson)
            intent.putExtra(KEY_FROM_APPEALING, isFromAppealing)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    override val viewModel: SellOrderActionViewModel by viewModels()
    /**
     * Null when the extra is missing or is not valid JSON; submitAppeal then does nothing.
     */
    private var appealPayload: BuyOrderAppealPayload? = null
    private var isFromAppealing = false
    /**
     * True from the start of a submit until an observer handles its outcome; the observers ignore
     * events that arrive while it is false.
     */
    private var submitting = false
    private lateinit var mediaHelper: AppealMediaHelper

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderBuySubmitAppealBinding =
        ActivityOrderBuySubmitAppealBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        isFromAppealing = intent.getBooleanExtra(KEY_FROM_APPEALING, false)
        // runCatching turns a parse failure into null instead of a crash.
        appealPayload = intent.getStringExtra(KEY_APPEAL_PAYLOAD)?.let {
            runCatching { GsonUtils.fromJson<BuyOrderAppealPayload>(it, BuyOrderAppealPayload::class.java) }.getOrNull()
        }
        initView()
        observeData()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_buy_appeal))
        binding.topTitleView.setBackOnClickListener { finish() }
        // The right-hand title action opens customer service.
        binding.topTitleView.dataBinding.layoutRight.visibility = View.VISIBLE
        binding.topTitleView.dataBinding.layoutRight.setOnClickListener {
            customerServiceStore.openCustomerService(this)
        }
        // Prefill what the order already knows.
        appealPayload?.let { payload ->
            binding.etUtr.setText(payload.utr.orEmpty())
            binding.etActualPaidAmount.setText(payload.orderActualAmount.orEmpty())
            binding.etReason.setText(payload.appealReason.orEmpty())
        }
        mediaHelper = AppealMediaHelper(
            this,
            binding.rv,
            binding.tvUploadImage,
            binding.btnUploadVideo,
            binding.layoutVideo,
            binding.videoView,
            binding.btnVideoClose
        )
        // With no url the player shows the sample video.
        binding.btnLookVideo.setOnClickListener {
            FullScreenPlayerDialog.newInstance().show(supportFragmentManager, "FullScreenPlayerDialog")
        }
        binding.btnSubmitAppeal.setOnClickListener { submitAppeal() }
    }

    private fun observeData() {
        viewModel.appealSubmitResult.observe(this) { data ->
            if (!submitting) return@observe
            submitting = false
            hideLoading()
            ToastUtil.show(R.string.str_appeal_submit_success)
            if (isFromAppealing) {
                // The appealing screen underneath reloads on resume.
                finish()
            } else {
                // Prefers the order number from the response and falls back to the payload's when
                // the response's is null or blank.
                val orderNo = data.platformOrder?.ifBlank { null } ?: appealPayload?.platformOrder.orEmpty()
                OrderBuyAppealingActivity.start(this, orderNo)
                ActivityUtil.finishAll()
            }
        }
        viewModel.kycReconnectTrigger.observe(this) {
            if (!submitting) return@observe
            submitting = false
            hideLoading()
            // The server wants the receiving bank linked again; the KYC screen submits the same
            // appeal once that is done.
            val payload = appealPayload ?: return@observe
            OrderBuyAppealingKycActivity.start(this, payload.platformOrder, GsonUtils.toJson(payload), true)
        }
        // An error ends a running submit, and any non-blank message is shown whether or not a
        // submit was running.
        viewModel.error.observe(this) { message ->
            if (submitting) {
                submitting = false
                hideLoading()
            }
            if (!message.isNullOrBlank()) ToastUtil.show(message)
        }
    }

    private fun submitAppeal() {
        val payload = appealPayload ?: return
        // A second tap during a submit, or a payload with a blank order number, is ignored.
        if (submitting || payload.platformOrder.isBlank()) return
        val utr = binding.etUtr.text.toString().trim()
        // The paid amount is optional; a blank value becomes null in the payload.
        val actualPaidAmount = binding.etActualPaidAmount.text.toString().trim()
        val reason = binding.etReason.text.toString().trim()
        if (utr.isBlank()) {
            ToastUtil.show(R.string.str_appeal_utr_empty)
            return
        }
        if (reason.isBlank()) {
            ToastUtil.show(R.string.str_appeal_reason_empty)
            return
        }
        // At least one image is required before anything is uploaded.
        if (!mediaHelper.hasImages()) {
            ToastUtil.show(R.string.str_appeal_media_empty)
            return
        }
        submitting = true
        showLoading()
        lifecycleScope.launch {
            // A null result means the media did not upload, so the loading state is undone and the
            // form is kept for a retry.
            val media = mediaHelper.uploadAll()
            if (media == null) {
                submitting = false
                hideLoading()
                ToastUtil.show(R.string.str_appeal_upload_failed)
                return@launch
            }
            // Kept with the uploaded media so the KYC screen can resend the same appeal.
            val filled = payload.copy(
                utr = utr,
                orderActualAmount = actualPaidAmount.ifBlank { null },
                appealReason = reason,
                images = media.images,
                videoStr = media.video
            )
            // Stored before the request so the KYC observer forwards this filled version, with the
            // uploaded media, and not the payload from the intent.
            appealPayload = filled
            // The outcome arrives through the LiveData observers in observeData, not as a return
            // value.
            viewModel.submitBuyOrderAppeal(
                platformOrder = filled.platformOrder,
                utr = filled.utr,
                orderActualAmount = filled.orderActualAmount,
                appealReason = reason,
                images = filled.images,
                video = filled.videoStr
            )
        }
    }
}
