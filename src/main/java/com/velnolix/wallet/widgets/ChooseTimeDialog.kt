/*
 * Lets the user pick one day in a bottom sheet and returns it as a yyyy-MM-dd string, or null on
 * cancel. A Calendar mirrors the date picker: it is seeded from the picker's starting date and
 * updated on every change. Confirm formats it with the formatter from LanguageUtil.
 */
package com.velnolix.wallet.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.databinding.DialogChooseTimeBinding

import java.util.Calendar

class ChooseTimeDialog(private val selected: (String?) -> Unit = {}) : BottomSheetDialogFragment() {
    private var _binding: DialogChooseTimeBinding? = null

    private val binding: DialogChooseTimeBinding get() = _binding!!
    // Only year, month and day are ever set, so the time of day stays as it was when the dialog
    // was created. The output pattern drops the time anyway.
    private val calendar: Calendar = java.util.Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChooseTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = getString(R.string.task_choose_time)
        calendar.set(
            binding.datePicker.year,
            binding.datePicker.month,
            binding.datePicker.dayOfMonth
        )
        // The picker's month is zero-based like Calendar's, so it is passed straight through;
        // month 0 prints as 01.
        binding.datePicker.setOnDateChangedListener { v, i, i1, i2 ->
            calendar.set(i, i1, i2)
        }
        binding.tvCancel.setOnClickListener {
            selected(null)
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            val dateFormat = LanguageUtil.getDateTimeFormat("yyyy-MM-dd").format(calendar.time)
            selected(dateFormat)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
