/*
 * Collects a help-center ticket and submits it through HelpCenterRepository. The ticket has a
 * title, a category, a description, an optional contact handle and up to three images. initData
 * wires every view listener and then loads categories, whose options are built as views at runtime
 * once the list arrives. Picked image URIs live in attachmentUris; the picker, the remove buttons
 * and the placeholder tile all change that list, then rebuild the thumbnail row and restyle the
 * submit button. On submit, each image is first uploaded to a presigned URL, and only the file
 * URLs that uploaded successfully are sent with the new work order.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.data.model.WorkOrderTypeConfigModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivityTicketCreateBinding
import java.util.UUID
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * All form state is held in plain fields of the activity rather than in the view model.
 */
class TicketCreateActivity : AppBaseActivity<EmptyViewModel, ActivityTicketCreateBinding>() {

    /**
     * The base class reads this through the viewModel override below.
     */
    private val emptyViewModel: EmptyViewModel by viewModels()
    /**
     * Created directly for each activity instance. Every network call on this screen goes through
     * it, except the raw PUT of image bytes, which builds its own OkHttp client.
     */
    private val repository = HelpCenterRepository()

    /**
     * Replaced whole when the category list loads. It stays empty if the request fails or throws,
     * which leaves the dropdown with no options.
     */
    private var categories: List<WorkOrderTypeConfigModel> = emptyList()
    /**
     * Null until the user taps an option. Both the submit check and the request need it, and
     * handleSubmit only dereferences it with !! after that check.
     */
    private var selectedCategory: WorkOrderTypeConfigModel? = null
    /**
     * Tracks whether the option list is shown, so that the header toggle and an option tap keep
     * visibility and arrow rotation in step.
     */
    private var categoryOpen = false

    // WhatsApp / Telegram toggle
    private var selectedContact = "WhatsApp"

    // Attachments (max 3 images)
    private val attachmentUris = mutableListOf<Uri>()
    private val attachmentUrls = mutableListOf<String>()
    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the result API requires. With 2 images already attached and 3 picked, the first
     * is added and the second hits the size-3 check, shows the toast and breaks, so the rest are
     * dropped. Files over 5,242,880 bytes are skipped one by one. A file whose descriptor cannot
     * be opened reports size 0 and is accepted.
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        for (uri in uris) {
            if (attachmentUris.size >= 3) {
                ToastUtil.show("You can upload up to 3 images")
                break
            }
            // 5MB limit
            val size = contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
            if (size > 5 * 1024 * 1024) {
                ToastUtil.show("Image must be less than 5MB")
                continue
            }
            attachmentUris.add(uri)
        }
        // The row is rebuilt once after the whole batch, not once per URI.
        refreshAttachmentViews()
        updateSubmitButton()
    }

    companion object {
        /**
         * Needs no extras, because the screen loads everything it shows by itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TicketCreateActivity::class.java))
        }
    }

    override val viewModel: EmptyViewModel get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityTicketCreateBinding =
        ActivityTicketCreateBinding.inflate(inflater)

    /**
     * loadCategories runs last, so its coroutine fills the option list after the dropdown toggle
     * is already wired.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding.topTitleView.setBackOnClickListener { finish() }
        setupDescriptionCounter()
        setupContactTabs()
        setupCategoryDropdown()
        setupAttachmentButton()
        setupSubmitButton()
        loadCategories()
    }

    // ── Character counter ──────────────────────────────────────────────────────

    private fun setupDescriptionCounter() {
        binding.etDescription.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows length over 500 but never cuts the text; 12 typed characters
                // show as 12/500.
                binding.tvDescCount.text = "${s?.length ?: 0}/500"
                updateSubmitButton()
            }
        })
        binding.etTitle.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Title edits restyle the submit button too, since a non-blank title is one of its
            // three conditions.
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
        })
    }

    // ── Contact tabs ───────────────────────────────────────────────────────────

    private fun setupContactTabs() {
        binding.tabWhatsapp.setOnClickListener {
            // selectedContact is the label that buildFinalDescription later writes into the
            // description, so it must match the tab shown as active.
            selectedContact = "WhatsApp"
            binding.tabWhatsapp.setBackgroundResource(R.drawable.bg_42d7c8_r_8)
            binding.tabWhatsapp.setTextColor(getColor(R.color.color_white))
            binding.tabTelegram.setBackgroundResource(R.drawable.bg_f5f6fa_r_8)
            binding.tabTelegram.setTextColor(0xFF9AA1AA.toInt())
            binding.etContact.hint = getString(R.string.str_contact_whatsapp_hint)
        }
        binding.tabTelegram.setOnClickListener {
            selectedContact = "Telegram"
            binding.tabTelegram.setBackgroundResource(R.drawable.bg_42d7c8_r_8)
            binding.tabTelegram.setTextColor(getColor(R.color.color_white))
            binding.tabWhatsapp.setBackgroundResource(R.drawable.bg_f5f6fa_r_8)
            binding.tabWhatsapp.setTextColor(0xFF9AA1AA.toInt())
            binding.etContact.hint = "Enter your Telegram number"
        }
    }

    // ── Category dropdown ──────────────────────────────────────────────────────

    private fun setupCategoryDropdown() {
        binding.btnCategoryDropdown.setOnClickListener {
            // The state is flipped first, then both visibility and the arrow angle are derived
            // from it: 270 degrees when open, 90 when closed.
            categoryOpen = !categoryOpen
            binding.layoutCategoryOptions.visibility = if (categoryOpen) View.VISIBLE else View.GONE
            binding.ivDropdownArrow.rotation = if (categoryOpen) 270f else 90f
        }
    }

    // ── Attachment button ──────────────────────────────────────────────────────

    private fun setupAttachmentButton() {
        binding.btnAddAttachment.setOnClickListener {
            // The picker is not opened once three images are attached. The picker callback
            // enforces the same cap for multi-selection.
            if (attachmentUris.size < 3) {
                pickImageLauncher.launch("image/*")
            }
        }
    }

    private fun setupSubmitButton() {
        binding.btnSubmit.setOnClickListener { handleSubmit() }
    }

    // ── Load categories ────────────────────────────────────────────────────────

    private fun loadCategories() {
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. An
        // unsuccessful response leaves categories as they were.
        lifecycleScope.launch {
            try {
                val response = repository.getWorkOrderTypeList()
                if (response.isSuccess) {
                    categories = response.data ?: emptyList()
                    buildCategoryOptions()
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Clears the container first so that a rebuild never duplicates options. A divider comes
     * before every option except the first, so three categories give option, divider, option,
     * divider, option.
     */
    private fun buildCategoryOptions() {
        binding.layoutCategoryOptions.removeAllViews()
        categories.forEachIndexed { i, item ->
            if (i > 0) {
                val divider = View(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1)
                    ).also { it.marginStart = dpToPx(16); it.marginEnd = dpToPx(16) }
                    setBackgroundColor(0xFFF0F1F5.toInt())
                }
                binding.layoutCategoryOptions.addView(divider)
            }
            val tv = TextView(this).apply {
                // A null name shows as empty text here, while the tap handler below sets the
                // selected label to the nullable name directly.
                text = item.workOrderTypeName ?: ""
                textSize = 14f
                setTextColor(0xFF151F1C.toInt())
                setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                background = null
                // Choosing an option closes the list the same way the header toggle does, and
                // resets categoryOpen so the next header tap reopens it.
                setOnClickListener {
                    selectedCategory = item
                    binding.tvSelectedCategory.text = item.workOrderTypeName
                    binding.tvSelectedCategory.setTextColor(0xFF151F1C.toInt())
                    categoryOpen = false
                    binding.layoutCategoryOptions.visibility = View.GONE
                    binding.ivDropdownArrow.rotation = 90f
                    updateSubmitButton()
                }
            }
            binding.layoutCategoryOptions.addView(tv)
        }
    }

    // ── Attachment views ───────────────────────────────────────────────────────

    private fun refreshAttachmentViews() {
        // Rebuilds the whole row from attachmentUris each time. Each remove button's captured
        // index therefore matches the list as drawn, and removing one image redraws and reindexes
        // them all.
        binding.layoutAttachments.removeAllViews()
        attachmentUris.forEachIndexed { index, uri ->
            val frame = android.widget.FrameLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(88), dpToPx(88)).also {
                    it.marginEnd = dpToPx(8)
                }
            }
            val iv = ImageView(this).apply {
                layoutParams = android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageURI(uri)
            }
            frame.addView(iv)
            val removeBtn = TextView(this).apply {
                text = "✕"
                textSize = 9f
                setTextColor(0xFFFFFFFF.toInt())
                gravity = Gravity.CENTER
                layoutParams = android.widget.FrameLayout.LayoutParams(
                    dpToPx(20), dpToPx(20)
                ).also {
                    it.gravity = Gravity.TOP or Gravity.END
                    it.topMargin = dpToPx(4); it.marginEnd = dpToPx(4)
                }
                setBackgroundResource(R.drawable.bg_151f1c_70_r_40)
                setOnClickListener {
                    attachmentUris.removeAt(index)
                    refreshAttachmentViews()
                    updateSubmitButton()
                }
            }
            frame.addView(removeBtn)
            binding.layoutAttachments.addView(frame)
        }
        // Add "upload" placeholder if below limit
        if (attachmentUris.size < 3) {
            val placeholder = android.widget.FrameLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(88), dpToPx(88))
                setBackgroundResource(R.drawable.bg_dashed_border_r10)
                isClickable = true
                isFocusable = true
                setOnClickListener { pickImageLauncher.launch("image/*") }
            }
            val inner = LinearLayout(this).apply {
                layoutParams = android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
            }
            inner.addView(TextView(this).apply {
                text = "+"
                textSize = 24f
                setTextColor(0xFF9AA1AA.toInt())
            })
            inner.addView(TextView(this).apply {
                text = getString(R.string.str_upload_image)
                textSize = 11f
                setTextColor(0xFF9AA1AA.toInt())
                gravity = Gravity.CENTER
            })
            placeholder.addView(inner)
            binding.layoutAttachments.addView(placeholder)
        }
    }

    // ── Submit button state ────────────────────────────────────────────────────

    private fun updateSubmitButton() {
        // Only restyles the button. A click still reaches handleSubmit, which repeats the same
        // three checks and shows a toast for the first one that fails.
        val filled = binding.etTitle.text.trim().isNotEmpty() &&
                selectedCategory != null &&
                binding.etDescription.text.trim().isNotEmpty()
        if (filled) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_gradient_button_cyan)
            binding.btnSubmit.setTextColor(0xFF151F1C.toInt())
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_f0f1f5_r_16)
            binding.btnSubmit.setTextColor(0xFF9AA1AA.toInt())
        }
    }

    // ── Submit ─────────────────────────────────────────────────────────────────

    private fun handleSubmit() {
        val title = binding.etTitle.text.trim().toString()
        // Built before validation, from the fields and the contact tab as they stand at this tap.
        val txtDesc = buildFinalDescription()

        if (title.isBlank()) { ToastUtil.show("Please enter a title"); return }
        if (selectedCategory == null) { ToastUtil.show("Please select a category"); return }
        if (binding.etDescription.text.isBlank()) { ToastUtil.show("Please enter a description"); return }

        lifecycleScope.launch {
            // showLoading is paired with hideLoading in finally, so the loading state ends on
            // success, on a failed response and on a thrown error.
            showLoading()
            try {
                // Upload attachments first
                val urls = uploadAttachments()
                val response = repository.createNewWorkOrder(
                    title,
                    txtDesc,
                    selectedCategory!!.workOrderTypeId,
                    urls.ifEmpty { null }
                )
                if (response.isSuccess) {
                    ToastUtil.show("Submitted successfully")
                    // The activity closes only on success. Otherwise the form stays filled in, and
                    // a retry uploads every attachment again.
                    finish()
                } else {
                    ToastUtil.show(response.msg ?: "Submission failed")
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: "Submission failed")
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Appends the contact to the description text instead of sending it as a separate field.
     * Description "App crashes" with contact "12345" on the WhatsApp tab gives "App crashes", a
     * blank line, "Contact", then "WhatsApp: 12345". A blank contact returns the trimmed
     * description alone.
     */
    private fun buildFinalDescription(): String {
        val description = binding.etDescription.text.trim().toString()
        val contact = binding.etContact.text.trim().toString()
        return if (contact.isNotBlank()) {
            "$description\n\nContact\n$selectedContact: $contact"
        } else {
            description
        }
    }

    /**
     * Handles attachments one at a time in list order, so the returned URLs keep that order minus
     * any that failed. Each image gets a presigned PUT URL, its bytes are sent there, and the
     * separate fileUrl is what the ticket keeps. Errors for one image are caught inside the loop,
     * so later images are still tried.
     */
    private suspend fun uploadAttachments(): List<String> {
        val urls = mutableListOf<String>()
        for (uri in attachmentUris) {
            try {
                // An unknown type falls back to image/jpeg. The extension is the subtype with
                // anything from the plus sign onward dropped: image/svg+xml gives svg, and
                // image/png gives png.
                val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
                val rawExt = mimeType.substringAfterLast('/')
                val ext = if (rawExt.contains('+')) rawExt.substringBefore('+') else rawExt
                // A random UUID under the help/ prefix keeps remote names from colliding between
                // images or tickets.
                val remoteName = "help/${UUID.randomUUID()}.${ext}"
                val presignResponse = repository.generatePresignedUrl(mimeType, remoteName)
                val fileUrl = presignResponse.data?.fileUrl?.trim().orEmpty()
                // Both the signed URL and a non-blank file URL are required: the first receives
                // the bytes, and the second is attached to the ticket.
                if (!presignResponse.isSuccess || presignResponse.data?.signedUrl == null || fileUrl.isBlank()) {
                    ToastUtil.show("Failed to get upload URL: ${presignResponse.msg ?: "unknown error"}")
                    continue
                }
                // Stream reading and the blocking execute() call run on the IO dispatcher. A URI
                // that yields no stream counts as a failed upload rather than an exception.
                val uploadSuccess = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    val inputStream = contentResolver.openInputStream(uri) ?: return@withContext false
                    // The whole image is read into memory. The 5MB check at pick time bounds this
                    // for files that reported a size.
                    val bytes = inputStream.use { it.readBytes() }
                    val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
                    val request = okhttp3.Request.Builder().url(presignResponse.data!!.signedUrl!!).put(requestBody).build()
                    // Counts any 2xx response as success, and use closes the response.
                    okhttp3.OkHttpClient().newCall(request).execute().use { it.isSuccessful }
                }
                if (uploadSuccess) {
                    urls.add(fileUrl)
                } else {
                    ToastUtil.show("Image upload failed, please retry")
                }
            } catch (e: Exception) {
                ToastUtil.show("Upload error: ${e.message}")
            }
        }
        return urls
    }

    /**
     * The result is truncated toward zero, so 88 dp at density 2.75 gives 242 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()
}
