/*
 * Holds the app-wide component; install must run before appComponent is read, or the lateinit
 * access throws.
 */
package acar.app.driver.di

import acar.app.driver.DriverApp

object Injector {
    lateinit var appComponent: AppComponent
        private set

    fun install(application : DriverApp) {
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(application))
                .build()
    }
}
