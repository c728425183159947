/*
 * Tests the in-app update from a newer version published on the server through
 * UpdateDialogFragment to the download and install steps. publish sets the server's app info, and
 * the download URL points back at the server with the version as a parameter. Robolectric's
 * DownloadManager only records requests, so queued finds the request and the test fetches the
 * file, writes it, sets the request's status and sends the completion broadcast itself. The tests
 * also cover skipping a version, a forced update overriding that skip, and a failed download
 * re-enabling the button.
 */
package com.velnolix.wallet.home

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.velnolix.wallet.MainActivity
import com.velnolix.wallet.R
import com.velnolix.wallet.common.dialog.UpdateDialogFragment
import com.velnolix.wallet.common.util.AppVersionUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** A newer version on the server → UpdateDialogFragment → AppUpdateDownloader; "later" skips it. */
class AppUpdateTest : HomeTestBase() {

    private fun publish(version: String, forced: Int) {
        // forced is written as isForcedUpdate: 0 leaves the "later" button available, 1 removes it
        // and makes the dialog not cancelable.
        server.state().setAppInfo(json("""{"id":2,"appName":"Velnolix Wallet","appVersion":"$version","description":"Faster payments",
            "downloadUrl":"${server.baseUrl()}wallet/app/app-info/download?version=$version","isForcedUpdate":$forced}"""))
    }

    /** The download the app queued. Robolectric's DownloadManager only queues: the test plays its part. */
    private fun queued(main: MainActivity): Pair<Long, ShadowDownloadManager.ShadowRequest> {
        val dm = Shadow.extract<ShadowDownloadManager>(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        var id = -1L
        // Scans download ids 0 to 20 for the first queued request and keeps its id; the assertion
        // fails if nothing is queued in time.
        assertTrue(idleUntil { (0L..20L).firstOrNull { dm.getRequest(it) != null }?.also { id = it } != null })
        return id to shadowOf(dm.getRequest(id))
    }

    @Test
    fun updateDownloadsTheApkFromTheServerAndAsksToInstallIt() {
        publish("9.9.9", 0)
        val controller = mainFor(PHONE)
        val main = controller.get()
        val dialog = home(main).awaitChild<UpdateDialogFragment>()
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tv_title).text.contains("9.9.9"))
        assertShows(dialog.requireView(), R.id.tv_update, R.id.tv_later)
        dialog.requireView().findViewById<View>(R.id.tv_update).performClick()

        val (id, request) = queued(main)
        // The APK is fetched straight from the URL the app queued, so this also checks that the
        // URL reaches the server's download route.
        val apk = URL(request.uri.toString()).readBytes()
        assertEquals("META-INF/version.txt", ZipInputStream(apk.inputStream()).nextEntry?.name)
        // The bytes are written where the app asked the download to go, creating the folders
        // first, as a real download would.
        File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(apk)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        request.totalSize = apk.size.toLong()
        request.bytesSoFar = apk.size.toLong()
        // The broadcast is limited to the app's own package and carries the download id, which is
        // how the completion is matched to the request.
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(main.packageName)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

        // Installing needs the unknown-sources permission first; once granted, the installer opens.
        val ask = nextIntent(main)
        // The first intent after the download asks for the unknown-sources permission, and the
        // update dialog is already gone by then.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.action)
        assertFalse(dialog.isAdded)
        shadowOf(main.packageManager).setCanRequestPackageInstalls(true)
        // After the permission is granted, leaving and returning lets the app check again on
        // return and start the installer.
        controller.leaveAndReturn()
        var install: Intent? = null
        // Started intents are taken one by one until an ACTION_INSTALL_PACKAGE appears; the others
        // are consumed and skipped.
        assertTrue(idleUntil { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_INSTALL_PACKAGE }?.also { install = it } != null })
        // The package is handed to the installer as a content URI, not a file path.
        assertEquals("content", install!!.data?.scheme)
    }

    @Test
    fun laterSkipsThatVersionUntilTheServerForcesTheUpdate() {
        publish("9.9.8", 0)
        val controller = mainFor(PHONE)
        val home = home(controller.get())
        home.awaitChild<UpdateDialogFragment>().requireView().findViewById<View>(R.id.tv_later).performClick()
        assertTrue(AppVersionUtil.isSkippedVersion("9.9.8"))

        controller.leaveAndReturn()
        // An always-false condition makes idleUntil run for the whole 1,500 ms, giving the dialog
        // time to appear if it were going to.
        idleUntil(1_500) { false }
        assertFalse(home.shows<UpdateDialogFragment>())

        // Republishing the same version as forced shows the dialog again despite the skip, with no
        // "later" button and no cancel.
        publish("9.9.8", 1)
        controller.leaveAndReturn()
        val forced = home.awaitChild<UpdateDialogFragment>()
        assertEquals(View.GONE, forced.requireView().findViewById<View>(R.id.tv_later).visibility)
        assertFalse(forced.isCancelable)
    }

    @Test
    fun aFailedDownloadIsShownAndTheUpdateCanBeTappedAgain() {
        publish("9.9.7", 0)
        val main = mainFor(PHONE).get()
        val view = home(main).awaitChild<UpdateDialogFragment>().requireView()
        val update = view.findViewById<View>(R.id.tv_update)
        val bar = view.findViewById<ProgressBar>(R.id.progress)
        assertEquals(View.INVISIBLE, bar.visibility)
        update.performClick()
        assertFalse(update.isEnabled)
        // After the tap the button is disabled and the bar shows determinate progress until the
        // download ends.
        assertTrue(bar.visibility == View.VISIBLE && !bar.isIndeterminate)

        // The server has moved on to a newer release: the APK asked for is gone.
        val (_, request) = queued(main)
        publish("9.9.8", 0)
        // Once a newer version is published, the older version's download URL answers 404.
        val status = (URL(request.uri.toString()).openConnection() as HttpURLConnection).responseCode
        assertEquals(404, status)
        // Only the request's status changes here; no completion broadcast is sent.
        request.status = DownloadManager.STATUS_FAILED
        // startsWith allows text after the failure message.
        assertTrue(idleUntil { latestToast()?.startsWith("Download failed, please try again") == true })
        assertTrue(update.isEnabled)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.progress).visibility)
    }
}
