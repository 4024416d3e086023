/*
 * Shows four photo slots for personal documents (two passport pages, a selfie and an avatar) and
 * reports progress to the hosting context through Callback. Tapping a slot records its
 * RegistrationPhotoType in photoType and calls showPhotoDialog. When the base class delivers a
 * file path from the gallery or camera, onPhotoReceived routes it to that slot's image and
 * progress views and fires the matching callback. Slots listed in the ARG_PHOTOS argument are
 * filled through downloadPhoto when the view is created, and validate succeeds only once all four
 * image views hold a drawable.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationPersonalDocumentsBinding
import acar.app.driver.domain.model.registration.RegistrationPhotoType
import acar.app.driver.feature.registration.ui.BaseRegistrationPhotoFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.appsflyer.AppsFlyerLib
import timber.log.Timber

class PersonalDocumentsFragment : BaseRegistrationPhotoFragment() {

    // UI
    private lateinit var binding: FragmentRegistrationPersonalDocumentsBinding

    // Data
    private var callback: Callback? = null
    /**
     * Set by the four slot click listeners, kept across recreation via the saved state, and read by
     * onPhotoReceived, so a photo must only arrive after a slot was tapped; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var photoType: RegistrationPhotoType

    // --- Methods --------------------------------------------------------------------------------

    override fun onPhotoReceivedFromGallery(filePath: String) {
        // Both the gallery and the camera route end in the same slot dispatch, so the source of a
        // photo makes no difference here.
        onPhotoReceived(filePath)
    }

    override fun onPhotoReceivedFromCamera(filePath: String) {
        onPhotoReceived(filePath)
    }

    /**
     * Completion is judged only by whether each of the four image views currently has a drawable,
     * not by any upload result; with three slots filled, for example, the toast is shown and
     * onPersonalDocumentsReceived is not called.
     */
    override fun validate() {
        if (binding.layoutPassport1.photo.drawable != null
            && binding.layoutPassport2.photo.drawable != null
            && binding.layoutSelfi.photo.drawable != null
            && binding.layoutAvatar.photo.drawable != null) {
            callback?.onPersonalDocumentsReceived()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.registration_auto_documents_message_add_documents,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // --- Integration ----------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // With a safe cast, a host that does not implement Callback leaves callback null, and
            // every callback call in this class then does nothing.
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the slot tapped before recreation so a photo result arriving afterwards still
        // goes to that slot; the name was written from photoType.name, so valueOf gets an existing
        // constant.
        savedInstanceState?.getString(STATE_PHOTO_TYPE)?.let { type ->
            photoType = RegistrationPhotoType.valueOf(type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because photoType stays uninitialized until a slot is tapped, and reading it
        // then would throw.
        if (::photoType.isInitialized) {
            outState.putString(STATE_PHOTO_TYPE, photoType.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The event is logged on every view creation, so coming back to this fragment logs it
        // again.
        AppsFlyerLib.getInstance()
            .logEvent(requireContext(), "reg_photo_person", emptyMap())
        // binding must be assigned before initializeUI, which reads it throughout.
        binding = FragmentRegistrationPersonalDocumentsBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    // --- Initializations ------------------------------------------------------------------------

    private fun initializeUI() {
        // Description
        binding.layoutPassport1.description.setText(getString(R.string.registration_personal_documents_label_passport1))
        binding.layoutPassport2.description.setText(getString(R.string.registration_personal_documents_label_passport2))
        binding.layoutSelfi.description.setText(getString(R.string.registration_personal_documents_label_selfi))
        binding.layoutAvatar.description.setText(getString(R.string.registration_personal_documents_label_avatar))
        // Photo
        binding.layoutPassport1.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.PASSPORT1
            showPhotoDialog()
        }
        binding.layoutPassport2.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.PASSPORT2
            showPhotoDialog()
        }
        binding.layoutSelfi.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.SELFIE
            showPhotoDialog()
        }
        binding.layoutAvatar.layoutPhotoContent.setOnClickListener {
            photoType = RegistrationPhotoType.AVATAR
            showPhotoDialog()
        }
        // Images
        val types = arguments?.getStringArrayList(ARG_PHOTOS)
            ?.map { type -> RegistrationPhotoType.valueOf(type) }
        // Missing arguments or a missing list leave all slots empty; a duplicate type loads the
        // same slot again, and a type outside the four slots maps to null views and is skipped.
        types?.forEach { type ->
            val photo = when(type) {
                RegistrationPhotoType.PASSPORT1 -> binding.layoutPassport1.photo
                RegistrationPhotoType.PASSPORT2 -> binding.layoutPassport2.photo
                RegistrationPhotoType.SELFIE -> binding.layoutSelfi.photo
                RegistrationPhotoType.AVATAR -> binding.layoutAvatar.photo
                else -> null
            }
            val progressbar = when(type) {
                RegistrationPhotoType.PASSPORT1 -> binding.layoutPassport1.progressbar
                RegistrationPhotoType.PASSPORT2 -> binding.layoutPassport2.progressbar
                RegistrationPhotoType.SELFIE -> binding.layoutSelfi.progressbar
                RegistrationPhotoType.AVATAR -> binding.layoutAvatar.progressbar
                else -> null
            }
            if (photo != null && progressbar != null) {
                downloadPhoto(type, photo, progressbar)
            }
        }
    }

    // --- Receive photo --------------------------------------------------------------------------

    private fun onPhotoReceived(filePath: String) {
        // Each branch passes the slot's image and progress views with the file path to uploadPhoto
        // and then notifies the host as soon as that call returns; any other type falls into the
        // empty branch and is ignored.
        when(photoType) {
            RegistrationPhotoType.PASSPORT1 -> {
                val photo = binding.layoutPassport1.photo
                val progressbar = binding.layoutPassport1.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onPassport1Received()
            }
            RegistrationPhotoType.PASSPORT2 -> {
                val photo = binding.layoutPassport2.photo
                val progressbar = binding.layoutPassport2.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onPassport2Received()
            }
            RegistrationPhotoType.SELFIE -> {
                val photo = binding.layoutSelfi.photo
                val progressbar = binding.layoutSelfi.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onSelfieReceived()
            }
            RegistrationPhotoType.AVATAR -> {
                val photo = binding.layoutAvatar.photo
                val progressbar = binding.layoutAvatar.progressbar
                uploadPhoto(photoType, filePath, photo, progressbar)
                callback?.onAvatarReceived()
            }
            else -> {}
        }
    }

    // --- Inner classes --------------------------------------------------------------------------

    companion object {

        /**
         * ARG_PHOTOS holds the preloaded slot types and STATE_PHOTO_TYPE the last tapped slot.
         */
        private const val ARG_PHOTOS = "arg_photos"
        private const val STATE_PHOTO_TYPE = "state_photo_type"

        fun newInstance(photos: ArrayList<RegistrationPhotoType>): PersonalDocumentsFragment {
            val fragment = PersonalDocumentsFragment()
            val args = Bundle()
            // Types are stored by name as a string list, and initializeUI turns them back with
            // valueOf, which throws on a name that is not a constant.
            args.putStringArrayList(ARG_PHOTOS, ArrayList(photos.map { photo -> photo.name }))
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Implemented by the host context: the four per-slot methods fire as photos arrive, and
     * onPersonalDocumentsReceived fires only from a successful validate.
     */
    interface Callback {
        fun onPassport1Received()
        fun onPassport2Received()
        fun onSelfieReceived()
        fun onAvatarReceived()
        fun onPersonalDocumentsReceived()
    }

    // --- Achievements ---------------------------------------------------------------------------

    override fun getScreenName(): String {
        // Fixed name handed to the base class for this screen.
        return "registration_personal_documents"
    }

}
