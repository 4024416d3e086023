/*
 * Registration step that collects a phone number, prefilled from the fragment arguments. It
 * requires the agreement checkbox to be ticked before passing the number to the host through
 * Callback. The checkbox label carries a clickable link that opens LegacyActivity. A text watcher
 * clears the input error once the field has text again, and its subscription lives in a
 * CompositeDisposable cleared in onDestroyView.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.activities.LegacyActivity
import acar.app.driver.databinding.FragmentRegistrationMobileBinding
import acar.app.driver.extension.hideKeyboard
import acar.app.driver.extension.showKeyboard
import acar.app.driver.feature.common.RxTextWatcher
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class MobileFragment : BaseRegistrationFragment() {

    private lateinit var binding: FragmentRegistrationMobileBinding
    private var callback: Callback? = null
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    /**
     * Checks run in order: length first, then the checkbox. For example, 9 characters is below
     * MAX_PHONE_INPUT (10) and sets the phone error. With 10 or more characters and the box
     * unchecked, a short toast is shown instead. Only when both checks pass is the keyboard hidden
     * and the number delivered.
     */
    override fun validate() {
        val phone = binding.editText.text.toString()
        if (phone.length < MAX_PHONE_INPUT) {
            binding.textInputLayout.error =
                getString(R.string.registration_mobile_page_error_incorrect_phone)
        } else {
            if (!binding.chbAgreement.isChecked) {
                Toast.makeText(
                    requireContext(),
                    R.string.registration_mobile_page_error_need_confirmation,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                binding.editText.hideKeyboard()
                callback?.onMobileNumberReceived(phone)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppsFlyerLib.getInstance().logEvent(requireContext(), "reg_phone", mapOf())
        binding = FragmentRegistrationMobileBinding.inflate(inflater, container, false)
        // Null when newInstance got no phone, in which case setText leaves the field empty.
        val phone = arguments?.getString(ARG_MOBILE_PHONE)
        binding.editText.setText(phone)
        binding.editText.showKeyboard()
        disposables.add(
            RxTextWatcher.from(binding.editText).subscribe {
                // Only clears the error; emptying the field does not restore it, which happens on
                // the next validate.
                if (it.isNotEmpty()) binding.textInputLayout.error = null
            }
        )

        val clickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                // Drops input events still queued for the view before starting LegacyActivity.
                view.cancelPendingInputEvents()
                startActivity(Intent(requireContext(), LegacyActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // Forces an underline and the light blue link colour on top of the default link
                // styling.
                ds.linkColor = ContextCompat.getColor(requireContext(), R.color.light_blue_500)
            }
        }

        val str = getString(R.string.registration_city_page_checkbox_text_agreement)
        val sb = SpannableString(str)
        // Characters from index 22 up to but not including index 32 become the link. The string
        // must be at least 32 characters long, or setSpan throws.
        sb.setSpan(clickableSpan, 22, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.chbAgreement.text = sb
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        binding.chbAgreement.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    interface Callback {
        fun onMobileNumberReceived(phone: String)
    }

    override fun getScreenName() = "registration_mobile"

    companion object {

        private const val ARG_CITY_ID = "arg_city_id"
        private const val ARG_AGREEMENT_URL = "arg_agreement_url"
        const val ARG_MOBILE_PHONE = "arg_mobile_phone"

        private const val MAX_PHONE_INPUT = 10

        /**
         * ARG_MOBILE_PHONE is read back in onCreateView to prefill the field. The city id and
         * agreement URL are stored in the same bundle.
         */
        fun newInstance(cityId: Int, phone: String? = null, agreementUrl: String? = null): MobileFragment {
            return MobileFragment()
                .apply {
                    this.arguments = Bundle().apply {
                        putInt(ARG_CITY_ID, cityId)
                        putString(ARG_MOBILE_PHONE, phone)
                        putString(ARG_AGREEMENT_URL, agreementUrl)
                    }
                }
        }
    }
}
