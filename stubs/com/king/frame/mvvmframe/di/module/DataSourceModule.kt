// Stand-in for MVVMFrame's com.king.frame.mvvmframe.di.module.DataSourceModule (library not served).
package com.king.frame.mvvmframe.di.module

import com.king.frame.mvvmframe.data.datasource.DataSource
import com.king.frame.mvvmframe.data.datasource.DefaultDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** DataSource is the shared DefaultDataSource. */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {
    @Binds
    abstract fun bindDataSource(dataSource: DefaultDataSource): DataSource
}
