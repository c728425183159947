/*
 * Presents an action menu for a UPI entry, with button visibility driven by an integer link
 * status. Connect shows only for status 0 and unban only for status 4. The customer-service button
 * keeps whatever visibility the layout gives it. Each button runs its matching optional callback
 * and then dismisses. newInstance sets the status and callbacks only as fields, not as arguments,
 * so an instance recreated by the system closes itself at creation rather than showing with
 * defaults.
 */
package com.velnolix.wallet.mine.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.velnolix.wallet.databinding.DialogOperateUpiFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 操作UPI弹窗：用于展示连接等操作入口。
 */
@AndroidEntryPoint
class OperateUpiDialogFragment : Hilt_OperateUpiDialogFragment() {
    private var _binding: DialogOperateUpiFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * This defaults to 0, which would show the connect button if newInstance did not set it.
     */
    private var linkStatus: Int = 0
    private var onConnectClick: (() -> Unit)? = null
    private var onDeleteClick: (() -> Unit)? = null
    private var onUnbanClick: (() -> Unit)? = null
    private var onCustomerServiceClick: (() -> Unit)? = null

    companion object {
        fun newInstance(
            linkStatus: Int,
            onConnectClick: (() -> Unit)? = null,
            onDeleteClick: (() -> Unit)? = null,
            onUnbanClick: (() -> Unit)? = null,
            onCustomerServiceClick: (() -> Unit)? = null,
        ): OperateUpiDialogFragment {
            return OperateUpiDialogFragment().apply {
                this.linkStatus = linkStatus
                this.onConnectClick = onConnectClick
                this.onDeleteClick = onDeleteClick
                this.onUnbanClick = onUnbanClick
                this.onCustomerServiceClick = onCustomerServiceClick
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status and callbacks are not restored: a recreated dialog closes, and a tap on the
        // row opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogOperateUpiFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status 0 shows connect and 4 shows unban. Any other value hides both, for example 2
        // leaves only customer service.
        binding.btnConnect.isVisible = linkStatus == 0
        binding.btnUnban.isVisible = linkStatus == 4
        binding.btnConnect.setOnClickListener {
            // A null callback is skipped, and the dialog still closes.
            onConnectClick?.invoke()
            dismiss()
        }

        binding.btnUnban.setOnClickListener {
            onUnbanClick?.invoke()
            dismiss()
        }

        binding.btnCustomerService.setOnClickListener {
            onCustomerServiceClick?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops this fragment's reference to the destroyed view hierarchy.
        _binding = null
    }
}
