/*
 * Walks the user through linking a UPI or bank account with a phone number and OTP, in one of
 * three modes (plain KYC, confirming-payment connect, buy-appeal connect) picked by the type extra
 * that the companion start functions put into the Intent. initData parses the extras first,
 * because the title, initView and the submit calls all read the parsed fields. It then builds the
 * form and starts collecting the view model's flows. The screen moves through steps 0, 1 and 2,
 * held in viewModel.currentStep. Each text edit and each decoded QR image re-runs
 * updateNextButtonState, and onNextClick repeats those checks with toasts before handing the
 * submit to submitStepOne.
 */
package com.velnolix.wallet.home.sell.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.QRCodeUtil
import com.velnolix.wallet.common.util.UpiUtil
import com.velnolix.wallet.data.model.AllPaymentInfoModel
import com.velnolix.wallet.data.model.BuyOrderAppealPayload
import com.velnolix.wallet.data.model.KycBanksModel
import com.velnolix.wallet.databinding.ActivityAddUpiKycBinding
import com.velnolix.wallet.home.sell.viewmodel.AddUpiKycViewModel
import com.velnolix.wallet.mine.dialog.AddAirtelTipDialogFragment
import com.velnolix.wallet.order.activity.OrderBuyAppealingAutomaticActivity
import com.velnolix.wallet.reward.dialog.RewardCardAddSuccessDialogFragment
import com.velnolix.wallet.reward.model.RewardsCardListModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddUpiKycActivity : Hilt_AddUpiKycActivity<AddUpiKycViewModel, ActivityAddUpiKycBinding>() {

    /**
     * Activity-scoped view model that owns the current step, the OTP cooldown and the result flows
     * collected in observeData.
     */
    override val viewModel: AddUpiKycViewModel by viewModels()

    /**
     * Parsed from the KEY_KYC_BANKS_MODEL extra. It stays null when the extra is absent or empty,
     * and the form then falls back to the "UPI" label and empty fields.
     */
    private var kycBanksModel: KycBanksModel? = null
    private var mType = TYPE_KYC   // 1 = KYC, 3 = Confirming connect, 4 = Buy appeal
    private var isActivationRewardCard = false
    /**
     * Raw JSON is kept next to the parsed models; because parsing goes through runCatching, the
     * model can be null while this string is not.
     */
    private var rewardCardItemJson: String? = null
    private var appealPayloadJson: String? = null
    private var confirmingPlatformOrder: String? = null
    private var confirmingUtr: String? = null
    private var confirmingOrderType: Int = 0
    /**
     * Text decoded from the QR image the user picked; it stays null until a decodable image is
     * chosen, and while blank the UPI section counts as invalid.
     */
    private var qrCodeTxt: String? = null

    /**
     * Parsed reward card; its amount and id feed the SellActivity launch and the addKycPartner
     * call.
     */
    internal var rewardCardItemModel: RewardsCardListModel? = null
    /**
     * Parsed appeal payload; submitStepOne returns without submitting in appeal mode when this is
     * null.
     */
    internal var appealPayload: BuyOrderAppealPayload? = null

    /** 两步步骤指示器的步骤列表 */
    private val steps by lazy {
        resources.getStringArray(R.array.arrays_add_upi).toList()
    }

    override fun inflateViewBinding(inflater: LayoutInflater) = ActivityAddUpiKycBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Must come first: the when below switches on mType, which is still the TYPE_KYC default
        // until the extras are parsed.
        parseIntentParams()
        setBaseTitle(
            when (mType) {
                TYPE_CONFIRMING_KYC -> getString(R.string.str_confirm_receipt)
                TYPE_BUY_APPEAL_KYC -> getString(R.string.str_relation_wallet)
                else -> getString(R.string.add_upi_title)
            }
        )
        initView()
        observeData()
    }

    private fun parseIntentParams() {
        val kycJson = intent.getStringExtra(KEY_KYC_BANKS_MODEL)
        // Only a non-empty extra is parsed, and the parsed bank is also handed to the view model
        // through setSelectedBank.
        if (kycJson.isNullOrEmpty().not()) {
            kycBanksModel = GsonUtils.fromJson(kycJson, KycBanksModel::class.java)
            kycBanksModel?.let { viewModel.setSelectedBank(it) }
        }

        mType = intent.getIntExtra(KEY_TYPE, TYPE_KYC)
        isActivationRewardCard = intent.getBooleanExtra(KEY_IS_ACTIVATION_REWARD_CARD, false)
        rewardCardItemJson = intent.getStringExtra(KEY_REWARD_CARD_ITEM)
        appealPayloadJson = intent.getStringExtra(KEY_APPEAL_PAYLOAD)
        // runCatching turns malformed JSON into a null model instead of an exception during
        // startup.
        rewardCardItemModel = rewardCardItemJson?.let { json ->
            runCatching { GsonUtils.fromJson(json, RewardsCardListModel::class.java) }.getOrNull()
        }
        appealPayload = appealPayloadJson?.let { json ->
            runCatching { GsonUtils.fromJson(json, BuyOrderAppealPayload::class.java) }.getOrNull()
        }

        confirmingPlatformOrder = intent.getStringExtra(KEY_PLATFORM_ORDER)
        confirmingUtr = intent.getStringExtra(KEY_UTR)
        // Falls back to 0 when absent; only startConfirmingConnectKyc puts this extra.
        confirmingOrderType = intent.getIntExtra(KEY_ORDER_TYPE, 0)
    }

    private fun initView() {
        // Takes the first non-null of bankName, name and bankCode; for example bankName null and
        // bankCode "X" gives "X", and a null model gives "UPI".
        val bankDisplayName =
            kycBanksModel?.bankName ?: kycBanksModel?.name ?: kycBanksModel?.bankCode ?: "UPI"
        binding.tvAuthorizeTitle.text = getString(R.string.str_welcom_authorize_kyc, bankDisplayName)
        binding.tvAuthorizeTips.text = getString(R.string.str_welcom_authorize_kyc_tips, bankDisplayName)


        // Indicator starts at position 1; updateStepUI moves it once the step flow is collected.
        binding.stepView.setSteps(steps, 1)
        // Both flags are keyed on bankCode: Airtel shows the UPI ID and QR upload section, Slice
        // shows the PIN section.
        val isAirtelUpi = UpiUtil.isAirtelUpi(kycBanksModel?.bankCode)
        val isSliceUpi = UpiUtil.isSliceUpi(kycBanksModel?.bankCode)
        val phoneTitle = if (isAirtelUpi) R.string.str_airtel_linked_phone else R.string.login_phone_tips
        binding.tvPhoneLabel.text = getString(phoneTitle)
        binding.layoutCheckUpiId.showAirtelTips(isAirtelUpi)

        // Visibility here is what later decides validation: updateNextButtonState and onNextClick
        // check the UPI ID and PIN only when their section is visible.
        binding.layoutCheckUpiId.isVisible = isAirtelUpi
        binding.layoutSlicePin.isVisible = isSliceUpi
        binding.layoutSlicePin.showSlicePinCorrectTips(false)
        if (isSliceUpi){
            binding.layoutSlicePin.useEmphasizedTitleStyle()
        }


        binding.etAccount.setText(kycBanksModel?.account ?: "")
        // A phone from a "bound" source is prefilled and locked: not focusable by touch or
        // keyboard and without a cursor.
        val isBoundSource = kycBanksModel?.source == "bound"
        binding.etAccount.isFocusable = !isBoundSource
        binding.etAccount.isFocusableInTouchMode = !isBoundSource
        binding.etAccount.isCursorVisible = !isBoundSource


        // A blank upiId leaves whatever the UPI field already holds.
        val upiId = kycBanksModel?.upiId.orEmpty()
        if (upiId.isNotBlank()) {
            binding.layoutCheckUpiId.setUpiId(upiId)
        }

        // The UTR field appears only in confirming mode, prefilled from the KEY_UTR extra.
        binding.layoutUtr.isVisible = (mType == TYPE_CONFIRMING_KYC)
        binding.etUtr.setText(confirmingUtr ?: "")

        binding.topTitleView.dataBinding.layoutBack.setOnClickListener {
            if (mType == TYPE_CONFIRMING_KYC){
                finish()
                return@setOnClickListener
            }

            finish()
        }
        // Refresh rebuilds the whole activity from the same Intent, so initData runs again.
        binding.topTitleView.dataBinding.layoutRefresh.setOnClickListener {
            recreate()
        }

        setupInputListeners()
        setupClickListeners()

        // The picker result lands in pickImageLauncher, which decodes the QR text.
        binding.layoutCheckUpiId.setOnUploadClickListener {
            binding.layoutCheckUpiId.selectPicture(pickImageLauncher)
        }

        // 初始化步骤 UI
        updateStepUI(viewModel.currentStep.value)
    }

    private fun setupInputListeners() {
        // One watcher is shared by every input: any edit hides the Slice PIN error and
        // re-evaluates the Next button.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.layoutSlicePin.showSlicePinCorrectTips(false)
                updateNextButtonState()
            }
        }
        binding.etAccount.addTextChangedListener(watcher)
        binding.etCode.addTextChangedListener(watcher)
        binding.etUtr.addTextChangedListener(watcher)
        binding.layoutCheckUpiId.etUpiId.addTextChangedListener(watcher)
        binding.layoutSlicePin.getEtSlicePin().addTextChangedListener(watcher)

    }

    private fun setupClickListeners() {
        binding.btnNext.setOnClickListener { onNextClick() }
        binding.btnSend.setOnClickListener { onSendOtpClick() }
    }

    private fun observeData() {
        // These collectors run in lifecycleScope, so they keep running while the activity is in
        // the background and stop only when it is destroyed.
        lifecycleScope.launch {
            viewModel.currentStep.collect { updateStepUI(it) }
        }
        lifecycleScope.launch {
            viewModel.sendCooldown.collect { updateSendButtonState(it) }
        }
        lifecycleScope.launch {
            // Fed by the TYPE_KYC path (addKycPartner); null and unsuccessful results are ignored
            // here.
            viewModel.addResult.collect { result ->
                if (result == null) return@collect
                if (!result.success) return@collect
                ToastUtils.showShort(result.message)
                // In reward-card activation the screen closes only from the dialog callback, so it
                // stays open until the dialog reports back.
                if (isActivationRewardCard) {
                    RewardCardAddSuccessDialogFragment.newInstance { type ->
                        if (type == 2) {
                            val model = rewardCardItemModel
                            // Truncates the amount, e.g. "150.75" becomes 150 and is passed as
                            // "150"; a missing or non-numeric amount becomes "0".
                            val amount = model?.amount?.toDoubleOrNull()?.toInt() ?: 0
                            SellActivity.start(this@AddUpiKycActivity , "", 1 ,amount.toString(), model?.id)
                        }

                        finish()
                    }.show(supportFragmentManager, javaClass.simpleName)
                } else {
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.appealSubmitResult.collect { result ->
                if (result == null) return@collect
                if (!result.success) return@collect
                val payload = appealPayload
                // appealType 1 just toasts and closes; any other value, including a null payload,
                // opens the automatic appeal page when platformOrder is non-blank and then closes.
                if (payload?.appealType == 1) {
                    ToastUtils.showShort(result.message)
                    finish()
                } else {
                    val platformOrder = payload?.platformOrder.orEmpty()
                    if (platformOrder.isNotBlank()) {
                        OrderBuyAppealingAutomaticActivity.start(this@AddUpiKycActivity, platformOrder)
                    }
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            // Confirming mode has no follow-up page; a successful submit closes the screen.
            viewModel.confirmingSubmitResult.collect { result ->
                if (result == null) return@collect
                if (!result.success) return@collect
                finish()
            }
        }
        lifecycleScope.launch {
            // Empty messages are skipped; a shown message is followed by clearError on the view
            // model.
            viewModel.errorMessage.collect { error ->
                if (error.isNotEmpty()) {
                    showToast(error)
                    viewModel.clearError()
                }
            }
        }
    }

    /**
     * Maps the step to the indicator (0 and 1 to position 1, 2 and above to position 2) and to the
     * visible sections; a step outside 0..2 changes only the indicator and the button state.
     */
    internal fun updateStepUI(step: Int) {
        binding.stepView.setSteps(steps, if (step >= 2) 2 else 1)

        when (step) {
            0 -> {
                binding.layoutContent.visibility = View.VISIBLE
                binding.layoutSuccess.visibility = View.GONE
                binding.layoutCode.visibility = View.GONE
                binding.btnNext.text = getString(R.string.next)
            }
            1 -> {
                binding.layoutContent.visibility = View.VISIBLE
                binding.layoutSuccess.visibility = View.GONE
                binding.layoutCode.visibility = View.VISIBLE
                // On the OTP step the button says submit in KYC mode and relate wallet in the
                // confirming and appeal modes.
                binding.btnNext.text = getString(
                    if (mType == TYPE_KYC) R.string.add_upi_submit else R.string.str_relation_wallet
                )
            }
            2 -> {
                binding.layoutContent.visibility = View.GONE
                binding.layoutSuccess.visibility = View.VISIBLE
                binding.btnNext.text = getString(R.string.finish)
                binding.btnNext.isEnabled = true
            }
        }

        // Runs after the step change so the enabled state matches the new step's rules.
        updateNextButtonState()
    }

    /**
     * Called with the remaining cooldown: 45 shows "45 S" and disables the button; 0 re-enables it
     * as Send or, after a first OTP, Resend.
     */
    internal fun updateSendButtonState(seconds: Int) {
        if (seconds > 0) {
            binding.btnSend.text = "${seconds} S"
            binding.btnSend.isEnabled = false
        } else {
            binding.btnSend.text = getString(
                if (viewModel.hasSentOtp.value) R.string.resend else R.string.send
            )
            binding.btnSend.isEnabled = true
        }
    }

    /**
     * Decides whether Next is enabled from the current step and the field contents. Step 0 needs a
     * phone of exactly 10 characters after trimming, a valid UPI section and, in confirming mode,
     * a 12-character UTR. For example "9876543210" with the Airtel section hidden enables Next in
     * KYC mode. Step 1 needs a non-empty OTP and a correct Slice PIN when that section is visible.
     */
    private fun updateNextButtonState() {
        val step = viewModel.currentStep.value
        val phone = binding.etAccount.text.toString().trim()
        val otp = binding.etCode.text.toString().trim()
        val utr = binding.etUtr.text.toString().trim()
        val isUpiInputVisible = binding.layoutCheckUpiId.isVisible
        // When the Airtel section is visible, both the typed UPI ID and the decoded QR text must
        // be non-blank; whether they match is checked only in onNextClick.
        val isUpiIdValid = !isUpiInputVisible || (
            binding.layoutCheckUpiId.getUpiId().isNullOrBlank().not()&&qrCodeTxt.isNullOrBlank().not()
        )
        val isSliceValid = !binding.layoutSlicePin.isVisible || binding.layoutSlicePin.isCorrectSlicePin()

        val enabled = when (step) {
            0 ->
                phone.length == 10 && isUpiIdValid && (mType != TYPE_CONFIRMING_KYC || utr.length == 12)
            1 ->
                otp.isNotEmpty() && isSliceValid
            2 -> true
            else -> false
        }

        binding.btnNext.isEnabled = enabled
        // Clickability follows enabled, so a disabled button ignores taps.
        binding.btnNext.isClickable = enabled
    }

    // ---- 点击处理 ----

    private fun onSendOtpClick() {
        // The same 10-character phone rule as step 0 applies before any OTP request.
        val phone = binding.etAccount.text.toString().trim()
        if (phone.length != 10) {
            showToast(getString(R.string.str_phone_error))
            return
        }
        if (mType == TYPE_BUY_APPEAL_KYC) {
            // Appeal mode sends the payload's platformOrder, which is null if the payload failed
            // to parse.
            viewModel.sendAppealOtp(phone, appealPayload?.platformOrder)
        } else {
            viewModel.sendOtp(phone)
        }
    }

    /**
     * Re-checks each rule with a user-facing toast before acting; step 0 only advances through
     * viewModel.nextStep, and step 1 submits.
     */
    private fun onNextClick() {
        val step = viewModel.currentStep.value
        val phone = binding.etAccount.text.toString().trim()

        when (step) {
            0 -> {
                if (phone.length != 10) {
                    showToast(getString(R.string.str_phone_error))
                    return
                }
                if (mType == TYPE_CONFIRMING_KYC) {
                    val utr = binding.etUtr.text.toString().trim()
                    if (utr.length != 12) {
                        showToast(getString(R.string.str_input_valid_utr))
                        return
                    }
                }
                viewModel.nextStep()
            }
            1 -> {
                val otp = binding.etCode.text.toString().trim()
                if (otp.isEmpty()) {
                    showToast(getString(R.string.str_otp_error))
                    return
                }
                // A blank UPI ID, a missing QR decode and a mismatch between them all show the
                // same inconsistency message.
                val isUpiInputVisible = binding.layoutCheckUpiId.isVisible
                if (isUpiInputVisible) {
                    val inputUpiId = binding.layoutCheckUpiId.getUpiId()
                    if (inputUpiId.isNullOrBlank()) {
                        showToast(getString(R.string.str_upload_image_upi_id_inconsistent))
                        return
                    }
                    if (qrCodeTxt.isNullOrBlank()) {
                        showToast(getString(R.string.str_upload_image_upi_id_inconsistent))
                        return
                    }
                    // upiIdIsSame compares the typed UPI ID against the text decoded from the
                    // uploaded QR image.
                    if (!binding.layoutCheckUpiId.upiIdIsSame(qrCodeTxt ?: "")) {
                        showToast(getString(R.string.str_upload_image_upi_id_inconsistent))
                        return
                    }
                }
                val isSliceInputVisible = binding.layoutSlicePin.isVisible
                // A wrong Slice PIN shows its inline tip and stops; the shared text watcher hides
                // the tip again on the next edit.
                if (isSliceInputVisible && !binding.layoutSlicePin.isCorrectSlicePin()) {
                    binding.layoutSlicePin.showSlicePinCorrectTips(true)
                    return
                }
                // For Airtel the submit is deferred to the confirmation dialog's callback, so
                // closing the dialog without confirming sends nothing.
                if (isUpiInputVisible) {
                    val currentUpiId = binding.layoutCheckUpiId.getUpiId().orEmpty()
                    AddAirtelTipDialogFragment.newInstance(currentUpiId, phone) {
                        submitStepOne(phone, otp)
                    }.show(supportFragmentManager, "AddAirtelTipDialogFragment")
                    return
                }
                submitStepOne(phone, otp)
            }
            2 -> {
                // Step 2 is the success screen, so Next only closes it.
                finish()
            }
        }
    }

    /**
     * Routes the step-1 submit by mode; every branch reports back through a different view-model
     * flow collected in observeData.
     */
    private fun submitStepOne(phone: String, otp: String) {
        when (mType) {
            TYPE_CONFIRMING_KYC -> viewModel.verifyOtpConfirmingConnect(
                phone,
                otp,
                confirmingPlatformOrder,
                binding.etUtr.text.toString().trim(),
                confirmingOrderType,
                binding.layoutCheckUpiId.getUpiId(),
                binding.layoutSlicePin.getSlicePin()
            )
            TYPE_BUY_APPEAL_KYC -> {
                // Without a parsed appeal payload nothing is submitted and no message is shown.
                val payload = appealPayload ?: return
                viewModel.verifyOtpSubmitAppeal(phone, otp, payload)
            }
            else -> viewModel.addKycPartner(
                phone,
                otp,
                binding.layoutCheckUpiId.getUpiId(),
                binding.layoutSlicePin.getSlicePin(),
                rewardCardItemModel?.id?.toLongOrNull()
            )
        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri == null) return@registerForActivityResult

        // use closes the stream after decoding; a null stream or an image that BitmapFactory
        // cannot decode leaves the preview and the previous qrCodeTxt unchanged.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val bitmap = BitmapFactory.decodeStream(inputStream)
            if (bitmap != null){
                binding.layoutCheckUpiId.btnPicture.setImageBitmap(bitmap)
                // The decoded text replaces any earlier value, and the button state is recomputed
                // with it.
                qrCodeTxt = QRCodeUtil.decodeQRCode(bitmap)
                updateNextButtonState()
            }

        }
    }

    companion object {
        /**
         * Extra keys shared by the start functions and parseIntentParams; a renamed key must
         * change in both.
         */
        const val KEY_KYC_BANKS_MODEL = "kycBanksModel"
        const val KEY_TYPE = "type"
        const val KEY_ORDER_TYPE = "orderType"
        const val KEY_IS_ACTIVATION_REWARD_CARD = "isActivationRewardCard"
        const val KEY_REWARD_CARD_ITEM = "rewardCardItem"
        const val KEY_APPEAL_PAYLOAD = "appealPayload"
        const val KEY_PLATFORM_ORDER = "platformOrder"
        const val KEY_UTR = "utr"

        const val TYPE_KYC = 1
        const val TYPE_CONFIRMING_KYC = 3
        const val TYPE_BUY_APPEAL_KYC = 4

        @JvmStatic
        fun start(activity: Activity, kycBanksModel: KycBanksModel ) {
            // Plain KYC launch: no reward activation and no reward card JSON.
            start(activity, kycBanksModel, TYPE_KYC , false, null)
        }

        /**
         * 启动添加 UPI 档案页
         *
         * 参数说明：
         *  - activity: 发起页面（提供 Intent/Context）
         *  - kycBanksModel: 选中的银行/Upi 对象，Activity 去预填充与展示
         *  - type: 1 = 普通 KYC 模式；3 = confirming 模式
         *  - isActivationRewardCard: 是否为奖励卡激活
         *  - rewardCardItem: 奖励卡相关 JSON，可为空
         */
        @JvmStatic
        fun start(
            activity: Activity,
            kycBanksModel: KycBanksModel,
            type: Int ,
            isActivationRewardCard: Boolean,
            rewardCardItem: String?,
        ) {
            val intent = Intent(activity, AddUpiKycActivity::class.java).apply {
                // 将模型对象序列化为 JSON 传递
                putExtra(KEY_KYC_BANKS_MODEL, GsonUtils.toJson(kycBanksModel))
                // 页面模式：1=KYC 默认，3=confirming
                putExtra(KEY_TYPE, type)
                // 是否为奖励卡激活流程
                putExtra(KEY_IS_ACTIVATION_REWARD_CARD, isActivationRewardCard)
                // 卡片信息 JSON，可为 null
                putExtra(KEY_REWARD_CARD_ITEM, rewardCardItem)
            }
            activity.startActivity(intent)
        }

        /**
         * 入口：
         * 使用已序列化好的银行信息 JSON 启动 AddUpiKycActivity，流程类型固定为 KYC
         * 注意：该 JSON 必须能被 KycBanksModel 正确反序列化
         */
        @JvmStatic
        fun start(context: Context, kycBanksModelJson: String) {
            // Passes the JSON unparsed; parseIntentParams decodes it, and the reward flag falls
            // back to false.
            val intent = Intent(context, AddUpiKycActivity::class.java).apply {
                // 传入已序列化的 KYC 银行模型
                putExtra(KEY_KYC_BANKS_MODEL, kycBanksModelJson)
                // 明确为 KYC 模式
                putExtra(KEY_TYPE, TYPE_KYC)
            }
            context.startActivity(intent)
        }

        /**
         * Buy appeal connect KYC
         * */
        @JvmStatic
        fun startBuyAppealingConnectKyc(
            activity: Activity,
            kycBanksModelJson: String,
            appealPayloadJson: String,
            type: Int = TYPE_BUY_APPEAL_KYC,
        ) {
            // The appeal payload JSON is parsed later in parseIntentParams; if parsing fails the
            // screen opens but the OTP submit does nothing.
            val intent = Intent(activity, AddUpiKycActivity::class.java).apply {
                putExtra(KEY_KYC_BANKS_MODEL, kycBanksModelJson)
                putExtra(KEY_APPEAL_PAYLOAD, appealPayloadJson)
                putExtra(KEY_TYPE, type)
            }
            activity.startActivity(intent)
        }

        /**
         * Confirming payment KYC
         * */
        @JvmStatic
        fun startConfirmingConnectKyc(
            activity: Activity,
            kycBanksModelJson: String,
            type: Int = TYPE_CONFIRMING_KYC,
            orderType: Int ,
            platformOrder: String ,
            utr: String
        ) {
            // orderType and platformOrder are sent with the confirming submit, and utr prefills
            // the UTR field.
            val intent = Intent(activity, AddUpiKycActivity::class.java).apply {
                putExtra(KEY_KYC_BANKS_MODEL, kycBanksModelJson)
                putExtra(KEY_TYPE, type)
                putExtra(KEY_ORDER_TYPE, orderType)
                putExtra(KEY_PLATFORM_ORDER, platformOrder)
                putExtra(KEY_UTR, utr)
            }
            activity.startActivity(intent)
        }


        /**
         * 由收款信息 JSON 启动；无法解析时直接透传该 JSON
         * */
        @JvmStatic
        fun startSellUnban(
            activity: Activity,
            collectionInfoJson: String,
            type: Int = TYPE_KYC,
            isCollectionInfoList: Boolean = false,
        ) {
            // Converts a collection-info record into a KycBanksModel so it reaches the screen
            // through the normal start path.
            val collectionInfoModel = GsonUtils.fromJson(
                collectionInfoJson,
                AllPaymentInfoModel.CollectionInfoModel::class.java
            )

            if (collectionInfoModel != null ) {
                val kycBanksModel = KycBanksModel(
                    bankCode = collectionInfoModel.bankCode,
                    bankName = collectionInfoModel.bankName.ifEmpty { collectionInfoModel.upiName },
                    upiId = collectionInfoModel.upiId,
                    linkUrl = collectionInfoModel.linkUrl,
                    account = collectionInfoModel.mobileNumber,
                    id = collectionInfoModel.id.toString(),
                    linkstatus = collectionInfoModel.linkStatus
                )

                start(activity , kycBanksModel , type , false ,null)

            }else{
                // When the JSON does not parse as collection info, it is passed unchanged under
                // the bank-model key, and parseIntentParams then reads it as a KycBanksModel.
                val intent = Intent(activity, AddUpiKycActivity::class.java).apply {
                    putExtra(KEY_KYC_BANKS_MODEL, collectionInfoJson)
                    putExtra(KEY_TYPE, type)
                    putExtra(KEY_IS_ACTIVATION_REWARD_CARD, false)
                    putExtra("isCollectionInfoList" , isCollectionInfoList )
                }
                activity.startActivity(intent)
            }
        }
    }
}
