/*
 * Shows a captured photo given by a URI argument and passes the user's choice to accept or retake
 * it to the host through Callback. newInstance stores the URI in the arguments bundle. onAttach
 * takes the host as Callback if it implements it, and onCreateView loads the image with Glide and
 * wires the two buttons.
 */
package acar.app.driver.feature.camera

import acar.app.driver.databinding.FragmentCameraPreviewBinding
import acar.app.driver.fragments.BaseFragment
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import timber.log.Timber

class PreviewFragment : BaseFragment() {

    companion object {
        private const val ARG_PHOTO_URI = "arg_photo_uri"
        fun newInstance(path: Uri): PreviewFragment {
            return PreviewFragment().also {
                val args = Bundle()
                args.putParcelable(ARG_PHOTO_URI, path)
                it.arguments = args
            }
        }
    }

    interface Callback {
        fun onAgainClicked()
        fun onDoneClicked(uri: Uri)
    }

    private var callback: Callback? = null

    private lateinit var binding : FragmentCameraPreviewBinding

    override fun getScreenName(): String {
        return "camera_preview"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // as? yields null instead of throwing, so a host that doesn't implement Callback just
            // makes the buttons do nothing.
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCameraPreviewBinding.inflate(inflater, container, false)

        // With no URI argument nothing is loaded and Done gets no listener, though Again still
        // works.
        val uri : Uri? = arguments?.getParcelable(ARG_PHOTO_URI)
        uri?.let {
            Glide.with(requireContext())
                .load(it)
                .into(binding.preview)

            binding.btnDone.setOnClickListener {
                callback?.onDoneClicked(uri)
            }
        }

        binding.btnAgain.setOnClickListener {
            callback?.onAgainClicked()
        }

        return binding.root
    }

}
