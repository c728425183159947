/*
 * Shows the settings screen with the user's nickname, ID, avatar and installed version, and lets
 * the user copy the ID, open the edit screens or check for an app update. Profile data is shown
 * from the local store first and then refreshed from the repository on every initData and
 * onResume; each successful fetch is saved back to the store and rebound. bindProfile keeps
 * currentProfile in step with what the views show. The update path runs from the version row
 * through checkAppUpdate and showUpdate to a dialog, whose result comes back through a fragment
 * result listener that starts the download.
 */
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
import com.velnolix.wallet.common.dialog.UpdateDialogFragment
import com.velnolix.wallet.common.util.AppUpdateDownloader
import com.velnolix.wallet.common.util.AppVersionUtil
import com.velnolix.wallet.common.util.AvatarUtil
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.AppInfoBean
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.repository.UserRepository
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.databinding.ActivitySettingsBinding
import kotlinx.coroutines.launch

class SettingsActivity : AppBaseActivity<EmptyViewModel, ActivitySettingsBinding>() {
    private val viewModelLazy = viewModels<EmptyViewModel>()
    override val viewModel: EmptyViewModel
        get() = viewModelLazy.value

    private val userRepository = UserRepository()
    private val userStore = UserStore()

    // 缓存当前资料，用于复制用户 ID。
    private var currentProfile: UserProfile? = null
    /**
     * The dialog now being shown, or null. The result listener reads its appInfo on
     * "action_update", so while this is null an update action does nothing.
     */
    private var updateDialogFragment: UpdateDialogFragment? = null
    /**
     * Created on the first update attempt and reused for later ones.
     */
    private var appUpdateDownloader: AppUpdateDownloader? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySettingsBinding = ActivitySettingsBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        registerUpdateDialogListener()
        initView()
        bindStaticInfo()
        // Binding the cached profile before the fetch shows data at once and sets currentProfile,
        // which turns off fetchUserProfile's error toasts.
        bindProfile(userStore.getCachedUserProfile())
        fetchUserProfile()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding here picks up whatever the store holds when the user comes back from an edit
        // screen.
        bindProfile(userStore.getCachedUserProfile())
        fetchUserProfile()
    }

    private fun initView() {
        setBaseTitle(R.string.mine_settings)

        binding.flSettingAvatar.setOnClickListener {
            UpdateAvatarActivity.start(this)
        }
        binding.flSettingNick.setOnClickListener {
            UpdateNickActivity.start(this)
        }
        binding.flSettingUid.setOnClickListener {
            // 优先复制 uid，没有 uid 时复用 memberId。
            val uidText = currentProfile?.uid.orEmpty().ifBlank {
                currentProfile?.memberId.orEmpty()
            }
            if (uidText.isBlank()) {
                return@setOnClickListener
            }
            ClipboardUtils.copyText(this, uidText)
            ToastUtil.show(getString(R.string.copySce))
        }
        binding.flVersion.setOnClickListener {
            checkAppUpdate()
        }
    }

    private fun bindStaticInfo() {
        // Flags 0 asks for no extra package details. A null versionName is shown as empty text.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        binding.tvVersionValue.text = packageInfo.versionName.orEmpty()
    }

    private fun fetchUserProfile() {
        lifecycleScope.launch {
            runCatching {
                userRepository.getUserProfile()
            }.onSuccess { result ->
                val profile = result.data
                // Errors are shown only while currentProfile is null, so a profile already on
                // screen, even a cached one, is not interrupted by a failed refresh.
                if (result.isSuccess() && profile != null) {
                    userStore.saveUserProfile(profile)
                    bindProfile(profile)
                } else if (currentProfile == null) {
                    ToastUtil.show(result.msg)
                }
            }.onFailure { throwable ->
                if (currentProfile == null) {
                    ToastUtil.show(
                        throwable.message
                            ?: getString(R.string.result_network_unavailable_error)
                    )
                }
            }
        }
    }

    private fun checkAppUpdate() {
        lifecycleScope.launch {
            runCatching {
                userRepository.getAppInfo()
            }.onSuccess { result ->
                val appInfo = result.data
                if (result.isSuccess() && appInfo != null) {
                    // The installed version is read again at check time. Whether the server's
                    // appVersion is newer is decided entirely by isUpdateAvailable.
                    val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
                    if (AppVersionUtil.isUpdateAvailable(currentVersion, appInfo.appVersion.orEmpty())) {
                        showUpdate(appInfo)
                    } else {
                        ToastUtil.show(getString(R.string.app_update_latest_version))
                    }
                } else {
                    ToastUtil.show(result.msg)
                }
            }.onFailure { throwable ->
                ToastUtil.show(
                    throwable.message
                        ?: getString(R.string.result_network_unavailable_error)
                )
            }
        }
    }

    private fun registerUpdateDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            UPDATE_DIALOG_REQUEST_KEY,
            this
        ) { _, bundle ->
            when (bundle.getString("result_action")) {
                "action_later" -> {
                    // Dropping the reference means a later "action_update" is ignored until
                    // showUpdate tracks a new dialog.
                    updateDialogFragment = null
                }

                "action_update" -> {
                    // With no tracked dialog there is no AppInfoBean to use, so the action is
                    // ignored.
                    val appInfo = updateDialogFragment?.appInfo ?: return@setFragmentResultListener
                    startAppUpdate(appInfo)
                }
            }
        }
    }

    private fun showUpdate(appInfo: AppInfoBean) {
        // Dismisses any earlier dialog so that only one is on screen and tracked at a time.
        updateDialogFragment?.dismissAllowingStateLoss()
        val dialog = UpdateDialogFragment.newInstance(
            appInfoBean = appInfo,
            requestKey = UPDATE_DIALOG_REQUEST_KEY
        )
        updateDialogFragment = dialog
        // If newInstance returns null, no dialog is shown and updateDialogFragment stays null.
        dialog?.show(supportFragmentManager, "SettingsUpdateDialog")
    }

    private fun startAppUpdate(appInfo: AppInfoBean) {
        val downloadUrl = appInfo.downloadUrl.orEmpty()
        // A blank URL cannot be downloaded, so the dialog is reset for another try instead of
        // waiting on progress.
        if (downloadUrl.isBlank()) {
            ToastUtil.show(getString(R.string.app_update_download_error))
            updateDialogFragment?.resetUpdateState()
            return
        }

        // Clears any skipped-version record for this version, since the user chose to install it.
        AppVersionUtil.clearSkippedVersion(appInfo.appVersion)
        val downloader = appUpdateDownloader ?: AppUpdateDownloader(this, this).also {
            appUpdateDownloader = it
        }
        // The callbacks read the updateDialogFragment field when they fire, so they affect
        // whichever dialog is tracked at that moment. On success the dialog is dismissed and the
        // reference cleared; on error it is reset.
        downloader.start(
            url = downloadUrl,
            fileName = "${getString(R.string.app_name)}.apk",
            onProgress = { progress ->
                updateDialogFragment?.setProgress(progress)
            },
            onSuccess = {
                updateDialogFragment?.dismissAllowingStateLoss()
                updateDialogFragment = null
            },
            onError = { message ->
                ToastUtil.show(message)
                updateDialogFragment?.resetUpdateState()
            }
        )
    }

    private fun bindProfile(profile: UserProfile?) {
        currentProfile = profile

        // The nickname falls back to username, then to "--". For example, nickname "" with
        // username "alice" shows "alice", and a null profile shows "--". The uid line below
        // follows the same rule with memberId.
        binding.tvSettingNickValue.text = profile?.nickname
            ?.takeIf { it.isNotBlank() }
            ?: profile?.username
                ?.takeIf { it.isNotBlank() }
            ?: "--"

        binding.tvSettingUidValue.text = profile?.uid
            ?.takeIf { it.isNotBlank() }
            ?: profile?.memberId
                ?.takeIf { it.isNotBlank() }
            ?: "--"

        val avatar = profile?.avatar
        // A nonzero id means the avatar value names a bundled image. Otherwise, only http or https
        // values are loaded with Glide, which uses the default avatar while loading and on error;
        // any other value gets the default avatar.
        val resId = AvatarUtil.resolveAvatarResId(avatar)
        if (resId != 0) {
            binding.ivAvatar.setImageResource(resId)
        } else if (!avatar.isNullOrBlank() && (avatar.startsWith("http://") || avatar.startsWith("https://"))) {
            Glide.with(this)
                .load(avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .into(binding.ivAvatar)
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.icon_default_avatar)
        }
    }

    companion object {
        /**
         * The same key is passed to the dialog and to the listener so that the dialog's result
         * reaches this screen.
         */
        private const val UPDATE_DIALOG_REQUEST_KEY = "settings_update_dialog_request"

        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
