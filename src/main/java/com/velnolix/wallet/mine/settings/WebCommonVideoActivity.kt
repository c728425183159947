package com.velnolix.wallet.mine.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.activity.viewModels
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.databinding.ActivityWebCommonBinding

/**
 * Plays a tutorial video from a URL under a title bar. Shares the layout of WebCommonActivity;
 * the player is built in code and added to its container.
 */
class WebCommonVideoActivity : AppBaseActivity<EmptyViewModel, ActivityWebCommonBinding>() {
    override val viewModel: EmptyViewModel by viewModels()

    private var videoView: VideoView? = null
    private var lastPosition = 0

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityWebCommonBinding {
        return ActivityWebCommonBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()

        binding.topTitleView.setTitle(title)
        binding.topTitleView.setBackOnClickListener { finish() }

        if (url.isBlank()) {
            ToastUtil.show("Video is not available")
            return
        }

        val player = VideoView(this)
        videoView = player
        binding.relative.addView(
            player,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        )
        val controller = MediaController(this)
        controller.setAnchorView(player)
        player.setMediaController(controller)
        player.setVideoURI(Uri.parse(url))
        player.setOnPreparedListener {
            // Resume where a pause left off, otherwise start from the beginning.
            if (lastPosition > 0) player.seekTo(lastPosition)
            player.start()
        }
        player.setOnErrorListener { _, _, _ ->
            ToastUtil.show("Video playback failed")
            true
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.let {
            lastPosition = it.currentPosition
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        videoView?.takeIf { lastPosition > 0 }?.let {
            it.seekTo(lastPosition)
            it.start()
        }
    }

    override fun onDestroy() {
        videoView?.stopPlayback()
        videoView = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebCommonVideoActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_URL, url)
                }
            )
        }
    }
}
