/*
 * Final registration screen that asks the interactor to finish registration, shows a progress bar
 * while waiting, and renders the returned text as HTML. The subscription is held in a
 * CompositeDisposable that is cleared in onDestroy. The OK button is enabled only in the success
 * branch, and tapping it notifies the host through Callback.
 */
package acar.app.driver.feature.registration

import acar.app.driver.databinding.FragmentRegistrationFinishBinding
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.RegistrationInteractor
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.appsflyer.AppsFlyerLib

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class FinishFragment: BaseRegistrationFragment() {

    private lateinit var binding: FragmentRegistrationFinishBinding
    private var callback: Callback? = null

    @Inject lateinit var registrationInteractor: RegistrationInteractor
    private val disposables = CompositeDisposable()

    override fun validate() {
        // do nothing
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
        AppsFlyerLib.getInstance().logEvent(requireContext(), "reg_moderation_check", mapOf())
        // Injection must run before initializeUI, which reads the lateinit registrationInteractor;
        // moving it later would throw UninitializedPropertyAccessException.
        Injector.appComponent.inject(this)
        binding = FragmentRegistrationFinishBinding.inflate(inflater, container, false)
        // Runs after inflation because both the subscription and the click listener touch binding.
        initializeUI()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the finishRegistration subscription, so a result arriving after
        // destruction no longer reaches the handlers below.
        disposables.clear()
    }

    private fun initializeUI() {

        disposables.add(
            registrationInteractor.finishRegistration()
                .doOnSubscribe {
                    binding.progressBar.visibility = View.VISIBLE
                }
                .subscribe({
                    binding.progressBar.visibility = View.GONE
                    binding.btnOK.isEnabled = true

                    // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices fall back to the
                    // single-argument overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.text.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        binding.text.text = Html.fromHtml(it)
                    }
                }, {
                    // On failure only the progress bar is hidden and btnOK is not enabled here;
                    // the throwable's message is shown in a long toast.
                    binding.progressBar.visibility = View.GONE
                    Timber.e(it)
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                })
        )

        binding.btnOK.setOnClickListener {
            callback?.onRegistrationFinished()
        }
    }

    interface Callback {
        fun onRegistrationFinished()

    }

    override fun getScreenName() = "registration_finish"
}
