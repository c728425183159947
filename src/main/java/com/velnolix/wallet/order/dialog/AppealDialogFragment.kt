package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.databinding.DialogAppealBinding

/**
 * Lets the seller pick why they appeal: type 1 for a payment that never arrived (reason appeal),
 * type 2 for a wrong amount (amount-error appeal). The chosen type goes to the callback.
 */
class AppealDialogFragment : DialogFragment() {

    private var _binding: DialogAppealBinding? = null
    private val binding get() = _binding!!
    private var callBack: ((appealType: Int) -> Unit)? = null

    companion object {
        const val APPEAL_TYPE_NOT_RECEIVED = 1
        const val APPEAL_TYPE_AMOUNT_ERROR = 2

        fun newInstance(
            callBack: (appealType: Int) -> Unit
        ): AppealDialogFragment {
            return AppealDialogFragment().apply {
                this.callBack = callBack
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAppealBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAppealNotReceived.setOnClickListener {
            callBack?.invoke(APPEAL_TYPE_NOT_RECEIVED)
            dismiss()
        }

        binding.tvAppealAmountError.setOnClickListener {
            callBack?.invoke(APPEAL_TYPE_AMOUNT_ERROR)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
