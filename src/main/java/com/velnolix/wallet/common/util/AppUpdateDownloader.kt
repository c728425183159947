/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * reports progress by polling, and then hands the file to the package installer. start stores the
 * callbacks and the enqueued id. A coroutine polls that id every 500 ms for progress and failure,
 * while the completion broadcast drives handleDownloadFinished and installation. On Android O and
 * later, a missing unknown-sources grant sends the user to settings and sets
 * waitingForInstallPermission, so onResume retries the install on return. downloadId, downloadFile
 * and that flag are shared task state that cleanupTaskState resets, and onDestroy stops polling
 * and unregisters the receiver.
 */
package com.velnolix.wallet.common.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 管理基于 [DownloadManager] 的 APK 下载、进度刷新以及安装流程。
 */
class AppUpdateDownloader(
    private val activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "AppUpdateDownloader"
    }

    private val downloadManager: DownloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * -1 means no active task, and both the receiver and the poll loop treat it as nothing to
     * track.
     */
    private var downloadId: Long = -1L
    private var downloadFile: File? = null

    /**
     * These are the callbacks of the latest start call; a new start replaces them, so only the
     * most recent caller is notified.
     */
    private var onProgress: ((Int) -> Unit)? = null
    private var onSuccess: (() -> Unit)? = null
    private var onError: ((String) -> Unit)? = null

    private var isReceiverRegistered = false
    private var progressJob: Job? = null

    /**
     * Set when the install was deferred to the settings screen; onResume reads it to retry once
     * the grant is given.
     */
    private var waitingForInstallPermission: Boolean = false

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
            val finishedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Completion broadcasts are system-wide, so the id check ignores other downloads and
            // any broadcast after cleanup has reset the id to -1.
            if (finishedId == downloadId && downloadId != -1L) {
                handleDownloadFinished()
            }
        }
    }

    init {
        // Observing the owner lets the permission retry and teardown run without calls from the
        // host.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * 启动下载。
     * @param url 下载地址。
     * @param fileName 下载文件名，例如 `app-v1.0.apk`。
     * @param onProgress 下载进度回调(0~100)。
     * @param onSuccess 下载成功回调。
     * @param onError 下载失败回调。
     */
    fun start(
        url: String,
        fileName: String,
        onProgress: (Int) -> Unit,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // A blank url fails before any callback or state is stored, so the error goes straight to
        // the passed lambda.
        if (url.isBlank()) {
            onError(activity.getString(R.string.app_update_download_error))
            return
        }
        this.onProgress = onProgress
        this.onSuccess = onSuccess
        this.onError = onError

        val downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (downloadDir == null) {
            onError(activity.getString(R.string.app_update_download_error))
            return
        }

        val targetFile = File(downloadDir, fileName)
        // fileName comes from the caller, and a name such as "../x.apk" resolves outside
        // downloadDir and is rejected here.
        if (!isInsideDirectory(downloadDir, targetFile)) {
            onError(activity.getString(R.string.app_update_download_error))
            return
        }
        // A leftover file from an earlier run is deleted, so whatever exists at targetFile
        // afterwards comes from this download.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        downloadFile = targetFile

        // The receiver is registered before enqueue, so a completion broadcast for a very fast
        // download is not missed.
        registerReceiverIfNeeded()

        // Any poll loop from an earlier start is stopped, so only one loop reads the shared
        // downloadId.
        progressJob?.cancel()

        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(activity.getString(R.string.app_update_start_downloading))
            setDescription(activity.getString(R.string.app_update_start_download_hint))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedOverRoaming(true)
            setAllowedOverMetered(true)
            setMimeType("application/vnd.android.package-archive")
            // This uses the same folder and name as targetFile, so downloadFile points at what
            // DownloadManager writes.
            setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        try {
            // If enqueue throws, its message or the generic string is reported, no poll loop
            // starts, and downloadId keeps its previous value.
            downloadId = downloadManager.enqueue(request)
        } catch (throwable: Throwable) {
            onError(throwable.message ?: activity.getString(R.string.app_update_download_error))
            return
        }

        // Polling runs on the IO dispatcher and switches to Main for callbacks; because it lives
        // in the activity's lifecycleScope, it also ends when that scope is cancelled.
        progressJob = activity.lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                // cleanupTaskState sets the id to -1, which ends the loop on its next pass.
                if (downloadId == -1L) break
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                var shouldBreak = false
                cursor.use {
                    if (it.moveToFirst()) {
                        val statusIndex = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val doneIndex = it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val totalIndex = it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val reasonIndex = it.getColumnIndex(DownloadManager.COLUMN_REASON)

                        // getColumnIndex returns -1 for a missing column; the fallbacks give
                        // status 0, zero bytes and an unknown total, so the loop keeps polling.
                        val status = if (statusIndex >= 0) it.getInt(statusIndex) else 0
                        val downloaded = if (doneIndex >= 0) it.getLong(doneIndex) else 0L
                        val total = if (totalIndex >= 0) it.getLong(totalIndex) else -1L

                        // The total stays -1 until the size is known, so progress is reported only
                        // when it is positive; for example, 3,500,000 of 7,000,000 bytes gives
                        // 350,000,000 / 7,000,000 = 50.
                        if (total > 0) {
                            val progress = ((downloaded * 100) / total).toInt().coerceIn(0, 100)
                            launch(Dispatchers.Main) {
                                this@AppUpdateDownloader.onProgress?.invoke(progress)
                            }
                        }

                        // Only failure ends the loop here; success is left to the completion
                        // broadcast, which cancels this job.
                        if (status == DownloadManager.STATUS_FAILED) {
                            val reason = if (reasonIndex >= 0) it.getInt(reasonIndex) else -1
                            launch(Dispatchers.Main) {
                                // The raw reason code, or -1 if that column is missing, is
                                // appended in parentheses to the generic message.
                                handleDownloadError(activity.getString(R.string.app_update_download_error) + "($reason)")
                            }
                            shouldBreak = true
                        }
                    }
                }
                if (shouldBreak) break
                delay(500)
            }
        }
    }

    /**
     * Runs from the receiver on the main thread. It reports 100 and success before installing, and
     * clears state only when the install did not defer to the permission screen, so onResume can
     * still find downloadFile.
     */
    private fun handleDownloadFinished() {
        progressJob?.cancel()

        onProgress?.invoke(100)
        onSuccess?.invoke()

        val installed = installDownloadedApk()
        if (installed) {
            cleanupTaskState()
        }
    }

    /**
     * Cancels polling, reports the message, and clears the task so later broadcasts for the old id
     * are ignored.
     */
    private fun handleDownloadError(message: String) {
        progressJob?.cancel()
        onError?.invoke(message)

        cleanupTaskState()
    }

    /**
     * Returns false only while waiting for the unknown-sources grant. true means the task is over
     * either way: no file, a launched installer, or a launch error already reported through
     * handleDownloadError.
     */
    private fun installDownloadedApk(): Boolean {
        val file = downloadFile ?: return true
        if (!file.exists()) {
            return true
        }
        // canRequestPackageInstalls exists from Android O; earlier versions go straight to the
        // install intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canInstall = activity.packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                waitingForInstallPermission = true
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}"))
                activity.startActivity(intent)
                return false
            }
        }
        // The authority is packageName plus ".fileprovider" and must match a FileProvider declared
        // for this app.
        val apkUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileprovider",
            file
        )
        val installIntent = Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Grants the installer read access to the content URI it receives in place of a file
            // path.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            data = apkUri
        }
        try {
            // The flag is cleared before launching because the grant is now present.
            waitingForInstallPermission = false
            activity.startActivity(installIntent)
        } catch (throwable: Throwable) {
            Log.e(TAG, "installDownloadedApk: failed", throwable)
            handleDownloadError(throwable.message ?: activity.getString(R.string.app_update_download_error))
        }
        return true
    }

    private fun isInsideDirectory(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalFile.path
            val targetPath = file.canonicalFile.path
            // The appended separator requires the target to sit strictly below dir: with base
            // /a/Download, both /a/Download2/x.apk and /a/Download itself fail. Canonical paths
            // resolve "..", and any error counts as outside.
            targetPath.startsWith(basePath + File.separator)
        } catch (_: Throwable) {
            false
        }
    }

    private fun registerReceiverIfNeeded() {
        // The flag stops repeated start calls from registering twice.
        if (isReceiverRegistered) return
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(
            activity,
            downloadReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )
        isReceiverRegistered = true
    }

    private fun unregisterReceiverIfNeeded() {
        if (!isReceiverRegistered) return
        try {
            // Errors from unregistering are swallowed so that teardown continues and the flag is
            // still reset.
            activity.unregisterReceiver(downloadReceiver)
        } catch (_: Throwable) {
        }
        isReceiverRegistered = false
    }

    /**
     * Resets only the task fields; callbacks and the receiver stay, so a later start can reuse
     * this instance.
     */
    private fun cleanupTaskState() {
        downloadId = -1L
        downloadFile = null
        waitingForInstallPermission = false
    }

    override fun onResume(owner: LifecycleOwner) {
        // Acts only when an install was deferred; if the grant is still missing, it keeps waiting
        // for the next resume.
        if (!waitingForInstallPermission) return
        val canInstall = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.packageManager.canRequestPackageInstalls()
        if (!canInstall) return
        val installed = installDownloadedApk()
        if (installed) {
            cleanupTaskState()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Polling stops first, then the receiver is dropped and state is cleared, and finally this
        // stops observing the owner.
        progressJob?.cancel()
        unregisterReceiverIfNeeded()
        cleanupTaskState()
        owner.lifecycle.removeObserver(this)
    }
}
