/*
 * Shows a warning that an INR amount and a RUP amount disagree, and runs the caller's callback
 * only when the user confirms. newInstance stores both amounts and the callback in plain fields.
 * onCreate lets any values stored under the two argument keys override those fields, onViewCreated
 * formats the amounts into the two tip lines, and onDestroyView drops the binding. Cancel and
 * confirm both dismiss, but only confirm calls back.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.databinding.DialogConfirmReceiptAmountNotMatchBinding

class ConfirmReceiptAmountNotMatchDialogFragment : DialogFragment() {

    private var _binding: DialogConfirmReceiptAmountNotMatchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var actualAmount: String? = null  //inr 转入金额
    private var transferDownAmount: String? = null  //rup转入金额
    private var callBack: (() -> Unit)? = null

    companion object {
        const val KEY_ACTUAL_AMOUNT = "actual_amount"
        const val KEY_TRANSFER_DOWN_AMOUNT = "transfer_down_amount"

        fun newInstance(
            actualAmount: String,
            transferDownAmount: String,
            callBack: () -> Unit
            ): ConfirmReceiptAmountNotMatchDialogFragment {
            return ConfirmReceiptAmountNotMatchDialogFragment().apply {
                this.actualAmount = actualAmount
                this.transferDownAmount = transferDownAmount
                this.callBack = callBack
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null argument under the key wins; with no arguments bundle, the value set by
        // newInstance stays.
        this.actualAmount = arguments?.getString(KEY_ACTUAL_AMOUNT) ?: actualAmount
        this.transferDownAmount = arguments?.getString(KEY_TRANSFER_DOWN_AMOUNT) ?: transferDownAmount
        // The fields and the callback are not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmReceiptAmountNotMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both amounts go through formatAmountUpTo2Decimal with false as the second argument, and
        // the currency suffix is appended after formatting.
        val actualAmountText = AmountUtil.formatAmountUpTo2Decimal(actualAmount, false) + " INR"
        val transferDownAmountText = AmountUtil.formatAmountUpTo2Decimal(transferDownAmount, false) + " RUP"

        binding.tvTips1.text = getString(R.string.str_buy_amount_not_match_1, actualAmountText)
        // Both tip lines use the same color resource, set after their text.
        binding.tvTips1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ee4d4d))
        binding.tvTips2.text = getString(R.string.str_buy_amount_not_match_2, transferDownAmountText)
        binding.tvTips2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ee4d4d))

        // 设置点击事件
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss; a null callback, as after recreation, leaves only
            // the dismiss.
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
