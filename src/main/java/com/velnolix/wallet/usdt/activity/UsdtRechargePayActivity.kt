/*
 * Shows the payment page for a USDT recharge order. It reads an order id from the launching
 * intent, asks the view model for page data, and redraws the page whenever the view model's flow
 * emits. Each redraw sets the amount, hints, order number, wallet address, network, a QR code of
 * the address and an expiry countdown. Data is requested once in initData and again on every
 * resume after the first, and each result restarts the countdown. A zero or finished countdown
 * opens a timeout dialog that closes the activity.
 */
package com.velnolix.wallet.usdt.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.QRCodeUtil
import com.velnolix.wallet.common.util.TimeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.OrderTimeoutDialog
import com.velnolix.wallet.databinding.ActivityUsdtRechargePayBinding
import com.velnolix.wallet.usdt.model.UsdtPageData
import com.velnolix.wallet.usdt.viewmodel.UsdtChargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UsdtRechargePayActivity : Hilt_UsdtRechargePayActivity<UsdtChargeViewModel, ActivityUsdtRechargePayBinding>() {

    override val viewModel: UsdtChargeViewModel by viewModels()
    private var countdownJob: Job? = null
    /**
     * Lets the first onResume skip a reload, because initData has already requested the data;
     * later resumes reload it so the countdown reflects time spent away.
     */
    private var isFirstStart = true

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityUsdtRechargePayBinding =
        ActivityUsdtRechargePayBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initObserver()
        viewModel.getUsdtPaymentPageData(intent.getStringExtra(EXTRA_PLATFORM_ORDER))
    }

    private fun initView() {
        binding.topTitleView.setBackOnClickListener { finish() }

        binding.layoutOrderNumber.setOnClickListener {
            // Copying and the toast only happen for non-blank text, so tapping before data arrives
            // does nothing.
            val text = binding.tvOrderNumber.text?.toString() ?: ""
            if (text.isNotBlank()) {
                copyToClipboard(text)
                ToastUtil.show(getString(R.string.copySce))
            }
        }
        binding.tvWalletAddress.setOnClickListener {
            val text = binding.tvWalletAddress.text?.toString() ?: ""
            if (text.isNotBlank()) {
                copyToClipboard(text)
                ToastUtil.show(getString(R.string.copySce))
            }
        }
    }

    private fun initObserver() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and is launched again
            // on return, so updateUI can run again with a value the flow delivers then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.usdtPageData.collect { data ->
                        updateUI(data)
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    fun updateUI(data: UsdtPageData) {
        val usdtAmount = data.minUsdtAmountTxt
        binding.tvAmount.text = data.orderAmountTxt
        binding.tvAmountHint.text = getString(R.string.str_recharge_hint, usdtAmount)
        // The same minimum amount feeds both the plain hint and the coloured pay hint.
        bindPayHint(usdtAmount)
        binding.tvOrderNumber.text = data.platformOrder
        binding.tvWalletAddress.text = data.usdtAddr

        // Keep only letters and digits of the protocol name, e.g. "trc-20" -> "TRC20"
        val rawNetwork = data.networkProtocol.filter { it.isLetterOrDigit() }.uppercase(Locale.ROOT)
        // Falls back to TRC20 when the protocol has no letters or digits, e.g. "" or "-".
        val protocol = rawNetwork.ifBlank { "TRC20" }
        binding.tvNetwork.text = getString(R.string.str_usdt_network_format, protocol)

        val bitmap = QRCodeUtil.generateQRCode(this, data.usdtAddr)
        binding.ivQrCode.setImageBitmap(bitmap)

        startCountdown(data.usdtPaymentExpireTime)
    }

    private fun bindPayHint(minUsdtPurchaseAmount: String) {
        // For an amount "10.5" this highlights "10.5USDT". If the formatted resource does not
        // contain that exact text, indexOf returns -1 and no colour is applied.
        val highlightText = "${minUsdtPurchaseAmount}USDT"
        val fullText = getString(R.string.str_recharge_pay_hint, highlightText)
        val spannable = SpannableString(fullText)
        val startIndex = fullText.indexOf(highlightText)
        if (startIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f63e3e)),
                startIndex,
                startIndex + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvRechargePayHint.text = spannable
    }

    private fun startCountdown(seconds: Int) {
        // Cancelling first keeps a single countdown writing to the text view when new data
        // arrives.
        countdownJob?.cancel()
        if (seconds <= 0) {
            binding.tvCountdown.text = "00:00"
            showTimeoutDialog()
            return
        }

        countdownJob = lifecycleScope.launch {
            var remaining = seconds
            // With seconds = 3 the view shows 3, 2, 1 and 0, one second apart; the break at 0
            // skips a further delay.
            while (isActive && remaining >= 0) {
                binding.tvCountdown.text = TimeUtil.formatSecondsToMinutesAndSeconds(remaining)
                if (remaining == 0) break
                delay(1000)
                remaining--
            }
            // Keeps a cancelled countdown, whether replaced by new data or stopped in onDestroy,
            // from showing the timeout dialog.
            if (isActive) {
                binding.tvCountdown.text = "00:00"
                showTimeoutDialog()
            }
        }
    }

    fun showTimeoutDialog() {
        // Avoids showing a dialog on an activity that is already closing or gone.
        if (isFinishing || isDestroyed) return
        // The dialog's callback finishes the activity, so a timed-out order cannot stay on screen.
        OrderTimeoutDialog(this).show {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstStart) {
            isFirstStart = false
        } else {
            // Reloading the data restarts the countdown from the freshly returned expiry seconds.
            viewModel.getUsdtPaymentPageData(intent.getStringExtra(EXTRA_PLATFORM_ORDER))
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    override fun onDestroy() {
        countdownJob?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PLATFORM_ORDER = "extra_platform_order"

        @JvmStatic
        fun start(context: Context, platformOrder: String? = null) {
            val intent = Intent(context, UsdtRechargePayActivity::class.java)
            // A null or blank order id is not added as an extra, so getStringExtra later yields
            // null and the view model receives null.
            if (!platformOrder.isNullOrBlank()) {
                intent.putExtra(EXTRA_PLATFORM_ORDER, platformOrder)
            }
            context.startActivity(intent)
        }
    }

}
