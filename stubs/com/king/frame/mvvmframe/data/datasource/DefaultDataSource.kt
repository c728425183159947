// Stand-in for MVVMFrame's com.king.frame.mvvmframe.data.datasource.DefaultDataSource (library not served).
package com.king.frame.mvvmframe.data.datasource

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.king.frame.mvvmframe.config.AppliesOptions
import com.king.frame.mvvmframe.config.Config
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Retrofit services from the injected Retrofit and Room databases from the application context,
 * each created once and reused.
 */
@Singleton
class DefaultDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val retrofit: Retrofit,
    @Suppress("unused") private val config: Config,
    private val roomDatabaseOptions: AppliesOptions.RoomDatabaseOptions,
) : DataSource {

    private val services = ConcurrentHashMap<Class<*>, Any>()
    private val databases = ConcurrentHashMap<String, RoomDatabase>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getRetrofitService(service: Class<T>): T =
        services.getOrPut(service) { retrofit.create(service) as Any } as T

    override fun <T : RoomDatabase> getRoomDatabase(database: Class<T>): T =
        getRoomDatabase(database, DEFAULT_DATABASE_NAME)

    @Suppress("UNCHECKED_CAST")
    override fun <T : RoomDatabase> getRoomDatabase(database: Class<T>, dbName: String): T =
        databases.getOrPut("${database.name}:$dbName") {
            val builder = Room.databaseBuilder(context, database, dbName)
            roomDatabaseOptions.applyOptions(builder)
            builder.build()
        } as T

    private companion object {
        const val DEFAULT_DATABASE_NAME = "room_database.db"
    }
}
