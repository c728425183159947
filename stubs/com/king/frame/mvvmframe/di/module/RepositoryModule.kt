// Stand-in for MVVMFrame's com.king.frame.mvvmframe.di.module.RepositoryModule (library not served).
package com.king.frame.mvvmframe.di.module

import com.king.frame.mvvmframe.data.DataRepository
import com.king.frame.mvvmframe.data.Repository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Repository is the shared DataRepository. */
@Suppress("DEPRECATION")
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindRepository(repository: DataRepository): Repository
}
