/*
 * Tells Dagger how to build five interactors, each from the backend or repository it wraps plus
 * the shared SchedulerProvider. Every provider is @Singleton, so callers in a singleton-scoped
 * component share one instance of each interactor.
 */
package acar.app.driver.domain.di

import acar.app.driver.domain.interactor.DriverInteractor
import acar.app.driver.domain.interactor.OrderInteractor
import acar.app.driver.domain.interactor.PhotoInteractor
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.domain.interactor.UserInteractor
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.RegistrationPhotoBackend
import acar.app.driver.domain.repository.OrderRepository
import acar.app.driver.domain.repository.RegistrationPhotoRepository
import acar.app.driver.domain.scheduler.SchedulerProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class InteractorModule {

    /**
     * The return type is inferred from the constructor call, so the binding is keyed on
     * UserInteractor itself.
     */
    @Provides
    @Singleton
    fun provideUserInteractor(backend: Backend, schedulerProvider: SchedulerProvider) =
        UserInteractor(backend, schedulerProvider)

    @Provides
    @Singleton
    fun provideOrderInteractor(orderRepository: OrderRepository, schedulerProvider: SchedulerProvider) =
        OrderInteractor(orderRepository, schedulerProvider)

    @Provides
    @Singleton
    fun provideDriverInteractor(backend: Backend, schedulerProvider: SchedulerProvider) =
        DriverInteractor(backend, schedulerProvider)

    @Singleton
    @Provides
    fun provideRegistrationInteractor(
        backend: Backend,
        schedulerProvider: SchedulerProvider
    ) = RegistrationInteractor(backend, schedulerProvider)

    /**
     * Bound as PhotoInteractor despite the method name, it takes the registration photo repository
     * and RegistrationPhotoBackend rather than Backend.
     */
    @Singleton
    @Provides
    fun provideRegistrationPhotoInteractor(
        repository: RegistrationPhotoRepository,
        backend: RegistrationPhotoBackend,
        schedulerProvider: SchedulerProvider
    ) = PhotoInteractor(repository, backend, schedulerProvider)

}
