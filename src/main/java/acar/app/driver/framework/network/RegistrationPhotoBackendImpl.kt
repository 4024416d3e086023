/*
 * Implements the registration photo backend on top of the Retrofit service. A download sends the
 * type's value as the photo id and yields the body bytes, failing when the server's response was
 * not successful. An upload turns the type into the server's photo id, gets the MIME type through
 * the app's FileProvider and content resolver, and sends the file as a multipart part named photo.
 */
package acar.app.driver.framework.network

import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.domain.network.RegistrationPhotoBackend

import android.content.Context

import androidx.core.content.FileProvider

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RegistrationPhotoBackendImpl
@Inject constructor(
    private val context: Context,
    private val service: FileProcessingRetrofitService
) : RegistrationPhotoBackend {

    // error() throws IllegalStateException inside map, so a failed download reaches subscribers as
    // an onError signal.
    override fun getRegistrationPhoto(photoType: RegistrationPhotoType): Single<ByteArray> {
        return service.getRegistrationPhoto(photoType.value)
            .map { response ->
                // The client turns every status into 200, so the server's own status is read from
                // the network response.
                if (response.raw().networkResponse()?.isSuccessful == true) {
                    response.body()?.bytes()
                } else
                    error("File type $photoType could not be downloaded")
            }
    }

    override fun postRegistrationPhoto(photoType: RegistrationPhotoType, file: File): Completable {
        // Maps each listed type to its upload id; any other type falls through to an empty id.
        val photoIdString = when (photoType) {
            RegistrationPhotoType.AVATAR -> "avatar"
            RegistrationPhotoType.SELFIE -> "selfy"
            RegistrationPhotoType.DRIVER_LICENSE_FRONT -> "driver_license1"
            RegistrationPhotoType.DRIVER_LICENSE_BACK -> "driver_license2"
            RegistrationPhotoType.PASSPORT1 -> "passport1"
            RegistrationPhotoType.PASSPORT2 -> "passport2"
            RegistrationPhotoType.CERTIFICATE_FRONT -> "spts1"
            RegistrationPhotoType.CERTIFICATE_BACK -> "spts2"
            else -> ""
        }

        // The authority is the package name, so the file must lie under a path the app's
        // FileProvider exposes, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        val mimeType = context.contentResolver?.getType(uri)
        val fileBody = RequestBody.create(MediaType.parse(mimeType), file)
        return service.postRegistrationPhoto(
            photoIdString,
            MultipartBody.Part.createFormData("photo", file.name, fileBody)
        )
    }

}
