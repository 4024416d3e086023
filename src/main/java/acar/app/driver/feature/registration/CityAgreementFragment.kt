/*
 * Shows a city's agreement web page, loaded from the URL that newInstance stores in the arguments.
 * When the registration flow calls validate, the page simply asks the host context's Callback to
 * start registration, without checking any input. A WebViewClient shows the progress bar while a
 * page loads and hides it when loading ends.
 */
package acar.app.driver.feature.registration

import acar.app.driver.databinding.FragmentRegistrationCityAgreementBinding
import acar.app.driver.feature.registration.ui.BaseRegistrationFragment
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.appsflyer.AppsFlyerLib
import timber.log.Timber

class CityAgreementFragment : BaseRegistrationFragment() {

  interface Callback {
    fun onStartRegistration()
  }

  companion object {
    private const val ARG_AGREEMENT_URL: String = "arg_agreement_url"

    fun newInstance(url: String): CityAgreementFragment {
      val fragment = CityAgreementFragment()
      val arguments = Bundle()
      arguments.putString(ARG_AGREEMENT_URL, url)
      fragment.arguments = arguments
      return fragment
    }
  }

  private var callback: Callback? = null

  private lateinit var binding: FragmentRegistrationCityAgreementBinding
  override fun getScreenName(): String = "registration_city_agreement"

  /**
   * There is nothing to check here, so confirming the page always moves on.
   */
  override fun validate() {
    callback?.onStartRegistration()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // A context without Callback gives null, so validate then does nothing.
      callback = context as? Callback
    } catch (e: ClassCastException) {
      Timber.e(e)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    AppsFlyerLib.getInstance().logEvent(requireContext(), "reg_welcome", emptyMap<String, Any>())
    binding = FragmentRegistrationCityAgreementBinding.inflate(inflater, container, false)
    // Overview mode and a wide viewport scale the page to fit the screen. Pinch zoom works, the
    // on-screen zoom buttons are hidden, and JavaScript is enabled.
    binding.webView.settings?.apply {
        loadWithOverviewMode = true
        useWideViewPort = true
        builtInZoomControls = true
        displayZoomControls = false
        javaScriptEnabled = true
    }
    // These hooks run for each page navigation, so the bar also appears when links inside the
    // agreement are followed.
    binding.webView.webViewClient = object: WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
    }

    }
    val url = arguments?.getString(ARG_AGREEMENT_URL)
    // Without a URL nothing is loaded and the web view stays blank.
    url?.let { binding.webView.loadUrl(it)}


    return binding.root
  }
}
