/*
 * Registration screen with four photo slots: the front and back of a driver license and of a
 * certificate. Tapping a slot records its RegistrationPhotoType and opens the base class photo
 * dialog. A camera or gallery result then comes back as a file path, is routed to that slot's
 * ImageView and ProgressBar through uploadPhoto, and the host is told through Callback. Slots
 * listed in the arguments are filled through downloadPhoto when the view is built. validate
 * reports completion only once all four slots show an image.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationAutoDocumentsBinding
import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.feature.registration.ui.BaseRegistrationPhotoFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AutoDocumentsFragment : BaseRegistrationPhotoFragment() {
    /**
     * Set by the slot click listeners and kept across recreation through the saved instance state;
     * onPhotoReceived reads it, so a slot must have been tapped before a photo arrives.
     */
    private lateinit var photoType: RegistrationPhotoType
    /**
     * Holds the hosting Context cast to Callback; if the host does not implement it this stays
     * null and every notification below is skipped.
     */
    private var callback: Callback? = null
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onCreateView; validate and onPhotoReceived read it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: FragmentRegistrationAutoDocumentsBinding

    /**
     * Gallery and camera results go to the same handler, so both sources fill the slot chosen by
     * the last tap in the same way.
     */
    override fun onPhotoReceivedFromGallery(filePath: String) {
        onPhotoReceived(filePath)
    }

    override fun onPhotoReceivedFromCamera(filePath: String) {
        onPhotoReceived(filePath)
    }

    /**
     * Completion is judged only by whether each ImageView currently has a drawable; if any of the
     * four is null, a long toast is shown and onAutoDocumentsReceived is not called.
     */
    override fun validate() {
        if (binding.layoutDriverLicenseFront.photo.drawable != null &&
            binding.layoutDriverLicenseBack.photo.drawable != null &&
            binding.layoutCertificateFront.photo.drawable != null &&
            binding.layoutCertificateBack.photo.drawable != null
        ) {
            callback?.onAutoDocumentsReceived()
        } else {
            Toast.makeText(requireContext(), R.string.registration_auto_documents_message_add_documents, Toast.LENGTH_LONG).show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast yields null for a host that does not implement Callback.
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logs the analytics event every time the view is created, including after recreation.
        AppsFlyerLib.getInstance().logEvent(requireContext(), "reg_photo_docs", emptyMap())
        // Restores the pending slot before any photo result can arrive; the stored string comes
        // from photoType.name, so valueOf gets a matching constant.
        savedInstanceState?.getString(STATE_PHOTO_TYPE)?.let { photoType = RegistrationPhotoType.valueOf(it) }
        binding = FragmentRegistrationAutoDocumentsBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because photoType is lateinit and is unset until a slot is tapped;
        // reading it unset would throw UninitializedPropertyAccessException.
        if (::photoType.isInitialized) outState.putString(STATE_PHOTO_TYPE, photoType.name)
    }

    override fun getScreenName() = "registration_auto_documents"

    private fun initializeUI() {
        binding.layoutDriverLicenseFront.description.text = getString(R.string.registration_auto_documents_label_doc1_front)
        binding.layoutDriverLicenseBack.description.text = getString(R.string.registration_auto_documents_label_doc1_back)
        binding.layoutCertificateFront.description.text = getString(R.string.registration_auto_documents_label_doc2_front)
        binding.layoutCertificateBack.description.text = getString(R.string.registration_auto_documents_label_doc2_back)

        // Each listener sets photoType before showPhotoDialog, so the result that follows is
        // routed to this slot and not to the one tapped earlier.
        binding.layoutDriverLicenseFront.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.DRIVER_LICENSE_FRONT
            showPhotoDialog()
        }
        binding.layoutDriverLicenseBack.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.DRIVER_LICENSE_BACK
            showPhotoDialog()
        }
        binding.layoutCertificateFront.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.CERTIFICATE_FRONT
            showPhotoDialog()
        }
        binding.layoutCertificateBack.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.CERTIFICATE_BACK
            showPhotoDialog()
        }
        // The arguments hold enum names, which are parsed back with valueOf; for example
        // ["CERTIFICATE_BACK"] leads to downloadPhoto(CERTIFICATE_BACK, certificate back photo,
        // its progress bar). Types outside these four slots map to null views and are skipped.
        arguments?.getStringArrayList(ARG_PHOTOS)?.map { RegistrationPhotoType.valueOf(it) }?.forEach { type ->
            val photo: ImageView?
            val progressbar: ProgressBar?
            when (type) {
                RegistrationPhotoType.DRIVER_LICENSE_FRONT -> {
                    photo = binding.layoutDriverLicenseFront.photo
                    progressbar = binding.layoutDriverLicenseFront.progressbar
                }
                RegistrationPhotoType.DRIVER_LICENSE_BACK -> {
                    photo = binding.layoutDriverLicenseBack.photo
                    progressbar = binding.layoutDriverLicenseBack.progressbar
                }
                RegistrationPhotoType.CERTIFICATE_FRONT -> {
                    photo = binding.layoutCertificateFront.photo
                    progressbar = binding.layoutCertificateFront.progressbar
                }
                RegistrationPhotoType.CERTIFICATE_BACK -> {
                    photo = binding.layoutCertificateBack.photo
                    progressbar = binding.layoutCertificateBack.progressbar
                }
                else -> {
                    photo = null
                    progressbar = null
                }
            }
            if (photo != null && progressbar != null) downloadPhoto(type, photo, progressbar)
        }
    }

    /**
     * Reads photoType, which throws if no slot was tapped and none was restored. Each matching
     * case calls uploadPhoto and then, right after it returns, the per-slot callback. Any other
     * type does nothing.
     */
    private fun onPhotoReceived(filePath: String) {
        val photo: ImageView
        val progressbar: ProgressBar
        when (photoType) {
            RegistrationPhotoType.DRIVER_LICENSE_FRONT -> {
                photo = binding.layoutDriverLicenseFront.photo
                progressbar = binding.layoutDriverLicenseFront.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onDriverLicense1Received()
            }
            RegistrationPhotoType.DRIVER_LICENSE_BACK -> {
                photo = binding.layoutDriverLicenseBack.photo
                progressbar = binding.layoutDriverLicenseBack.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onDriverLicense2Received()
            }
            RegistrationPhotoType.CERTIFICATE_FRONT -> {
                photo = binding.layoutCertificateFront.photo
                progressbar = binding.layoutCertificateFront.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onCertificate1Received()
            }
            RegistrationPhotoType.CERTIFICATE_BACK -> {
                photo = binding.layoutCertificateBack.photo
                progressbar = binding.layoutCertificateBack.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onCertificate2Received()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Implemented by the host Context. The four per-slot methods fire as each photo is received,
     * and onAutoDocumentsReceived fires from validate when all slots show an image.
     */
    interface Callback {
        fun onDriverLicense1Received()
        fun onDriverLicense2Received()
        fun onCertificate1Received()
        fun onCertificate2Received()
        fun onAutoDocumentsReceived()
    }

    companion object {
        private const val ARG_PHOTOS = "arg_photos"
        private const val STATE_PHOTO_TYPE = "state_photo_type"

        /**
         * Stores the types as a list of enum names; for example [DRIVER_LICENSE_FRONT] becomes
         * ["DRIVER_LICENSE_FRONT"], which initializeUI parses back with valueOf.
         */
        fun newInstance(photos: ArrayList<RegistrationPhotoType>): AutoDocumentsFragment {
            return AutoDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_PHOTOS, ArrayList(photos.map { it.name }))
                }
            }
        }
    }
}
