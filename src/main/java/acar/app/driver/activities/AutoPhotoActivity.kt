/*
 * Takes one car-photo request through three views that share a single visible slot: the request
 * text with its example, the taken photo, and a sending progress. The request comes from the
 * intent extra or from the last sync. The camera result is shrunk on an IO thread and shown, and
 * Send posts it with the id of the request held in request. Every Rx subscription goes into
 * disposables, which onDestroy clears so that late results no longer touch the views. onCreate
 * must set request through showRequest before any button can use it.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityAutoPhotoBinding
import acar.app.driver.databinding.FragmentAutoPhotoResultBinding
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.DriverInteractor
import acar.app.driver.domain.model.AutoPhotoRequest
import acar.app.driver.feature.camera.CameraActivity
import acar.app.driver.feature.registration.util.BitmapUtils
import acar.app.driver.framework.entity.AutoPhotoRequestEntity
import acar.app.driver.framework.entity.toAutoPhotoRequest
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.services.ForegroundService

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.nostra13.universalimageloader.core.ImageLoader

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * The dispatcher's request for a photo of the car: shows what to shoot and an example, takes the
 * photo with CameraActivity, shows it for sending and sends it. The server may answer with the next
 * request; without one the screen closes.
 */
class AutoPhotoActivity : BaseActivity() {

    @Inject
    lateinit var driverInteractor: DriverInteractor

    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var binding: ActivityAutoPhotoBinding
    private lateinit var resultBinding: FragmentAutoPhotoResultBinding
    private lateinit var request: AutoPhotoRequest
    private var photoFile: File? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.appComponent.inject(this)

        // Reopened from the status notification there is no extra; the last sync still holds the
        // request.
        val entity = intent.getSerializableExtra(EXTRA_AUTO_PHOTO_REQUEST) as? AutoPhotoRequestEntity
            ?: AppStateMachine.lastSyncEntity?.autoPhotoRequest
        // With neither an extra nor a request in the last sync there is nothing to show, so the
        // screen closes before inflating its views.
        if (entity == null) {
            finish()
            return
        }

        binding = ActivityAutoPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The result layout is attached inside the main root, so all three state views live in one
        // hierarchy and showState can switch between them.
        resultBinding = FragmentAutoPhotoResultBinding.inflate(layoutInflater, binding.root, true)

        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.btnMakePhoto.setOnClickListener {
            startActivityForResult(Intent(this, CameraActivity::class.java), REQUEST_IMAGE_CAPTURE)
        }
        resultBinding.btnBack.setOnClickListener { showRequest(request) }
        // Send does nothing until a photo is shown, and showRequest clears photoFile, so a photo
        // never outlives its request.
        resultBinding.btnSend.setOnClickListener { photoFile?.let { sendPhoto(it) } }

        showRequest(entity.toAutoPhotoRequest())
    }

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun getScreenName(): String = "auto-photo"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or another request code leaves the current state untouched.
        if (requestCode != REQUEST_IMAGE_CAPTURE || resultCode != Activity.RESULT_OK) {
            return
        }
        // With no intent or no file URI in it, the request stays shown. A URI without a path
        // throws inside the callable below, so the error handler shows it as a toast and the app
        // does not crash.
        val uri = data?.getParcelableExtra<Uri>(CameraActivity.EXTRA_FILE_URI) ?: return
        // Reduced off the main thread, as the registration photos are.
        disposables.add(Observable.fromCallable { BitmapUtils.reduceJpgFileSize(File(uri.path!!)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showPhoto(it) }, {
                Timber.e(it)
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }))
    }

    private fun showRequest(request: AutoPhotoRequest) {
        this.request = request
        // Back from the result view lands here too, so the taken photo is dropped and must be shot
        // again.
        photoFile = null
        binding.tvMessage.text = request.message
        if (request.examplePhotoUrl.isNullOrEmpty()) {
            binding.ivExample.visibility = View.GONE
        } else {
            binding.ivExample.visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(request.examplePhotoUrl, binding.ivExample)
        }
        showState(binding.layoutPhotoContent)
    }

    private fun showPhoto(file: File) {
        photoFile = file
        ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), resultBinding.ivResult)
        showState(resultBinding.root)
    }

    private fun sendPhoto(file: File) {
        binding.progressMessage.setText(R.string.auto_photo_message_sending)
        showState(binding.layoutProgress)
        // The progress state stays until the server answers; an error returns to the taken photo,
        // so Send can be pressed again with the same file.
        disposables.add(driverInteractor.postAutoPhoto(request.id, file)
            .subscribe({ response ->
                // The server asks for one more photo.
                response.result?.let { showRequest(it) } ?: finishSent()
            }, {
                Timber.e(it)
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                showState(resultBinding.root)
            }, {
                // When the stream completes, the screen also closes as sent.
                finishSent()
            }))
    }

    private fun finishSent() {
        Toast.makeText(this, R.string.auto_photo_message_sent, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Shows one of the three states: the request, the taken photo, or the sending progress.
     */
    private fun showState(visible: View) {
        for (view in listOf(binding.layoutPhotoContent, resultBinding.root, binding.layoutProgress)) {
            // Views are compared by identity, so exactly the passed view is shown and the other
            // two are gone; for example, showState(binding.layoutProgress) hides both the request
            // and the photo.
            view.visibility = if (view === visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val CLASS_NAME: String = AutoPhotoActivity::class.java.simpleName

        /**
         * The request from the sync, an AutoPhotoRequestEntity.
         */
        const val EXTRA_AUTO_PHOTO_REQUEST = "extra_auto_photo_request"

        /**
         * Request code matched in onActivityResult to tell the camera's answer apart from other
         * results.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1
    }
}
