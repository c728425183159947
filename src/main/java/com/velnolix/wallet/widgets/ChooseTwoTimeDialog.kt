/*
 * Lets the user pick a start day and an end day in one bottom sheet, using a shared date picker
 * and two tabs. It returns both as yyyy-MM-dd strings, or two nulls on cancel. Each tab owns its
 * own Calendar: switching tabs loads that calendar into the picker, and picker changes are written
 * to the calendar of the tab selected at that moment. The companion show builds the dialog and
 * attaches it under a fixed tag.
 */
package com.velnolix.wallet.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.LanguageUtil
import com.velnolix.wallet.databinding.DialogChooseTimeBinding

import java.util.Calendar

class ChooseTwoTimeDialog(private val selected: (String?, String?) -> Unit = { _, _ -> }) : BottomSheetDialogFragment() {
    private var _binding: DialogChooseTimeBinding? = null
    private val binding: DialogChooseTimeBinding get() = _binding!!
    // Both calendars start at the current moment, so confirming without touching the picker
    // returns the same day twice.
    private var calendarStart: Calendar = java.util.Calendar.getInstance()
    private var calendarEnd: Calendar = java.util.Calendar.getInstance()

    companion object {
        fun show(fragmentManager: FragmentManager, callback: (String?, String?) -> Unit) {
            val dialog = ChooseTwoTimeDialog(callback)
            dialog.show(fragmentManager, "ChooseTwoTimeDialog")
        }
    }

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
        binding.tvTitle.text = getString(R.string.choose_time)
        val tabs = listOf(
            getString(R.string.task_choose_time_start),
            getString(R.string.task_choose_time_end)
        )
        binding.tabLayout.visibility = View.VISIBLE
        // The first tab added to an empty TabLayout becomes selected before the listener below
        // exists. As a result, start is the active tab at launch.
        tabs.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is start; any other position is treated as end.
                if (tab?.position == 0) {
                    updateDatePicker(calendarStart)
                } else {
                    updateDatePicker(calendarEnd)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        val currentYear = calendarStart.get(Calendar.YEAR)
        val currentMonth = calendarStart.get(Calendar.MONTH)
        val currentDay = calendarStart.get(Calendar.DAY_OF_MONTH)
        // init sets the starting date and the change listener in one call. Each change goes to
        // calendarStart or calendarEnd depending on the selected tab; for example, picking a day
        // while tab 1 is shown changes only the end date.
        binding.datePicker.init(currentYear, currentMonth, currentDay) { v, i, i1, i2 ->
            if (binding.tabLayout.selectedTabPosition == 0) {
                calendarStart.set(i, i1, i2)
            } else {
                calendarEnd.set(i, i1, i2)
            }
        }
        binding.tvCancel.setOnClickListener {
            selected(null, null)
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            val formatter = LanguageUtil.getDateTimeFormat("yyyy-MM-dd")
            selected(
                formatter.format(calendarStart.time),
                formatter.format(calendarEnd.time)
            )
            dismissAllowingStateLoss()
        }
        // Shows the start calendar's date to match tab 0, which is selected at this point.
        updateDatePicker(calendarStart)
    }

    private fun updateDatePicker(calendar: Calendar) {
        binding.datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
