// Stand-in for MVVMFrame's com.king.frame.mvvmframe.config.Config (library not served).
package com.king.frame.mvvmframe.config

import okhttp3.logging.HttpLoggingInterceptor

/** Settings of the HTTP stack. */
class Config private constructor(builder: Builder) {

    /** Level of the HTTP logging interceptor the client carries. */
    val httpLoggingLevel: HttpLoggingInterceptor.Level = builder.httpLoggingLevel

    class Builder {
        internal var httpLoggingLevel = HttpLoggingInterceptor.Level.NONE

        fun httpLoggingLevel(level: HttpLoggingInterceptor.Level): Builder = apply {
            httpLoggingLevel = level
        }

        fun build(): Config = Config(this)
    }
}
