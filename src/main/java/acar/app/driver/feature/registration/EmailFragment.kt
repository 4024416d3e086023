/*
 * Collects an email address during registration. validate reads the field and checks it. A valid
 * address goes to the host through Callback; otherwise an error appears on the input layout. The
 * host is picked up in onAttach, so if the host does not implement Callback, callback stays null
 * and valid addresses are not delivered.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationEmailBinding
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import timber.log.Timber

class EmailFragment: BaseRegistrationFragment() {

    private lateinit var binding: FragmentRegistrationEmailBinding
    private var callback: Callback? = null

    /**
     * An input such as "driver@" fails isValidEmail, so only the incorrect-email message is set
     * and no callback fires.
     */
    override fun validate() {
        val email = binding.editText.text.toString()
        if (isValidEmail(email)) {
            callback?.onEmailReceived(email)
        } else {
            binding.textInputLayout.error =
                getString(R.string.registration_email_page_error_incorrect_email)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Empty text is rejected before the regex runs. Anything else must match the platform's
     * EMAIL_ADDRESS pattern in full, not just contain an address.
     */
    private fun isValidEmail(target: String): Boolean =
        (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches())

    interface Callback {
        fun onEmailReceived(email: String)
    }

    override fun getScreenName() = "registration_email"
}
