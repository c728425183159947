// Stand-in for MVVMFrame's com.king.frame.mvvmframe.config.FrameConfigModule (library not served).
package com.king.frame.mvvmframe.config

import android.content.Context
import com.king.frame.mvvmframe.di.module.ConfigModule

/**
 * The app's configuration hook. ConfigModule finds the subclass through the application's
 * manifest: <meta-data android:name="<subclass>" android:value="FrameConfigModule"/>.
 */
abstract class FrameConfigModule {
    abstract fun applyOptions(context: Context, builder: ConfigModule.Builder)
}
