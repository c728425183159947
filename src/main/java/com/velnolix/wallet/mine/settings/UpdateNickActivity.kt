/*
 * Lets the user change their nickname. The field is prefilled from the cached profile, and a text
 * watcher re-checks after every edit whether submitting is allowed. The submit button sends the
 * trimmed value through the repository. The isSubmitting flag and initialNickname are shared by
 * canSubmit, updateSubmitState and the coroutine in submitNickname, so the button stays disabled
 * while a request is running or while the text still equals the starting value. On success the
 * stored profile is updated and the screen closes.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityUpdateNickBinding
import kotlinx.coroutines.launch

class UpdateNickActivity :
    AppBaseActivity<EmptyViewModel, ActivityUpdateNickBinding>() {

    override val viewModel: EmptyViewModel by viewModels()

    private val userRepository = UserRepository()
    private val userStore = UserStore()
    /**
     * Set only inside the launched coroutine and cleared once the result is handled, so repeated
     * taps cannot start a second request.
     */
    private var isSubmitting = false
    /**
     * Holds the trimmed starting value that canSubmit compares against, so leaving a prefilled
     * "Ann " unchanged keeps the button disabled. It stays empty when there is no cached profile
     * or name.
     */
    private var initialNickname = ""

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityUpdateNickBinding {
        return ActivityUpdateNickBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // initView runs first so the watcher is already attached when prefillNickname calls
        // setText, which then fires afterTextChanged.
        initView()
        prefillNickname()
    }

    private fun initView() {
        setBaseTitle(getString(R.string.setting_change_nick))
        // Shows one toast for empty input and another for more than 12 characters. Anything else
        // goes to submitNickname, whose own checks measure the trimmed text.
        binding.tvSubmit.setOnClickListener {
            val nick = binding.etNick.text.toString()
            when {
                nick.isEmpty() -> ToastUtil.show(getString(R.string.setting_nick_hint))
                nick.length > 12 -> ToastUtil.show(getString(R.string.setting_nick_warm))
                else -> submitNickname(nick)
            }
        }
        binding.etNick.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        // Sets the starting state before any text exists; canSubmit returns false for empty input,
        // so the button starts disabled.
        updateSubmitState()
    }

    private fun prefillNickname() {
        val profile = userStore.getCachedUserProfile() ?: return
        // Falls back to the username when no nickname has been set
        val nickname = profile.nickname?.takeIf { it.isNotBlank() }
            ?: profile.username?.takeIf { it.isNotBlank() }
            ?: return

        // Stored trimmed to match the trimmed comparison in canSubmit, while the field itself
        // shows the untrimmed text.
        initialNickname = nickname.trim()
        binding.etNick.setText(nickname)
        // Places the cursor after the prefilled text.
        binding.etNick.setSelection(nickname.length)
        updateSubmitState()
    }

    private fun submitNickname(nick: String) {
        if (isSubmitting || !canSubmit()) return

        lifecycleScope.launch {
            isSubmitting = true
            updateSubmitState()
            showLoading()
            runCatching {
                userRepository.updateNickname(nick.trim())
            }.onSuccess { response ->
                if (response.isSuccess) {
                    val updatedNickname = nick.trim()
                    // Prefers the profile returned by the server. Otherwise it copies the cached
                    // profile with only the nickname replaced. If neither exists, nothing is
                    // saved, but the screen still closes.
                    val updatedProfile = response.data ?: userStore.getCachedUserProfile()?.copy(nickname = updatedNickname)
                    if (updatedProfile != null) {
                        userStore.saveUserProfile(updatedProfile)
                    }
                    // Falls back to a local success string when the server message is blank.
                    ToastUtil.show(response.msg.ifBlank { getString(R.string.setting_nick_submit) })
                    finish()
                } else {
                    ToastUtil.show(response.msg)
                }
            }.onFailure { throwable ->
                ToastUtil.show(throwable.message ?: getString(R.string.result_network_unavailable_error))
            }
            // Runs after success, rejection or exception alike, so loading is hidden and the flag
            // is reset on every outcome.
            hideLoading()
            isSubmitting = false
            updateSubmitState()
        }
    }

    private fun canSubmit(): Boolean {
        // Null text counts as empty, and trimming makes whitespace-only input count as empty too.
        val nickname = binding.etNick.text?.toString()?.trim().orEmpty()
        return nickname.isNotEmpty() &&
            nickname.length <= 12 &&
            nickname != initialNickname
    }

    private fun updateSubmitState() {
        val enabled = canSubmit() && !isSubmitting
        binding.tvSubmit.isEnabled = enabled
        // A disabled button is dimmed to half opacity.
        binding.tvSubmit.alpha = if (enabled) 1f else 0.5f
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdateNickActivity::class.java))
        }
    }
}
