package com.velnolix.wallet.common.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R

/**
 * Log-out confirmation. The callback gets true when the user confirms and false on cancel; the
 * caller does the actual log-out.
 */
class ExitDialogFragment : DialogFragment() {

    private var onResult: ((needLogout: Boolean) -> Unit)? = null

    companion object {
        fun newInstance(onResult: (needLogout: Boolean) -> Unit): ExitDialogFragment {
            return ExitDialogFragment().apply {
                this.onResult = onResult
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not restored: a recreated dialog closes, and the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_exit_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            onResult?.invoke(false)
        }
        view.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            dismiss()
            onResult?.invoke(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 85% of the screen width, like the other confirmation dialogs.
            setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
