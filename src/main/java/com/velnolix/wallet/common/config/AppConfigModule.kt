/*
 * Sets the app's network configuration for the MVVM frame. The base URL comes from
 * Constants.BASE_URL. The nested ConfigOptions callback sets the HTTP logging level from the build
 * type.
 */
package com.velnolix.wallet.common.config

import android.content.Context
import com.king.frame.mvvmframe.config.AppliesOptions
import com.king.frame.mvvmframe.config.Config
import com.king.frame.mvvmframe.config.FrameConfigModule
import com.king.frame.mvvmframe.di.module.ConfigModule
import com.velnolix.wallet.BuildConfig
import com.velnolix.wallet.common.constants.Constants
import okhttp3.logging.HttpLoggingInterceptor

class AppConfigModule : FrameConfigModule() {
    override fun applyOptions(context: Context, builder: ConfigModule.Builder) {
        builder.baseUrl(Constants.BASE_URL)
        // The frame calls this nested callback with its own Config.Builder; inside it, the outer
        // builder is shadowed, so only Config options are reachable here.
        builder.configOptions(object : AppliesOptions.ConfigOptions {
            override fun applyOptions(builder: Config.Builder) {
                // Bodies carry passwords and tokens: they are logged in debug builds only.
                builder.httpLoggingLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
            }
        })
    }
}
