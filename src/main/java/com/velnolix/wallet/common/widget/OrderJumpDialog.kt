/*
 * Shows a full-screen, non-cancelable prompt over a translucent backdrop that lets the user
 * continue with or cancel an order. The caller checks shouldShowDialog, then sets the order data
 * and both listeners before showing. Each button hands the stored order to its listener and then
 * dismisses; if no order was set, either button only dismisses.
 */
package com.velnolix.wallet.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnolix.wallet.R
import com.velnolix.wallet.data.model.OrderCommonModel

class OrderJumpDialog(context: Context) : Dialog(context) {

    companion object {
        /**
         * 检查是否满足显示条件
         * @param data 订单数据
         * @return 是否应该显示弹窗
         */
        fun shouldShowDialog(data: OrderCommonModel?): Boolean {
            // Null data yields false; otherwise orderJumpStatus must equal the string "1" and
            // platformOrder must be non-null and non-empty.
            val model = data ?: return false
            return model.orderJumpStatus == "1" && !model.platformOrder.isNullOrEmpty()
        }
    }

    private var onCancelClickListener: ((data: OrderCommonModel) -> Unit)? = null


    private var onContinueClickListener: ((data: OrderCommonModel) -> Unit)? = null
    private var orderData: OrderCommonModel? = null

    init {
        // Requested in init, before onCreate calls setContentView, which is when a window feature
        // has to be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, R.color.color_50_000000))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_uncompleted_order)

        // 设置对话框的宽度和高度
        window?.apply {
            // Filling both dimensions and removing decor padding lets the translucent background
            // cover the whole screen.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            decorView.setPadding(0, 0, 0, 0)
        }

        setCanceledOnTouchOutside(false)
        // Back presses and outside touches are both ignored, so only the two buttons can close the
        // dialog.
        setCancelable(false)

        // 继续购买按钮点击事件
        findViewById<LinearLayout>(R.id.btn_continue_purchase)?.setOnClickListener {
            orderData?.let {data->
                onContinueClickListener?.invoke(data)
            }
            dismiss()
        }

        // 取消订单按钮点击事件
        findViewById<TextView>(R.id.btn_cancel_order)?.setOnClickListener {
            orderData?.let {data->
                onCancelClickListener?.invoke(data)
            }
            dismiss()
        }
    }

    fun setOrderData(data: OrderCommonModel) {
        orderData = data
    }

    fun setOnContinueClickListener(listener: (data: OrderCommonModel) -> Unit) {
        onContinueClickListener = listener
    }

    fun setOnCancelClickListener(listener: (data: OrderCommonModel) -> Unit) {
        onCancelClickListener = listener
    }

}
