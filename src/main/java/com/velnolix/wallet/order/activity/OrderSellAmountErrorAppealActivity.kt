/*
 * Lets the seller report the amount actually received, attach images and an optional video, and
 * file an amount-error appeal for one platform order. initData reads the order id from the intent,
 * builds the media helper and then attaches the observers. A tap on submit checks the input and
 * sets submitting. It then uploads the media in lifecycleScope through AppealMediaHelper and calls
 * processAmountError. The appealSubmitResult and error observers end the submit by clearing
 * submitting and the loading state. The submitting flag blocks double taps and makes the observers
 * ignore results that no submit of this screen asked for.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellAmountErrorAppealBinding
import com.velnolix.wallet.order.dialog.FullScreenPlayerDialog
import com.velnolix.wallet.order.util.AppealMediaHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The seller's amount-error appeal: the amount actually received plus images and an optional
 * video, sent to sellCenter/processAmountError.
 */
@AndroidEntryPoint
class OrderSellAmountErrorAppealActivity :
    Hilt_OrderSellAmountErrorAppealActivity<SellOrderActionViewModel, ActivityOrderSellAmountErrorAppealBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * Launches without asking for a result, so callingActivity is null and a successful submit
         * only finishes this screen.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellAmountErrorAppealActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: SellOrderActionViewModel by viewModels()
    /**
     * Stays empty when the extra is missing, and submitAppeal then does nothing.
     */
    private var platformOrder = ""
    /**
     * True from the moment validation passes until the upload fails or an observer sees the
     * outcome.
     */
    private var submitting = false
    /**
     * Assigned in initView, which initData runs; the helper registers activity-result pickers, so
     * it has to exist before the activity is started.
     */
    private lateinit var mediaHelper: AppealMediaHelper

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellAmountErrorAppealBinding =
        ActivityOrderSellAmountErrorAppealBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into "", which submitAppeal treats as nothing to submit.
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_order_status_11))
        binding.topTitleView.setBackOnClickListener { finish() }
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
            setResult(RESULT_OK)
            // Opened for a result (from the confirm-timeout screen): show the amount-error order
            // that now exists. Opened from the amount-error screen: just go back to it.
            if (callingActivity != null) {
                // Prefers the order id from the response: a null or blank one, e.g. "", becomes
                // null through ifBlank and falls back to the id this screen was opened with.
                OrderSellAmountErrorActivity.start(this, data.platformOrder?.ifBlank { null } ?: platformOrder)
            }
            finish()
        }
        viewModel.error.observe(this) { message ->
            if (submitting) {
                submitting = false
                hideLoading()
            }
            if (!message.isNullOrBlank()) ToastUtil.show(message)
        }
    }

    private fun submitAppeal() {
        if (submitting || platformOrder.isBlank()) return
        val amount = binding.etAmount.text.toString().trim()
        if (amount.toDoubleOrNull() == null) {
            ToastUtil.show(R.string.str_appeal_amount_empty)
            return
        }
        // At least one image is required; the video is optional.
        if (!mediaHelper.hasImages()) {
            ToastUtil.show(R.string.str_appeal_media_empty)
            return
        }
        // Set before the coroutine starts, so a second tap during a slow upload is rejected at the
        // first check.
        submitting = true
        showLoading()
        lifecycleScope.launch {
            val media = mediaHelper.uploadAll()
            // A null result means some file failed to upload. Nothing is sent, and the seller can
            // tap submit again.
            if (media == null) {
                submitting = false
                hideLoading()
                ToastUtil.show(R.string.str_appeal_upload_failed)
                return@launch
            }
            // The outcome comes back through the observers in observeData, which clear submitting
            // and hide the loading state.
            viewModel.processAmountError(platformOrder, amount, media.images, media.video)
        }
    }
}
