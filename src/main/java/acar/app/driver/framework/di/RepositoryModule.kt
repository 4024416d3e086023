/*
 * Dagger module that supplies RegistrationPhotoRepository as a singleton
 * RegistrationPhotoRepositoryImpl built from an injected Context.
 */
package acar.app.driver.framework.di

import acar.app.driver.domain.repository.RegistrationPhotoRepository
import acar.app.driver.framework.repository.RegistrationPhotoRepositoryImpl

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * The Context must be bound elsewhere in the same component graph.
     */
    @Provides
    @Singleton
    fun providePhotoRepository(context: Context): RegistrationPhotoRepository {
        return RegistrationPhotoRepositoryImpl(context)
    }

}
