/*
 * Sends the pre-registration request for a phone number: it fetches the server timestamp, builds a
 * signature from phone, timestamp and secret hashed with md5, posts both, and returns the whole
 * response on a 200 status, failing otherwise.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.interactor.common.md5
import acar.app.driver.domain.interactor.common.toHex
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.HttpResponse
import acar.app.driver.domain.scheduler.SchedulerProvider
import io.reactivex.Single
import java.net.HttpURLConnection
import javax.inject.Inject

class UserInteractor @Inject constructor(
    private val backend: Backend,
    schedulerProvider: SchedulerProvider
) : Interactor(schedulerProvider) {

    /**
     * subscribeOn sits before flatMap here, so the timestamp request is subscribed on io and
     * preRegistration is subscribed on whichever thread emitted the timestamp.
     */
    fun preRegistration(
        phone: String,
        secret: String
    ): Single<HttpResponse<Unit>> =
        backend.getServerTimestamp()
            .subscribeOn(schedulerProvider.io())
            .flatMap { timestampResponse ->
                val serverTimestamp = timestampResponse.result
                    ?: throw IllegalStateException("Response result is null")
                // The string is joined exactly as in RegistrationInteractor.postMobileNumber, so
                // both requests sign the same way.
                val stringToHash = "$phone${serverTimestamp}$secret"
                val md5Hex = md5(stringToHash).toHex()
                backend.preRegistration(phone, serverTimestamp, md5Hex)
            }
            .map { response ->
                when (response.status) {
                    HttpURLConnection.HTTP_OK -> response
                    else -> throw IllegalStateException(response.messages?.first())
                }
            }
            .observeOn(schedulerProvider.ui())
}
