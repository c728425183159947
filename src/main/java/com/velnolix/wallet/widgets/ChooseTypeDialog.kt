/*
 * Shows a bottom sheet with a title and a list of pairs whose first value may be null, and reports
 * the tapped row's two values through confirm before closing. Cancel runs cancel and closes. The
 * confirm button only closes, so a choice reaches confirm only through a row tap.
 */
package com.velnolix.wallet.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnolix.wallet.databinding.DialogChooseTypeBinding
import com.velnolix.wallet.mine.adapter.ChooseTypeAdapter

class ChooseTypeDialog(
    private val title: String = "",
    private val list: List<Pair<Int?, String>> = emptyList(),
    private val cancel: () -> Unit = {},
    private val confirm: (Int?, String) -> Unit = { _, _ -> },
) : BottomSheetDialogFragment() {
    private var _binding: DialogChooseTypeBinding? = null
    private val binding: DialogChooseTypeBinding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChooseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        // Closing uses dismissAllowingStateLoss, so a tap after the host has saved its state still
        // closes the sheet instead of throwing.
        binding.tvCancel.setOnClickListener {
            cancel()
            dismissAllowingStateLoss()
        }
        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter passes the tapped pair, which is split into its nullable Int and its String
        // for confirm.
        binding.rv.adapter = ChooseTypeAdapter(list) {
            confirm(it.first, it.second)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
