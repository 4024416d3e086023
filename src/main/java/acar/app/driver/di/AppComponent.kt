/*
 * Dagger component that holds singleton-scoped bindings from seven modules and injects fields into
 * the listed activities, fragments, view models, the application and the messaging service. Each
 * @Singleton binding is created once per component instance, so objects are shared across the app
 * only if a single component is built. Dagger generates DaggerAppComponent from this interface.
 */
package acar.app.driver.di

import acar.app.driver.DriverApp
import acar.app.driver.activities.AutoPhotoActivity
import acar.app.driver.domain.di.InteractorModule
import acar.app.driver.feature.login.LoginViewModel
import acar.app.driver.feature.login.SplashActivity
import acar.app.driver.feature.orderprocessing.NavigatorFragment
import acar.app.driver.feature.orderprocessing.OrderDetailFragment
import acar.app.driver.feature.orderprocessing.ui.BaseOrderAcceptanceActivity
import acar.app.driver.feature.orderprocessing.viewmodel.OrderAcceptanceViewModel
import acar.app.driver.feature.orderprocessing.viewmodel.OrderDetailsViewModel
import acar.app.driver.feature.registration.CityFragment
import acar.app.driver.feature.registration.CodeConfirmationFragment
import acar.app.driver.feature.registration.FinishFragment
import acar.app.driver.feature.registration.RegistrationActivity
import acar.app.driver.feature.registration.ui.BaseRegistrationPhotoFragment
import acar.app.driver.feature.registration.ui.BrandModelFragment
import acar.app.driver.feature.registration.viewmodel.RegistrationViewModel
import acar.app.driver.fragments.settings.CityBoundsFragment
import acar.app.driver.fragments.settings.CityZonesFragment
import acar.app.driver.fragments.settings.SettingsFragment
import acar.app.driver.framework.di.DatabaseModule
import acar.app.driver.framework.di.RepositoryModule
import acar.app.driver.framework.di.SchedulerProviderModule
import acar.app.driver.services.MyFirebaseMessagingService

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, SchedulerProviderModule::class,
    InteractorModule::class, RepositoryModule::class, acar.app.driver.data.RepositoryModule::class,
    DatabaseModule::class])
interface AppComponent {
    fun inject(app: DriverApp)
    fun inject(autoPhotoActivity: AutoPhotoActivity)
    fun inject(loginViewModel: LoginViewModel)
    fun inject(splashActivity: SplashActivity)
    fun inject(navigatorFragment: NavigatorFragment)
    fun inject(mapFragment: OrderDetailFragment)
    /**
     * For a parameter typed as a base class, Dagger injects only the members declared on that
     * class and its supertypes, not fields added by the subclass actually passed in.
     */
    fun inject(orderAcceptanceActivity: BaseOrderAcceptanceActivity)
    fun inject(orderAcceptanceViewModel: OrderAcceptanceViewModel)
    fun inject(orderDetailsViewModel: OrderDetailsViewModel)
    fun inject(cityFragment: CityFragment)
    fun inject(codeConfirmationFragment: CodeConfirmationFragment)
    fun inject(registrationFragment: FinishFragment)
    fun inject(registrationActivity: RegistrationActivity)
    /**
     * The same base-class rule applies here: only fields visible on BaseRegistrationPhotoFragment
     * are filled.
     */
    fun inject(registrationPhotoFragment: BaseRegistrationPhotoFragment)
    fun inject(brandModelFragment: BrandModelFragment)
    fun inject(registrationViewModel: RegistrationViewModel)
    fun inject(cityBoundsFragment: CityBoundsFragment)
    fun inject(cityZonesFragment: CityZonesFragment)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(messagingService: MyFirebaseMessagingService)
}
