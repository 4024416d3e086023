/*
 * Sends the phone number to userInteractor.preRegistration and publishes the outcome as an Event
 * on LiveData for LoginActivity. The subscription is kept in the disposables inherited from
 * BaseViewModel.
 */
package acar.app.driver.feature.login

import acar.app.driver.domain.interactor.UserInteractor
import acar.app.driver.feature.common.BaseViewModel
import acar.app.driver.feature.common.Event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import timber.log.Timber

class LoginViewModel : BaseViewModel() {

    /**
     * Must be injected before onLoginClicked runs, or the lateinit access throws.
     */
    @Inject
    lateinit var userInteractor: UserInteractor

    private val _preRegistrationState = MutableLiveData<Event<Boolean>>()

    val preRegistrationState: LiveData<Event<Boolean>>
        get() = _preRegistrationState

    fun onLoginClicked(phone: String) {
        disposables.add(userInteractor.preRegistration(
            phone,
            "YOUR_LICENSE_KEY"
        )
            .subscribe({
                // Any status other than 200 becomes Success(false), which LoginActivity ignores.
                _preRegistrationState.value = Event.Success(it.status == 200)
            }, {
                Timber.e(it)
                // The error is logged and also posted, so the activity can show its message.
                _preRegistrationState.value = Event.Failure(it)
            })
        )
    }
}
