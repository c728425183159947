/*
 * Deprecated Repository implementation that forwards each Retrofit service and Room database
 * request unchanged to an injected DefaultDataSource, and keeps no state of its own.
 */
package com.king.frame.mvvmframe.data

import androidx.room.RoomDatabase
import com.king.frame.mvvmframe.data.datasource.DefaultDataSource
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Deprecated("This Class is deprecated. Use DataSourceImpl instead", ReplaceWith("DataSourceImpl", "com.king.frame.mvvmframe.data.datasource.DataSourceImpl"))
open class DataRepository @Inject constructor() : Repository {

    /**
     * Field-injected after construction; calling any method before injection has completed throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    @Inject
    internal lateinit var dataSource: DefaultDataSource

    override fun <T> getRetrofitService(service: Class<T>): T {
        return dataSource.getRetrofitService(service);
    }

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    override fun <T : RoomDatabase> getRoomDatabase(database: Class<T>): T {
        return dataSource.getRoomDatabase(database)
    }

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    override fun <T : RoomDatabase> getRoomDatabase(database: Class<T>, dbName: String): T {
        return dataSource.getRoomDatabase(database, dbName)
    }
}
