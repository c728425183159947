// Stand-in for MVVMFrame's com.king.frame.mvvmframe.config.AppliesOptions (library not served).
package com.king.frame.mvvmframe.config

import androidx.room.RoomDatabase
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Hooks the app uses to adjust each builder before it is built. */
interface AppliesOptions {

    interface ConfigOptions {
        fun applyOptions(builder: Config.Builder)
    }

    interface OkHttpClientOptions {
        fun applyOptions(builder: OkHttpClient.Builder)
    }

    interface GsonOptions {
        fun applyOptions(builder: GsonBuilder)
    }

    interface RetrofitOptions {
        fun applyOptions(builder: Retrofit.Builder)
    }

    interface RoomDatabaseOptions {
        fun applyOptions(builder: RoomDatabase.Builder<*>)
    }
}
