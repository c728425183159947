/*
 * Lets the seller appeal a payment that never arrived, with a written reason, images and an
 * optional video, for one platform order. initData takes the order id from the intent, creates the
 * media helper and then registers the observers. Submit validates the reason and the images,
 * raises submitting and shows loading. It then uploads the media through AppealMediaHelper in
 * lifecycleScope and calls submitSellOrderAppeal. The appealSubmitResult and error observers lower
 * the flag again, so the flag both prevents duplicate submits and filters out results this screen
 * did not request.
 */
package com.velnolix.wallet.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.viewmodel.SellOrderActionViewModel
import com.velnolix.wallet.databinding.ActivityOrderSellSubmitAppealBinding
import com.velnolix.wallet.order.dialog.FullScreenPlayerDialog
import com.velnolix.wallet.order.util.AppealMediaHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The seller's appeal for a payment that never arrived: a reason plus images and an optional
 * video, sent to sellCenter/submitSellOrderAppeal.
 */
@AndroidEntryPoint
class OrderSellSubmitAppealActivity :
    Hilt_OrderSellSubmitAppealActivity<SellOrderActionViewModel, ActivityOrderSellSubmitAppealBinding>() {

    companion object {
        private const val KEY_PARAMETER = "platformOrder"

        /**
         * Plain startActivity, so callingActivity stays null and success just closes this screen.
         */
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, OrderSellSubmitAppealActivity::class.java)
            intent.putExtra(KEY_PARAMETER, platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: SellOrderActionViewModel by viewModels()
    /**
     * Empty when the extra is absent; submitAppeal then returns at once.
     */
    private var platformOrder = ""
    /**
     * Set once validation passes; cleared by a failed upload or by either observer.
     */
    private var submitting = false
    /**
     * Created in initView during initData, because its pickers must register before the activity
     * starts.
     */
    private lateinit var mediaHelper: AppealMediaHelper

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityOrderSellSubmitAppealBinding =
        ActivityOrderSellSubmitAppealBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes "", which blocks submitting.
        platformOrder = intent.getStringExtra(KEY_PARAMETER).orEmpty()
        initView()
        observeData()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_sell_appeal))
        binding.topTitleView.setBackOnClickListener { finish() }
        // The amount part belongs to the amount-error appeal screen.
        binding.layoutAmountError.visibility = View.GONE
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
            // Opened for a result (from the confirm-timeout screen): show the appeal that now
            // exists. Opened from the appealing screen: it reloads on resume.
            if (callingActivity != null) {
                // Uses the response's order id unless it is null or blank; "" turns into null
                // through ifBlank, so the screen's own platformOrder is passed instead.
                OrderSellAppealingActivity.start(this, data.platformOrder?.ifBlank { null } ?: platformOrder)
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
        val reason = binding.etReason.text.toString().trim()
        // The reason is trimmed first, so input made only of spaces counts as empty.
        if (reason.isBlank()) {
            ToastUtil.show(R.string.str_appeal_reason_empty)
            return
        }
        // The appeal needs at least one image; a video is not required.
        if (!mediaHelper.hasImages()) {
            ToastUtil.show(R.string.str_appeal_media_empty)
            return
        }
        // Raised before launching, so a tap during the upload stops at the first check in this
        // method.
        submitting = true
        showLoading()
        lifecycleScope.launch {
            val media = mediaHelper.uploadAll()
            // Null means at least one file did not upload. Nothing is submitted, and the seller
            // may try again.
            if (media == null) {
                submitting = false
                hideLoading()
                ToastUtil.show(R.string.str_appeal_upload_failed)
                return@launch
            }
            // The result or the error reaches the observers in observeData, which reset
            // submitting.
            viewModel.submitSellOrderAppeal(platformOrder, reason, media.images, media.video)
        }
    }
}
