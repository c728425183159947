/*
 * Shows one help-center ticket and lets the user reply to it. initData wires the buttons and calls
 * loadDetail, which fetches the ticket through HelpCenterRepository and passes the model to
 * bindDetail. bindDetail fills the header and rebuilds the message list, calling addMessage once
 * for the description and once for each reply. Picked images collect in attachmentUris, which the
 * picker callback, the preview strip and sendReply all share. sendReply first uploads every picked
 * image with uploadAttachments and then posts the reply; on success it clears the input and
 * reloads the detail so the new reply appears.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ClipboardUtils
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.WorkOrderDetailModel
import com.velnolix.wallet.data.model.WorkOrderReplyFileModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivityTicketDetailBinding
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One help-center ticket: its header, the conversation (the ticket description first, then every
 * reply) and a reply box with up to 3 image attachments. Closed tickets hide the reply box.
 * Login or open (no-login) endpoints are picked by HelpCenterRepository.
 */
class TicketDetailActivity : AppBaseActivity<EmptyViewModel, ActivityTicketDetailBinding>() {
    /**
     * The base activity needs a view model, but this screen loads everything through repository.
     */
    override val viewModel: EmptyViewModel by viewModels()

    private val repository = HelpCenterRepository()
    /**
     * Read from the intent in initData; 0, which a missing extra gives, makes loadDetail close the
     * screen.
     */
    private var ticketId: Long = 0L
    /**
     * Guards sendReply against double taps while an upload or reply is running; its finally block
     * resets it.
     */
    private var isSending = false

    // Attachments picked for the next reply (max 3 images)
    private val attachmentUris = mutableListOf<Uri>()

    /**
     * Created in a field initializer, so it is registered before the activity starts, as the
     * Activity Result API requires. Returned uris are added until the list holds MAX_ATTACHMENTS.
     * Files that are too large are skipped with a toast, and the remaining uris are still checked.
     * Example: with 2 images already picked and 3 chosen, one is added, then the limit toast shows
     * and the loop stops.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        for (uri in uris) {
            if (attachmentUris.size >= MAX_ATTACHMENTS) {
                ToastUtil.show("You can upload up to 3 images")
                break
            }
            // When the descriptor can't be opened the size counts as 0, so the file passes the
            // size check; an unknown statSize of -1 passes as well.
            val size = contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
            if (size > MAX_FILE_SIZE) {
                ToastUtil.show("Image must be less than 5MB")
                continue
            }
            attachmentUris.add(uri)
        }
        refreshAttachmentPreviews()
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val MAX_ATTACHMENTS = 3
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes, compared with each file's statSize.
         */
        private const val MAX_FILE_SIZE = 5L * 1024 * 1024

        /**
         * The id reaches the screen only through this extra, read back in initData.
         */
        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, TicketDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
            })
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityTicketDetailBinding =
        ActivityTicketDetailBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        ticketId = intent.getLongExtra(EXTRA_ID, 0L)
        binding.topTitleView.setBackOnClickListener { finish() }
        // This check stops the picker from opening when the list is full; the picker callback
        // still applies the cap to a multi-selection.
        binding.btnAttach.setOnClickListener {
            if (attachmentUris.size >= MAX_ATTACHMENTS) {
                ToastUtil.show("You can upload up to 3 images")
            } else {
                pickImageLauncher.launch("image/*")
            }
        }
        binding.btnSendReply.setOnClickListener { sendReply() }
        // Copies whatever bindDetail showed (the related order number or the ticket number); the
        // "---" placeholder is never copied.
        binding.tvDetailOrderNo.setOnClickListener {
            val orderNo = binding.tvDetailOrderNo.text?.toString().orEmpty()
            if (orderNo.isNotBlank() && orderNo != "---") {
                ClipboardUtils.copyTextToClipboard(this, orderNo, "orderNo")
            }
        }
        // Run once at start so the empty preview strip is hidden.
        refreshAttachmentPreviews()
        loadDetail()
    }

    // ── Detail ─────────────────────────────────────────────────────────────────

    private fun loadDetail() {
        // Without a valid id there is nothing to load, so the screen closes instead of showing
        // placeholders.
        if (ticketId <= 0) {
            finish()
            return
        }
        binding.pbDetail.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val response = repository.getWorkOrderDetail(ticketId)
                binding.pbDetail.visibility = View.GONE
                val data = response.data
                // A success flag with null data counts as a failure and shows the server message.
                if (response.isSuccess && data != null) {
                    bindDetail(data)
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                binding.pbDetail.visibility = View.GONE
                ToastUtil.show(e.message ?: "Failed to load ticket")
            }
        }
    }

    private fun bindDetail(detail: WorkOrderDetailModel) {
        val record = detail.record
        binding.tvDetailTitle.text = record?.workOrderName ?: "---"
        binding.tvDetailCategory.text = record?.workOrderTypeName ?: "---"
        // Prefers a non-blank related order number, then the ticket number, then "---".
        binding.tvDetailOrderNo.text = record?.relatedOrderNo?.takeIf { it.isNotBlank() }
            ?: record?.workOrderNo ?: "---"
        binding.tvDetailSubmitTime.text = formatTime(record?.submitTime)
        val (statusText, statusColor) = getStatusStyle(record?.ticketStatus)
        binding.tvDetailStatus.text = statusText
        // parseColor receives the "#RRGGBB" strings that getStatusStyle returns in every branch.
        binding.tvDetailStatus.setTextColor(Color.parseColor(statusColor))

        // Closed and invalid tickets take no more replies.
        val closed = record?.ticketStatus in listOf("CLOSED", "INVALID", "completed")
        binding.tvClosedBanner.visibility = if (closed) View.VISIBLE else View.GONE
        binding.layoutReplyInput.visibility = if (closed) View.GONE else View.VISIBLE

        // Cleared first because loadDetail runs again after each sent reply; without this, earlier
        // messages would appear twice.
        binding.layoutChatMessages.removeAllViews()
        // The ticket's own attachments (the images picked when it was created) go with its description.
        val materials = detail.materialItems.orEmpty()
            .map { WorkOrderReplyFileModel(fileName = it.labelTitle, fileUrl = it.fileUrl, fileType = "image") }
        // The description message is drawn only when it has text or images, and it is always
        // labelled as the user's own.
        if (!record?.description.isNullOrBlank() || materials.isNotEmpty()) {
            addMessage("Me", formatTime(record?.submitTime), record?.description, materials)
        }
        // Each sender label joins name and role with " · " and skips null or blank parts. Example:
        // "Name" and "Support" give "Name · Support"; when both are missing the label is "---".
        detail.replyList.orEmpty().forEach { reply ->
            val sender = listOfNotNull(reply.senderName, reply.senderRoleName)
                .filter { it.isNotBlank() }
                .joinToString(" · ")
                .ifBlank { "---" }
            addMessage(sender, formatTime(reply.replyTime), reply.content, reply.attachments)
        }
        // Newest message at the bottom, in view.
        binding.scrollContent.post { binding.scrollContent.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Builds one message card (a header line, optional text, then attachments in sort order) and
     * appends it to layoutChatMessages.
     */
    private fun addMessage(
        sender: String,
        time: String,
        content: String?,
        attachments: List<WorkOrderReplyFileModel>?,
    ) {
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { it.bottomMargin = dpToPx(8) }
        }
        container.addView(TextView(this).apply {
            text = "$sender  $time"
            textSize = 11f
            setTextColor(0xFF9AA1AA.toInt())
        })
        // A blank content is the " " placeholder of an attachment-only reply.
        if (!content.isNullOrBlank()) {
            container.addView(TextView(this).apply {
                text = content
                textSize = 14f
                setTextColor(0xFF151F1C.toInt())
                setTextIsSelectable(true)
            })
        }
        // Attachments with no sort value count as 0 and come first; those with a null or blank url
        // are skipped.
        attachments.orEmpty().sortedBy { it.sort ?: 0 }.forEach { file ->
            val url = file.fileUrl
            if (url.isNullOrBlank()) return@forEach
            // An attachment counts as an image if its mime type starts with "image" or its
            // fileType is "image". Images get a 120dp thumbnail, and other files get a tappable
            // file-name link.
            val isImage = file.mimeType?.startsWith("image") == true ||
                file.fileType.equals("image", ignoreCase = true)
            if (isImage) {
                val iv = ImageView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(dpToPx(120), dpToPx(120)).also {
                        it.topMargin = dpToPx(6)
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setOnClickListener { openUrl(url) }
                }
                // Glide is bound to this activity, so the loads follow its lifecycle.
                Glide.with(this).load(url).into(iv)
                container.addView(iv)
            } else {
                container.addView(TextView(this).apply {
                    // Without a file name, the last path segment of the url is shown.
                    text = file.fileName ?: url.substringAfterLast('/')
                    textSize = 13f
                    setTextColor(0xFF5B8FF9.toInt())
                    setOnClickListener { openUrl(url) }
                })
            }
        }
        binding.layoutChatMessages.addView(container)
    }

    /**
     * Hands the url to any app that handles ACTION_VIEW; if no app does, startActivity throws and
     * a toast shows instead.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
            ToastUtil.show("No app can open this file")
        }
    }

    // ── Reply ──────────────────────────────────────────────────────────────────

    private fun sendReply() {
        if (isSending) return
        val content = binding.etReply.text?.toString()?.trim().orEmpty()
        // The text may be empty as long as at least one image is picked.
        if (content.isEmpty() && attachmentUris.isEmpty()) {
            ToastUtil.show("Please enter a reply")
            return
        }
        // Set before the coroutine starts, so a second tap is dropped at once.
        isSending = true
        showLoading()
        lifecycleScope.launch {
            try {
                val attachments = uploadAttachments()
                // Stop when some picked image did not upload; the user can retry.
                if (attachments.size < attachmentUris.size) return@launch
                // An empty attachment list is passed as null.
                val response = repository.replyWorkOrder(
                    workOrderId = ticketId,
                    content = content,
                    attachments = attachments.ifEmpty { null },
                )
                // On success the input, picked images and previews are cleared and the detail is
                // reloaded. On failure everything is kept for another try.
                if (response.isSuccess) {
                    binding.etReply.setText("")
                    attachmentUris.clear()
                    refreshAttachmentPreviews()
                    loadDetail()
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: "Failed to send reply")
            } finally {
                // Runs even after the early return above, so the loading state is always undone.
                isSending = false
                hideLoading()
            }
        }
    }

    /**
     * Uploads each picked image through a presigned URL and returns the attachment entries of
     * those that went up.
     */
    private suspend fun uploadAttachments(): List<Map<String, Any>> {
        // Images upload one after another. A failure shows its own toast and leaves that image
        // out, which is why sendReply compares the two sizes.
        val result = mutableListOf<Map<String, Any>>()
        attachmentUris.forEachIndexed { index, uri ->
            try {
                val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
                // The extension comes from the mime subtype, cut at "+": image/svg+xml gives svg
                // and image/png gives png; an unknown type falls back to image/jpeg.
                val rawExt = mimeType.substringAfterLast('/')
                val ext = if (rawExt.contains('+')) rawExt.substringBefore('+') else rawExt
                // A random UUID name under help/ keeps uploads from colliding.
                val remoteName = "help/${UUID.randomUUID()}.${ext}"
                val presign = repository.generatePresignedUrl(mimeType, remoteName)
                val signedUrl = presign.data?.signedUrl
                val fileUrl = presign.data?.fileUrl?.trim().orEmpty()
                // Without a signed url or a non-blank public file url, this image is skipped.
                if (!presign.isSuccess || signedUrl == null || fileUrl.isBlank()) {
                    ToastUtil.show("Failed to get upload URL: ${presign.msg ?: "unknown error"}")
                    return@forEachIndexed
                }
                // The file is read on the IO dispatcher; a null stream skips the image.
                val bytes = withContext(Dispatchers.IO) {
                    contentResolver.openInputStream(uri)?.use { it.readBytes() }
                } ?: return@forEachIndexed
                // PUTs the raw bytes to the signed url with the image's content type. Only a
                // successful (2xx) response counts, and use closes the response.
                val uploaded = withContext(Dispatchers.IO) {
                    val request = okhttp3.Request.Builder()
                        .url(signedUrl)
                        .put(bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
                        .build()
                    okhttp3.OkHttpClient().newCall(request).execute().use { it.isSuccessful }
                }
                if (uploaded) {
                    // The entry stores the public fileUrl, not the signed one. Its sort value is
                    // the image's position in attachmentUris, which addMessage later orders by.
                    result.add(
                        mapOf(
                            "fileName" to remoteName.substringAfterLast('/'),
                            "fileSize" to bytes.size.toLong(),
                            "fileUrl" to fileUrl,
                            "mimeType" to mimeType,
                            "fileType" to "image",
                            "sort" to index,
                        )
                    )
                } else {
                    ToastUtil.show("Image upload failed, please retry")
                }
            } catch (e: Exception) {
                ToastUtil.show("Upload error: ${e.message}")
            }
        }
        return result
    }

    private fun refreshAttachmentPreviews() {
        // Rebuilt from scratch from attachmentUris on every call.
        binding.layoutAttachPreviews.removeAllViews()
        binding.layoutAttachPreviews.visibility = if (attachmentUris.isEmpty()) View.GONE else View.VISIBLE
        attachmentUris.forEachIndexed { index, uri ->
            val frame = FrameLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(64), dpToPx(64)).also {
                    it.marginEnd = dpToPx(8)
                }
            }
            frame.addView(ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The content uri is decoded straight into the 64dp thumbnail.
                setImageURI(uri)
            })
            frame.addView(TextView(this).apply {
                text = "✕"
                textSize = 9f
                setTextColor(0xFFFFFFFF.toInt())
                setBackgroundColor(0x99151F1C.toInt())
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(dpToPx(18), dpToPx(18)).also {
                    it.gravity = Gravity.TOP or Gravity.END
                }
                // Every removal rebuilds the previews, so the captured index stays right.
                setOnClickListener {
                    attachmentUris.removeAt(index)
                    refreshAttachmentPreviews()
                }
            })
            binding.layoutAttachPreviews.addView(frame)
        }
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    // First 16 characters with T replaced by a space, as in the ticket list.
    private fun formatTime(time: String?): String {
        // Seconds and anything after them are dropped, for example "yyyy-MM-ddTHH:mm:ss" becomes
        // "yyyy-MM-dd HH:mm". Null or blank gives "---".
        if (time.isNullOrBlank()) return "---"
        return time.take(16).replace("T", " ")
    }

    /**
     * Only the exact strings listed match, so "completed" must be lower case; any other status
     * shows its raw text in grey.
     */
    private fun getStatusStyle(status: String?): Pair<String, String> =
        when (status) {
            "PENDING" -> "Pending" to "#E7A800"
            "PROCESSING" -> "Processing" to "#F47920"
            "PENDING_USER" -> "Pending User" to "#5B8FF9"
            "INVALID" -> "Invalid" to "#9AA1AA"
            "completed" -> "Completed" to "#4CB957"
            "CLOSED" -> "Closed" to "#4CB957"
            else -> (status ?: "---") to "#9AA1AA"
        }

    /**
     * Truncates toward zero: 12dp at density 2.75 gives 33px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()
}
