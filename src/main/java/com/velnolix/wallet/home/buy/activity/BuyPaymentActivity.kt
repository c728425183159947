/*
 * Drives the payment step of a buy order identified by the platformOrder extra. initData reads the
 * order number, sets up views and observers, then fetches the page data. Each fetch result either
 * sends orderType 2 orders to BuyPaymentBankActivity or fills the screen and restarts the
 * countdown. Opening a payment app takes two steps: wakePayApp builds the link and parks it in
 * pendingWakeLink, and the submitForWakeUp observer opens it only on a successful reply.
 * paymentData, platformOrder and the timer are shared by the click handlers, the observers and
 * onActivityResult.
 */
package com.velnolix.wallet.home.buy.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.common.widget.OrderTimeoutDialog
import com.velnolix.wallet.data.model.BuyPayingModel
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyPaymentBinding
import com.velnolix.wallet.home.buy.dialog.BankWakeRiskDialogNewFragment
import com.velnolix.wallet.home.buy.dialog.BuySubmitTipDialogFragment
import com.velnolix.wallet.order.util.OrderStatusJumpUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Payment page of a placed buy order: shows the payee (UPI id or bank account), opens a payment
 * app through a UPI / bank deep link (reported first with submitForWakeUp), takes the UTR and
 * completes the order (buyCompleted for UPI, buyBankCompleted for bank transfer). Cancelling goes
 * through BuyCancelOrderActivity, which calls cancelPayment.
 */
@AndroidEntryPoint
class BuyPaymentActivity : Hilt_BuyPaymentActivity<BuyViewModel, ActivityBuyPaymentBinding>() {

    companion object {
        const val KEY_PLATFORM_ORDER = "platformOrder"
        /**
         * Matched in onActivityResult to recognise the result of the account change.
         */
        private const val REQUEST_CODE_CHANGE_BANK = 1002
        private const val TAG_WAKE_DIALOG = "BankWakeRiskDialog"
        private const val TAG_SUBMIT_TIP_DIALOG = "BuySubmitTipDialog"

        // payType "1" is a bank transfer; any other value is UPI
        private const val PAY_TYPE_BANK = "1"

        @JvmStatic
        fun start(context: Context, platformOrder: String) {
            // Always puts the extra, but an empty order number still makes initData close the
            // screen.
            val intent = Intent(context, BuyPaymentActivity::class.java)
            intent.putExtra(KEY_PLATFORM_ORDER, platformOrder)
            context.startActivity(intent)
        }
    }

    override val viewModel: BuyViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyPaymentBinding {
        return ActivityBuyPaymentBinding.inflate(inflater)
    }

    private var platformOrder: String = ""
    /**
     * Last page data from the server, null until the first successful fetch; handlers that read it
     * fall back to null or empty values before then.
     */
    private var paymentData: BuyPayingModel? = null
    /**
     * Only one timer runs at a time: startCountDown cancels the previous one and onDestroy cancels
     * the last.
     */
    private var countDownTimer: CountDownTimer? = null
    /** Deep link waiting for the submitForWakeUp answer */
    private var pendingWakeLink: String? = null
    /** The pay-with-this-account tip is shown once per screen */
    private var submitTipShown = false

    override fun initData(savedInstanceState: Bundle?) {
        // orEmpty maps a missing extra to an empty string, which the check below treats as no
        // order.
        platformOrder = intent.getStringExtra(KEY_PLATFORM_ORDER).orEmpty()
        initView()
        observeData()
        // Without an order number there is nothing to pay, so the page closes at once.
        if (platformOrder.isEmpty()) {
            ToastUtil.show(R.string.str_order_not_found)
            finish()
            return
        }
        // The result of this fetch arrives through the paymentPageData observer.
        refreshPaymentPage()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_payment))
        // The refresh button sits inside the title view and is looked up by id; the ?. call skips
        // the listener when that view is absent.
        binding.topTitleView.findViewById<View>(R.id.layout_refresh)?.setOnClickListener { refreshPaymentPage() }

        // Copies the amount to pay, preferring actualAmount over amount, the same way as
        // payAmount.
        binding.tvAmount.setOnClickListener { copy(payAmount()) }
        binding.tvUpiIdValue.setOnClickListener { copy(paymentData?.upiId) }
        binding.tvBankNameValue.setOnClickListener { copy(paymentData?.bankName) }
        binding.tvBankCardNumberValue.setOnClickListener { copy(paymentData?.bankCardNumber) }
        binding.tvBankIfscValue.setOnClickListener { copy(paymentData?.ifscCode) }
        binding.tvBankPayeeNameValue.setOnClickListener { copy(paymentData?.bankCardOwner) }

        binding.tvChangeAccount.setOnClickListener { changePayAccount() }

        binding.tvPayPaytm.setOnClickListener { wakePayApp("Paytm", "paytm") }
        binding.tvPayPhonepe.setOnClickListener { wakePayApp("PhonePe", "phonepe") }
        binding.tvPayMobikwik.setOnClickListener { wakePayApp("MobiKwik", "mobikwik") }
        binding.tvPayOther.setOnClickListener {
            wakePayApp(getString(R.string.str_buy_payment_other_upi), paymentData?.buyBankCode.orEmpty())
        }

        binding.btnCancelOrder.setOnClickListener { cancelOrder() }
        binding.btnCompleted.setOnClickListener { submitPayment() }
    }

    private fun observeData() {
        // A failed or empty response changes nothing on screen, and paymentData keeps its previous
        // value.
        viewModel.paymentPageData.observe(this) { resp ->
            if (viewModel.isSuccess(resp) && resp.data != null) {
                // Bank-transfer orders (orderType 2) are paid on the bank page: OTP, UTR, countdown.
                if (resp.data!!.orderType == 2) {
                    BuyPaymentBankActivity.start(this, platformOrder)
                    finish()
                    return@observe
                }
                // Stored before binding, so the click handlers and link building see the same data
                // that is on screen.
                paymentData = resp.data
                bindPaymentData(resp.data!!)
            }
        }
        viewModel.submitForWakeUpResult.observe(this) { resp ->
            val link = pendingWakeLink
            pendingWakeLink = null
            if (viewModel.isSuccess(resp) && !link.isNullOrEmpty()) openLink(link)
        }
        viewModel.buyCompletedResult.observe(this) { resp ->
            if (viewModel.isSuccess(resp)) {
                ToastUtil.show(R.string.str_payment_completed)
                // A completed payment waits for the seller's confirmation.
                OrderStatusJumpUtil.orderStatusBuyJumpPage(
                    this,
                    "4",
                    platformOrder,
                    paymentData?.orderType ?: 0,
                    paymentData?.payType
                )
                finish()
            }
        }
    }

    private fun refreshPaymentPage() {
        if (platformOrder.isNotEmpty()) viewModel.fetchPaymentPageData(platformOrder)
    }

    private fun bindPaymentData(data: BuyPayingModel) {
        // An exact string match: a null or any other payType counts as UPI.
        val isBank = data.payType == PAY_TYPE_BANK
        // actualAmount wins when present; if it is null and amount is "500", the formatted 500 is
        // shown after the rupee sign.
        binding.tvAmount.text = "₹${AmountUtil.formatAmountUpTo2Decimal(data.actualAmount ?: data.amount)}"

        // The payee: a UPI id, or a bank account for bank transfers.
        binding.layoutUpi.visibility = if (isBank) View.GONE else View.VISIBLE
        binding.layoutBank.visibility = if (isBank) View.VISIBLE else View.GONE
        // Missing payee fields show "--" so a row is never blank; only upiName falls back to empty
        // text.
        binding.tvUpiIdValue.text = data.upiId ?: "--"
        binding.tvUpiNameValue.text = data.upiName.orEmpty()
        binding.tvBankNameValue.text = data.bankName ?: "--"
        binding.tvBankCardNumberValue.text = data.bankCardNumber ?: "--"
        binding.tvBankIfscValue.text = data.ifscCode ?: "--"
        binding.tvBankPayeeNameValue.text = data.bankCardOwner ?: "--"

        // The buyer's own wallet account that has to make the payment.
        val partner = data.buyKycPartner
        // Without a buyKycPartner the account row is hidden, though its text is still filled with
        // empty parts.
        binding.layoutPayAccount.visibility = if (partner != null) View.VISIBLE else View.GONE
        binding.tvPayAccount.text = getString(
            R.string.str_buy_payment_account,
            partner?.bankName.orEmpty(),
            partner?.account.orEmpty()
        )

        // Bank transfers can be opened only in Paytm and MobiKwik; PhonePe is behind a switch.
        binding.tvPayPhonepe.visibility =
            if (!isBank && data.phonepeWakeupSwitch == true) View.VISIBLE else View.GONE
        // Bank orders are left with only the Paytm and MobiKwik buttons, which are never hidden
        // here.
        binding.tvPayOther.visibility = if (isBank) View.GONE else View.VISIBLE

        // paymentExpireTime is read as seconds; a value of 0 or less clears the label without
        // starting a timer.
        if (data.paymentExpireTime > 0) startCountDown(data.paymentExpireTime) else binding.tvCountdown.text = ""

        // submitTipShown limits the tip to the first bind that has a partner, even though every
        // refresh calls this method again.
        if (partner != null && !submitTipShown) {
            submitTipShown = true
            BuySubmitTipDialogFragment.newInstance(
                partner.bankName.orEmpty(),
                partner.account.orEmpty(),
                onChange = { changePayAccount() },
                onConfirm = {}
            ).show(supportFragmentManager, TAG_SUBMIT_TIP_DIALOG)
        }
    }

    private fun startCountDown(seconds: Int) {
        // Cancelling first means a refresh restarts the countdown from the new expiry instead of
        // running two timers on one label.
        countDownTimer?.cancel()
        // seconds * 1000L is computed as a Long, so large second counts do not overflow Int.
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down: 125999 ms left gives sec 125, shown as 02:05.
                val sec = (millisUntilFinished / 1000).toInt()
                binding.tvCountdown.text =
                    String.format(LanguageUtil.getAppLocale(), "%02d:%02d", sec / 60, sec % 60)
            }

            override fun onFinish() {
                binding.tvCountdown.text = "00:00"
                // The timeout dialog is skipped when the screen is already closing; its callback
                // closes the screen.
                if (!isFinishing) OrderTimeoutDialog(this@BuyPaymentActivity).show { finish() }
            }
        }.start()
    }

    /** Asks for confirmation, reports the wake-up, then opens the app once the server agrees. */
    private fun wakePayApp(appName: String, bankCode: String) {
        // Before the first successful fetch there is no payee, so the tap does nothing.
        val data = paymentData ?: return
        // Built before the dialog opens, from the data on screen at the time of the tap.
        val link = buildWakeLink(data, bankCode)
        BankWakeRiskDialogNewFragment.newInstance(appName) {
            // Parked until the submitForWakeUp reply; confirming again before that reply replaces
            // it.
            pendingWakeLink = link
            viewModel.submitForWakeUp(platformOrder, bankCode)
        }.show(supportFragmentManager, TAG_WAKE_DIALOG)
    }

    private fun buildWakeLink(data: BuyPayingModel, bankCode: String): String {
        val amount = payAmount()
        // The payment note prefers tid, then the order number in the data, then the one from the
        // intent.
        val note = data.tid ?: data.platformOrder ?: platformOrder
        if (data.payType == PAY_TYPE_BANK) {
            // For bank orders, "paytm" gets the Paytm bank link and every other code, MobiKwik
            // included, gets the MobiKwik link.
            return if (bankCode == "paytm") {
                UpiUtil.getPaytmBankWakeLink(
                    data.bankCardNumber, data.bankCardOwner, data.ifscCode, amount, data.bankName, note
                )
            } else {
                UpiUtil.getMobikwikBankWakeLink(data.bankCardOwner, data.bankCardNumber, data.ifscCode, amount, note)
            }
        }
        return when (bankCode) {
            "paytm" -> UpiUtil.getPaytmLink(data.upiId, amount, note)
            "phonepe" -> UpiUtil.getPhonePeLink(this, data.upiId, amount, note)
            // Any other app takes the plain upi:// link.
            else -> UpiUtil.getQrCodeLink(data.upiId, amount, note)
        }
    }

    private fun openLink(link: String) {
        try {
            // ACTION_VIEW lets the system pick the app that handles the link; when there is none,
            // startActivity throws ActivityNotFoundException, which is caught below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            ToastUtil.show(R.string.str_buy_payment_no_app)
        }
    }

    private fun submitPayment() {
        // Trimmed before validation, so spaces around a pasted UTR do not fail the check.
        val utr = binding.etUtr.text?.toString().orEmpty().trim()
        if (!UpiUtil.isValidUtr(utr)) {
            ToastUtil.show(R.string.str_input_valid_utr)
            return
        }
        val data = paymentData
        // A null paymentData does not equal PAY_TYPE_BANK, so it takes the UPI branch with a null
        // partner id.
        if (data?.payType == PAY_TYPE_BANK) {
            viewModel.buyBankCompleted(platformOrder, utr, data.payType)
        } else {
            // toIntOrNull passes null when the partner id is missing or not numeric.
            viewModel.buyCompleted(platformOrder, utr, data?.buyKycPartner?.id?.toIntOrNull())
        }
    }

    private fun cancelOrder() {
        val data = paymentData
        // isBuyOrder = false makes the cancel page call cancelPayment for this paying order.
        BuyCancelOrderActivity.start(
            this,
            platformOrder,
            false,
            data?.orderType ?: 0,
            data?.upiId,
            data?.bankCardNumber,
            data?.amount,
            LanguageUtil.getDateTimeFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())
        )
    }

    /** Opens the wallet chooser to switch the paying account (buyCenter/changeBuyBank). */
    private fun changePayAccount() {
        // orderType falls back to 1 here, but to 0 in cancelOrder and after completion.
        SelectPaymentKycActivity.startForChange(
            this,
            REQUEST_CODE_CHANGE_BANK,
            2,
            paymentData?.orderType ?: 1,
            platformOrder
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before the checks; a null Intent just gives a null json, which fails the condition.
        val json = data?.getStringExtra(SelectPaymentKycActivity.KEY_RESULT_DATA)
        if (requestCode == REQUEST_CODE_CHANGE_BANK && resultCode == RESULT_OK && !json.isNullOrEmpty()) {
            // The change may come back with a new order number.
            JsonUtil.fromJson(json, OrderCommonModel::class.java).platformOrder
                ?.takeIf { it.isNotEmpty() }?.let { platformOrder = it }
            // Fetches again with the possibly new order number; submitTipShown is not reset, so a
            // tip that was already shown stays hidden.
            refreshPaymentPage()
        }
    }

    /**
     * Empty when no data has arrived yet, in which case copy ignores it.
     */
    private fun payAmount(): String = paymentData?.actualAmount ?: paymentData?.amount ?: ""

    private fun copy(text: String?) {
        // A row showing "--" has a null source value, so tapping it copies nothing and shows no
        // toast.
        if (text.isNullOrEmpty()) return
        ClipboardUtils.copyTextToClipboard(this, text)
        ToastUtil.show(R.string.str_copy_success)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks cannot touch the binding or open the timeout dialog
        // after the screen is gone.
        countDownTimer?.cancel()
    }
}
