/*
 * Deprecated contract for getting Retrofit service instances and Room databases by class, with an
 * optional database name; the @Throws annotations make the declared reflection exceptions visible
 * to Java callers as checked exceptions.
 */
package com.king.frame.mvvmframe.data

import androidx.room.RoomDatabase
import java.lang.reflect.InvocationTargetException

@Deprecated("This Class is deprecated. Use DataSource instead", ReplaceWith("DataSource", "com.king.frame.mvvmframe.data.datasource.DataSource"))
interface Repository {

    fun <T> getRetrofitService(service: Class<T>): T

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun <T : RoomDatabase> getRoomDatabase(database: Class<T>): T

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun <T : RoomDatabase> getRoomDatabase(database: Class<T>, dbName: String): T


}
