package acar.app.driver.feature.common

import acar.app.driver.di.Injector
import acar.app.driver.feature.login.LoginViewModel
import acar.app.driver.feature.orderprocessing.viewmodel.OrderAcceptanceViewModel
import acar.app.driver.feature.orderprocessing.viewmodel.OrderDetailsViewModel
import acar.app.driver.feature.registration.viewmodel.RegistrationViewModel

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

/**
 * Base for the screens' view models. Subscriptions added to [disposables] end with the view model.
 */
abstract class BaseViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()

    init {
        // The @Inject fields of the subclasses are filled here, before their constructors run.
        val component = Injector.appComponent
        when (this) {
            is LoginViewModel -> component.inject(this)
            is OrderAcceptanceViewModel -> component.inject(this)
            is OrderDetailsViewModel -> component.inject(this)
            is RegistrationViewModel -> component.inject(this)
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
