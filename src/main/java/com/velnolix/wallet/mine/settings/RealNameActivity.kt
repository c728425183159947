/*
 * Runs a two-step identity check: step one takes a name, an ID number and an ID card image, and
 * step two takes a face image. The isStepOne flag decides which titles, image slot, preview and
 * submit rule apply, and showView is the only place that changes it and redraws the screen for the
 * new step. Picking an image first asks for media read permission, then opens a content picker
 * whose result goes into the slot for the current step. Submitting step two only shows a message.
 */
package com.velnolix.wallet.mine.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.velnolix.wallet.R
import com.velnolix.wallet.base.AppBaseActivity
import com.velnolix.wallet.base.EmptyViewModel
import com.velnolix.wallet.common.util.FileUtil
import com.velnolix.wallet.common.util.ToastUtil
import com.velnolix.wallet.databinding.ActivityRealNameBinding

class RealNameActivity : AppBaseActivity<EmptyViewModel, ActivityRealNameBinding>() {
    private var idCardImage: Uri? = null
    private var faceImage: Uri? = null
    /**
     * The view model is created lazily by the viewModels delegate, and the viewModel getter below
     * just returns it.
     */
    private val emptyViewModel: EmptyViewModel by viewModels()

    override val viewModel: EmptyViewModel get() = emptyViewModel

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityRealNameBinding {
        return ActivityRealNameBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * This flag is read by the picker callback, the preview, the submit rule and back handling.
     */
    private var isStepOne = true

    // Characters not allowed in the name and ID inputs; they are stripped while typing
    private val nameRegex = Regex("[^a-zA-Z\\s]")
    /**
     * For example, an ID typed as "AB-12" is cut to "AB12", while the name field keeps only
     * letters and whitespace.
     */
    private val idRegex = Regex("[^0-9a-zA-Z\\s]")

    private fun initView() {
        binding.topTitleView.setBackOnClickListener { handleBack() }
        onBackPressedDispatcher.addCallback(this) {
            handleBack()
        }
        applyBottomInset()

        binding.etRealName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val filtered = nameRegex.replace(text, "")
                // Calling setText fires afterTextChanged again with the filtered text, which now
                // matches, so the submit state is updated on that second pass. The selection moves
                // to the end because setText resets the cursor.
                if (filtered != text) {
                    binding.etRealName.setText(filtered)
                    binding.etRealName.setSelection(filtered.length)
                } else {
                    updateSubmitState()
                }
            }

        })
        binding.etId.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val filtered = idRegex.replace(text, "")
                if (filtered != text) {
                    binding.etId.setText(filtered)
                    binding.etId.setSelection(filtered.length)
                } else {
                    updateSubmitState()
                }
            }

        })
        showView(true)

        binding.tvUploadImage.setOnClickListener { openImagePicker() }
        binding.ivRealNameImage.setOnClickListener { openImagePicker() }
        binding.tvRealNameSubmit.setOnClickListener { onSubmitClick() }
    }

    private fun applyBottomInset() {
        // The padding from the layout is read once, so each inset dispatch adds the navigation bar
        // height to the original value rather than to the padding already grown.
        val basePaddingBottom = binding.contentScroll.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentScroll) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.updatePadding(bottom = basePaddingBottom + bottom)
            insets
        }
        ViewCompat.requestApplyInsets(binding.contentScroll)
    }

    private fun showView(stepOne: Boolean) {
        isStepOne = stepOne
        setBaseTitle(if (stepOne) R.string.real_name_title_start else R.string.real_name_title_end)
        binding.groupStart.isVisible = stepOne
        binding.tvRealName.text = getString(if (stepOne) R.string.upload_image_start_tips else R.string.upload_image_end_tips)
        binding.tvWarmReminder.setText(if (stepOne) R.string.real_name_warm_reminder_start else R.string.real_name_warm_reminder_end)
        binding.tvRealNameSubmit.text = if (stepOne) getString(R.string.next) + "(1/2)" else getString(R.string.submit) + "(2/2)"
        binding.tvRealNameSubmit.tag = stepOne

        val layoutParams = binding.ivRealNameImage.layoutParams
        // The preview is a short card in step one and a taller face image in step two.
        layoutParams.height = resources.getDimensionPixelSize(if (stepOne) R.dimen.base_pt_123 else R.dimen.base_pt_258)
        binding.ivRealNameImage.layoutParams = layoutParams
        // The preview has to refresh here because the slot it shows follows isStepOne, which was
        // just changed.
        refreshImagePreview()

        updateSubmitState()
    }

    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri == null) return@registerForActivityResult
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A larger file is rejected and the slot
        // keeps its previous image.
        if (FileUtil.getFileSize(this, uri) > 5 * 1024 * 1024) {
            ToastUtil.show(R.string.str_uploaded_file_max_limit)
            return@registerForActivityResult
        }
        // Step one picks the ID card image, step two the face image
        if (isStepOne) {
            idCardImage = uri
        } else {
            faceImage = uri
        }
        refreshImagePreview()
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The picker opens only after the permission is granted. A denial shows a prompt and
            // nothing else.
            imagePicker.launch(MEDIA_TYPE_IMAGE)
        } else {
            ToastUtil.show(R.string.str_please_authorize)
        }
    }

    private fun refreshImagePreview() {
        // A slot that is still empty shows that step's placeholder image instead.
        val currentImage = if (isStepOne) idCardImage else faceImage
        if (currentImage != null) {
            binding.ivRealNameImage.setImageURI(currentImage)
        } else {
            binding.ivRealNameImage.setImageResource(if (isStepOne) R.mipmap.real_name_id_default else R.mipmap.real_name_face_default)
        }
    }

    private fun updateSubmitState() {
        if (isStepOne) {
            binding.tvRealNameSubmit.isEnabled = !binding.etRealName.text.isNullOrBlank()
                    && !binding.etId.text.isNullOrBlank()
        } else {
            // Step two is always enabled, and a missing face image is caught in onSubmitClick
            // instead.
            binding.tvRealNameSubmit.isEnabled = true
        }
    }

    private fun onSubmitClick() {
        // This check runs in both steps, so neither step can go on without an ID card image.
        if (idCardImage == null) {
            ToastUtil.show(R.string.upload_image_start_tips)
            return
        }
        if (isStepOne) {
            showView(false)
        } else {
            if (faceImage == null) {
                ToastUtil.show(R.string.upload_image_end_tips)
                return
            }
            ToastUtil.show(R.string.str_kyc_maintenance)
        }
    }

    private fun openImagePicker() {
        // READ_MEDIA_IMAGES is used from API 33 (TIRAMISU) on, and older versions ask for
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        permissionLauncher.launch(permission)
    }

    private fun handleBack() {
        // Back in step two returns to step one. The typed text and both chosen images stay as they
        // were.
        if (!isStepOne) {
            showView(true)
            return
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both image references are dropped when the activity is destroyed.
        idCardImage = null
        faceImage = null
    }

    companion object {
        private const val MEDIA_TYPE_IMAGE = "image/*"
        /**
         * The type value, which defaults to 1, travels as the "position_key" extra.
         */
        fun start(context: Context, type: Int = 1) {
            context.startActivity(Intent(context, RealNameActivity::class.java).apply {
                putExtra("position_key", type)
            })
        }
    }
}
