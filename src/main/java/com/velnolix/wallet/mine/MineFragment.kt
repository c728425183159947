/*
 * Shows the signed-in user's profile screen: display name, UID, balances, wallet address,
 * verification state, and rows that open other screens. onViewCreated pads the title bar for the
 * system bars and wires every click handler once, while onResume reloads the profile each time. A
 * reload first paints a valid cached profile from UserStore, then fetches from UserRepository,
 * saves the result and paints again. Click handlers read the last painted profile from
 * currentProfile to decide what to copy or where to go. Logout clears the token and cached profile
 * before opening the login screen.
 */
package com.velnolix.wallet.mine

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.common.constants.Constants
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.common.util.AvatarUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.MMKVUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.util.VipGuideHelper
import com.velnolix.wallet.common.widget.ExitDialogFragment
import com.velnolix.wallet.common.widget.PopupWindowList
import com.velnolix.wallet.common.widget.TopTitleView
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.CustomerServiceStore
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.FragmentMineBinding
import com.velnolix.wallet.home.sell.activity.SelectKycActivity
import com.velnolix.wallet.mine.helpcenter.HelpCenterActivity
import com.velnolix.wallet.mine.login.LoginActivity
import com.velnolix.wallet.mine.settings.ActivitiesActivity
import com.velnolix.wallet.mine.settings.ChangeLanguageActivity
import com.velnolix.wallet.mine.settings.CollectionInformationActivity
import com.velnolix.wallet.mine.settings.ComplaintListActivity
import com.velnolix.wallet.mine.settings.PublishListActivity
import com.velnolix.wallet.mine.settings.RealNameActivity
import com.velnolix.wallet.mine.settings.RealNameResultActivity
import com.velnolix.wallet.mine.settings.SecurityCenterActivity
import com.velnolix.wallet.mine.settings.SetPayPwdActivity
import com.velnolix.wallet.mine.settings.SettingsActivity
import com.velnolix.wallet.mine.settings.TeamCenterActivity
import com.velnolix.wallet.mine.settings.ViewTransactionHistoryActivity
import com.velnolix.wallet.mine.settings.WebCommonVideoActivity
import com.velnolix.wallet.reward.activity.RewardsCardActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws because of the non-null assertion.
     */
    private var _binding: FragmentMineBinding? = null
    private val binding: FragmentMineBinding
        get() = _binding!!

    @Inject
    lateinit var customerServiceStore: CustomerServiceStore

    @Inject
    lateinit var userStore: UserStore

    /**
     * Last profile passed to updateUI. It is null until the first paint, so copy handlers do
     * nothing and count checks fall back to 0.
     */
    private var currentProfile: UserProfile? = null
    /**
     * Becomes true only when a VIP dialog or guide actually opens, so a later resume retries if
     * neither helper showed anything.
     */
    private var vipGuideHandled = false

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads only the top of top_title_view by the system bar height and keeps its other
        // padding. The insets are returned unchanged, so other views still receive them.
        val statusBarTo = binding.root;
        ViewCompat.setOnApplyWindowInsetsListener(statusBarTo) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            statusBarTo.findViewById<TopTitleView>(R.id.top_title_view)?.run {
                setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
            }
            insets
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in screens launched from here show up on return.
        fetchUserInfo()
    }

    private fun initView() {
        binding.ivRight.setOnClickListener {
            SettingsActivity.start(requireActivity())
        }
        binding.ivIcon.setOnClickListener {
            SettingsActivity.start(requireActivity())
        }
        binding.viewProfileClickArea.setOnClickListener {
            SettingsActivity.start(requireActivity())
        }
        binding.tvAccount.setOnClickListener {
            SettingsActivity.start(requireActivity())
        }
        binding.tvUid.setOnClickListener {
            // Copies memberId only. When memberId is empty, tvUid shows the uid fallback, but
            // tapping it copies nothing.
            val memberId = currentProfile?.memberId
            if (!memberId.isNullOrBlank()) {
                ClipboardUtils.copyTextToClipboard(requireContext(), memberId, "memberId")
                ToastUtil.show(R.string.copySce)
            }
        }
        binding.tvToRealName.setOnClickListener {
            // Blocks a new attempt only when today's count is exactly 1. With no profile loaded,
            // the count defaults to 0 and the screen opens.
            if ((currentProfile?.todayAuthenticationCount ?: 0).equals(1)) {
                ToastUtil.show(R.string.str_authentication_limit_tomorrow_again)
                return@setOnClickListener
            }
            RealNameActivity.start(requireActivity())
        }
        // Only the label changes; the amounts are not recomputed, and the next updateUI resets the
        // label to str_arb.
        binding.tvTotalAssetsUnit.setOnClickListener {
            val list = resources.getStringArray(R.array.unit)
            val popupWindowList = PopupWindowList(list) {
                binding.tvTotalAssetsUnit.setText(it)
            }
            popupWindowList.show(binding.tvTotalAssetsUnit, Gravity.BOTTOM)
        }

        binding.tvWalletAddress.setOnClickListener {
            val walletAddress = currentProfile?.walletAddress
            if (!walletAddress.isNullOrBlank()) {
                ClipboardUtils.copyTextToClipboard(requireContext(), walletAddress, "walletAddress")
                ToastUtil.show(R.string.copySce)
            }
        }
        binding.ivWalletCopyBtn.setOnClickListener {
            // Reads walletAddress only, so when the label shows the address fallback, this copy
            // does nothing.
            val walletAddress = currentProfile?.walletAddress
            if (!walletAddress.isNullOrBlank()) {
                ClipboardUtils.copyTextToClipboard(requireContext(), walletAddress, "walletAddress")
                ToastUtil.show(R.string.copySce)
            }
        }

        binding.llRewardsCard.setOnClickListener {
            RewardsCardActivity.start(requireActivity())
        }

        binding.flTeamCenter.setOnClickListener {
            TeamCenterActivity.start(requireActivity())
        }

        binding.itemRealNameVerification.setOnClickListener {
            // Users with both a memberId and a verification time see the result screen; everyone
            // else goes through the same daily-limit check as tvToRealName.
            if (!currentProfile?.memberId.isNullOrBlank() && !currentProfile?.realNameVerificationTime.isNullOrBlank()) {
                RealNameResultActivity.start(requireActivity())
                return@setOnClickListener
            }
            if ((currentProfile?.todayAuthenticationCount ?: 0).equals(1)) {
                ToastUtil.show(R.string.str_authentication_limit_tomorrow_again)
                return@setOnClickListener
            }
            RealNameActivity.start(requireActivity())
        }

        binding.itemCollectionInformation.setOnClickListener {
            // Without a mobile number on the profile, the security center opens instead of the
            // collection screen.
            if (!currentProfile?.mobileNumber.isNullOrBlank())
                CollectionInformationActivity.start(requireActivity())
            else
                SecurityCenterActivity.start(requireActivity())
        }

        binding.itemPaymentPassword.setOnClickListener {
            // Either a server flag of 1 or the locally stored flag written by updateUI counts as
            // having a password. The second argument is true only when neither source shows one.
            val hasPaymentPassword = currentProfile?.hasPaymentPassword == 1 || MMKVUtil.getBoolean("has_payment_password", false)
            SetPayPwdActivity.start(requireActivity(), !hasPaymentPassword)
        }

        binding.itemMyComplaint.setOnClickListener {
            ComplaintListActivity.start(requireActivity())
        }

        binding.itemTransactionRecords.setOnClickListener {
            ViewTransactionHistoryActivity.start(requireActivity())
        }

        binding.itemInformationForUsers.setOnClickListener {
            ClipboardUtils.startBrowser(requireContext(), Constants.USER_TUTORIAL)
        }

        binding.itemBuyTutorial.setOnClickListener {
            WebCommonVideoActivity.start(requireActivity(), getString(R.string.buy_tutorial),Constants.BuyTutorialUrl)
        }

        binding.itemSellTutorial.setOnClickListener {
            WebCommonVideoActivity.start(requireActivity(), getString(R.string.sale_tutorial),Constants.SellTutorialUrl)
        }

        binding.itemSettings.setOnClickListener {
            SettingsActivity.start(requireActivity())
        }

        binding.flPlatformAnnouncement.setOnClickListener {
            PublishListActivity.start(requireActivity())
        }

        binding.flUpiKycPartner.setOnClickListener {
            SelectKycActivity.start(requireActivity())
        }

        binding.flSecurityCenterBinding.setOnClickListener {
            SecurityCenterActivity.start(requireActivity())
        }

        binding.flCustomerService.setOnClickListener {
            HelpCenterActivity.start(requireActivity())
        }

        binding.flSwitchLanguage.setOnClickListener {
            ChangeLanguageActivity.start(requireActivity())
        }

        binding.flActivities.setOnClickListener {
            ActivitiesActivity.start(requireActivity())
        }

        binding.tvLogout.setOnClickListener {
            showLogoutConfirmDialog()
        }
    }

    private fun fetchUserInfo() {
        lifecycleScope.launch {
            try {
                // 优先使用缓存
                if (userStore.isCacheValid() && userStore.getCachedUserProfile() != null) {
                    val cachedProfile = userStore.getCachedUserProfile()
                    if (cachedProfile != null) {
                        updateUI(cachedProfile)
                    }
                }

                // If the response fails or has no data, the cache-painted UI stays as it is.
                // Exceptions are only printed.
                val response = userRepository.getUserProfile()
                val userProfile = response.data
                if (response.isSuccess && userProfile != null) {
                    userStore.saveUserProfile(userProfile)
                    updateUI(userProfile)
                    // The VIP guide sees only freshly fetched data, never the cached profile.
                    maybeHandleVipGuide(userProfile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateUI(profile: UserProfile) {
        currentProfile = profile
        // Takes the first non-blank name. For example, nickname "  ", a null memberAccount and
        // username "bob" give "bob"; if every field is blank, "User" is shown.
        val displayName = profile.nickname?.takeIf { it.isNotBlank() }
            ?: profile.memberAccount?.takeIf { it.isNotBlank() }
            ?: profile.username?.takeIf { it.isNotBlank() }
            ?: profile.name?.takeIf { it.isNotBlank() }
            ?: "User"
        binding.tvAccount.text = displayName

        // An empty memberId falls back to uid, and if both are empty the label ends in "-----".
        val displayUid = if (profile.memberId.isNotEmpty()) profile.memberId else profile.uid
        binding.tvUid.text = getString(R.string.uid) + ": " + displayUid.ifEmpty { "-----" }

        // balance wins over totalAsset, and a null in both gives 0.0. A Double such as 12.5 is
        // turned into the string "12.5" before formatting.
        val totalAsset = profile.balance ?: profile.totalAsset ?: 0.0
        binding.tvTotalAssets.text = AmountUtil.formatAmountUpTo2Decimal(totalAsset.toString())

        val bankDealings = profile.biFrozenAmount ?: 0.0
        binding.tvDealings.text = AmountUtil.formatAmountUpTo2Decimal(bankDealings.toString())

        // Uses the first non-null of the three frozen fields, or 0.0 when all are null.
        val frozen = profile.frozenAmount ?: profile.frozen ?: profile.frozenBalance ?: 0.0
        binding.tvFreeze.text = AmountUtil.formatAmountUpTo2Decimal(frozen.toString())

        binding.tvWalletAddress.text = profile.walletAddress?.takeIf { it.isNotBlank() }
            ?: profile.address?.takeIf { it.isNotBlank() }
            ?: "-----"
        // Prefers level, then vipLevel; with neither present the label reads "LV 0".
        binding.ivLevel.text = "LV " + (profile.level ?: profile.vipLevel ?: 0)

        val realName = profile.realName?.takeIf { it.isNotBlank() }
        // A non-blank real name shows the welcome line and level badges. Otherwise the
        // verification prompt is shown and the badges are hidden.
        if (!realName.isNullOrEmpty()) {
            // showRealName
            binding.tvRealNameTips.visibility = View.GONE
            binding.tvToRealName.visibility = View.GONE
            binding.tvRealName.visibility = View.VISIBLE
            binding.tvRealName.text = getString(R.string.mine_welcome) + " " + realName
            binding.ivLabel.visibility = View.VISIBLE
            binding.ivLevel.visibility = View.VISIBLE
        } else {
            // showNoRealName
            binding.tvRealNameTips.visibility = View.VISIBLE
            binding.tvToRealName.visibility = View.VISIBLE
            binding.tvRealName.visibility = View.GONE
            binding.ivLabel.visibility = View.GONE
            binding.ivLevel.visibility = View.GONE
        }

        // Resets the unit label on every paint, undoing any choice made in the popup.
        binding.tvTotalAssetsUnit.text = getString(R.string.str_arb)
        // Compares memberType as a string, so only the exact value "4" shows the team center.
        binding.flTeamCenter.visibility = if (profile.memberType == "4") View.VISIBLE else View.GONE
        // Only an explicit true shows the red dot; null hides it.
        binding.tvRedDot.visibility = if (profile.hasGroupCenterMsg == true) View.VISIBLE else View.GONE

        // Writes the flag only when the server sends it, so a null keeps the previously stored
        // value.
        profile.hasPaymentPassword?.let {
            MMKVUtil.putBoolean("has_payment_password", it == 1)
        }

        // A result of 0 means the avatar value matched no resource, so the default avatar is used.
        val avatarResId = AvatarUtil.resolveAvatarResId(profile.avatar)
        if (avatarResId != 0) {
            binding.ivIcon.setImageResource(avatarResId)
        } else {
            binding.ivIcon.setImageResource(R.mipmap.icon_default_avatar)
        }
    }

    private fun maybeHandleVipGuide(profile: UserProfile) {
        // Skips the guide once it has been shown or while another tab is selected, even if this
        // fragment was resumed.
        if (vipGuideHandled || !isCurrentMineTab()) {
            return
        }
        if (VipGuideHelper.maybeShowUpgradeVipDialog(this, profile)) {
            vipGuideHandled = true
        } else if (VipGuideHelper.maybeOpenVipBuyGuide(requireContext(), profile)) {
            vipGuideHandled = true
        }
    }

    private fun isCurrentMineTab(): Boolean {
        // Returns false when the host is not MainActivity, so no guide is shown there.
        val mainActivity = activity as? MainActivity ?: return false
        // index of the "mine" tab in MainActivity
        return mainActivity.isCurrentTab(3)
    }

    private fun showLogoutConfirmDialog() {
        ExitDialogFragment.newInstance { needLogout ->
            if (needLogout) {
                // Clears the token, then the cached profile, then opens login. This fragment does
                // not finish its activity itself.
                TokenManager.clearToken()
                userStore.clearUserProfile()
                LoginActivity.start(requireActivity())
            }
        }.show(childFragmentManager, "MineFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed, because the fragment can outlive its view.
        _binding = null
    }


}
