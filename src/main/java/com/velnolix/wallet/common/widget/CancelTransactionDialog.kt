/*
 * Shows a full-screen cancel-transaction dialog with a close icon and two action buttons. Callers
 * register lambdas through the setters; the click handlers set up in onCreate read them only at
 * click time. The middle button fires either the paid or the close listener, depending on the
 * constructor flag. Each action button runs its listener first and then dismisses the dialog. The
 * close icon, an outside tap and back dismiss it without calling any listener.
 */
package com.velnolix.wallet.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnolix.wallet.R

/**
 * 取消交易对话框
 */
class CancelTransactionDialog @JvmOverloads constructor(
    context: Context,
    private val showPaidButton: Boolean = true  // 默认显示已支付按钮
) : Dialog(context) {

    /**
     * Nullable until a setter runs; if none is set, the button only dismisses.
     */
    private var onPaidClickListener: (() -> Unit)? = null
    private var onCloseClickListener: (() -> Unit)? = null
    private var onConfirmClickListener: (() -> Unit)? = null

    init {
        // Window features must be requested before any content is set, so this happens in init,
        // ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, R.color.color_70_000000))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_transaction)

        window?.apply {
            // MATCH_PARENT plus zero decor padding lets the translucent background set in init
            // cover the whole screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            decorView.setPadding(0, 0, 0, 0)
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        findViewById<ImageView>(R.id.btn_close)?.setOnClickListener {
            dismiss()
        }

        // 已支付button：根据showPaidButton决定显示文字和点击行为
        findViewById<TextView>(R.id.btn_paid_utr)?.apply {
            // 设置点击事件：显示已支付按钮时执行已支付逻辑，否则执行关闭逻辑
            setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                if (showPaidButton) {
                    onPaidClickListener?.invoke()
                } else {
                    onCloseClickListener?.invoke()
                }
                dismiss()
            }

            // 不显示已支付按钮时，显示"关闭"而不是"已支付"
            if (!showPaidButton) {
                text = this@CancelTransactionDialog.context.getString(R.string.str_close)
            }
        }

        // Confirm Cancel
        findViewById<TextView>(R.id.btn_confirm_cancel)?.setOnClickListener {
            onConfirmClickListener?.invoke()
            dismiss()
        }
    }

    fun setOnPaidClickListener(listener: () -> Unit) {
        onPaidClickListener = listener
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseClickListener = listener
    }

    fun setOnConfirmClickListener(listener: () -> Unit) {
        onConfirmClickListener = listener
    }
}
