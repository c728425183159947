package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.AvatarUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.repository.CollectionRepository
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivityRealNameResultBinding
import kotlinx.coroutines.launch

/**
 * Screen that shows the signed-in user's real-name verification result: display name, id,
 * verification time and avatar, plus a link to customer service.
 */
class RealNameResultActivity : AppBaseActivity<EmptyViewModel, ActivityRealNameResultBinding>() {

    private val emptyViewModel: EmptyViewModel by viewModels()

    override val viewModel: EmptyViewModel get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityRealNameResultBinding.inflate(inflater)

    /**
     * Repositories and the store are created fresh for each activity instance, not injected.
     */
    private val userRepository = UserRepository()
    private val collectionRepository = CollectionRepository()
    private val userStore = UserStore()

    /**
     * The cached profile is bound first so the screen is filled at once; fetchProfile then rebinds
     * with server data when the request succeeds.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setBaseTitle(R.string.real_name_title_end)
        initView()
        bindProfile(userStore.getCachedUserProfile())
        fetchProfile()
    }

    private fun initView() {
        binding.tvCustomerService.setOnClickListener {
            lifecycleScope.launch {
                // Any exception from the request or the browser launch is caught and dropped, so a
                // failed tap shows nothing.
                runCatching {
                    val response = collectionRepository.getCurrentCustomerServiceSystem()
                    val url = response.data?.serviceSystemUrl
                    ClipboardUtils.startBrowser(this@RealNameResultActivity, url)
                }
            }
        }
    }

    private fun fetchProfile() {
        lifecycleScope.launch {
            runCatching {
                val response = userRepository.getUserProfile()
                // The cache and view change only on a successful response with non-null data;
                // otherwise the cached values stay on screen.
                if (response.isSuccess) {
                    response.data?.let {
                        // Saving before binding means the next visit starts from this newer
                        // profile.
                        userStore.saveUserProfile(it)
                        bindProfile(it)
                    }
                }
            }
        }
    }

    private fun bindProfile(profile: UserProfile?) {
        // The first non-blank of realName, name and nickname wins; for example realName "", name "
        // ", nickname "Ann" gives "Ann", and a null profile gives "--".
        val name = profile?.realName?.takeIf { it.isNotBlank() }
            ?: profile?.name?.takeIf { it.isNotBlank() }
            ?: profile?.nickname?.takeIf { it.isNotBlank() }
            ?: "--"
        binding.tvName.text = name
        // A blank member id falls back to the uid; a missing one shows the placeholder
        binding.tvUid.text = profile?.memberId?.ifBlank { profile.uid } ?: "--"
        val time = profile?.realNameVerificationTime
        // The label and the time are joined with no separator added here.
        binding.tvTime.text = "${getString(R.string.mine_real_name_verification_time)}${time ?: "--"}"
        val avatarUrl = profile?.avatar
        // A bundled avatar resource takes priority over any URL; 0 means none matched.
        val avatarResId = AvatarUtil.resolveAvatarResId(avatarUrl)
        if (avatarResId != 0) {
            binding.ivAvatar.setImageResource(avatarResId)
        } else {
            // Only http or https URLs go to Glide, which shows the launcher icon while loading and
            // on error.
            if (!avatarUrl.isNullOrBlank()
                && (avatarUrl.startsWith("http://") || avatarUrl.startsWith("https://"))
            ) {
                Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(binding.ivAvatar)
            } else {
                // Null, blank or non-web avatar values fall back to the launcher icon.
                binding.ivAvatar.setImageResource(R.mipmap.ic_launcher)
            }
        }
    }

    companion object {
        /**
         * No extras are passed; the screen reads everything from the store and the network.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RealNameResultActivity::class.java))
        }
    }
}
