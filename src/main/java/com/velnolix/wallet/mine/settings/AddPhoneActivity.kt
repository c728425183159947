/*
 * Lets the user bind or change a phone number with an SMS code. On creation it reads a phone and a
 * type from the launching intent. If a phone is present, it first sends the user to
 * VerificationSmsActivity: for binding it waits for the result, and for a login password update it
 * starts verification and closes itself. Otherwise the user enters a phone, requests a code (which
 * starts a 60-second countdown that disables the send button), and submits. On success the number
 * is written to MMKV and to the cached profile. Both buttons' enabled states are recomputed from
 * the two fields and countdownJob.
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
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityAddPhoneBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 */
@AndroidEntryPoint
class AddPhoneActivity : Hilt_AddPhoneActivity<EmptyViewModel, ActivityAddPhoneBinding>() {

    companion object {
        private const val EXTRA_PHONE = "string_key"
        private const val EXTRA_TYPE = "position_key"
        const val TYPE_BIND_PHONE = 1
        const val TYPE_UPDATE_LOGIN_PWD = 2

        @JvmStatic
        fun start(activity: Activity, phone: String?, type: Int) {
            val intent = Intent(activity, AddPhoneActivity::class.java).apply {
                if (!phone.isNullOrBlank()) {
                    putExtra(EXTRA_PHONE, phone)
                }
                putExtra(EXTRA_TYPE, type)
            }
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStore: UserStore

    private val emptyViewModel: EmptyViewModel by viewModels()
    private var countdownJob: Job? = null
    /**
     * Holds the type read in initData. If the intent has no type extra, binding is assumed.
     */
    private var launchType: Int = TYPE_BIND_PHONE
    
    // 验证码启动器
    private lateinit var verifyLauncher: ActivityResultLauncher<Intent>

    override val viewModel: EmptyViewModel get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityAddPhoneBinding {
        return ActivityAddPhoneBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The launcher is registered first because initData may launch it straight away.
        registerVerificationLauncher()
        initData()
        initView()
    }

    /**
     * 注册验证码启动器
     */
    private fun registerVerificationLauncher() {
        verifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // A cancelled or failed verification closes this screen too. On RESULT_OK the
                // screen stays open so the new number can be entered.
                finish()
            }
        }
    }

    private fun initData() {
        val extraPhone = intent.getStringExtra(EXTRA_PHONE)
        launchType = intent.getIntExtra(EXTRA_TYPE, TYPE_BIND_PHONE)
        if (!extraPhone.isNullOrBlank() && launchType == TYPE_BIND_PHONE) {
            // 使用注册验证码启动器启动验证页面
            verifyLauncher.launch(VerificationSmsActivity.buildIntent(this, extraPhone, TYPE_BIND_PHONE))
            return
        }

        if (!extraPhone.isNullOrBlank() && launchType == TYPE_UPDATE_LOGIN_PWD) {
            // 修改登录密码：跳转短信验证页面后关闭当前页
            VerificationSmsActivity.start(this, extraPhone, TYPE_UPDATE_LOGIN_PWD)
            finish()
        }
    }

    private fun initView() {
        setBaseTitle(R.string.setting_add_phone_title)
        binding.etPhone.addTextChangedListener(inputWatcher)
        binding.etCode.addTextChangedListener(inputWatcher)

        binding.tvSend.setOnClickListener {
            val phone = binding.etPhone.text?.toString()?.trim() ?: ""
            if (phone.isEmpty()) {
                ToastUtil.show(R.string.login_phone_tips)
                return@setOnClickListener
            }
            sendCode(phone)
        }

        binding.tvDone.setOnClickListener {
            val phone = binding.etPhone.text?.toString()?.trim() ?: ""
            val code = binding.etCode.text?.toString()?.trim() ?: ""
            if (phone.isEmpty()) {
                ToastUtil.show(R.string.login_phone_tips)
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                ToastUtil.show(R.string.str_please_enter_verification_code)
                return@setOnClickListener
            }
            updatePhone(phone, code)
        }

        refreshButtonState()
    }

    /**
     * Attached to both fields, so every keystroke in either one re-runs refreshButtonState.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshButtonState()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun refreshButtonState() {
        val phone = binding.etPhone.text?.toString()?.trim() ?: ""
        val code = binding.etCode.text?.toString()?.trim() ?: ""
        // While a countdown is running, countdownJob is non-null, so send stays disabled whatever
        // is typed. For example, with phone "1380000" and an empty code, send is enabled only when
        // no countdown is running, and done is disabled.
        binding.tvSend.isEnabled = countdownJob == null && phone.isNotEmpty()
        binding.tvDone.isEnabled = phone.isNotEmpty() && code.isNotEmpty()
    }

    private fun sendCode(phone: String) {
        lifecycleScope.launch {
            showLoading()
            try {
                val result = userRepository.sendSmsCode(phone)
                if (result.isSuccess()) {
                    // The countdown starts only when sending succeeds. On failure the server
                    // message is shown and send stays enabled for a retry.
                    startCountdown()
                } else {
                    ToastUtil.show(result.msg)
                }
            } finally {
                // This runs even if the request throws or the coroutine is cancelled, so the
                // loading indicator is always cleared.
                hideLoading()
            }
        }
    }

    private fun updatePhone(phone: String, code: String) {
        lifecycleScope.launch {
            showLoading()
            try {
                val result = userRepository.updatePhoneNumber(phone, code)
                if (!result.isSuccess()) {
                    ToastUtil.show(result.msg)
                    // Returning from inside try still runs the finally block, so loading is hidden
                    // on failure as well.
                    return@launch
                }

                // 更新本地缓存
                MMKVUtil.putString("mobile_number", phone)

                // 更新缓存的用户信息
                updateCachedProfile(phone)

                finish()
            } finally {
                hideLoading()
            }
        }
    }

    private fun updateCachedProfile(phone: String) {
        // If no profile is cached, only the MMKV key holds the new number.
        val cached = userStore.getCachedUserProfile() ?: return
        val updated = cached.copy(mobileNumber = phone)
        userStore.saveUserProfile(updated)
    }

    private fun startCountdown() {
        // Any earlier countdown is cancelled so that two loops never write the button label at the
        // same time.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            binding.tvSend.isEnabled = false
            val totalSeconds = 60
            // Counting from 60 down to 1 shows "60 S" through "1 S", with one-second steps, for
            // about 60 seconds in total.
            for (seconds in totalSeconds downTo 1) {
                if (!isActive) break
                binding.tvSend.text = "$seconds S"
                delay(1000)
            }
            binding.tvSend.text = getString(R.string.resend)
            // Clearing the job here is what lets refreshButtonState re-enable send. A job
            // cancelled during delay throws, so it skips these lines and never clears the new job.
            countdownJob = null
            refreshButtonState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending delay, so the loop does not touch the binding after the
        // activity is destroyed.
        countdownJob?.cancel()
        countdownJob = null
    }
}
