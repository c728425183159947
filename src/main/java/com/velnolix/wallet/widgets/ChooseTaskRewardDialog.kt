/*
 * Shows a bottom sheet with a title and a list of string pairs, reports the tapped pair through
 * callback and then closes. Callers normally go through the companion show, which builds the
 * dialog and attaches it under a fixed tag. Cancel runs onCancel when one was given, then closes.
 * The view binding lives only from onCreateView until onDestroyView, so binding must not be read
 * outside that window.
 */
package com.velnolix.wallet.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnolix.wallet.databinding.DialogChooseTypeBinding
import com.velnolix.wallet.task.adapter.ChooseTaskRewardAdapter

class ChooseTaskRewardDialog(
    private val title: String = "",
    private val items: List<Pair<String, String>> = emptyList(),
    private val callback: (Pair<String, String>) -> Unit = {},
    private val onCancel: (() -> Unit)? = null
) : BottomSheetDialogFragment() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            items: List<Pair<String, String>>,
            callback: (Pair<String, String>) -> Unit,
            onCancel: (() -> Unit)? = null
        ) {
            val dialog = ChooseTaskRewardDialog(title, items, callback, onCancel)
            dialog.show(fragmentManager, "ChooseTaskRewardDialog")
        }
    }

    private var _binding: DialogChooseTypeBinding? = null
    // Throws if read before onCreateView or after onDestroyView, because _binding is null at those
    // times.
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
        binding.tvCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter passes the tapped row's pair. Callback runs first, then the sheet closes.
        binding.rv.adapter = ChooseTaskRewardAdapter(items) {
            callback(it)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
