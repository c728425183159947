/*
 * Dagger module that gives the shared ApiClient.apiService instance to anything that injects
 * XXPayApiService, as a singleton.
 */
package com.velnolix.wallet.di

import com.velnolix.wallet.data.api.ApiClient
import com.velnolix.wallet.data.api.XXPayApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * 网络相关依赖注入模块
 */
@Module
object NetworkModule {
    
    @Provides
    @Singleton
    fun provideXXPayApiService(): XXPayApiService {
        return ApiClient.apiService
    }
}
