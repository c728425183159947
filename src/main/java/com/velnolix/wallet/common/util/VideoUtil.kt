/*
 * Keeps a single VideoView in a singleton, attaches it to a caller's FrameLayout and loads a URL
 * into it. onPause, onResume and onDestroy tie it to the host's lifecycle. playVideo creates or
 * reuses the view, records the URL and resets the saved position. onPause stores the position of a
 * playing video, and onResume seeks back and restarts it. onDestroy clears all shared state, and
 * playVideo calls it itself on a blank URL or a new container.
 */
package com.velnolix.wallet.common.util

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

object VideoUtil {
    private var playerView: VideoView? = null
    private var playerContainer: FrameLayout? = null
    private var mediaController: MediaController? = null
    /**
     * Milliseconds; zero means there is nothing to restore.
     */
    private var lastPosition: Int = 0
    private var currentUrl: String? = null

    fun playVideo(container: FrameLayout, url: String?) {
        if (url.isNullOrBlank()) {
            container.visibility = View.GONE
            onDestroy()
            return
        }

        // This is an identity comparison, so any other container object gets a fresh view, and the
        // old one is torn down first.
        if (playerView == null || playerContainer !== container) {
            onDestroy()
            playerContainer = container
            playerView = VideoView(container.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    (190 * container.resources.displayMetrics.density).toInt()
                )
            }
            mediaController = MediaController(container.context).apply {
                setAnchorView(playerView)
            }
            playerView?.setMediaController(mediaController)
            container.removeAllViews()
            container.addView(playerView)
        }

        // If the same URL is already playing, it is left alone instead of being restarted from
        // zero.
        if (currentUrl == url && playerView?.isPlaying == true) {
            return
        }

        currentUrl = url
        lastPosition = 0
        container.visibility = View.VISIBLE
        playerView?.apply {
            setVideoURI(Uri.parse(url))
            // Seek to the first frame so a preview is shown before playback starts
            setOnPreparedListener {
                if (lastPosition > 0) {
                    seekTo(lastPosition)
                } else {
                    seekTo(1)
                }
            }
            setOnCompletionListener {
                lastPosition = 0
            }
        }
    }

    fun onPause() {
        playerView?.takeIf { it.isPlaying }?.let {
            lastPosition = it.currentPosition
            it.pause()
        }
    }

    fun onResume() {
        // Only resumes when onPause saved a position, so a video that was never playing stays
        // still.
        playerView?.takeIf { lastPosition > 0 }?.let {
            it.seekTo(lastPosition)
            it.start()
        }
    }

    fun onDestroy() {
        playerView?.stopPlayback()
        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerView = null
        playerContainer = null
        mediaController = null
        lastPosition = 0
        currentUrl = null
    }
}
