/*
 * Shows one image in a centered dialog with a close button, loaded with Glide from a URL string
 * or, failing that, from a Uri. Its inputs travel in the fragment arguments, so an instance the
 * system recreates reads them again in onCreate.
 */
package com.velnolix.wallet.widgets

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.velnolix.wallet.databinding.DialogImgFullBinding

class ImgFullDialogFragment : DialogFragment() {
    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_URI = "key_uri"

        /**
         * Both values are stored even when null; onViewCreated decides which one to load.
         */
        fun newInstance(url: String?, uri: Uri? = null): ImgFullDialogFragment {
            return ImgFullDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putParcelable(KEY_URI, uri)
                }
            }
        }
    }

    private var _binding: DialogImgFullBinding? = null
    private val binding: DialogImgFullBinding get() = _binding!!
    private var url: String? = null
    private var uri: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(KEY_URL)
        uri = arguments?.getParcelable<Uri>(KEY_URI)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogImgFullBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The window takes 85% of the screen width, for example 918 px on a 1080 px wide
            // display, and fits its height to the content.
            val width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // Replaces the default dialog background so only the layout's own drawing shows around
            // the image.
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // A non-blank url wins over uri. With neither, the image view is left as the layout sets
        // it.
        if (!url.isNullOrBlank()) {
            Glide.with(this).load(url).into(binding.img)
        } else if (uri != null) {
            Glide.with(this).load(uri).into(binding.img)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
