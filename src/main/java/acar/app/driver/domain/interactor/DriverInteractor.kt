/*
 * Forwards two driver calls to Backend, registering a push token and uploading an auto photo file
 * for a request id.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.model.AutoPhotoRequest
import acar.app.driver.domain.network.Backend
import acar.app.driver.domain.network.HttpResponse
import acar.app.driver.domain.scheduler.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Maybe

import java.io.File

import javax.inject.Inject

class DriverInteractor @Inject constructor(
    private val backend: Backend, schedulerProvider: SchedulerProvider) : Interactor(schedulerProvider)
{
    /**
     * Drops the backend's success value and keeps only completion or error, and adds no
     * subscribeOn or observeOn, unlike postAutoPhoto.
     */
    fun sendPushNotificationToken(token: String, appsFlyerUid: String): Completable {
        return backend.sendPushNotificationToken(token, appsFlyerUid)
            .ignoreElement()
    }

    /**
     * Subscribers must also handle the Maybe completing with no response.
     */
    fun postAutoPhoto(requestId: Int, photoFile: File): Maybe<HttpResponse<AutoPhotoRequest>> {
        return backend.postAutoPhoto(requestId, photoFile)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}
