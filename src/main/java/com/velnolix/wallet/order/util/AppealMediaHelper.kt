/*
 * Holds the images and the optional video picked for an appeal, shows them, and turns them into
 * uploaded file addresses. Pickers registered through the activity result API add Uris, and the
 * grid adapter and video preview redraw from that state. uploadAll sends each file in order. For
 * every file, HelpCenterRepository gives a presigned URL for a random name under the upload
 * folder. The bytes are sent there with an OkHttp PUT on the IO dispatcher, and the file url from
 * the presign is returned. The selection lives only in this object.
 */
package com.velnolix.wallet.order.util

import android.net.Uri
import android.view.View
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.order.adapter.AppealImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * The image and video part of the appeal screens: picks up to MAX_IMAGES images and one video,
 * shows them, and uploads them through oss/generatePresignedUrl. Create it in initData (before the
 * activity is started) so the pickers can register.
 */
class AppealMediaHelper(
    private val activity: ComponentActivity,
    rv: RecyclerView,
    uploadImage: View,
    uploadVideo: View,
    private val layoutVideo: View,
    private val videoView: VideoView,
    videoClose: View
) {
    companion object {
        private const val MAX_IMAGES = 3
        private const val UPLOAD_FOLDER = "appeal"
    }

    /** The uploaded image addresses and the video address (null when no video was picked). */
    data class UploadedMedia(val images: List<String>, val video: String?)

    /**
     * Kept in pick order, which is also the order of the uploaded addresses. Picking the same
     * image twice adds it twice.
     */
    private val imageUris = mutableListOf<Uri>()
    /**
     * Holds at most one video; a new pick replaces it.
     */
    private var videoUri: Uri? = null
    private val repository = HelpCenterRepository()
    /**
     * MutableList.remove drops the first entry equal to the tapped Uri.
     */
    private val imageAdapter = AppealImageAdapter { uri ->
        // Tapping a picked image removes it.
        imageUris.remove(uri)
        refreshImages()
    }

    /**
     * registerForActivityResult runs from these field initializers in the constructor, so the
     * helper must be built before the activity reaches STARTED. A cancelled pick delivers null and
     * changes nothing.
     */
    private val pickImage = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            imageUris.add(uri)
            refreshImages()
        }
    }

    private val pickVideo = activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            videoUri = uri
            refreshVideo()
        }
    }

    init {
        // A span of MAX_IMAGES (3) fits every allowed image on one row.
        rv.layoutManager = GridLayoutManager(activity, MAX_IMAGES)
        rv.adapter = imageAdapter
        uploadImage.setOnClickListener {
            // The limit is checked when the button is tapped: with 3 images picked, a toast
            // appears instead of the picker.
            if (imageUris.size >= MAX_IMAGES) {
                ToastUtil.show(R.string.str_uploaded_file_max_limit)
            } else {
                pickImage.launch("image/*")
            }
        }
        uploadVideo.setOnClickListener { pickVideo.launch("video/*") }
        videoClose.setOnClickListener {
            videoUri = null
            refreshVideo()
        }
        // Starts with an empty grid and the video preview hidden.
        refreshImages()
        refreshVideo()
    }

    fun hasImages(): Boolean = imageUris.isNotEmpty()

    private fun refreshImages() {
        imageAdapter.setList(imageUris)
    }

    private fun refreshVideo() {
        val uri = videoUri
        if (uri == null) {
            videoView.stopPlayback()
            layoutVideo.visibility = View.GONE
        } else {
            layoutVideo.visibility = View.VISIBLE
            videoView.setVideoURI(uri)
            // Moves the preview to 1 ms after setting the Uri, without starting playback.
            videoView.seekTo(1)
        }
    }

    /**
     * Uploads every picked file; returns null as soon as one upload fails, so nothing half
     * uploaded is submitted.
     */
    suspend fun uploadAll(): UploadedMedia? {
        val images = mutableListOf<String>()
        // Sequential and in pick order, so images matches the grid order.
        for (uri in imageUris) {
            images.add(upload(uri, "image/jpeg") ?: return null)
        }
        // The return inside let leaves uploadAll itself, so a failed video upload also makes the
        // result null.
        val video = videoUri?.let { upload(it, "video/mp4") ?: return null }
        return UploadedMedia(images, video)
    }

    private suspend fun upload(uri: Uri, fallbackType: String): String? {
        return try {
            // The provider's reported type wins; when getType gives null, the caller's fallback is
            // used.
            val mimeType = activity.contentResolver.getType(uri) ?: fallbackType
            // Example: "image/jpeg" gives "jpeg", and "image/svg+xml" gives "svg+xml", then "svg"
            // after substringBefore('+').
            val ext = mimeType.substringAfterLast('/').substringBefore('+')
            // A random UUID keeps each object name distinct within the folder.
            val objectName = "$UPLOAD_FOLDER/${UUID.randomUUID()}.$ext"
            val presign = repository.generatePresignedUrl(mimeType, objectName)
            val signedUrl = presign.data?.signedUrl
            val fileUrl = presign.data?.fileUrl?.trim().orEmpty()
            // A failed response, or a missing signed or file url, counts as an upload failure.
            if (!presign.isSuccess || signedUrl.isNullOrBlank() || fileUrl.isBlank()) return null
            val uploaded = withContext(Dispatchers.IO) {
                // The whole file is read into memory; a null stream counts as a failed upload.
                val bytes = activity.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: return@withContext false
                val request = Request.Builder()
                    .url(signedUrl)
                    .put(bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
                    .build()
                // use closes the response; only a 2xx status counts as uploaded.
                OkHttpClient().newCall(request).execute().use { it.isSuccessful }
            }
            if (uploaded) fileUrl else null
        } catch (e: Exception) {
            // Any exception is reported the same way as a failed upload.
            null
        }
    }
}
