/*
 * Asks for a confirmation code sent by SMS or email and hands the trimmed code to the host through
 * Callback. newInstance stores the channel, an info string resource and the target in the fragment
 * arguments, and the getters read them back on each access. onAttach injects the interactor and
 * takes the host as the callback. onCreateView fills the info text, wires the send-again link and
 * clears the field error once text appears. Every Rx subscription goes into one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package acar.app.driver.feature.registration

import acar.app.driver.R
import acar.app.driver.databinding.FragmentRegistrationCodeConfirmationBinding
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.extension.hideKeyboard
import acar.app.driver.extension.showKeyboard
import acar.app.driver.extension.toSpannableUnderlineString
import acar.app.driver.feature.common.RxTextWatcher
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Registration page for the code sent to the mobile number (SMS) or to the email address. The code
 * can be sent again.
 */
class CodeConfirmationFragment : BaseRegistrationFragment() {

    private lateinit var binding: FragmentRegistrationCodeConfirmationBinding
    /**
     * Stays null when the host activity does not implement Callback; validate then still hides the
     * keyboard, but the code goes nowhere.
     */
    private var callback: Callback? = null

    @Inject
    lateinit var registrationInteractor: RegistrationInteractor

    private val disposables = CompositeDisposable()

    /**
     * A missing argument means SMS. newInstance writes codeType.name, so valueOf gets a name it
     * knows; a name outside CodeType would make valueOf throw.
     */
    private val codeType: CodeType
        get() = arguments?.getString(ARG_CODE_TYPE)?.let { CodeType.valueOf(it) } ?: CodeType.SMS

    private val target: String
        get() = arguments?.getString(ARG_TARGET) ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before any view exists, so sendAgain always finds registrationInteractor
        // set.
        Injector.appComponent.inject(this)
        try {
            callback = context as? Callback
        } catch (e: ClassCastException) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationCodeConfirmationBinding.inflate(inflater, container, false)

        // Zero is never a valid resource id, so it means no info text was given and the layout's
        // own text stays.
        val info = arguments?.getInt(ARG_INFO, 0) ?: 0
        if (info != 0) {
            binding.info.text = getString(info, target)
        }
        binding.sendAgain.text = getString(R.string.acceptment_send_again).toSpannableUnderlineString()
        binding.sendAgain.setOnClickListener { sendAgain() }

        // The keyboard is raised at once, so the code can be typed without first tapping the
        // field.
        binding.editText.showKeyboard()
        disposables.add(
            RxTextWatcher.from(binding.editText).subscribe {
                // The error is cleared only by non-empty text; deleting everything again does not
                // bring it back until validate runs.
                if (it.isNotEmpty()) binding.textInputLayout.error = null
            }
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the text watcher and any send-again request still in flight, so their callbacks
        // do not run against a destroyed fragment.
        disposables.clear()
    }

    override fun validate() {
        // Trimming makes whitespace-only input count as empty; for example "  " becomes "" and
        // shows the error instead of calling back.
        val code = binding.editText.text?.toString()?.trim() ?: ""
        if (code.isEmpty()) {
            binding.textInputLayout.error = getString(R.string.registration_name_page_error_field_empty)
        } else {
            binding.editText.hideKeyboard()
            // The channel travels with the code, so the host can tell an SMS confirmation from an
            // email one.
            callback?.onCodeReceived(code, codeType)
        }
    }

    private fun sendAgain() {
        // The same requests as the page before this one: the number with the registration secret,
        // or the email.
        val request = when (codeType) {
            CodeType.SMS -> registrationInteractor.postMobileNumber(target, "APP_ID_PLACEHOLDER")
            CodeType.EMAIL -> registrationInteractor.postEmail(target)
        }
        // Each tap adds a new subscription, so repeated taps send repeated requests.
        disposables.add(
            request.subscribe({
                // Only the SMS channel confirms success with a toast; a resent email succeeds
                // silently.
                if (codeType == CodeType.SMS) {
                    Toast.makeText(requireContext(), R.string.message_retry_send_sms_code, Toast.LENGTH_SHORT).show()
                }
            }, {
                Timber.e(it)
                // Failures show the throwable's message as a long toast, after logging.
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            })
        )
    }

    interface Callback {
        fun onCodeReceived(code: String, codeType: CodeType)
    }

    /**
     * The screen name depends on the channel, so the two confirmation pages report different
     * names.
     */
    override fun getScreenName() = when (codeType) {
        CodeType.SMS -> "registration_mobile_confirmation"
        CodeType.EMAIL -> "registration_email_confirmation"
    }

    companion object {
        private const val ARG_CODE_TYPE = "arg_code_type"
        private const val ARG_INFO = "arg_info"
        private const val ARG_TARGET = "arg_target"

        /**
         * @param info the text above the field; its %s, if any, is replaced with [target]
         * @param target the number or the address the code was sent to
         */
        fun newInstance(codeType: CodeType, @StringRes info: Int, target: String): CodeConfirmationFragment =
            CodeConfirmationFragment().apply {
                // Values live in the arguments Bundle, which the framework restores when it
                // recreates the fragment, so the getters read them from there rather than from
                // fields.
                arguments = Bundle().apply {
                    putString(ARG_CODE_TYPE, codeType.name)
                    putInt(ARG_INFO, info)
                    putString(ARG_TARGET, target)
                }
            }
    }
}
