/*
 * Shows a message filled with the bank code and phone number of a KycInfoModel, and offers a
 * button that opens ReconnectKycActivity. The model travels as JSON. newInstance stores the string
 * in arguments under "string_key", onCreate parses it with GsonUtils, and the button serializes it
 * again for the activity. The callback is kept only in a field, so a restored instance is
 * dismissed. onStart sets the window to 85% of the screen width with a transparent background.
 */
package com.velnolix.wallet.home.sell.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.KycInfoModel
import com.velnolix.wallet.databinding.DialogKycDisconnectionWarningFragmentBinding
import com.velnolix.wallet.home.activity.ReconnectKycActivity

/**
KYC 断连提醒
 */
class KycDisconnectionWarningDialogFragment : DialogFragment() {

    private var callBack: (() -> Unit)? = null
    /**
     * Set in onCreate from the JSON argument and read by onViewCreated and the handle button;
     * while it is null, that button does nothing.
     */
    private var kycInfoModel: KycInfoModel? = null

    companion object {
        fun newInstance(kycInfoModel: String, callBack: () -> Unit) =
            KycDisconnectionWarningDialogFragment().apply {
                arguments = bundleOf(
                    "string_key" to kycInfoModel,
                )
                this.callBack = callBack
            }
    }

    private var _binding: DialogKycDisconnectionWarningFragmentBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes.
        if (savedInstanceState != null) dismiss()
        // Parsing still runs on a restored instance after dismiss is requested, since arguments
        // survive recreation.
        kycInfoModel = GsonUtils.fromJson(
            arguments?.getString("string_key"),
            KycInfoModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            DialogKycDisconnectionWarningFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are null when the model is null, and they are passed to the string template
        // as they are.
        val bank = kycInfoModel?.kycBankCode
        val phone = kycInfoModel?.kycPhoneNumber
        binding.tvTxt.text =
            getString(R.string.str_kyc_disconnection_warning_tips, bank, phone)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnToHandle.setOnClickListener {
            // With no model the press does nothing: no activity starts, no callback runs and the
            // dialog stays open.
            kycInfoModel ?: return@setOnClickListener
            // The activity starts first, then the callback runs, then the dialog closes;
            // requireActivity throws if the fragment is detached.
            ReconnectKycActivity.start(requireActivity(), GsonUtils.toJson(kycInfoModel))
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
                // Same sizing as the other dialogs: 85% of a 720 px screen width is 612 px.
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
        _binding = null
    }
}
