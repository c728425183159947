/*
 * Plays one video full screen in a dialog with a MediaController for play, pause and seek, and
 * closes when playback ends or the close button is tapped. The URL travels in the arguments
 * bundle, so it survives recreation; onCreate reads it, and onViewCreated falls back to a built-in
 * sample URL when it is blank. A progress bar shows until the VideoView is prepared. onPause
 * pauses playback, and onDestroyView stops it before releasing the binding.
 */
package com.velnolix.wallet.order.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.MediaController
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.databinding.DialogFullScreenPlayerBinding

/**
 * Full screen video player dialog
 */
class FullScreenPlayerDialog : DialogFragment() {

    companion object {
        private const val KEY_URL = "url"
        /**
         * Used whenever the passed URL is blank, including newInstance's empty default.
         */
        private const val DEFAULT_SAMPLE_VIDEO_URL = "https://cdn.example/vc-upload-1735801685648-2.mp4"

        fun newInstance(url: String = ""): FullScreenPlayerDialog {
            return FullScreenPlayerDialog().apply {
                arguments = Bundle().apply { putString(KEY_URL, url) }
            }
        }
    }

    private var _binding: DialogFullScreenPlayerBinding? = null
    private val binding get() = _binding!!
    private var mediaController: MediaController? = null
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empty when no argument was stored, which later selects the sample URL.
        url = arguments?.getString(KEY_URL) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent background and MATCH_PARENT size make the window cover the screen;
        // FLAG_LAYOUT_NO_LIMITS lets it extend past the screen decorations.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFullScreenPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach MediaController for play/pause/seek UI
        mediaController = MediaController(requireContext())
        // isBlank also treats a whitespace-only URL as missing.
        val finalUrl = if (url.isBlank()) DEFAULT_SAMPLE_VIDEO_URL else url
        binding.videoView.setVideoURI(Uri.parse(finalUrl))
        binding.videoView.setMediaController(mediaController)
        // Anchoring to the VideoView positions the controller over the video.
        mediaController?.setAnchorView(binding.videoView)

        binding.progressBar.visibility = View.VISIBLE
        binding.videoView.setOnPreparedListener { mp ->
            binding.progressBar.visibility = View.GONE
            // Looping is off so the completion listener can fire and close the dialog.
            mp.isLooping = false
            // Small seek to show the first frame
            binding.videoView.seekTo(1)
        }
        binding.videoView.setOnCompletionListener {
            // Allows state loss so that closing does not throw when completion arrives after state
            // has been saved.
            dismissAllowingStateLoss()
        }
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared because the binding is needed to reach the VideoView;
        // super is called last.
        binding.videoView.stopPlayback()
        mediaController = null
        _binding = null
        super.onDestroyView()
    }
}
