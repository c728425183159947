/*
 * Shows an order-finished message with a bonus amount and runs the caller's callback on confirm.
 * newInstance sets the bonus and callback as fields. onCreate lets a bonus argument override the
 * field and dismisses a recreated instance, since the callback is lost. onViewCreated prefixes the
 * formatted bonus with a currency symbol string.
 */
package com.velnolix.wallet.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.databinding.DialogOrderFinishBinding

class OrderFinishDialogFragment : DialogFragment() {

    private var _binding: DialogOrderFinishBinding? = null
    private val binding get() = _binding!!
    private var bonus: String? = null
    private var callBack: (() -> Unit)? = null

    companion object {
        /**
         * Read in onCreate; a value stored under this key overrides the field set by newInstance.
         */
        const val KEY_BONUS = "bonus"

        fun newInstance(
            bonus: String,
            callBack: () -> Unit
            ): OrderFinishDialogFragment {
            return OrderFinishDialogFragment().apply {
                this.bonus = bonus
                this.callBack = callBack
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        // Still runs after dismiss is requested, because dismiss does not end onCreate.
        this.bonus = arguments?.getString(KEY_BONUS) ?: bonus
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOrderFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Here formatAmountUpTo2Decimal gets only the bonus, unlike the two-argument calls in the
        // amount-mismatch dialog.
        binding.tvBonus.text = getString(R.string.str_buy_info_amount_symbol)+" "+AmountUtil.formatAmountUpTo2Decimal(bonus)

        // 设置点击事件
        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // attached.
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
