/*
 * Runs the work order material form in three stages. initData reads the intent and calls loadData,
 * which resolves the workOrderNo when needed, fetches the material items sorted by sort, and
 * builds one form view per item. Text views write their item's labelContent as the user types.
 * File views open the system picker through pendingFileView, upload the picked file to a presigned
 * URL and store the resulting object names in labelContent. submit then copies the current text
 * into the items, checks required items and the phone, and sends the shared materialItems list.
 */
package com.velnolix.wallet.mine.helpcenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.FileUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.common.widget.FormImageView
import com.velnolix.wallet.common.widget.FormInputView
import com.velnolix.wallet.data.auth.TokenManager
import com.velnolix.wallet.data.model.WorkOrderItemModel
import com.velnolix.wallet.data.repository.HelpCenterRepository
import com.velnolix.wallet.databinding.ActivityDataUploadBinding
import com.velnolix.wallet.home.buy.model.PictureModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Material upload form of a work order. The form is built from the work order's material items:
 * text items (1 UTR, 2 order number, 3 UPI id, 8 amount, others free text) become FormInputViews
 * filled from the order passed in; file items (4 images, 5 video, 6 PDF with password) become
 * FormImageViews whose files go up through presigned URLs. Logged-out users also enter their
 * registered phone number.
 *
 * isReSubmit: true when opened from a rejected record of ProgressInquiryActivity, where the id is
 * the record's workOrderNo; otherwise the id is the workOrderSeq of a self-service entry, whose
 * workOrderNo is looked up in the work order list.
 */
class DataUploadActivity : AppBaseActivity<EmptyViewModel, ActivityDataUploadBinding>() {
    override val viewModel: EmptyViewModel by viewModels()

    private val repository = HelpCenterRepository()
    /**
     * Read on every access, so a change in login state while the page is open affects the next
     * request.
     */
    private val isLogin: Boolean get() = TokenManager.isLoggedIn()

    private var isReSubmit = false
    private var workOrderSeq: String? = null
    private var workOrderNo: String? = null
    private var platformOrder: String? = null
    private var amount: String? = null
    private var utr: String? = null
    private var upiId: String? = null

    /**
     * Holds the item models the form is built from and the list that is validated and sent; input
     * callbacks write user text straight into these objects.
     */
    private val materialItems = mutableListOf<WorkOrderItemModel>()
    /**
     * Kept in item order so that submit can pull the current text out of each text view.
     */
    private val formViews = mutableListOf<View>()
    // The file item waiting for the picker's result
    private var pendingFileView: FormImageView? = null
    /**
     * Blocks a second submit while one request is running; it is reset in the finally of that
     * request.
     */
    private var isSubmitting = false

    /**
     * The picker result is matched to the view stored before launch. A cancelled pick gives a null
     * uri and leaves the form unchanged, and the pending view is cleared either way.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val view = pendingFileView
        pendingFileView = null
        if (uri != null && view != null) uploadFile(view, uri)
    }

    companion object {
        /**
         * 20 MiB, that is 20 * 1024 * 1024 = 20,971,520 bytes.
         */
        private const val MAX_FILE_SIZE = 20L * 1024 * 1024
        /**
         * The image limit per image item; the picker refuses to open beyond it, and showPictures
         * drops the upload slot once it is reached.
         */
        private const val MAX_IMAGES = 3

        fun start(
            context: Context,
            title: String?,
            isReSubmit: Boolean,
            workOrderSeqOrNo: String?,
            platformOrder: String?,
            amount: String?,
            utr: String?,
            upiId: String?,
        ) {
            context.startActivity(Intent(context, DataUploadActivity::class.java).apply {
                putExtra("title", title)
                putExtra("is_re_submit", isReSubmit)
                putExtra("work_order_id", workOrderSeqOrNo)
                putExtra("platform_order", platformOrder)
                putExtra("amount", amount)
                putExtra("utr", utr)
                putExtra("upi_id", upiId)
            })
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityDataUploadBinding =
        ActivityDataUploadBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title").orEmpty()
        isReSubmit = intent.getBooleanExtra("is_re_submit", false)
        val id = intent.getStringExtra("work_order_id")
        // One extra carries either id, and which field it fills decides how loadData asks for the
        // material items.
        if (isReSubmit) workOrderNo = id else workOrderSeq = id
        platformOrder = intent.getStringExtra("platform_order")
        amount = intent.getStringExtra("amount")
        utr = intent.getStringExtra("utr")
        upiId = intent.getStringExtra("upi_id")

        binding.topTitleView.setTitle(title)
        binding.topTitleView.setBackOnClickListener { finish() }
        binding.tvTitle.text = title
        // The registered phone number is asked only of logged-out users.
        binding.layoutPhone.visibility = if (isLogin) View.GONE else View.VISIBLE
        binding.tvPhone.text = getString(R.string.str_phone_number)
        binding.viewPhone.setHint(getString(R.string.str_input_phone))
        binding.btnSubmit.setOnClickListener { submit() }

        loadData()
    }

    // ── Loading ────────────────────────────────────────────────────────────────

    private fun loadData() {
        showLoading()
        lifecycleScope.launch {
            try {
                // A self-service entry knows only its workOrderSeq; the list gives its workOrderNo.
                if (!isReSubmit && workOrderNo.isNullOrBlank()) {
                    val listResponse = repository.getWorkOrderList(isLogin)
                    // If the list call fails or has no match, workOrderNo stays null and the items
                    // are still requested by workOrderSeq.
                    if (listResponse.isSuccess) {
                        workOrderNo = listResponse.data.orEmpty()
                            .firstOrNull { it.workOrderSeq == workOrderSeq }
                            ?.workOrderNo?.takeIf { it.isNotBlank() }
                    }
                }
                // Exactly one id is sent: workOrderSeq for a self-service entry, or workOrderNo
                // for a resubmission.
                val response = repository.getMaterialItems(
                    isLogin,
                    if (isReSubmit) null else workOrderSeq,
                    if (isReSubmit) workOrderNo else null,
                )
                if (response.isSuccess) {
                    materialItems.clear()
                    // A null data list gives an empty form rather than an error.
                    materialItems.addAll(response.data.orEmpty().sortedBy { it.sort })
                    buildForm()
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: "Failed to load")
            } finally {
                hideLoading()
            }
        }
    }

    private fun buildForm() {
        // Clears earlier views so that a reload builds the form from scratch without duplicates.
        binding.layoutContent.removeAllViews()
        formViews.clear()
        // Builds views in materialItems order, which is already sorted. Types 4, 5 and 6 get a
        // file view; every other type, unknown ones included, gets a text input.
        materialItems.forEach { item ->
            val view = if (item.type in listOf(4, 5, 6)) buildFileItem(item) else buildTextItem(item)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            formViews.add(view)
            binding.layoutContent.addView(view)
        }
    }

    private fun buildTextItem(item: WorkOrderItemModel): FormInputView {
        return FormInputView(this).apply {
            setTitle(item.labelTitle, item.isRequired == 1)
            setHint(item.notes)
            // Only the amount is numeric; a backfilled decimal amount is set in code.
            setInputType(if (item.type == 8) 1 else 0)
            setData(item)
            // Pre-fills from the values passed in the intent; the order number and amount are
            // passed as empty strings when absent, while UTR and UPI id stay nullable.
            dataBackFill(item, platformOrder.orEmpty(), amount.orEmpty(), utr, upiId)
            // Trimmed on every change, so labelContent never carries surrounding spaces from
            // typing.
            inputCallBack { item.labelContent = it.trim() }
        }
    }

    private fun buildFileItem(item: WorkOrderItemModel): FormImageView {
        val view = FormImageView(this)
        view.setTitle(item.labelTitle, item.isRequired == 1)
        view.setTipsText(item.notes)
        view.setInputStatus(item.type)
        view.setData(item)
        // The first callback handles taps on a slot; the second is given a no-op.
        view.initRecyclerView(item.type, { picture, type ->
            // Only an empty slot opens the picker; picked files are removed with their delete button.
            if (picture.uri == null && picture.objectName.isBlank()) {
                // Counts only slots with an uploaded object, so the trailing upload placeholder
                // does not count toward the limit of 3.
                if (type == 4 && view.imageUriLists.count { it.objectName.isNotBlank() } >= MAX_IMAGES) {
                    ToastUtil.show("You can upload up to 3 images")
                    return@initRecyclerView
                }
                // Stored before launch so the picker callback knows which item the file belongs
                // to; only one pick can be pending at a time.
                pendingFileView = view
                pickFileLauncher.launch(
                    when (type) {
                        5 -> "video/*"
                        6 -> "application/pdf"
                        else -> "image/*"
                    }
                )
            }
        }, { _, _ -> })
        // PDF items also take a password, kept on the item beside the file names.
        if (item.type == 6) {
            view.setText(item.pdfPassword)
            view.inputCallBack { item.pdfPassword = it.trim() }
        }
        // A resubmitted work order shows the files it already holds.
        val existing = item.labelContent.split(',').map { it.trim() }.filter { it.isNotBlank() }
        // labelContent is split on commas, so "a.jpg, b.pdf," gives two names, and blank content
        // shows no files.
        if (existing.isNotEmpty()) {
            val pictures = existing.map { PictureModel(objectName = it, isShowPictureUrl = true, type = item.type) }
            showPictures(view, item.type, pictures)
        }
        return view
    }

    // ── Upload ─────────────────────────────────────────────────────────────────

    private fun uploadFile(view: FormImageView, uri: Uri) {
        // A view without an item model cannot store the result, so nothing is uploaded.
        val item = view.mWorkOrderItemModel ?: return
        // Checked before any network call; a larger file is rejected with a message.
        if (FileUtil.getFileSize(this, uri) > MAX_FILE_SIZE) {
            ToastUtil.show("File must be less than 20MB")
            return
        }
        showLoading()
        lifecycleScope.launch {
            try {
                val contentType = FileUtil.getMimeType(this@DataUploadActivity, uri)
                // A random UUID under workOrder/ keeps object names unique, and the extension
                // comes from FileUtil.
                val objectName = "workOrder/${UUID.randomUUID()}${FileUtil.getFileExtension(this@DataUploadActivity, uri)}"
                val path = FileUtil.getFileAbsolutePath(this@DataUploadActivity, uri).orEmpty()
                // Step one asks the server for a signed URL; step two PUTs the bytes to it
                // directly.
                val presign = repository.generateUploadUrl(isLogin, contentType, objectName, path, uri)
                val signedUrl = presign.data?.signedUrl
                // Without success and a non-blank signed URL there is nowhere to upload, so the
                // attempt stops.
                if (!presign.isSuccess || signedUrl.isNullOrBlank()) {
                    ToastUtil.show(presign.msg ?: "Failed to get upload URL")
                    return@launch
                }
                // The file is read and sent on the IO dispatcher; an unreadable uri gives false,
                // and so does a response outside 200–299.
                val uploaded = withContext(Dispatchers.IO) {
                    val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        ?: return@withContext false
                    val request = okhttp3.Request.Builder()
                        .url(signedUrl)
                        .put(bytes.toRequestBody(contentType.toMediaTypeOrNull()))
                        .build()
                    okhttp3.OkHttpClient().newCall(request).execute().use { it.isSuccessful }
                }
                if (!uploaded) {
                    ToastUtil.show("Upload failed, please retry")
                    return@launch
                }
                // The server's object name is preferred over the locally generated one.
                val picture = PictureModel(
                    signedUrl = signedUrl,
                    fileUrl = presign.data?.fileUrl.orEmpty(),
                    pictureUploadSuccess = true,
                    objectName = presign.data?.objectName ?: objectName,
                    fileAbsolutePath = path,
                    contentType = contentType,
                    uri = uri,
                    type = item.type,
                )
                // Images add to the existing uploads, so two uploaded plus this one makes three.
                // Video and PDF items hold one file, so the new one replaces the old.
                val pictures = if (item.type == 4) {
                    view.imageUriLists.filter { it.objectName.isNotBlank() } + picture
                } else {
                    listOf(picture)
                }
                showPictures(view, item.type, pictures)
            } catch (e: Exception) {
                ToastUtil.show("Upload error: ${e.message}")
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Shows the item's files and stores their object names, comma-joined, as the item's content.
     * Images keep an upload slot while fewer than 3 are picked.
     */
    private fun showPictures(view: FormImageView, type: Int, pictures: List<PictureModel>) {
        val item = view.mWorkOrderItemModel ?: return
        // Object names that are full http URLs and marked for URL display are cut to their last
        // path segment, so only the name is stored; other names are stored as they are.
        item.labelContent = pictures.joinToString(",") {
            if (it.objectName.startsWith("http") && it.isShowPictureUrl) it.objectName.substringAfterLast('/') else it.objectName
        }
        view.setData(item)
        val list = pictures.toMutableList()
        // The placeholder has no objectName and is added after labelContent was built from
        // pictures, so it never reaches the stored content.
        if (type == 4 && list.size < MAX_IMAGES) list.add(PictureModel(pictureUploadIcon = true))
        view.imageUriLists = list
        view.updateAdapter(list)
    }

    // ── Submit ─────────────────────────────────────────────────────────────────

    private fun submit() {
        if (isSubmitting) return
        // Text items take the current text, in case no watcher ran.
        formViews.forEach { view ->
            if (view is FormInputView) view.mWorkOrderItemModel?.labelContent = view.getText()
        }
        // Only the first missing required item is reported, by its title.
        val missing = materialItems.firstOrNull { it.isRequired == 1 && it.labelContent.isBlank() }
        if (missing != null) {
            ToastUtil.show("${missing.labelTitle} is required")
            return
        }
        // The phone is sent even when logged in, but it is only checked for logged-out users.
        val phone = binding.viewPhone.getPhoneTxt().trim()
        if (!isLogin && phone.isBlank()) {
            ToastUtil.show(R.string.str_input_phone)
            return
        }
        isSubmitting = true
        showLoading()
        lifecycleScope.launch {
            try {
                // materialItems carries every item's labelContent and pdfPassword as collected
                // above.
                val response = repository.submitWorkOrder(isLogin, materialItems, phone, workOrderNo)
                if (response.isSuccess) {
                    ToastUtil.show(R.string.str_appeal_submit_success)
                    // The page closes only on success; on failure the form stays so the user can
                    // retry.
                    finish()
                } else {
                    ToastUtil.show(response.msg)
                }
            } catch (e: Exception) {
                ToastUtil.show(e.message ?: "Submit failed")
            } finally {
                isSubmitting = false
                hideLoading()
            }
        }
    }
}
