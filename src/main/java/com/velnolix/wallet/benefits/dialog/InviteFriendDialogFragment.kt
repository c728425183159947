/*
 * Shows a full-screen invite dialog that the user can't cancel, with three tabs: a poster with an
 * invite code and QR code, a copyable registration link, and a copyable download link. Invite
 * content is rebuilt from the user profile. It renders when the view is created and again whenever
 * the view model's profile changes, reading the injected store's cache first and the
 * activity-scoped view model second. Sharing captures the poster layout as a bitmap, writes it as
 * a PNG to the cache directory, and hands a FileProvider URI to one named package or to the system
 * chooser. Saving inserts the same capture into MediaStore and reports the result with a toast.
 */
package com.velnolix.wallet.benefits.dialog

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.fragment.app.activityViewModels
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.common.util.QRCodeUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.UserProfile
import com.velnolix.wallet.data.store.UserStore
import com.velnolix.wallet.data.viewmodel.UserViewModel
import com.velnolix.wallet.databinding.DialogInviteFriendFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import javax.inject.Inject

/**
 * Hilt injects userStore when the fragment attaches, so it is ready by the time onViewCreated
 * first reads the cached profile.
 */
@AndroidEntryPoint
class InviteFriendDialogFragment : Hilt_InviteFriendDialogFragment() {

    @Inject
    lateinit var userStore: UserStore

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and binding throws
     * outside that window. Code that may run later checks _binding first, as capturePosterBitmap
     * does.
     */
    private var _binding: DialogInviteFriendFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this observes the same profile instance that other screens
     * of that activity update.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps don't close the dialog; in this code only ivClose
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInviteFriendFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // 在 onViewCreated 方法中进行初始化
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeData()
        // Listeners and views must be set up before tab 1 (poster) is shown and content is
        // rendered. If the profile already holds a value, the observer may render once more right
        // away, which only repeats the same text and QR.
        tabSwitch(1)
        updateInviteContent()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The window is stretched to
        // full screen with a transparent background so only the inflated layout is drawn.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment doesn't keep the destroyed view hierarchy alive while the
        // fragment itself survives.
        _binding = null
        super.onDestroyView()
    }

    private fun setupView() {
        // 点击事件监听
        binding.btnShare.setOnClickListener {
            tabSwitch(1)
        }
        binding.btnInviteRegister.setOnClickListener {
            tabSwitch(2)
        }
        binding.btnDownloadApp.setOnClickListener {
            tabSwitch(3)
        }

        // Save and share both start from a fresh capture of the poster; save goes to MediaStore,
        // while the share actions go through a cached PNG URI.
        binding.layoutShare.layoutSavePhotos.setOnClickListener {
            savePosterToGallery()
        }
        binding.layoutShare.layoutTelegram.setOnClickListener {
            shareInviteToSpecificApp(TELEGRAM_PACKAGE)
        }
        binding.layoutShare.layoutWhatsApp.setOnClickListener {
            shareInviteToSpecificApp(WHATSAPP_PACKAGE)
        }
        binding.layoutShare.layoutFacebook.setOnClickListener {
            shareInviteToSpecificApp(FACEBOOK_PACKAGE)
        }
        binding.layoutShare.layoutMore.setOnClickListener {
            shareInviteToChooser()
        }

        // Both layouts reuse the id tvInviteRegisterLink. Each tap rebuilds its URL at that
        // moment, so the copied link follows the latest profile rather than the text on screen.
        binding.layoutRegister.tvInviteRegisterLink.setOnClickListener {
            copyLinkToClipboard(buildInviteRegisterUrl())
        }
        binding.layoutDownload.tvInviteRegisterLink.setOnClickListener {
            copyLinkToClipboard(buildAppDownloadUrl())
        }
        binding.ivClose.setOnClickListener {
            // Dismisses even after state has been saved, so a late tap doesn't throw.
            dismissAllowingStateLoss()
        }
    }

    // 数据监听
    private fun observeData() {
        userViewModel.userProfile.observe(viewLifecycleOwner) {
            updateInviteContent()
        }
    }

    // 渲染邀请码、链接和二维码。
    private fun updateInviteContent() {
        val inviteCode = resolveDisplayInviteCode()
        // Null means the profile lacks the required member type or a non-blank code, and the
        // prompt string is shown instead.
        binding.tvInviteCode.text = inviteCode ?: getString(R.string.str_scan_join_now)
        binding.layoutRegister.tvInviteRegisterLink.text = buildInviteRegisterUrl()
        binding.layoutDownload.tvInviteRegisterLink.text = buildAppDownloadUrl()
        // The QR encodes the download URL, so it carries the code exactly when the download link
        // does.
        val qrBitmap = QRCodeUtil.generateQRCode(requireContext(), buildAppDownloadUrl())
        binding.ivQrCode.setImageBitmap(qrBitmap)
    }

    // 优先使用本地缓存，没有时取 ViewModel 中的数据。
    private fun currentUserProfile(): UserProfile? {
        // The cache wins even when the view model holds a newer profile. A refresh triggered by
        // the observer therefore still renders cached data until the store itself changes.
        return userStore.getCachedUserProfile() ?: userViewModel.getUserProfile()
    }

    // 只有 memberType 为 4 时才展示邀请码。
    private fun shouldAppendInviteCode(profile: UserProfile?): Boolean {
        // Compared as a string; a null profile or null memberType yields false.
        return profile?.memberType == "4"
    }

    // 返回最终展示和拼接到链接中的邀请码。
    private fun resolveDisplayInviteCode(): String? {
        val profile = currentUserProfile()
        if (!shouldAppendInviteCode(profile)) return null
        // Example: memberType "4" with invitationCode " " gives null, so the links go out without
        // a code parameter.
        return profile?.invitationCode?.takeIf { it.isNotBlank() }
    }

    // 生成页面卡片中的注册链接。
    private fun buildInviteRegisterUrl(): String {
        val inviteCode = resolveDisplayInviteCode()
        // Example: code ABC12 gives INVITE_REGISTER_BASE_URL followed by ?code=ABC12, with the
        // code appended as is.
        return if (inviteCode.isNullOrBlank()) {
            INVITE_REGISTER_BASE_URL
        } else {
            "$INVITE_REGISTER_BASE_URL?code=$inviteCode"
        }
    }

    // 邀请下载对应的下载页链接，同样携带可展示的邀请码。
    private fun buildAppDownloadUrl(): String {
        val inviteCode = resolveDisplayInviteCode()
        return if (inviteCode.isNullOrBlank()) {
            APP_DOWNLOAD_BASE_URL
        } else {
            "$APP_DOWNLOAD_BASE_URL?code=$inviteCode"
        }
    }

    // 顶部三个入口分别控制三块内容区显隐。
    // 1 是分享图片
    // 2 是注册链接
    // 3 是下载 app
    private fun tabSwitch(tabIndex: Int) {
        // Any index other than 1 to 3 hides all three sections and gives all three buttons the
        // unselected background.
        val currentShow = tabIndex == 1
        val InviteRegisterLinkShow = tabIndex == 2
        val downloadAppShow = tabIndex == 3

        binding.layoutShare.root.visibility = if (currentShow) View.VISIBLE else View.GONE
        binding.layoutRegister.root.visibility =
            if (InviteRegisterLinkShow) View.VISIBLE else View.GONE
        binding.layoutDownload.root.visibility =
            if (downloadAppShow) View.VISIBLE else View.GONE

        binding.btnShare.setBackgroundResource(
            if (currentShow) R.drawable.bg_ffc40b_r_20 else R.drawable.bg_f5f6fa_b_d7d8db_r_20
        )
        binding.btnInviteRegister.setBackgroundResource(
            if (InviteRegisterLinkShow) R.drawable.bg_ffc40b_r_20 else R.drawable.bg_f5f6fa_b_d7d8db_r_20
        )
        binding.btnDownloadApp.setBackgroundResource(
            if (downloadAppShow) R.drawable.bg_ffc40b_r_20 else R.drawable.bg_f5f6fa_b_d7d8db_r_20
        )
    }

    private fun copyLinkToClipboard(link: String) {
        // The copy-success toast is shown right after the copy call, with no check of its outcome.
        ClipboardUtils.copyTextToClipboard(requireContext(), link)
        ToastUtil.show(R.string.copySce)
    }

    // 把当前海报卡片截屏后保存到系统相册。
    private fun savePosterToGallery() {
        // Capture returns null when the fragment is detached or its view is gone; in that case
        // nothing is saved and no toast is shown.
        val bitmap = capturePosterBitmap() ?: return
        val saved = saveBitmapToGallery(bitmap)
        ToastUtil.show(if (saved) R.string.str_picture_save_success else R.string.str_picture_save_fail)
    }

    // 面板按钮的分享逻辑
    // 指定分享
    private fun shareInviteToSpecificApp(packageName: String) {
        val packageManager = requireContext().packageManager
        // A null launch intent is treated as "not installed", so the share image is only written
        // when the package has a launcher activity.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent == null) {
            ToastUtil.show(R.string.str_app_not_installed)
            return
        }
        // If capture or the cache write fails, the action ends without any message.
        val shareImageUri = createShareImageUri() ?: return
        shareInvite(shareImageUri, packageName)
    }

    // 通过系统选择器列出手机内所有能够接受分享的程序
    private fun shareInviteToChooser() {
        val shareImageUri = createShareImageUri() ?: return
        shareInvite(shareImageUri, null)
    }

    // 分享海报图片和下载链接，packageName 为空时弹出系统选择器。
    private fun shareInvite(shareImageUri: Uri, packageName: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, shareImageUri)
            // The text pairs a localized line with the download URL, so the link matches the QR on
            // the shared poster.
            putExtra(Intent.EXTRA_TEXT,"${getString(R.string.str_invite_link_join_arwallet)}\n${buildAppDownloadUrl()}")
            // Lets the receiving app read the FileProvider URI passed in EXTRA_STREAM.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            packageName?.let { setPackage(it) }
        }
        // A null packageName wraps the intent in a chooser. A set package targets that app
        // directly, and if it has no ACTION_SEND handler the catch shows the not-installed toast.
        val shareTargetIntent = if (packageName == null) {
            Intent.createChooser(shareIntent, getString(R.string.str_share_pic))
        } else {
            shareIntent
        }
        try {
            startActivity(shareTargetIntent)
        } catch (_: ActivityNotFoundException) {
            ToastUtil.show(R.string.str_app_not_installed)
        }
    }

    // 海报截屏并写入缓存文件，返回 FileProvider uri。
    private fun createShareImageUri(): Uri? {
        val bitmap = capturePosterBitmap() ?: return null
        return createBitmapUri(bitmap, "invite_share")
    }

    // 先把 bitmap 写到 app cache，再通过 FileProvider 暴露给外部应用安全读取。
    private fun createBitmapUri(bitmap: Bitmap, filePrefix: String): Uri? {
        return try {
            // Files go under cacheDir/shared_images, which the FileProvider path configuration
            // must expose for getUriForFile to succeed.
            val imageDir = File(requireContext().cacheDir, "shared_images")
            if (!imageDir.exists()) {
                imageDir.mkdirs()
            }
            val imageFile =
                File(imageDir, "${filePrefix}_${System.currentTimeMillis()}.png")
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            // The authority is the app package name plus .fileprovider, which must match the
            // provider declared for this app.
            FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                imageFile
            )
        } catch (_: IOException) {
            null
        }
    }

    // 直接对海报根布局截屏。
    private fun capturePosterBitmap(): Bitmap? {
        if (!isAdded || _binding == null) return null
        // drawToBitmap throws if the view hasn't been laid out yet.
        return binding.layoutPhotosBg.drawToBitmap()
    }

    // 通过 MediaStore 写相册；Android 10+ 写入 Pictures 子目录并用 IS_PENDING 标记写入中
    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        val resolver = requireContext().contentResolver
        // The timestamp has one-second resolution and is formatted through LanguageUtil, giving
        // names like invite_yyyyMMdd_HHmmss.png.
        val fileName =
            "invite_${LanguageUtil.getDateTimeFormat("yyyyMMdd_HHmmss").format(Date())}.png"
        // From Android 10 the primary external volume is named explicitly. Older versions use the
        // legacy external URI and set no relative path or pending flag.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/ExampleApp"
                )
                // IS_PENDING set to 1 keeps the entry hidden from other apps until the bytes are
                // written and the flag is cleared below.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        // If insert returns null, the method reports failure before any stream is opened.
        val uri = resolver.insert(collection, values) ?: return false
        return try {
            resolver.openOutputStream(uri)?.use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    // A compression failure and a null stream both throw, so the single catch
                    // cleans up the half-created entry.
                    throw IOException("compress failed")
                }
            } ?: throw IOException("output stream null")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            true
        } catch (_: Exception) {
            // Any failure deletes the inserted entry so no empty or pending image stays in the
            // gallery.
            resolver.delete(uri, null, null)
            false
        }
    }

    companion object {
        const val TAG = "InviteFriendDialogFragment"
        private const val TELEGRAM_PACKAGE = "org.telegram.messenger"
        private const val WHATSAPP_PACKAGE = "com.whatsapp"
        private const val FACEBOOK_PACKAGE = "com.facebook.katana"
        private const val INVITE_REGISTER_BASE_URL = "https://invite.example/#/register"
        private const val APP_DOWNLOAD_BASE_URL =
            "https://download.invite.example/index.html"
        /**
         * Takes no arguments, since the dialog reads all its data from the store and the view
         * model.
         */
        fun newInstance(): InviteFriendDialogFragment = InviteFriendDialogFragment()
    }
}
