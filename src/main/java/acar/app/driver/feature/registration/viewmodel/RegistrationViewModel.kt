/*
 * Drives a step-by-step driver registration flow: an index walks a fixed page list, and each UI
 * callback records input locally, posts it through the interactor, or both, then usually moves the
 * index. Page changes, request errors and non-empty server messages reach the UI through three
 * LiveData streams. Answers gather in one RegistrationData value that is replaced whole when the
 * server returns data, while the phone and email awaiting confirmation are held separately.
 * initialize must run after injection and before the other callbacks, since it emits the first
 * page, and every Rx subscription is added to disposables.
 */
package acar.app.driver.feature.registration.viewmodel

import acar.app.driver.PreferencesHelper.registrationToken
import acar.app.driver.PreferencesHelper
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.domain.model.registration.RegistrationCity
import acar.app.driver.domain.model.registration.RegistrationData
import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.domain.model.registration.RegistrationStatus
import acar.app.driver.feature.common.BaseViewModel
import acar.app.driver.feature.registration.CodeType
import acar.app.driver.feature.registration.RegistrationPage
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import timber.log.Timber

class RegistrationViewModel : BaseViewModel() {

    @Inject
    lateinit var preferences: SharedPreferences
    @Inject
    lateinit var registrationInteractor: RegistrationInteractor

    /**
     * Order of pages that pageIndex points into; stepping past the last entry emits FINISH
     * instead, so the eighth forward step from CITY (index 0) finishes.
     */
    private val scenario = listOf(
        RegistrationPage.CITY,
        RegistrationPage.CITY_AGREEMENT,
        RegistrationPage.MOBILE_PHONE,
        RegistrationPage.MOBILE_PHONE_CONFIRMATION,
        RegistrationPage.NAME,
        RegistrationPage.AUTO,
        RegistrationPage.AUTO_DOCUMENTS,
        RegistrationPage.PERSONAL_DOCUMENTS
    )

    /**
     * Forward moves emit one-argument PageEvents, while showPreviousPage passes false as a second
     * argument.
     */
    private val _currentPage = MutableLiveData<PageEvent>()
    val currentPage: LiveData<PageEvent> get() = _currentPage

    private val _errorMessage = MutableLiveData<Throwable>()
    val errorMessage: LiveData<Throwable> get() = _errorMessage

    /**
     * Receives only non-empty server messages; null or empty messages emit nothing.
     */
    private val _regDataMessage = MutableLiveData<String>()
    val regDataMessage: LiveData<String> get() = _regDataMessage

    /**
     * Changed only by showNextPage, showPreviousPage and the extra skip in onMobileNumberReceived.
     */
    private var pageIndex: Int = 0
    /**
     * Blank starting values, replaced by server data in initialize or after SMS confirmation; the
     * photos list is mutated in place by addPhotoTypeIfNotContains rather than copied.
     */
    private var registrationData = RegistrationData(
        city = null,
        firstName = "",
        lastName = "",
        middleName = "",
        autoBrand = null,
        autoModel = null,
        autoNumber = "",
        autoYear = 0,
        autoColor = "",
        email = "",
        phone = "",
        photos = arrayListOf(),
        status = RegistrationStatus.PENDING
    )
    /**
     * Phone entered but not yet confirmed; confirmMobileNumber sends it and getPhone returns it.
     */
    private var tempMobileNumber: String = ""
    /**
     * Copied into registrationData only after confirmEmail succeeds.
     */
    private var tempEmail: String = ""
    /**
     * Forces the phone to be sent again even when it is unchanged; cleared in
     * onMobileNumberReceived.
     */
    private var isCityChanged: Boolean = false

    fun initialize() {
        val token = preferences.registrationToken
        // The token is written by confirmMobileNumber, so with none stored the flow starts at
        // scenario[pageIndex], which is CITY while pageIndex is still 0.
        if (token.isNullOrEmpty()) {
            // show city and agreement pages if user is not authorized
            _currentPage.value = PageEvent(scenario[pageIndex])
        } else {
            // request actual status if user is authorized
            val disposable = registrationInteractor.getRegistrationData()
                .subscribe({ data ->
                    registrationData = data
                    data.message?.let {
                        if (it.isNotEmpty()) {
                            _regDataMessage.value = it
                        }
                    }
                    // Seeds the pending phone with the server's phone so getPhone and a later
                    // confirmMobileNumber use it.
                    tempMobileNumber = data.phone
                    _currentPage.value = PageEvent(scenario[pageIndex])
                }, { e ->
                    Timber.e(e)
                    _errorMessage.value = e
                })
            disposables.add(disposable)
        }
    }

    fun onCitySelected(city: RegistrationCity) {
        // On a first choice registrationData.city is null, so the ids differ and the flag is set.
        if (city.id != registrationData.city?.id) {
            isCityChanged = true
        }
        registrationData = registrationData.copy(city = city)
        showNextPage()
    }

    fun onStartRegistration() {
        showNextPage()
    }

    fun onMobileNumberReceived(phone: String) {
        // Example: a returning user with the same phone and an unchanged city takes the else
        // branch, where pageIndex++ plus showNextPage moves from MOBILE_PHONE (2) straight to NAME
        // (4).
        if (isCityChanged || registrationData.phone != phone) {
            isCityChanged = false
            tempMobileNumber = phone
            // The page advances to confirmation before the request finishes; a failure only
            // reaches errorMessage and the index is not moved back.
            showNextPage()
            val disposable = registrationInteractor.postMobileNumber(phone, "APP_ID_PLACEHOLDER")
                .subscribe({
                    // do nothing
                }, { e ->
                    Timber.e(e)
                    _errorMessage.value = e
                })
            disposables.add(disposable)
        } else {
            // phone already confirmed: skip the confirmation page
            pageIndex++
            showNextPage()
        }
    }

    /**
     * Method called when user input SMS code from phone or email code
     *
     * @param code - SMS or Email confirmation code depends on codeType argument
     * @param codeType - type of code: SMS or EMAIL
     *
     * @param appsFlyerUID - AppsFlyer unique device ID
     * @param notificationsToken - push notifications token
     */
    fun onCodeReceived(code: String, codeType: CodeType, appsFlyerUID: String, notificationsToken: String) {
        // SMS confirmation also needs the two extra identifiers, while email confirmation uses
        // only the code.
        when (codeType) {
            CodeType.SMS -> confirmMobileNumber(code, appsFlyerUID, notificationsToken)
            CodeType.EMAIL -> confirmEmail(code)
        }
    }

    /**
     * Unlike the name and auto steps, this advances only after the request succeeds.
     */
    fun onEmailReceived(email: String) {
        tempEmail = email
        val disposable = registrationInteractor.postEmail(email)
            .subscribe({
                showNextPage()
            }, { e ->
                Timber.e(e)
                _errorMessage.value = e
            })
        disposables.add(disposable)
    }

    fun onNameReceived(firstName: String, lastName: String, middleName: String) {
        // Advances at once, but the entered names are stored locally only when the request
        // succeeds, so after a failure the getters still return the previous values.
        showNextPage()
        val disposable = registrationInteractor.postNames(firstName, lastName, middleName)
            .subscribe({
                registrationData = registrationData.copy(firstName = firstName, lastName = lastName, middleName = middleName)
            }, { e ->
                Timber.e(e)
                _errorMessage.value = e
            })
        disposables.add(disposable)
    }

    fun onAutoDetailsReceived(brand: AutoData.Brand, model: AutoData.Model, number: String, year: Int, color: String) {
        // Same pattern as onNameReceived: immediate advance, local copy updated only on success.
        showNextPage()
        val disposable = registrationInteractor.postAutoDetails(brand, model, number, year, color)
            .subscribe({
                registrationData = registrationData.copy(
                    autoBrand = brand,
                    autoModel = model,
                    autoNumber = number,
                    autoYear = year,
                    autoColor = color
                )
            }, { e ->
                Timber.e(e)
                _errorMessage.value = e
            })
        disposables.add(disposable)
    }

    /**
     * Photo callbacks only record the type and do not change the page; onAutoDocumentsReceived and
     * onPersonalDocumentsReceived do the advancing.
     */
    fun onDriverLicense1Received() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.DRIVER_LICENSE_FRONT)
    }

    fun onDriverLicense2Received() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.DRIVER_LICENSE_BACK)
    }

    fun onCertificate1Received() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.CERTIFICATE_FRONT)
    }

    fun onCertificate2Received() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.CERTIFICATE_BACK)
    }

    fun onAutoDocumentsReceived() {
        showNextPage()
    }

    fun onPassport1Received() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.PASSPORT1)
    }

    /**
     * Keeps the photos list free of duplicates, so repeated callbacks for the same type change
     * nothing.
     */
    private fun addPhotoTypeIfNotContains(photoType: RegistrationPhotoType) {
        if (registrationData.photos.contains(photoType).not()) {
            registrationData.photos.add(photoType)
        }
    }

    fun onPassport2Received() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.PASSPORT2)
    }

    fun onSelfieReceived() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.SELFIE)
    }

    fun onAvatarReceived() {
        addPhotoTypeIfNotContains(RegistrationPhotoType.AVATAR)
    }

    fun onPersonalDocumentsReceived() {
        showNextPage()
    }

    fun getCity() = registrationData.city

    /**
     * Returns the pending number, not registrationData.phone.
     */
    fun getPhone() = tempMobileNumber

    fun getEmail() = tempEmail

    fun getFirstName() = registrationData.firstName

    fun getLastName() = registrationData.lastName

    fun getMiddleName() = registrationData.middleName

    fun getAutoBrand() = registrationData.autoBrand

    fun getAutoModel() = registrationData.autoModel

    fun getAutoNumber() = registrationData.autoNumber

    fun getAutoYear() = registrationData.autoYear

    fun getAutoColor() = registrationData.autoColor

    fun getPhotos() = registrationData.photos

    /**
     * Steps back and recurses past confirmation pages, e.g. from NAME (4) to index 3,
     * MOBILE_PHONE_CONFIRMATION, then on to MOBILE_PHONE (2).
     */
    fun showPreviousPage() {
        pageIndex--
        val page = scenario[pageIndex]
        // do not show codeConfirmation screen
        if (page == RegistrationPage.MOBILE_PHONE_CONFIRMATION
            || page == RegistrationPage.EMAIL_CONFIRMATION) {
            showPreviousPage()
        } else {
            _currentPage.value = PageEvent(page, false)
        }
    }

    /**
     * The index keeps growing past the end, so each further call emits FINISH again.
     */
    private fun showNextPage() {
        pageIndex++
        if (pageIndex < scenario.size) {
            _currentPage.value = PageEvent(scenario[pageIndex])
        } else {
            _currentPage.value = PageEvent(RegistrationPage.FINISH)
        }
    }

    private fun confirmMobileNumber(code: String, appsFlyerUID: String, notificationsToken: String) {
        // Precondition: a city must have been chosen; otherwise this throws to the caller before
        // any request is made.
        if (registrationData.city == null) {
            throw IllegalStateException("Registration city is not selected")
        }
        // The returned token is saved before the data request, so a later initialize takes the
        // authorized branch; a failure in either request goes to errorMessage.
        val disposable = registrationInteractor.confirmMobileNumber(tempMobileNumber, code, registrationData.city!!.id, appsFlyerUID, notificationsToken)
            .flatMap { token ->
                preferences.registrationToken = token
                registrationInteractor.getRegistrationData()
            }
            .subscribe({ data ->
                registrationData = data
                data.message?.let {
                    if (it.isNotEmpty()) {
                        _regDataMessage.value = it
                    }
                }
                // Moves from MOBILE_PHONE_CONFIRMATION on to NAME once fresh server data has
                // replaced the local copy.
                showNextPage()
            }, { e ->
                Timber.e(e)
                _errorMessage.value = e
            })
        disposables.add(disposable)
    }

    private fun confirmEmail(code: String) {
        val disposable = registrationInteractor.confirmEmail(code)
            .subscribe({
                // The email becomes part of registrationData only after the server accepts the
                // code.
                registrationData = registrationData.copy(email = tempEmail)
                showNextPage()
            }, { e ->
                Timber.e(e)
                _errorMessage.value = e
            })
        disposables.add(disposable)
    }
}
