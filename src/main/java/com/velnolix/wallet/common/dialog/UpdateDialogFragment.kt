/*
 * Shows a transparent update dialog whose version and description come from its arguments. It
 * reports "later" or "update" to the caller through the parent FragmentManager's fragment-result
 * API, under a request key the caller supplies. After the update action the dialog stays open in a
 * busy state. The host then drives setProgress, and calls resetUpdateState to unlock the buttons.
 */
package com.velnolix.wallet.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.AppInfoBean

class UpdateDialogFragment : DialogFragment() {

    /**
     * Set only in onCreate from the arguments; it is null when the fragment was not built through
     * newInstance, and then the texts show just their headings.
     */
    private var appInfoBean: AppInfoBean? = null

    val appInfo: AppInfoBean?
        get() = appInfoBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentDialog)
        // API 33 added the typed getSerializable; older releases use the deprecated form with a
        // safe cast, which yields null on a type mismatch.
        appInfoBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_APP_INFO, AppInfoBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(KEY_APP_INFO) as? AppInfoBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_update, container, false)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is 70% of the screen width, e.g. 1080 px gives 756 px; its height follows
            // the content.
            val widthPx = (resources.displayMetrics.widthPixels * 0.7F).toInt()
            setLayout(widthPx, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvLater = view.findViewById<TextView>(R.id.tv_later)
        val tvUpdate = view.findViewById<TextView>(R.id.tv_update)

        val info = appInfoBean
        tvTitle.text = getString(R.string.new_version_found) + "\n" + (info?.appVersion ?: "")
        tvContent.text = getString(R.string.update_content) + "\n" + (info?.description ?: "")

        // 强制更新时隐藏"稍后"按钮且不可取消
        val forced = info?.isForcedUpdate == 1
        tvLater.visibility = if (forced) View.GONE else View.VISIBLE
        isCancelable = !forced
        dialog?.setCanceledOnTouchOutside(!forced)

        tvLater.setOnClickListener {
            dispatchResult(ACTION_LATER)
            dismiss()
        }
        // Update does not dismiss the dialog: the buttons are locked and the progress bar is shown
        // first, then the result is sent so the host can do its work and call setProgress.
        tvUpdate.setOnClickListener {
            beginUpdate()
            dispatchResult(ACTION_UPDATE)
        }
    }

    /**
     * Without a non-blank request key the result is silently dropped, so a caller must pass one to
     * newInstance to hear back.
     */
    private fun dispatchResult(action: String) {
        val requestKey = arguments?.getString(KEY_REQUEST_KEY).orEmpty()
        if (requestKey.isBlank()) return
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(RESULT_ACTION to action)
        )
    }

    /**
     * Each of these public methods looks its views up anew and does nothing while the fragment has
     * no view.
     */
    fun beginUpdate() {
        view?.findViewById<ProgressBar>(R.id.progress)?.apply {
            visibility = View.VISIBLE
            progress = 0
        }
        view?.findViewById<TextView>(R.id.tv_update)?.isEnabled = false
        view?.findViewById<TextView>(R.id.tv_later)?.isEnabled = false
    }

    fun resetUpdateState() {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
        view?.findViewById<TextView>(R.id.tv_update)?.isEnabled = true
        view?.findViewById<TextView>(R.id.tv_later)?.isEnabled = true
    }

    /**
     * Out-of-range values are clamped, e.g. 130 becomes 100 and -5 becomes 0.
     */
    fun setProgress(progress: Int) {
        view?.findViewById<ProgressBar>(R.id.progress)
            ?.progress = progress.coerceIn(0, 100)
    }

    companion object {
        const val ACTION_LATER = "action_later"
        const val ACTION_UPDATE = "action_update"
        const val RESULT_ACTION = "result_action"
        private const val KEY_APP_INFO = "key_app_info"
        private const val KEY_REQUEST_KEY = "key_request_key"

        /**
         * The bean is stored as a Serializable argument, so it is restored with the request key
         * when the fragment is re-created.
         */
        fun newInstance(appInfoBean: AppInfoBean, requestKey: String): UpdateDialogFragment {
            return UpdateDialogFragment().apply {
                arguments = bundleOf(
                    KEY_APP_INFO to appInfoBean,
                    KEY_REQUEST_KEY to requestKey
                )
            }
        }
    }
}
