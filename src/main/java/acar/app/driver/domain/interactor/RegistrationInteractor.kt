/*
 * Drives the driver-registration steps against Backend: requesting a confirmation code for a phone
 * number, confirming it, then sending email, names and vehicle details and finishing. Every method
 * follows one pattern: call the backend, turn any status other than 200 into an
 * IllegalStateException built from the response's error text or first message, unwrap result where
 * one is expected, subscribe on the io scheduler and deliver on the ui scheduler. The class keeps
 * no state besides backend, so each call goes straight to the network and nothing is shared
 * between steps.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.interactor.common.md5
import acar.app.driver.domain.interactor.common.toHex
import acar.app.driver.domain.model.registration.AutoData
import acar.app.driver.domain.model.registration.RegistrationCities
import acar.app.driver.domain.model.registration.RegistrationData
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.HttpResponse
import acar.app.driver.domain.scheduler.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * The constructor's schedulerProvider is not declared as a property here, so the schedulerProvider
 * used by the methods comes from Interactor.
 */
class RegistrationInteractor @Inject constructor(
    private val backend: Backend,
    schedulerProvider: SchedulerProvider
) : Interactor(schedulerProvider) {

    fun getAvailableCities(
        latitude: Double,
        longitude: Double
    ): Single<RegistrationCities> =
        backend.getRegistrationCities(latitude, longitude)
            .filter { response ->
                when (response.status) {
                    // This filter either passes the response or throws, so the resulting Maybe is
                    // never empty and toSingle always has a value to emit.
                    HttpURLConnection.HTTP_OK -> true
                    else -> throw IllegalStateException(response.error)
                }
            }
            .map { response ->
                response.result
                    ?: throw IllegalStateException("Response result is null")
            }
            .toSingle()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * The post is chained in flatMap so it is sent only after the server timestamp arrives, and
     * that timestamp is used in both the signature and the request.
     */
    fun postMobileNumber(phone: String, secret: String): Completable =
        backend.getServerTimestamp()
            .flatMap { timestampResponse ->
                val serverTimestamp = timestampResponse.result
                    ?: throw IllegalStateException("Response result is null")
                // Phone, timestamp and secret are joined with no separators, e.g. phone
                // "79001234567", timestamp 1600000000 and secret "s" give
                // "790012345671600000000s", which is then md5-hashed and hex-encoded.
                val stringToHash = "$phone$serverTimestamp$secret"
                val md5Hex = md5(stringToHash).toHex()
                backend.postMobileNumber(phone, serverTimestamp, md5Hex)
            }
            .map { response ->
                when (response.status) {
                    // When messages is null, the exception is created with a null message; on
                    // success ignoreElement drops the body so only completion or error reaches the
                    // caller.
                    HttpURLConnection.HTTP_OK -> response
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Unlike the post calls, this emits the result string from a 200 response and fails when that
     * result is null.
     */
    fun confirmMobileNumber(
        phone: String,
        code: String,
        cityId: Int,
        appsFlyerUID: String,
        notificationsToken: String
    ): Single<String> =
        backend.confirmMobileNumber(
            phone,
            code,
            cityId,
            appsFlyerUID,
            notificationsToken
        )
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response.result
                        ?: throw IllegalStateException("Response result is null")
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Completes on a 200 status and otherwise fails with the server's first message.
     */
    fun postEmail(email: String): Completable =
        backend.postEmail(email)
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * The code is passed through unchanged; success is judged only by the status.
     */
    fun confirmEmail(code: String): Completable =
        backend.confirmEmail(code)
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * All three names go to the backend as given, with no trimming or empty-value check here.
     */
    fun postNames(
        firstName: String,
        lastName: String,
        middleName: String
    ): Completable =
        backend.postNames(
            firstName,
            lastName,
            middleName
        )
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * The backend receives a display name built from both names, e.g. brand "Audi" and model "A4"
     * give "Audi A4", along with the separate brand and model ids.
     */
    fun postAutoDetails(
        brand: AutoData.Brand,
        model: AutoData.Model,
        number: String,
        year: Int,
        color: String
    ): Completable =
        backend.postAutoDetails(
            "${brand.name} ${model.name}",
            brand.id,
            model.id,
            number,
            year,
            color
        )
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Emits the result string of a 200 response; a missing result is an error rather than an empty
     * value.
     */
    fun finishRegistration(): Single<String> =
        backend.finishRegistration()
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response.result
                        ?: throw IllegalStateException("Response result is null")
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    fun getRegistrationData(): Single<RegistrationData> =
        backend.getRegistrationData()
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response.result
                        ?: throw IllegalStateException("Response result is null")
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Popular brands sort first because false orders before true on !isPopular, then by name; e.g.
     * Lada (not popular), Audi (popular), BMW (not popular) become Audi, BMW, Lada.
     */
    fun getAutoBrands(): Single<List<AutoData.Brand>> =
        backend.getAutoBrands()
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response.result
                        ?: throw IllegalStateException("Response result is null")
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .map { brands ->
                brands.sortedWith(compareBy<AutoData.Brand> { !it.isPopular }.thenBy { it.name })
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    /**
     * Models for the given brand id are sorted by the same rule as brands: popular first, then by
     * name.
     */
    fun getAutoModels(brandId: Int): Single<List<AutoData.Model>> =
        backend.getAutoModels(brandId)
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response.result
                        ?: throw IllegalStateException("Response result is null")
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .map { models ->
                models.sortedWith(compareBy<AutoData.Model> { !it.isPopular }.thenBy { it.name })
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
}
