// Stand-in for MVVMFrame's com.king.frame.mvvmframe.di.module.ConfigModule (library not served).
package com.king.frame.mvvmframe.di.module

import android.content.Context
import android.content.pm.PackageManager
import com.king.frame.mvvmframe.config.AppliesOptions
import com.king.frame.mvvmframe.config.FrameConfigModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Collects the app's options: every FrameConfigModule named in the manifest meta-data (value
 * "FrameConfigModule") gets the one Builder, and the providers below read from it.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {

    private const val META_VALUE = "FrameConfigModule"

    @Provides
    @Singleton
    fun provideConfigModuleBuilder(@ApplicationContext context: Context): Builder {
        val builder = Builder()
        for (module in parseManifest(context)) {
            module.applyOptions(context, builder)
        }
        return builder
    }

    @Provides
    @Singleton
    fun provideBaseUrl(builder: Builder): HttpUrl =
        builder.baseUrl ?: throw IllegalStateException(
            "No base URL: a FrameConfigModule must call ConfigModule.Builder.baseUrl(...)"
        )

    @Provides
    @Singleton
    fun provideConfigOptions(builder: Builder): AppliesOptions.ConfigOptions = builder.configOptions

    @Provides
    @Singleton
    fun provideOkHttpClientOptions(builder: Builder): AppliesOptions.OkHttpClientOptions =
        builder.okHttpClientOptions

    @Provides
    @Singleton
    fun provideGsonOptions(builder: Builder): AppliesOptions.GsonOptions = builder.gsonOptions

    @Provides
    @Singleton
    fun provideRetrofitOptions(builder: Builder): AppliesOptions.RetrofitOptions =
        builder.retrofitOptions

    @Provides
    @Singleton
    fun provideRoomDatabaseOptions(builder: Builder): AppliesOptions.RoomDatabaseOptions =
        builder.roomDatabaseOptions

    /** Instances of the classes whose meta-data value is "FrameConfigModule", in manifest order. */
    private fun parseManifest(context: Context): List<FrameConfigModule> {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?: return emptyList()
        return metaData.keySet()
            .filter { META_VALUE == metaData.getString(it) }
            .map { name ->
                val clazz = Class.forName(name, true, context.classLoader)
                require(FrameConfigModule::class.java.isAssignableFrom(clazz)) {
                    "$name does not extend FrameConfigModule"
                }
                clazz.getDeclaredConstructor().newInstance() as FrameConfigModule
            }
    }

    /** Options set by the app; the ones it leaves unset change nothing. */
    class Builder {
        internal var baseUrl: HttpUrl? = null
        internal var configOptions: AppliesOptions.ConfigOptions =
            object : AppliesOptions.ConfigOptions {
                override fun applyOptions(builder: com.king.frame.mvvmframe.config.Config.Builder) = Unit
            }
        /**
         * Only baseUrl and configOptions have setters in this stub, unlike the library's Builder,
         * which has a setter for each option. This one, gsonOptions, retrofitOptions and
         * roomDatabaseOptions keep these do-nothing defaults unless their internal fields are set
         * directly.
         */
        internal var okHttpClientOptions: AppliesOptions.OkHttpClientOptions =
            object : AppliesOptions.OkHttpClientOptions {
                override fun applyOptions(builder: okhttp3.OkHttpClient.Builder) = Unit
            }
        internal var gsonOptions: AppliesOptions.GsonOptions =
            object : AppliesOptions.GsonOptions {
                override fun applyOptions(builder: com.google.gson.GsonBuilder) = Unit
            }
        internal var retrofitOptions: AppliesOptions.RetrofitOptions =
            object : AppliesOptions.RetrofitOptions {
                override fun applyOptions(builder: retrofit2.Retrofit.Builder) = Unit
            }
        internal var roomDatabaseOptions: AppliesOptions.RoomDatabaseOptions =
            object : AppliesOptions.RoomDatabaseOptions {
                override fun applyOptions(builder: androidx.room.RoomDatabase.Builder<*>) = Unit
            }

        fun baseUrl(baseUrl: String): Builder = apply { this.baseUrl = baseUrl.toHttpUrl() }

        fun configOptions(options: AppliesOptions.ConfigOptions): Builder = apply {
            configOptions = options
        }
    }
}
