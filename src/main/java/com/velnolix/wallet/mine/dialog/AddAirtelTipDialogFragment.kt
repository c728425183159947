/*
 * Shows a non-cancelable tip dialog whose message embeds a UPI ID and a phone number, with every
 * occurrence of each painted in a highlight color. The confirm button stays disabled and dimmed
 * through a four-second countdown that starts once the view exists. Only after the countdown
 * finishes does a tap dismiss the dialog and run the onConfirm callback passed to newInstance. The
 * change button only dismisses. The two strings travel in the arguments bundle, but the callback
 * is held only in a field, so an instance recreated by the system closes itself in onCreate
 * instead of showing without it.
 */
package com.velnolix.wallet.mine.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.DialogAddAirtelTipFragmentBinding

class AddAirtelTipDialogFragment : DialogFragment() {
    private var _binding: DialogAddAirtelTipFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    private var timer: CountDownTimer? = null
    private var upiId: String = ""
    private var phone: String = ""
    private var onConfirm: (() -> Unit)? = null

    companion object {
        private const val KEY_UPI_ID = "key_upi_id"
        private const val KEY_PHONE = "key_phone"

        fun newInstance(
            upiId: String,
            phone: String,
            onConfirm: () -> Unit,
        ): AddAirtelTipDialogFragment {
            return AddAirtelTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_UPI_ID, upiId)
                    putString(KEY_PHONE, phone)
                }
                // A lambda cannot go into a Bundle, so the callback lives only on this instance
                // and is lost if the system recreates the fragment.
                this.onConfirm = onConfirm
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        isCancelable = false
        // Missing arguments or keys fall back to empty strings, which highlight then skips.
        upiId = arguments?.getString(KEY_UPI_ID).orEmpty()
        phone = arguments?.getString(KEY_PHONE).orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogAddAirtelTipFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = buildHighlightedContent()
        binding.btnIKnow.isEnabled = false
        binding.btnIKnow.alpha = 0.3f

        binding.btnChange.setOnClickListener {
            dismiss()
        }

        binding.btnIKnow.setOnClickListener {
            if (!binding.btnIKnow.isEnabled) {
                return@setOnClickListener
            }
            dismiss()
            onConfirm?.invoke()
        }

        startCountdown()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width is 85% of the screen width, for example 1080 px gives 918 px. The
            // transparent window background lets the layout's own shape show.
            setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onDestroyView() {
        // The timer is cancelled before _binding is cleared, so a pending onTick or onFinish
        // cannot read binding after it becomes null.
        timer?.cancel()
        timer = null
        _binding = null
        super.onDestroyView()
    }

    private fun startCountdown() {
        timer?.cancel()
        timer = object : CountDownTimer(4000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms left shows as "2s".
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                binding.btnIKnow.text = "${getString(R.string.str_i_know)} (${secondsLeft}s)"
                // Every tick sets the button back to dim and disabled, so it stays locked until
                // onFinish.
                binding.btnIKnow.alpha = 0.3f
                binding.btnIKnow.isEnabled = false
            }

            override fun onFinish() {
                binding.btnIKnow.text = getString(R.string.str_i_know)
                binding.btnIKnow.alpha = 1f
                binding.btnIKnow.isEnabled = true
            }
        }.start()
    }

    private fun buildHighlightedContent(): CharSequence {
        // The tip string is formatted with upiId and phone substituted, and the spans are then
        // placed on those same substrings.
        val fullText = getString(R.string.str_bind_airtel_phone_tips, upiId, phone)
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.color_ffc40b)
        val builder = SpannableStringBuilder(fullText)
        highlight(builder, upiId, highlightColor)
        highlight(builder, phone, highlightColor)
        return builder
    }

    private fun highlight(
        builder: SpannableStringBuilder,
        target: String,
        color: Int,
    ) {
        // An empty target would match at the same index with zero length, so the search below
        // would never move forward.
        if (target.isBlank()) {
            return
        }
        var start = builder.indexOf(target)
        while (start >= 0) {
            builder.setSpan(
                ForegroundColorSpan(color),
                start,
                start + target.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The search resumes at the end of the previous match, so matches do not overlap:
            // target "99" in "9999" colors 0–2 and 2–4.
            start = builder.indexOf(target, start + target.length)
        }
    }
}
