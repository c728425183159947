/*
 * A vertical compound input that inflates its own layout and exposes the UPI ID field, an image
 * button and a tips text. Callers read the trimmed ID through getUpiId, wire the image button with
 * setOnUploadClickListener and selectPicture, and can compare the entered ID with one found in
 * scanned QR text.
 */
package com.velnolix.wallet.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.velnolix.wallet.R

class UpiInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val etUpiId: EditText
    private val tvAirtelTips: TextView
    val btnPicture: AspectRatioImageView

    init {
        orientation = VERTICAL

        // Attaches the inflated children directly to this layout, so the findViewById calls below
        // must run after it.
        LayoutInflater.from(context).inflate(R.layout.layout_upi_id_input_view, this, true)

        etUpiId = findViewById(R.id.et_upi_id)
        tvAirtelTips = findViewById(R.id.tv_airtel_tips)
        btnPicture = findViewById(R.id.btn_picture)
    }

    fun getUpiId(): String? {
        // Missing or whitespace-only text counts as absent, so "  " becomes null.
        val s = etUpiId.text?.toString()?.trim().orEmpty()
        return s.ifEmpty { null }
    }

    fun getUploadImageView(): ImageView {
        return btnPicture
    }

    fun selectPicture(pickImageLauncher: ActivityResultLauncher<String>) {
        pickImageLauncher.launch("image/*")
    }

    fun setOnUploadClickListener(listener: View.OnClickListener) {
        btnPicture.setOnClickListener(listener)
    }

    fun setUpiId(value: String) {
        etUpiId.setText(value)
    }

    fun showAirtelTips(show: Boolean) {
        tvAirtelTips.visibility = if (show) VISIBLE else GONE
    }

    fun upiIdIsSame(qrCodeTxt: String): Boolean {
        val upiId = getUpiId()
        val pattern = Regex("=([^&@]+@airtel)")
        val matchResult = pattern.find(qrCodeTxt)
        val originalUpiId = matchResult?.groupValues?.getOrNull(1)
        return !TextUtils.isEmpty(upiId) && upiId == originalUpiId
    }
}
