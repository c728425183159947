/*
 * Shows an amount passed by the caller, formatted through AmountUtil.formatAmountUpTo2Decimal,
 * with a close icon and a button that runs the caller's callback and then closes. newInstance sets
 * both values as plain fields on a fresh instance, and onCreate closes any instance restored from
 * saved state. onStart sizes the window to 85% of the screen width and gives it a transparent
 * background, so all visible styling comes from the inflated layout. The binding is usable only
 * between onCreateView and onDestroyView.
 */
package com.velnolix.wallet.home.sell.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.common.util.AmountUtil
import com.velnolix.wallet.databinding.DialogFundsUseRestrictionsFragmentBinding

/**
资金使用限制弹框
 */
class FundsUseRestrictionsDialogFragment : DialogFragment() {

    /**
     * Neither value goes into arguments, so a fragment recreated by the system has a null amount
     * and no callback; it then closes at once.
     */
    private var amount: String? = null
    /**
     * Only the recharge button invokes this; when it is null, that button just closes the dialog.
     */
    private var callBack: (() -> Unit)? = null

    private var _binding: DialogFundsUseRestrictionsFragmentBinding? = null
    /**
     * checkNotNull throws IllegalStateException if views are read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    companion object {
        fun newInstance(amount: String, callBack: () -> Unit) =
            FundsUseRestrictionsDialogFragment().apply {
                this.amount = amount
                this.callBack = callBack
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
    ): View? {
        _binding =
            DialogFundsUseRestrictionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAmount.text = AmountUtil.formatAmountUpTo2Decimal(amount)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnJumpToMerchantRecharge.setOnClickListener {
            // The callback runs before dismiss, so it executes while the fragment is still
            // attached.
            callBack?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 获取手机屏幕宽度
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The width is truncated: a 1081 px wide screen gives 918.85, which becomes 918
                // px.
                window.setLayout(
                    (dm.widthPixels * 0.85).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 设置透明背景
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding views after they are destroyed.
        _binding = null
    }
}
