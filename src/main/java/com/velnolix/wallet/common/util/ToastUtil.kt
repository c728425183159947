package com.velnolix.wallet.common.util

import androidx.annotation.StringRes
import com.hjq.toast.Toaster
import com.velnolix.wallet.App

/**
 * 全局 Toast：交给 App 启动时初始化的 Toaster（任意线程可调用，空消息不提示）。
 */
object ToastUtil {

    fun show(message: String?) {
        Toaster.show(message)
    }

    fun show(@StringRes resId: Int) {
        show(App.instance.getString(resId))
    }
}
