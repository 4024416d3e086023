/*
 * Room database with a single table for OrderLocal at schema version 1, using Converters to store
 * its list and enum columns; orderDao gives access to its queries.
 */
package acar.app.driver.framework.database

import acar.app.driver.framework.database.dao.OrderDao
import acar.app.driver.framework.database.model.OrderLocal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [OrderLocal::class],
    version = 1,
    exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun orderDao(): OrderDao
}
