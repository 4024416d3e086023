/*
 * Keeps one registration photo per type, saved from either a file or raw bytes, and each call
 * returns a File.
 */
package acar.app.driver.domain.repository

import acar.app.driver.domain.model.registration.RegistrationPhotoType

import io.reactivex.Single

import java.io.File

interface RegistrationPhotoRepository {
    fun savePhoto(photoType: RegistrationPhotoType, fromFile: File): Single<File>
    fun savePhoto(photoType: RegistrationPhotoType, bytes: ByteArray): Single<File>
    fun getPhoto(photoType: RegistrationPhotoType): Single<File>
}
