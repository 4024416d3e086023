/*
 * Dagger module that builds the local storage chain: a singleton Room database file named
 * "altocar-db", the OrderDao taken from it, and an OrderLocalStorageImpl wrapping that DAO.
 */
package acar.app.driver.framework.di

import acar.app.driver.data.database.OrderLocalStorage
import acar.app.driver.framework.database.AppDatabase
import acar.app.driver.framework.database.OrderLocalStorageImpl
import acar.app.driver.framework.database.dao.OrderDao

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "altocar-db")
            .build()

    @Provides
    @Singleton
    fun provideOrderDao(database: AppDatabase): OrderDao = database.orderDao()

    /**
     * Callers get the OrderLocalStorage interface, backed by the same singleton DAO instance.
     */
    @Provides
    @Singleton
    fun provideOrderLocalStorage(dao: OrderDao): OrderLocalStorage {
        return OrderLocalStorageImpl(dao)
    }

}
