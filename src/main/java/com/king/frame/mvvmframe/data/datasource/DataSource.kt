/*
 * Contract for getting Retrofit service instances and Room databases by class, optionally by
 * database name, which the deprecated Repository interface of the same shape points to as its
 * replacement.
 */
package com.king.frame.mvvmframe.data.datasource

import androidx.room.RoomDatabase
import java.lang.reflect.InvocationTargetException

interface DataSource {

    fun <T> getRetrofitService(service: Class<T>): T

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun <T : RoomDatabase> getRoomDatabase(database: Class<T>): T

    @Throws(NoSuchMethodException::class, InvocationTargetException::class)
    fun <T : RoomDatabase> getRoomDatabase(database: Class<T>, dbName: String): T

}
