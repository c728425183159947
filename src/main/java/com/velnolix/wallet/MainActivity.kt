package com.velnolix.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.benefits.fragment.BenefitsFragment
import com.velnolix.wallet.common.socket.WebSocketRegistry
import com.velnolix.wallet.common.util.FirebaseTokenUtil
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.WalletHomeFloatButtonConfig
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.UserViewModel
import com.velnolix.wallet.databinding.ActivityMainBinding
import com.velnolix.wallet.home.HomeFragment
import com.velnolix.wallet.home.activity.WebActivity
import com.velnolix.wallet.mine.MineFragment
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.order.OrderFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 主页：底部四个 Tab（0 首页、1 订单、2 福利、3 我的）。
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<UserViewModel, ActivityMainBinding>() {

    companion object {
        private const val EXTRA_INDEX = "main_tab_index"
        private const val EXTRA_FLAG = "main_recreate"

        /**
         * Opens the main screen on tab [index]. [flag] is set after a language change: the task is
         * cleared so every page is built again in the new language.
         */
        fun start(context: Context, index: Int = 0, flag: Boolean = false) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_INDEX, index)
                putExtra(EXTRA_FLAG, flag)
                flags = if (flag) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var userRepository: UserRepository

    /** Activity-scoped: the Benefits and Invite fragments read the same profile. */
    override val viewModel: UserViewModel by viewModels()

    private val tabItemIds = intArrayOf(
        R.id.main_tab_home, R.id.main_tab_order, R.id.main_tab_benefits, R.id.main_tab_mine
    )

    private var floatButtonConfig: WalletHomeFloatButtonConfig? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.navBarBg.layoutParams.height = getNavigationBarHeight()
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabItemIds.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabItemIds.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> HomeFragment()
                1 -> OrderFragment()
                2 -> BenefitsFragment.newInstance()
                else -> MineFragment()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateFloatButton()
            }
        })
        binding.bottomNavigation.inflateMenu(R.menu.main_bottom_navigation)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(tabItemIds.indexOf(item.itemId), false)
            true
        }
        bottomNavigationJump(intent.getIntExtra(EXTRA_INDEX, 0))

        viewModel.userProfile.observe(this) { profile ->
            profile?.let { userStore.saveUserProfile(it) }
            startMemberParts()
        }
        userStore.getCachedUserProfile()?.let { viewModel.setUserProfile(it) }
        viewModel.fetchUserProfile()
        loadFloatButtonConfig()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        bottomNavigationJump(intent.getIntExtra(EXTRA_INDEX, binding.viewPager.currentItem))
    }

    fun isCurrentTab(index: Int): Boolean = binding.viewPager.currentItem == index

    fun bottomNavigationJump(index: Int) {
        val position = index.coerceIn(0, tabItemIds.lastIndex)
        binding.bottomNavigation.selectedItemId = tabItemIds[position]
        binding.viewPager.setCurrentItem(position, false)
    }

    private var memberPartsStarted = false

    /** Sockets and the push-token upload need the member id, so they start once the profile is known. */
    private fun startMemberParts() {
        val memberId = userStore.getCachedUserProfile()?.memberId.orEmpty()
        if (memberPartsStarted || memberId.isBlank()) return
        memberPartsStarted = true
        WebSocketRegistry.connectMainSockets(memberId) { onLoginOut() }
        bindDeviceIdIfNeeded(memberId)
    }

    /** The server ended this session: the token is dropped and the user logs in again. */
    private fun onLoginOut() {
        TokenManager.clearToken()
        userStore.clearUserProfile()
        LoginActivity.start(this)
    }

    private fun bindDeviceIdIfNeeded(memberId: String) {
        val token = FirebaseTokenUtil.getGoogleFirebaseToken()
        if (FirebaseTokenUtil.isUploadGoogleFirebaseToken() || token.isNullOrBlank()) return
        lifecycleScope.launch {
            val response = runCatching { userRepository.bindGoogleFirebaseToken(token, memberId) }.getOrNull()
            if (response?.isSuccess == true) FirebaseTokenUtil.updateGoogleFirebaseTokenStatus(true)
        }
    }

    private fun loadFloatButtonConfig() {
        lifecycleScope.launch {
            val response = runCatching { userRepository.getWalletHomeFloatButtonConfig() }.getOrNull()
            floatButtonConfig = response?.data?.takeIf { response.isSuccess }
            floatButtonConfig?.walletHomeFloatButtonIcon?.takeIf { it.isNotBlank() }?.let {
                Glide.with(this@MainActivity).load(it).into(binding.ivWalletHomeFloat)
            }
            updateFloatButton()
        }
        binding.ivWalletHomeFloat.setOnClickListener {
            val link = floatButtonConfig?.walletHomeFloatButtonLink
            if (!link.isNullOrBlank()) WebActivity.start(this, "", link)
        }
    }

    /** The float button shows on the home tab only, and only when the server configures one. */
    private fun updateFloatButton() {
        binding.ivWalletHomeFloat.isVisible = isCurrentTab(0) &&
            !floatButtonConfig?.walletHomeFloatButtonIcon.isNullOrBlank()
    }

    override fun onDestroy() {
        if (memberPartsStarted) WebSocketRegistry.disconnectMainSockets()
        super.onDestroy()
    }
}
