/*
 * Shows a dialog whose go button runs the onGoClick callback from newInstance and then closes,
 * while the close icon only closes. Unlike the other two dialogs here, it stays cancelable, so
 * back presses and outside touches also close it, and it closes with dismissAllowingStateLoss,
 * which does not throw once the host's state is saved. The callback lives only in a field, so a
 * recreated instance dismisses itself in onCreate.
 */
package com.velnolix.wallet.home.sell.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment

import com.velnolix.wallet.databinding.DialogUpgradeVipFragmentBinding

class UpgradeVIPDialogFragment : DialogFragment() {
    private var _binding: DialogUpgradeVipFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only by newInstance; in any other instance it stays null and the go button just closes.
     */
    private var goClick: (() -> Unit)? = null

    companion object{
        const val TAG: String = "UpgradeVIPDialogFragment"
        fun newInstance(onGoClick: () -> Unit) : UpgradeVIPDialogFragment{
            val fragment = UpgradeVIPDialogFragment()
            fragment.goClick = onGoClick
            return fragment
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
        _binding = DialogUpgradeVipFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            // Reads the width from resources rather than the window manager and keeps 85% of it,
            // e.g. 918 px of 1080 px.
            val width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnGo.setOnClickListener {
            goClick?.invoke()
            // The callback runs first, so the dialog is still attached when the host reacts to the
            // click.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
