// Stand-in for MVVMFrame's com.king.frame.mvvmframe.di.module.HttpModule (library not served).
package com.king.frame.mvvmframe.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.king.frame.mvvmframe.config.AppliesOptions
import com.king.frame.mvvmframe.config.Config
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The HTTP stack: OkHttp (logging at Config's level), Gson and Retrofit, each open to the app's options. */
@Module
@InstallIn(SingletonComponent::class)
object HttpModule {

    @Provides
    @Singleton
    fun provideConfigBuilder(): Config.Builder = Config.Builder()

    @Provides
    @Singleton
    fun provideConfig(builder: Config.Builder, options: AppliesOptions.ConfigOptions): Config {
        options.applyOptions(builder)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        builder: OkHttpClient.Builder,
        config: Config,
        options: AppliesOptions.OkHttpClientOptions
    ): OkHttpClient {
        builder.addInterceptor(HttpLoggingInterceptor().setLevel(config.httpLoggingLevel))
        options.applyOptions(builder)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideGsonBuilder(): GsonBuilder = GsonBuilder()

    @Provides
    @Singleton
    fun provideGson(builder: GsonBuilder, options: AppliesOptions.GsonOptions): Gson {
        options.applyOptions(builder)
        return builder.create()
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(
        baseUrl: HttpUrl,
        client: OkHttpClient,
        gson: Gson,
        @Suppress("UNUSED_PARAMETER") config: Config
    ): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))

    @Provides
    @Singleton
    fun provideRetrofit(builder: Retrofit.Builder, options: AppliesOptions.RetrofitOptions): Retrofit {
        options.applyOptions(builder)
        return builder.build()
    }
}
