/*
 * Bottom sheet that lets the user pick a date and hands it to the callback given to its
 * constructor, or hands null on cancel. The companion's show builds an instance and shows it under
 * a fixed tag. A recreated instance dismisses itself because the callback is not kept in saved
 * state. The style is set in onCreate, before the dialog is built.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.databinding.LayoutDatePickerOrderFilterBinding
import java.util.Calendar

class DatePickerOrderFilterBottomSheet(private val callback: (Calendar?) -> Unit = {}) : BottomSheetDialogFragment() {

    private var _binding: LayoutDatePickerOrderFilterBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect if it runs before the dialog is created, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutDatePickerOrderFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener {
            // Cancel reports null so the caller can tell it apart from a chosen date.
            callback.invoke(null)
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // Only year, month and day are set, so hour, minute, second and millisecond keep the
            // current time of day. DatePicker's month is zero-based like Calendar's, so it passes
            // straight through.
            val cal = Calendar.getInstance()
            cal.set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
            callback.invoke(cal)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, callback: (Calendar?) -> Unit) {
            // The tag is fixed, so every instance is added to the fragment manager under the same
            // name.
            DatePickerOrderFilterBottomSheet(callback).show(fragmentManager, "DatePickerOrderFilterBottomSheet")
        }
    }
}
