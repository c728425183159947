/*
 * Shows the user's bound phone number and email on a security screen, and sends taps to the pages
 * that edit them or the login password. Each onResume first shows any cached profile from
 * UserStore, then fetches a fresh one through UserRepository and, on success, caches and shows it.
 * The profile field keeps whatever was shown last, so the click handlers can pass the current
 * phone or email to the edit pages.
 */
package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.BaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivitySecurityCenterBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SecurityCenterActivity : Hilt_SecurityCenterActivity<EmptyViewModel, ActivitySecurityCenterBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStore: UserStore

    override val viewModel: EmptyViewModel by viewModels()
    /**
     * Stays null until the first profile is shown, so a tap before then passes null to the started
     * page.
     */
    private var profile: UserProfile? = null


    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySecurityCenterBinding {
        return ActivitySecurityCenterBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Reloading here rather than in initData refreshes the rows each time the screen comes back,
     * such as after returning from an edit page.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    private fun initView() {
        setBaseTitle(R.string.str_security_center)
        // Mode 1: phone binding page
        fun openPhonePage() {
            AddPhoneActivity.start(this, profile?.mobileNumber, 1)
        }

        fun openEmailPage() {
            AddEmailActivity.start(this, profile?.emailAccount)
        }

        // Mode 2: login password page
        fun openLoginPwdPage() {
            AddPhoneActivity.start(this, profile?.mobileNumber, 2)
        }

        // The row container and its label both open the same page, so either touch target works.
        binding.flCellPhoneBinding.setOnClickListener { openPhonePage() }
        binding.tvCellPhoneBinding.setOnClickListener { openPhonePage() }
        binding.flCellEmailBinding.setOnClickListener { openEmailPage() }
        binding.tvCellEmailBinding.setOnClickListener { openEmailPage() }
        binding.flLoginPwdBinding.setOnClickListener { openLoginPwdPage() }
        binding.tvLoginPwdBinding.setOnClickListener { openLoginPwdPage() }
    }

    private fun loadUserInfo() {
        // Showing the cached copy first fills the rows at once; the network result then overwrites
        // them.
        userStore.getCachedUserProfile()?.let { updateContactViews(it) }
        lifecycleScope.launch {
            // runCatching swallows thrown errors, and a response that is not isSuccess or has null
            // data is ignored, so the cached values stay on screen.
            runCatching { userRepository.getUserProfile() }
                .onSuccess { response ->
                    response.data
                        ?.takeIf { response.isSuccess }
                        ?.let { info ->
                            userStore.saveUserProfile(info)
                            updateContactViews(info)
                        }
                }
        }
    }

    private fun updateContactViews(userProfile: UserProfile) {
        profile = userProfile
        // A null or blank number falls back to the placeholder string; for example, "" shows the
        // resource text instead of an empty row.
        binding.tvCellPhoneBindingValue.text = userProfile.mobileNumber
            ?.takeIf { it.isNotBlank() }
            ?: getString(R.string.mine_cell_phone_binding_value)
        binding.tvCellEmailBindingValue.text = userProfile.emailAccount
            ?.takeIf { it.isNotBlank() }
            ?: getString(R.string.mine_cell_phone_binding_value)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen loads its own data in onResume.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SecurityCenterActivity::class.java))
        }
    }
}
