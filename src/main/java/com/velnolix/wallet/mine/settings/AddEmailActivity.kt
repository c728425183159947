/*
 * Binds an email address to the account through a send-code, enter-code and submit flow. When
 * started with a non-blank email extra, it first launches VerificationSmsActivity with that
 * address and 1, and closes itself unless that screen returns RESULT_OK. Sending validates the
 * address, asks UserRepository for a code and then runs a 60-second countdown kept in
 * countdownJob, which refreshButtonState reads to keep sending disabled. A successful submit
 * stores the email in MMKV and in the cached profile, then finishes the screen.
 */
package com.velnolix.wallet.mine.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.ValidatorUtil
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityAddEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddEmailActivity : Hilt_AddEmailActivity<EmptyViewModel, ActivityAddEmailBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStore: UserStore

    private lateinit var verifyLauncher: ActivityResultLauncher<Intent>

    /**
     * Non-null only while a countdown coroutine is running; it is cleared when the countdown ends
     * and in onDestroy.
     */
    private var countdownJob: Job? = null

    private val emptyViewModel: EmptyViewModel by viewModels()

    override val viewModel: EmptyViewModel
        get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityAddEmailBinding {
        return ActivityAddEmailBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The launcher must be registered before initIntentData uses it, or reading the lateinit
        // verifyLauncher throws.
        registerVerificationLauncher()
        initIntentData()
        initView()
    }

    private fun registerVerificationLauncher() {
        verifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != RESULT_OK) {
                // Any result other than RESULT_OK, including RESULT_CANCELED from backing out,
                // closes this screen, so entry is reached only after verification succeeds.
                finish()
            }
        }
    }

    private fun initIntentData() {
        // Written only by start, and only for a non-blank email; otherwise the screen skips
        // verification and opens straight to entry.
        val initialEmail = intent.getStringExtra("string_key")
        if (!initialEmail.isNullOrBlank()) {
            verifyLauncher.launch(
                VerificationSmsActivity.buildIntent(
                    this,
                    initialEmail,
                    1
                )
            )
        }
    }

    private fun initView() {
        setBaseTitle(R.string.mine_cell_email_binding)
        // etPhone is read as the email field throughout this class.
        binding.etPhone.addTextChangedListener(inputWatcher)
        binding.etCode.addTextChangedListener(inputWatcher)

        binding.tvSend.setOnClickListener {
            val email = binding.etPhone.text?.toString()?.trim().orEmpty()
            if (email.isEmpty()) {
                ToastUtil.show(R.string.add_bank_email_hint)
                return@setOnClickListener
            }
            // An empty address and a malformed one show the same hint.
            if (!ValidatorUtil.isValidEmail(email)) {
                ToastUtil.show(R.string.add_bank_email_hint)
                return@setOnClickListener
            }
            sendCode(email)
        }

        binding.tvDone.setOnClickListener {
            val email = binding.etPhone.text?.toString()?.trim().orEmpty()
            val code = binding.etCode.text?.toString()?.trim().orEmpty()
            // Checks run in order and only the first failure is shown; a valid email with an empty
            // code shows the verification-code prompt.
            when {
                email.isEmpty() -> ToastUtil.show(R.string.add_bank_email_hint)
                !ValidatorUtil.isValidEmail(email) -> ToastUtil.show(R.string.add_bank_email_hint)
                code.isEmpty() -> ToastUtil.show(R.string.str_please_enter_verification_code)
                else -> updateEmail(email, code)
            }
        }
        refreshButtonState()
    }

    /**
     * Initialized at construction, so it already exists when initView attaches it later in
     * initData.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshButtonState()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun refreshButtonState() {
        val email = binding.etPhone.text?.toString()?.trim().orEmpty()
        val code = binding.etCode.text?.toString()?.trim().orEmpty()
        // While a countdown runs, only sending stays disabled; the code that was sent can be submitted.
        binding.tvSend.isEnabled = countdownJob == null && email.isNotEmpty()
        // Only non-emptiness enables submitting; the email format is checked on click.
        binding.tvDone.isEnabled = email.isNotEmpty() && code.isNotEmpty()
    }

    private fun sendCode(email: String) {
        lifecycleScope.launch {
            showLoading()
            // The finally block hides loading even if the request throws; the exception itself is
            // not caught here.
            try {
                val response = userRepository.sendEmailCode(email)
                if (response.isSuccess) {
                    startCountdown()
                } else {
                    ToastUtil.show(response.msg)
                }
            } finally {
                hideLoading()
            }
        }
    }

    private fun updateEmail(email: String, code: String) {
        lifecycleScope.launch {
            showLoading()
            try {
                val response = userRepository.updateEmail(email, code)
                if (response.isSuccess) {
                    // The new email is saved to MMKV even when no cached profile exists to update.
                    MMKVUtil.putString("email_account", email)
                    updateCachedProfile(email)
                    finish()
                } else {
                    ToastUtil.show(response.msg)
                }
            } finally {
                hideLoading()
            }
        }
    }

    private fun updateCachedProfile(email: String) {
        // With no cached profile, this returns and nothing more is written.
        val oldProfile = userStore.getCachedUserProfile() ?: return
        val newProfile = oldProfile.copy(emailAccount = email)
        userStore.saveUserProfile(newProfile)
    }

    private fun startCountdown() {
        // Cancelling the previous job keeps two loops from writing the label at once.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            binding.tvSend.isEnabled = false
            // The label counts "60 S" down to "1 S", one step per second.
            for (i in 60 downTo 1) {
                if (!isActive) break
                binding.tvSend.text = "${i} S"
                // A cancelled job throws here and skips the lines after the loop, so a replaced
                // job never clears the countdownJob that now holds its successor.
                delay(1000)
            }
            binding.tvSend.text = getString(R.string.resend)
            // Cleared before refreshButtonState, or the send button would stay disabled.
            countdownJob = null
            refreshButtonState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so it does not update views after the activity is destroyed.
        countdownJob?.cancel()
        countdownJob = null
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, email: String?) {
            val intent = Intent(activity, AddEmailActivity::class.java)
            if (!email.isNullOrBlank()) {
                intent.putExtra("string_key", email)
            }
            activity.startActivity(intent)
        }
    }
}
