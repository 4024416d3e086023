/*
 * Shows a live camera preview, saves a captured JPEG into app storage and returns its file URI to
 * the calling activity as the result. onCreate checks or requests the camera permission, and
 * startCamera then binds the preview and capture use cases. The capture button runs takePhoto, and
 * its success callback pushes a PreviewFragment onto the back stack. The fragment answers through
 * Callback: "again" pops the preview and deletes the photo, while "done" returns the URI under
 * EXTRA_FILE_URI. The button row is hidden while the back stack has any entry, so capture is
 * offered only when no preview is shown.
 */
package acar.app.driver.feature.camera

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.databinding.ActivityCameraBinding
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

class CameraActivity : BaseActivity(), PreviewFragment.Callback {

    override fun getScreenName(): String {
        return "camera"
    }

    companion object {
        const val EXTRA_FILE_URI = "extra_file_uri"
        private const val PERMISSION_REQUEST_CAMERA = 1000
        private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }

    private lateinit var binding : ActivityCameraBinding
    /**
     * Set by the switch-camera button and cleared by the next startCamera run, so a start after a
     * permission grant keeps the current lens.
     */
    private var changeCameraClicked = false
    /**
     * Null until the provider listener in startCamera builds it; it is rebuilt on every
     * startCamera call.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory : File
    /**
     * Kept so onAgainClicked can delete a rejected capture; it is set before saving starts, so it
     * also holds a file whose save failed.
     */
    private var lastPhotoFile : File? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private lateinit var cameraExecutor: ExecutorService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)

        setContentView(binding.root)

        if (isAllPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this, requiredPermissions, PERMISSION_REQUEST_CAMERA
            )
        }

        binding.btnCapture.setOnClickListener {
            // Taps before the camera is bound are ignored, so the spinner is never shown with no
            // callback left to hide it.
            if (imageCapture == null) return@setOnClickListener
            binding.progressBar.visibility = View.VISIBLE
            takePhoto()
        }

        binding.btnChangeCamera.setOnClickListener {
            changeCameraClicked = true
            startCamera()
        }

        // Setting this after startCamera is fine: the provider listener is dispatched through the
        // main executor, so capture can't begin until onCreate has returned.
        outputDirectory = getOutputDirectory()

        cameraExecutor = Executors.newSingleThreadExecutor()


        updateCaptureButtonVisibility()
        // Keeps the button row in step as preview fragments are pushed or popped.
        supportFragmentManager.addOnBackStackChangedListener { updateCaptureButtonVisibility() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On denial the activity finishes without calling setResult, so the caller gets a
        // cancelled result.
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (isAllPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this,
                    R.string.camera_page_message_no_permission,
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }

    /**
     * The back press pops the preview fragment, and the button row reappears; the next capture
     * writes a new timestamped file.
     */
    override fun onAgainClicked() {
        onBackPressed()
        // deleting last photo file
        lastPhotoFile?.delete()
    }

    override fun onDoneClicked(uri: Uri) {
        val data = Intent()
        data.putExtra(EXTRA_FILE_URI, uri)
        setResult(Activity.RESULT_OK, data)
        finish()
    }


    /**
     * Returns false at the first permission that isn't granted.
     */
    private fun isAllPermissionsGranted(): Boolean {
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    /**
     * Safe to call again and again: every call rebinds from scratch with the current
     * cameraSelector.
     */
    private fun startCamera() {
        val context = this
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            // The switch button is hidden when there is no front lens, and the lens toggles only
            // if a front lens exists and a switch was requested: a click while on the back lens
            // selects the front one, and the next click selects the back one again.
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA).not()) {
                binding.btnChangeCamera.visibility = View.INVISIBLE
            }
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) && changeCameraClicked) {
                cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            }
            changeCameraClicked = false
            // camera preview
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

            // imageCapture
            imageCapture = ImageCapture.Builder().build()

            // unbindAll drops the old preview and capture so the new pair replaces them; binding
            // errors are only logged.
            try {
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Prefers a folder named after the app inside the first external media dir, and falls back to
     * internal filesDir when there is no such dir or the folder couldn't be created.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            val file = File(it, resources.getString(R.string.app_name))
            file.mkdirs()
            file
        }

        return if (mediaDir != null && mediaDir.exists()) {
            mediaDir
        } else {
            filesDir
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // Locale.US keeps the digits ASCII, and the millisecond field makes repeated captures get
        // distinct names.
        val timeStamp = SimpleDateFormat(FILENAME_FORMAT, Locale.US)
            .format(System.currentTimeMillis())
        val photoFile = File(outputDirectory, "$timeStamp.jpg").also {
            this.lastPhotoFile = it
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Runs on the main executor, so views can be touched directly here.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    binding.progressBar.visibility = View.GONE

                    val uri = Uri.fromFile(photoFile)
                    openPreviewPage(uri)
                }

                override fun onError(exc: ImageCaptureException) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@CameraActivity, exc.message, Toast.LENGTH_LONG).show()
                    Timber.e(exc, "FAILED TO SAVE PHOTO")
                }
            }
        )
    }

    private fun openPreviewPage(uri: Uri) {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.frameLayout, PreviewFragment.newInstance(uri))
            .commit()
    }

    /**
     * GONE while any preview fragment is on the back stack.
     */
    private fun updateCaptureButtonVisibility() {
        binding.layoutButtons.visibility =
            if (supportFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
    }

}
