/*
 * Shows a full-screen, non-cancelable notice whose single confirm button runs the stored callback
 * and then dismisses. The callback comes from setOnConfirmListener or from show(onConfirm),
 * whichever ran last.
 */
package com.velnolix.wallet.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.velnolix.wallet.R

/**
 * 订单超时弹窗
 */
class OrderTimeoutDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {
    
    private var onConfirmListener: (() -> Unit)? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before super.onCreate and setContentView, since the window feature must be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_order_timeout)
        
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener {
            onConfirmListener?.invoke()
            dismiss()
        }
    }
    
    /**
     * 显示弹窗
     * @param onConfirm 确认按钮点击回调
     */
    fun show(onConfirm: () -> Unit = {}) {
        this.onConfirmListener = onConfirm
        // This resolves to Dialog.show, which needs no default arguments, so it does not recurse;
        // callers writing show() with no arguments also get Dialog.show and keep any listener
        // already set.
        show()
    }
    
    /**
     * 设置确认按钮点击回调
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        this.onConfirmListener = listener
    }
}
