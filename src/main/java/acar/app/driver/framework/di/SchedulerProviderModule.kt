/*
 * Binds the SchedulerProvider interface to DefaultSchedulerProvider so Dagger injects one shared
 * instance.
 */
package acar.app.driver.framework.di

import acar.app.driver.domain.scheduler.SchedulerProvider
import acar.app.driver.framework.scheduler.DefaultSchedulerProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

/**
 * Модуль для предоставления [SchedulerProvider] через [DefaultSchedulerProvider].
 */
@Module
interface SchedulerProviderModule {

    @Binds
    @Singleton
    fun provideSchedulerProvider(provider: DefaultSchedulerProvider): SchedulerProvider

}
