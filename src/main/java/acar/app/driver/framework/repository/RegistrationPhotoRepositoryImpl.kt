/*
 * Keeps registration photos as JPEG files in the app's external images directory, one file per
 * photo type, and exposes reads and writes as RxJava Singles. Every method resolves its path
 * through getFileByPhotoType, so saving a type replaces that type's earlier file and getPhoto
 * later finds it there.
 */
package acar.app.driver.framework.repository

import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.domain.repository.RegistrationPhotoRepository
import android.content.Context
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class RegistrationPhotoRepositoryImpl @Inject constructor(private val context: Context) :
    RegistrationPhotoRepository {

    override fun getPhoto(photoType: RegistrationPhotoType): Single<File> = Single.create {
        val file = getFileByPhotoType(photoType)
        if (file.exists()) it.onSuccess(file)
        else it.onError(IOException("File ${file.absolutePath} not found"))
    }

    override fun savePhoto(photoType: RegistrationPhotoType, bytes: ByteArray): Single<File> {
        // The target path is resolved as soon as this method is called, while deleting and writing
        // happen only on subscription.
        val file = getFileByPhotoType(photoType)
        return Single.create<File> {
            try {
                if (file.exists()) file.delete()
                FileOutputStream(file).use { fos -> fos.write(bytes) }
                it.onSuccess(file)
            } catch (e: IOException) {
                it.onError(e)
            }
        }
    }

    override fun savePhoto(photoType: RegistrationPhotoType, fromFile: File): Single<File> =
        Single.create<File> {
            val file = getFileByPhotoType(photoType)
            // The old file is removed first because copyTo without overwrite fails when the target
            // already exists.
            if (file.exists()) file.delete()
            try {
                fromFile.copyTo(file)
                // The source is deleted only after copyTo succeeds; if the copy throws, the source
                // file stays and the error is emitted.
                fromFile.delete()
                it.onSuccess(file)
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    private fun getFileByPhotoType(photoType: RegistrationPhotoType): File {
        // For example, a type whose value is "front" maps to images/front.jpeg under the app's
        // external files directory.
        val name = "${photoType.value}.jpeg"
        val path = context.getExternalFilesDir("images")
        return File(path, name)
    }
}
