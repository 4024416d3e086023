/*
 * Collects a person's last, first and middle name as one step of registration. A host creates it
 * through newInstance, which stores prefilled names in the arguments; initializeUI copies them
 * into the three inputs each time the view is built. A watcher on each input clears that field's
 * error once it holds text, and validate either flags the first empty field or passes all three
 * names to the attached Callback. Subscriptions share one CompositeDisposable that is cleared when
 * the view is destroyed.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationNameBinding
import acar.app.driver.extension.hideKeyboard
import acar.app.driver.extension.showKeyboardDelayed
import acar.app.driver.feature.common.RxTextWatcher
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsflyer.AppsFlyerLib
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class NameFragment : BaseRegistrationFragment() {

    private lateinit var binding: FragmentRegistrationNameBinding
    /**
     * Stays null when the context this fragment attaches to does not implement Callback, in which
     * case a valid form is silently not reported.
     */
    private var callback: Callback? = null
    private val disposables = CompositeDisposable()

    interface Callback {
        fun onNameReceived(firstName: String, lastName: String, middleName: String)
    }

    /**
     * Checks run in the order last, first, middle and stop at the first empty field, so at most
     * one error appears per call; for example, with last name filled and first name empty, only
     * the first-name field is flagged.
     */
    override fun validate() {
        val firstName = binding.editFirstName.text.toString()
        val lastName = binding.editLastName.text.toString()
        val secondName = binding.editSecondName.text.toString()
        if (lastName.isEmpty()) {
            binding.tilLastName.error = getString(R.string.registration_name_page_error_field_empty)
            return
        }
        if (firstName.isEmpty()) {
            binding.tilFirstName.error = getString(R.string.registration_name_page_error_field_empty)
            return
        }
        if (secondName.isEmpty()) {
            binding.tilSecondName.error = getString(R.string.registration_name_page_error_field_empty)
            return
        }
        binding.editSecondName.hideKeyboard()
        callback?.onNameReceived(firstName, lastName, secondName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast yields null instead of throwing when the context does not implement
            // Callback.
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logs the event each time a view is created, including recreation after returning to this
        // fragment.
        AppsFlyerLib.getInstance().logEvent(requireContext(), "reg_name", mapOf())
        binding = FragmentRegistrationNameBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        binding.editFirstName.setText(arguments?.getString(ARG_FIRST_NAME))
        binding.editLastName.setText(arguments?.getString(ARG_LAST_NAME))
        binding.editSecondName.setText(arguments?.getString(ARG_MIDDLE_NAME))

        disposables.add(
            RxTextWatcher.from(binding.editFirstName).subscribe { s ->
                if (s.isNotEmpty()) {
                    binding.tilFirstName.error = ""
                }
            }
        )

        disposables.add(
            RxTextWatcher.from(binding.editLastName).subscribe { s ->
                if (s.isNotEmpty()) {
                    binding.tilLastName.error = ""
                }
            }
        )

        disposables.add(
            RxTextWatcher.from(binding.editSecondName).subscribe { s ->
                if (s.isNotEmpty()) {
                    binding.tilSecondName.error = ""
                }
            }
        )


        // Focuses the last name field, which matches the first field that validate checks.
        binding.editLastName.showKeyboardDelayed()
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so the watchers release the old binding; initializeUI
        // adds new ones when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun getScreenName(): String = "registration_name"

    companion object {

        private const val ARG_FIRST_NAME = "arg_first_name"
        private const val ARG_LAST_NAME = "arg_last_name"
        private const val ARG_MIDDLE_NAME = "arg_middle_name"

        /**
         * The three names are stored under the keys that initializeUI reads back.
         */
        fun newInstance(firstName: String, lastName: String, middleName: String): NameFragment {

            val fragment = NameFragment()
            Timber.d("CREATE FRAGMENT: $firstName, $lastName, $middleName")

            val bundle = Bundle().apply {
                putString(ARG_FIRST_NAME, firstName)
                putString(ARG_LAST_NAME, lastName)
                putString(ARG_MIDDLE_NAME, middleName)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
