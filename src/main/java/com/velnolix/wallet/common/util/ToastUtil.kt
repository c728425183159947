package com.velnolix.wallet.common.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.velnolix.wallet.App

/**
 * 全局 Toast：任意线程可调用，空消息不提示。
 */
object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(message: String?) {
        if (message.isNullOrBlank()) return
        mainHandler.post { Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show() }
    }

    fun show(@StringRes resId: Int) {
        show(App.instance.getString(resId))
    }
}
