/*
 * Uploads a registration photo of a given type as a Completable and downloads one as raw bytes.
 */
package acar.app.driver.domain.network

import acar.app.driver.domain.model.registration.RegistrationPhotoType

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

interface RegistrationPhotoBackend {
    fun postRegistrationPhoto(photoType: RegistrationPhotoType, file: File): Completable
    fun getRegistrationPhoto(photoType: RegistrationPhotoType): Single<ByteArray>
}
