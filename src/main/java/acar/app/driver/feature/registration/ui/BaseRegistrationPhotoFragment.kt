/*
 * Shared base for registration screens that take a photo, pick one from the gallery, upload it and
 * show it. showPhotoDialog starts the flow. The camera path first checks camera permission,
 * resumes from onRequestPermissionsResult once it is granted, and opens CameraActivity; the
 * gallery path uses the system picker. Both results arrive in onActivityResult, where the file is
 * shrunk on an io thread and passed on the main thread to the subclass hooks
 * onPhotoReceivedFromCamera or onPhotoReceivedFromGallery. Subclasses then call uploadPhoto or
 * downloadPhoto, which toggle a progress bar and load the file into an ImageView; all
 * subscriptions share one CompositeDisposable.
 */
package acar.app.driver.feature.registration.ui

import acar.app.driver.R
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.PhotoInteractor
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.feature.camera.CameraActivity
import acar.app.driver.feature.registration.util.BitmapUtils
import acar.app.driver.framework.network.RegistrationPhotoBackendImpl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * Request codes that route results in onActivityResult and onRequestPermissionsResult; they must
 * stay distinct so each result reaches the right branch.
 */
private const val REQUEST_IMAGE_CAPTURE = 10
private const val REQUEST_PERMISSION_CAMERA = 30
private const val REQUEST_GET_FROM_GALLERY = 20

abstract class BaseRegistrationPhotoFragment : BaseRegistrationFragment() {
    @Inject
    lateinit var downloaderBackend : RegistrationPhotoBackendImpl

    @Inject
    lateinit var photoInteractor: PhotoInteractor

    @Inject
    lateinit var registrationInteractor: RegistrationInteractor

    /**
     * Holds every subscription started here, so onDestroyView can drop them all together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; they are lateinit, so they must not be read before onCreate
        // has run.
        Injector.appComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored; only RESULT_OK reaches the per-request branches.
        if ( resultCode == Activity.RESULT_OK ) when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                // The camera screen returns the saved file's location under this extra key; if it
                // is absent, nothing happens.
                val uri = data?.getParcelableExtra<Uri>("extra_file_uri")
                if ( uri != null ) {
                    // Creating the File and shrinking the JPEG run on the io scheduler; the hook
                    // and the error dialog run on the main thread because they touch views.
                    disposables.add(Observable.fromCallable { File(uri.path) }
                        .map { BitmapUtils.reduceJpgFileSize(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onPhotoReceivedFromCamera(it.absolutePath) },
                            {
                                Timber.e(it)
                                onError(it)
                            }))
                }
            }
            REQUEST_GET_FROM_GALLERY -> {
                if ( data != null ) {
                    val pictureUri = data.data
                    // The gallery returns a content Uri, so it is first copied into a JPEG file by
                    // saveJpg and then reduced the same way as in the camera branch.
                    disposables.add(Observable.fromCallable { BitmapUtils.saveJpg(requireContext(), pictureUri) }
                        .map { BitmapUtils.reduceJpgFileSize(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onPhotoReceivedFromGallery(it.absolutePath) },
                            {
                                Timber.e(it)
                                onError(it)
                            }))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when ( requestCode ) {
            REQUEST_PERMISSION_CAMERA -> {
                // Only the first result is checked because only CAMERA is requested; on a grant
                // the capture flow restarts, and on a denial nothing happens.
                if ( grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ) dispatchTakePictureIntent()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear(), unlike dispose(), leaves the container usable, so subscriptions added after the
        // view is recreated are still tracked.
        disposables.clear()
    }

    /**
     * Posts the file for the given photo type; the progress bar shows from subscription until
     * success or failure, and the File emitted on success is displayed in imageView.
     */
    protected fun uploadPhoto(photoType: RegistrationPhotoType, filePath: String, imageView: ImageView, progress: ProgressBar) {
        disposables.add(photoInteractor.postPhoto(photoType, filePath)
            .doOnSubscribe { progress.visibility = View.VISIBLE }
            .subscribe(
                {
                    progress.visibility = View.GONE
                    showPhoto(it, imageView)
                },
                {
                    progress.visibility = View.GONE
                    Timber.e(it)
                    // Upload failures show a short toast with the throwable's message, not the
                    // dialog used for capture failures.
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            ))
    }

    /**
     * Fetches the stored photo of this type and shows it the same way uploadPhoto does, but
     * reports failures with a long toast.
     */
    protected fun downloadPhoto(photoType: RegistrationPhotoType, imageView: ImageView, progress: ProgressBar) {
        disposables.add(photoInteractor.getRegistrationPhoto(photoType)
            .doOnSubscribe { progress.visibility = View.VISIBLE }
            .subscribe(
                {
                    progress.visibility = View.GONE
                    showPhoto(it, imageView)
                },
                {
                    progress.visibility = View.GONE
                    Timber.e(it)
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                }
            ))
    }

    /**
     * Hooks that receive the absolute path of the reduced JPEG on the main thread; subclasses
     * decide what to do with it, for example pass it to uploadPhoto.
     */
    abstract fun onPhotoReceivedFromCamera(filePath: String)

    abstract fun onPhotoReceivedFromGallery(filePath: String)

    private fun showPhoto(file: File, view: ImageView) {
        // Memory and disk caching are both off, so a file rewritten at the same path is read again
        // rather than served from cache; error and fallback are set to no drawable.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(null as Drawable?)
            .fallback(null as Drawable?)

        Glide.with(requireContext())
            .load(file)
            .apply(options)
            .into(view)
    }

    private fun pickImageFromGallery() {
        // Picks an existing image from external media; the chosen item comes back under
        // REQUEST_GET_FROM_GALLERY.
        val pickPhoto = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        startActivityForResult(pickPhoto, REQUEST_GET_FROM_GALLERY)
    }

    protected fun showPhotoDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.registration_auto_documents_dialog_title)
            .setItems(R.array.dialog_add_photo_items) { _, which ->
                when ( which ) {
                    0 -> dispatchTakePictureIntent()
                    1 -> pickImageFromGallery()
                }
            }
            .show()
    }

    private fun dispatchTakePictureIntent() {
        // Without camera permission, this only asks for it; onRequestPermissionsResult calls this
        // method again after a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
            return
        }

        val intent = Intent(requireContext(), CameraActivity::class.java)
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    private fun onError(error: Throwable) {
        // context is null once the fragment is detached, and in that case no dialog is shown.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.dialog_title_error)
                .setMessage(error.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show()
        }
    }
}
