/*
 * Application base class that, on creation, initializes Toaster and shows toasts at the bottom of
 * the screen, raised by one sixth of the screen height (for example 320 px on a 1920 px display).
 */
package com.king.frame.mvvmframe.base

import android.app.Application
import android.view.Gravity
import com.hjq.toast.Toaster

open class BaseApplication: Application() {

    override fun onCreate() {
        super.onCreate()
        initAppConfig(this)
    }

    companion object{
        @JvmStatic
        fun initAppConfig(application: Application) {
            //吐司初始化
            Toaster.init(application);
            //设置吐司位置为底部
            Toaster.setGravity(Gravity.BOTTOM, 0, application.resources.displayMetrics.heightPixels / 6);
        }
    }

}
