/*
 * Dagger module that binds the order repository interface to OrderRepositoryImpl, built from the
 * backend and the order local storage, as one shared instance per component.
 */
package acar.app.driver.data

import acar.app.driver.data.database.OrderLocalStorage
import acar.app.driver.data.repository.OrderRepositoryImpl
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.repository.OrderRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideOrderRepository(backend: Backend, orderLocalStorage: OrderLocalStorage): OrderRepository {
        return OrderRepositoryImpl(backend, orderLocalStorage)
    }
}
