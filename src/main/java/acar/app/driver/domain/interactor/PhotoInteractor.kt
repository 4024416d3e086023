/*
 * Stores registration photos locally and uploads them, and reads them back with a backend download
 * as fallback. postPhoto saves and then uploads; getRegistrationPhoto reads the repository and, on
 * IOException, downloads and saves instead.
 */
package acar.app.driver.domain.interactor

import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.domain.network.RegistrationPhotoBackend
import acar.app.driver.domain.repository.RegistrationPhotoRepository
import acar.app.driver.domain.scheduler.SchedulerProvider

import io.reactivex.Single

import java.io.File
import java.io.IOException

import javax.inject.Inject

class PhotoInteractor @Inject constructor(
    private val photoRepository: RegistrationPhotoRepository,
    private val backend: RegistrationPhotoBackend,
    schedulerProvider: SchedulerProvider
) : Interactor(schedulerProvider) {

    fun postPhoto(photoType: RegistrationPhotoType, filePath: String): Single<File> {
        val file = File(filePath)
        // This check runs as soon as postPhoto is called, so a missing file throws before any
        // Single exists instead of arriving as an error.
        if (!file.exists()) {
            throw IOException("File ${file.absolutePath} not found")
        }
        return photoRepository.savePhoto(photoType, file)
            .flatMap { photo ->
                uploadPhoto(photoType, photo)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    fun getRegistrationPhoto(photoType: RegistrationPhotoType): Single<File> {
        return photoRepository.getPhoto(photoType)
            .subscribeOn(schedulerProvider.io())
            .onErrorResumeNext {
                when {
                    it is IOException -> downloadPhoto(photoType)
                    else -> throw IllegalStateException(it)
                }
            }
            .observeOn(schedulerProvider.ui())
    }

    private fun uploadPhoto(photoType: RegistrationPhotoType, file: File): Single<File> {
        // Emits the file it was given once the upload completes, not anything the server returns.
        return backend.postRegistrationPhoto(photoType, file)
            .toSingle { file }
    }

    private fun downloadPhoto(photoType: RegistrationPhotoType): Single<File> {
        return backend.getRegistrationPhoto(photoType)
            .flatMap {
                // Saving the downloaded file means later reads can be served by the repository.
                photoRepository.savePhoto(photoType, it)
            }
    }
}
