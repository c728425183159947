/*
 * Shows the bank transfer details for a buy order, takes the payer's UTR and, when the payer's
 * bank binding is not yet verified, a phone OTP, then reports the payment as completed. initData
 * reads the order id, wires listeners and LiveData observers, then asks the view model for page
 * data. Every server reply comes back through an observer, and a successful verifyKycOtp reply
 * leads straight into buyCompleted. bindPaymentData fills shared fields (paymentData, bankCode,
 * partnerKycId, hasKycPartner, bindingKycStatus) that the copy, send and submit handlers read, so
 * before the first load those handlers see nulls or empty values.
 */
package com.velnolix.wallet.home.buy.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels

import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.JsonUtil
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.common.widget.OrderTimeoutDialog
import com.velnolix.wallet.data.model.BuyPayingModel
import com.velnolix.wallet.data.model.OrderCommonModel
import com.velnolix.wallet.data.viewmodel.BuyViewModel
import com.velnolix.wallet.databinding.ActivityBuyPaymentBankBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

@AndroidEntryPoint
class BuyPaymentBankActivity : Hilt_BuyPaymentBankActivity<BuyViewModel, ActivityBuyPaymentBankBinding>() {

    /**
     * viewModels() scopes the BuyViewModel to this activity, so it outlives configuration changes
     * and its LiveData hands the last value to newly registered observers.
     */
    override val viewModel: BuyViewModel by viewModels()
    override fun inflateViewBinding(inflater: LayoutInflater): ActivityBuyPaymentBankBinding {
        return ActivityBuyPaymentBankBinding.inflate(inflater)
    }

    /**
     * Order id from the intent. A bank change can replace it, through the chooser result or
     * changeBuyBankResult. buyCompleted and the cancel screen receive "" when it is null.
     */
    private var platformOrder: String? = null
    /**
     * Parsed from buyKycPartner.id with toIntOrNull, so it is null when there is no partner or the
     * id is not numeric; it is passed to send, verify and complete.
     */
    private var partnerKycId: Int? = null
    /** 订单是否带有 buyKycPartner */
    private var hasKycPartner = false
    /** 当前订单绑定的银行 code，用于获取和校验验证码（sendKycOtp / verifyKycOtp） */
    private var bankCode: String = ""
    /**
     * Last successful page response; the copy handlers and the cancel screen read it at click
     * time, and before it loads every copy is a no-op.
     */
    private var paymentData: BuyPayingModel? = null
    /**
     * Seconds left on the order from the server; zero or less starts no countdown.
     */
    private var expireSeconds = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to 60 while the Send cooldown runs and back to 0 when it ends; updateSendOtpButton
     * requires 0.
     */
    private var sendOtpCooldown = 0
    private var sendOtpCountDownTimer: CountDownTimer? = null
    /**
     * 1 means the bank binding is verified: OTP inputs are hidden and submit skips verification;
     * it comes from page data or is set after a successful verify.
     */
    private var bindingKycStatus: Int? = null

    /**
     * Listeners and observers are set up before the fetch so the page data reply has a receiver;
     * an empty or missing order shows a toast and closes the screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        platformOrder = intent.getStringExtra(KEY_PLATFORM_ORDER)
        initView()
        observeData()
        val order = platformOrder
        if (!order.isNullOrEmpty()) {
            viewModel.fetchPaymentPageData(order)
        } else {
            Toast.makeText(this, R.string.str_order_not_found, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        setBaseTitle(getString(R.string.str_payment))
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener { refreshPaymentPage() }

        // Copies the raw amount string from the response, not the ₹ formatted text shown in the
        // view.
        binding.tvAmount.setOnClickListener { copyToClipboard(paymentData?.amount ?: "", "Amount") }
        binding.tvBankCardNumberValue.setOnClickListener {
            copyToClipboard(paymentData?.bankCardNumber ?: "", "Bank Card")
        }
        binding.tvBankNameValue.setOnClickListener {
            copyToClipboard(paymentData?.bankName ?: "", "Bank Name")
        }
        binding.tvBankIfscValue.setOnClickListener {
            copyToClipboard(paymentData?.ifscCode ?: "", "IFSC")
        }
        binding.tvBankPayeeNameValue.setOnClickListener {
            copyToClipboard(paymentData?.bankCardOwner ?: "", "Payee Name")
        }
        // The chooser is opened for this order, and its result arrives in onActivityResult.
        binding.tvAccount.setOnClickListener {
            // 切换付款银行
            SelectPaymentKycActivity.startForChange(
                this,
                REQUEST_CODE_CHANGE_BANK,
                type = 2,
                orderType = 2,
                platformOrder = platformOrder ?: ""
            )
        }

        // UTR and verification code edits re-check Next, while phone edits re-check Send.
        binding.etUtr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSendOtpButton()
            }
        })

        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.tvSend.setOnClickListener { sendOtp() }
        binding.btnCancelOrder.setOnClickListener { showCancelConfirmDialog() }
        binding.btnNext.setOnClickListener { submitPayment() }

        // Runs once with empty fields, so Send and Next start disabled.
        updateSendOtpButton()
        updateSubmitButton()
    }

    /**
     * Reloads for the current platformOrder and does nothing when it is null or blank; the refresh
     * button and the chooser result both use it.
     */
    private fun refreshPaymentPage() {
        val order = platformOrder
        if (!order.isNullOrBlank()) viewModel.fetchPaymentPageData(order)
    }

    private fun observeData() {
        viewModel.paymentPageData.observe(this) { resp ->
            if (viewModel.isSuccess(resp)) {
                paymentData = resp.data
                bindPaymentData(resp.data)
            } else {
                Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.sendOtpResult.observe(this) { resp ->
            if (viewModel.isSuccess(resp)) {
                Toast.makeText(this, R.string.str_otp_sent, Toast.LENGTH_SHORT).show()
                // The cooldown starts only after the server confirms the OTP was sent.
                startSendOtpCooldown()
            } else {
                Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.verifyOtpResult.observe(this) { resp ->
            if (viewModel.isSuccess(resp)) {
                // Marking the binding verified first means a retry of Next after a failed
                // buyCompleted goes straight to completion without a second OTP check.
                bindingKycStatus = 1
                doBuyCompleted()
            } else {
                Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.buyCompletedResult.observe(this) { resp ->
            if (viewModel.isSuccess(resp)) {
                Toast.makeText(this, R.string.str_payment_completed, Toast.LENGTH_SHORT).show()
                // Completion returns RESULT_OK and closes; the same observer path handles both the
                // direct and the post-verify completion.
                setResult(RESULT_OK)
                finish()
            } else {
                Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.changeBuyBankResult.observe(this) { data ->
            platformOrder = data?.platformOrder
            // A reply without a non-empty order still overwrites platformOrder but skips the
            // reload.
            platformOrder?.takeIf { it.isNotEmpty() }?.let { viewModel.fetchPaymentPageData(it) }
        }
    }

    private fun bindPaymentData(data: BuyPayingModel?) {
        data ?: return
        // Amount is shown with a rupee sign and at most two decimals; missing bank fields show
        // "--".
        binding.tvAmount.text = "₹${AmountUtil.formatAmountUpTo2Decimal(data.amount)}"
        binding.tvBankCardNumberValue.text = data.bankCardNumber ?: "--"
        binding.tvBankNameValue.text = data.bankName ?: "--"
        binding.tvBankIfscValue.text = data.ifscCode ?: "--"
        binding.tvBankPayeeNameValue.text = data.bankCardOwner ?: "--"

        val kycPartner = data.buyKycPartner
        // The header prefers the partner's bank name and falls back to the receiving bank name,
        // then "".
        binding.tvBankName.text = kycPartner?.bankName ?: data.bankName ?: ""
        binding.tvBankId.text = kycPartner?.account ?: ""
        // Order code wins over the partner code: with buyBankCode null and a partner code present,
        // the partner code is used; if both are missing, bankCode is "" and sendOtp refuses to
        // send.
        val bankCode = data.buyBankCode ?: kycPartner?.bankCode ?: ""
        binding.layoutBankBg.setBackgroundResource(UpiUtil.getKycBg(bankCode))
        hasKycPartner = kycPartner != null
        this.bankCode = bankCode
        partnerKycId = kycPartner?.id?.toIntOrNull()

        bindingKycStatus = data.bindingKycStatus
        // A verified binding hides the phone and OTP inputs, as updateSubmitButton and
        // submitPayment check bindingKycStatus.
        val otpInputs = if (bindingKycStatus == 1) View.GONE else View.VISIBLE
        binding.etPhone.visibility = otpInputs
        binding.tvPaymentAccountHint.visibility = otpInputs
        binding.tvVerificationCode.visibility = otpInputs
        binding.etVerificationCode.visibility = otpInputs
        binding.tvSend.visibility = otpInputs
        // The code tips wait for Send's cooldown, so only a verified binding hides them here.
        if (bindingKycStatus == 1) binding.tvCodeTips.visibility = View.GONE

        expireSeconds = data.paymentExpireTime
        // Each load restarts the countdown from the server value, since startCountDown cancels any
        // running timer.
        if (expireSeconds > 0) startCountDown(expireSeconds)
        // Buttons are re-checked because bindingKycStatus may have changed what Next requires.
        updateSendOtpButton()
        updateSubmitButton()
    }

    /**
     * For 125 seconds left, sec is 125, m 2 and s 5, giving "02:05"; the division truncates, so
     * partial seconds round down.
     */
    private fun startCountDown(seconds: Int) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                val m = sec / 60
                val s = sec % 60
                // The app locale from LanguageUtil decides how the digits are written.
                binding.tvCountdown.text = String.format(LanguageUtil.getAppLocale(), "%02d:%02d", m, s)
            }

            override fun onFinish() {
                binding.tvCountdown.text = "00:00"
                // Time-out opens the dialog, whose callback closes this screen.
                showOrderTimeoutDialog()
            }
        }.start()
    }

    /**
     * Disables Send for 60 seconds and shows the seconds left as "Ns" on the button.
     */
    private fun startSendOtpCooldown() {
        sendOtpCooldown = 60
        binding.tvSend.isEnabled = false
        sendOtpCountDownTimer?.cancel()
        sendOtpCountDownTimer = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val sec = (millisUntilFinished / 1000).toInt()
                binding.tvSend.text = "${sec}s"
            }

            override fun onFinish() {
                sendOtpCooldown = 0
                binding.tvSend.text = getString(R.string.send)
                // Send is re-enabled here without re-checking the phone length; the next phone
                // edit applies updateSendOtpButton again.
                binding.tvSend.isEnabled = true
                binding.tvCodeTips.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun sendOtp() {
        val phone = binding.etPhone.text.toString().trim()
        // Length is checked on the trimmed text only; the characters themselves are not checked.
        if (phone.length != 10) {
            Toast.makeText(this, R.string.str_input_10_phone_number, Toast.LENGTH_SHORT).show()
            return
        }
        if (bankCode.isEmpty()) {
            Toast.makeText(this, "Bank code missing, please reload.", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.sendKycOtp(phone, bankCode, partnerKycId)
    }

    /**
     * Needs a trimmed UTR of at least 12 characters. An unverified binding also needs a code and a
     * 10-character phone, and then only verifies; completion follows in the verifyOtpResult
     * observer.
     */
    private fun submitPayment() {
        val utr = binding.etUtr.text.toString().trim()
        if (utr.length < 12) {
            Toast.makeText(this, R.string.str_input_valid_utr, Toast.LENGTH_SHORT).show()
            return
        }
        if (bindingKycStatus != 1) {
            val code = binding.etVerificationCode.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(this, R.string.str_please_enter_verification_code, Toast.LENGTH_SHORT).show()
                return
            }
            val phone = binding.etPhone.text.toString().trim()
            if (phone.length != 10) {
                Toast.makeText(this, R.string.str_input_10_phone_number, Toast.LENGTH_SHORT).show()
                return
            }
            viewModel.verifyKycOtp(phone, bankCode, code, partnerKycId, hasKycPartner)
        } else {
            doBuyCompleted()
        }
    }

    private fun doBuyCompleted() {
        // The UTR is read again at call time, so the field's text when verify succeeds is what
        // gets sent.
        val utr = binding.etUtr.text.toString().trim()
        viewModel.buyCompleted(platformOrder ?: "", utr, partnerKycId)
    }

    private fun updateSendOtpButton() {
        val phone = binding.etPhone.text.toString().trim()
        // Send is enabled only for exactly 10 trimmed characters and no cooldown, e.g. 11
        // characters disables it.
        binding.tvSend.isEnabled = phone.length == 10 && sendOtpCooldown == 0
    }

    private fun updateSubmitButton() {
        val utr = binding.etUtr.text.toString().trim()
        val code = binding.etVerificationCode.text.toString().trim()
        val can = if (bindingKycStatus == 1) {
            // kycStatus == 1：验证码输入框隐藏，只核对 UTR 即可提交
            utr.length >= 12
        } else {
            // 正常流程：UTR 至少 12 位且验证码不可为空
            utr.length >= 12 && code.isNotEmpty()
        }
        binding.btnNext.isEnabled = can
        // A disabled Next is dimmed to half opacity as well as made unclickable.
        binding.btnNext.alpha = if (can) 1f else 0.5f
    }

    private fun copyToClipboard(text: String, label: String) {
        // Empty text copies nothing and shows no toast; the label becomes the clip's description.
        if (text.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(this, R.string.str_copy_success, Toast.LENGTH_SHORT).show()
    }

    private fun showCancelConfirmDialog() {
        // The creation time passed on is the current device time when Cancel is tapped, not a time
        // from the order data.
        val orderTime = LanguageUtil.getDateTimeFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        BuyCancelOrderActivity.start(
            context = this,
            platformOrder = platformOrder ?: "",
            isBuyOrder = true,
            orderType = (paymentData?.orderType ?: 2),
            upiId = paymentData?.upiId,
            bankCard = paymentData?.bankCardNumber,
            amount = paymentData?.amount,
            createTime = orderTime
        )
    }

    /** The chooser returns the changed order as JSON; reload the page for it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val json = data?.getStringExtra(SelectPaymentKycActivity.KEY_RESULT_DATA)
        // Acts only for the bank change request with RESULT_OK and a non-empty JSON result. A
        // result without an order keeps the old platformOrder, and the page reloads either way.
        if (requestCode == REQUEST_CODE_CHANGE_BANK && resultCode == RESULT_OK && !json.isNullOrEmpty()) {
            JsonUtil.fromJson(json, OrderCommonModel::class.java).platformOrder
                ?.takeIf { it.isNotEmpty() }?.let { platformOrder = it }
            refreshPaymentPage()
        }
    }

    private fun showOrderTimeoutDialog() {
        OrderTimeoutDialog(this).show { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers stops ticks from writing to views or opening the dialog after the
        // activity is gone.
        countDownTimer?.cancel()
        sendOtpCountDownTimer?.cancel()
    }

    companion object {
        const val KEY_PLATFORM_ORDER = "platformOrder"
        /**
         * Must match the request code given to SelectPaymentKycActivity.startForChange so
         * onActivityResult accepts the result.
         */
        const val REQUEST_CODE_CHANGE_BANK = 1001

        /**
         * Starts with startActivity, so the RESULT_OK set on completion is never delivered to this
         * caller.
         */
        @JvmStatic
        fun start(context: Context, platformOrder: String) {
            val intent = Intent(context, BuyPaymentBankActivity::class.java)
            intent.putExtra(KEY_PLATFORM_ORDER, platformOrder)
            context.startActivity(intent)
        }
    }
}
