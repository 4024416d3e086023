/*
 * Copies an image from a content Uri into a downsampled, upright JPEG in the app's external
 * "images" directory, shrinks an existing JPEG in place, and writes a given bitmap to a path off
 * the main thread. saveJpg and reduceJpgFileSize both read only the image bounds first, pick a
 * power-of-two sample size from them, then decode at that size. Each then looks up a rotation in
 * degrees and, for a positive angle, writes the rotated bitmap over the file. EXIF gives the
 * angle, with -1 meaning unknown; saveJpg then falls back to the media store, while
 * reduceJpgFileSize leaves the image unrotated. The object keeps no state between calls.
 */
package acar.app.driver.feature.registration.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore

import androidx.exifinterface.media.ExifInterface

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    /**
     * Throws IOException for a null uri or when the image cannot be decoded; otherwise returns the
     * temporary file holding the downsampled JPEG, rotated when a positive angle was found.
     */
    fun saveJpg(context: Context, uri: Uri?): File {
        if (uri == null) {
            throw IOException("Uri parameter is null")
        }

        val options =
            BitmapFactory.Options().apply {
                inSampleSize = calculateSampleSize(context, uri)
            }

        val imageFile = createTemporaryJpgFile(context)

        // Decodes at the computed sample size, so a 4000x3000 photo arrives at about 125x93
        // pixels.
        return (context.contentResolver.openInputStream(uri) as FileInputStream).use { input ->
            val bitmap = BitmapFactory.decodeStream(input, null, options)

            FileOutputStream(imageFile).use { output ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
            }

            // Fall back to the media store when the source has no usable EXIF orientation
            var orientation = getExifOrientation(context, uri)
            // -1 covers a missing stream as well as any EXIF value other than the four mapped
            // ones, such as undefined or flipped.
            if (orientation == -1) {
                orientation = getOrientationFromMediaStore(
                    context,
                    uri,
                )
            }

            // Zero means already upright; a positive angle overwrites the unrotated JPEG written
            // just above.
            if (orientation > 0 && bitmap != null) {
                val rotatedBitmap = rotateImage(bitmap, orientation)
                FileOutputStream(imageFile).use { output ->
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
            }

            if (bitmap != null) {
                imageFile
            } else {
                throw IOException("Bitmap ${uri.path} could not be saved")
            }
        }
    }

    /**
     * Overwrites the file with a downsampled version rotated by its EXIF angle; if decoding fails
     * the file is left as it was.
     */
    fun reduceJpgFileSize(file: File): File {
        val options = BitmapFactory.Options().apply {
            inSampleSize = calculateSampleSize(file)
        }

        FileInputStream(file).use { input ->
            val bitmap = BitmapFactory.decodeStream(input, null, options)

            if (bitmap != null) {
                val orientation = getExifOrientation(file)
                val rotatedBitmap = if (orientation > 0) {
                    rotateImage(bitmap, orientation)
                } else {
                    bitmap
                }

                if (file.delete() && file.createNewFile()) {
                    FileOutputStream(file).use { out ->
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                }
            }
        }

        return file
    }

    /**
     * Only builds the path; nothing exists on disk until an output stream opens it.
     */
    fun createTemporaryJpgFile(context: Context): File {
        val imageFileName = "IMG_${System.currentTimeMillis()}.jpg"
        return File(context.getExternalFilesDir("images"), imageFileName)
    }

    /**
     * Compression runs on the io scheduler, and the file or the IllegalStateException is delivered
     * on the main thread once subscribed.
     */
    fun saveBitmap(bitmap: Bitmap, filePath: String?): Observable<File> {
        return Observable.fromCallable {
            val fileOutputStream = FileOutputStream(filePath)
            val result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
            if (result) {
                File(filePath)
            } else {
                throw IllegalStateException("Bitmap not saved correctly")
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun rotateImage(bitmap: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    private fun calculateSampleSize(context: Context, uri: Uri): Int {
        val options = BitmapFactory.Options().apply {
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            inJustDecodeBounds = true
            inSampleSize = 6
        }

        (context.contentResolver.openInputStream(uri) as FileInputStream).use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }

        // Trace for 4000x3000: the size doubles 1, 2, 4, 8, 16, 32, then stops because 3000/32/2 =
        // 46 < 75, so it returns 32. A failed bounds decode leaves a width of -1, which returns 1.
        var sampleSize = 1

        // Halve the size while both dimensions stay at or above the minimum
        while (options.outWidth / sampleSize / 2 >= MIN_WIDTH &&
            options.outHeight / sampleSize / 2 >= MIN_HEIGHT
        ) {
            sampleSize *= 2
        }

        return sampleSize
    }

    private fun calculateSampleSize(file: File): Int {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inSampleSize = 6
        }

        FileInputStream(file).use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }

        // The same doubling as the Uri overload, with the bounds read from the file.
        var sampleSize = 1

        // Halve the size while both dimensions stay at or above the minimum
        while (options.outWidth / sampleSize / 2 >= MIN_WIDTH &&
            options.outHeight / sampleSize / 2 >= MIN_HEIGHT
        ) {
            sampleSize *= 2
        }

        return sampleSize
    }

    private fun getOrientationFromMediaStore(context: Context, photoUri: Uri): Int =
        context.contentResolver.query(
            photoUri,
            arrayOf(MediaStore.Images.Media.ORIENTATION),
            null,
            null,
            null,
        ).run {
            // A missing cursor, or any row count other than one, yields -1, like an unknown EXIF
            // tag.
            this ?: return -1

            if (this.count != 1) {
                close()
                return -1
            }

            moveToFirst()
            // Reads the ORIENTATION column of the single row and closes the cursor before
            // returning.
            return this.getInt(0).also { close() }
        }

    private fun getExifOrientation(file: File): Int = getExifOrientation(ExifInterface(file.absolutePath))

    private fun getExifOrientation(context: Context, uri: Uri): Int =
        context.contentResolver.openInputStream(uri)?.use { getExifOrientation(ExifInterface(it)) } ?: -1

    private fun getExifOrientation(exif: ExifInterface): Int =
        exif
            .getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED,
            ).let { orientation ->
                when (orientation) {
                    // NORMAL maps to 0, so saveJpg neither rotates nor falls back to the media
                    // store.
                    ExifInterface.ORIENTATION_NORMAL -> 0
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> -1
                }
            }

    /**
     * The smallest edge calculateSampleSize lets a decode shrink to; the height uses the same
     * bound.
     */
    private const val MIN_WIDTH = 75
    private const val MIN_HEIGHT = MIN_WIDTH
}
