/*
 * Hosts a WebView that opens the URL passed in the url extra, with JavaScript enabled, and loads
 * every followed link inside that view. The toolbar starts with the title extra, or a default
 * string, and each finished page's title replaces it when it is not empty. A progress layout hides
 * the page from the start of each load until it finishes, and any URL containing the payment
 * success path closes the screen. Back moves one path level up within driver-app pages and
 * otherwise uses the WebView history.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityWebViewBinding
import acar.app.driver.services.ForegroundService

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class WebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebViewBinding

    private var url: String? = null
    /**
     * onPageFinished overwrites this with each page's title, which may be null or empty;
     * getScreenName compares against it.
     */
    private var screenTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolBar)

        screenTitle = intent.getStringExtra(EXTRA_TITLE)

        supportActionBar?.title = screenTitle ?: getString(R.string.notification_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initializeUI()
    }

    private fun initializeUI() {
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // When the host string appears after index 0, the WebView handles the URL itself.
                // All other URLs are loaded explicitly into the same view, so no link leaves it.
                return if (url.indexOf("www.fleet-service.example") > 0) {
                    false
                } else {
                    view.loadUrl(url)
                    true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Reaching the success path ends the activity with the slide-down animation
                // instead of showing the page.
                if (url?.contains("/payments/status/success/") == true) {
                    finish()
                    overridePendingTransition(R.anim.screen_not_move, R.anim.screen_move_down)
                } else {
                    binding.progressBarRelativeLayout.visibility = View.VISIBLE
                    view?.visibility = View.INVISIBLE
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                screenTitle = view.title
                if (!screenTitle.isNullOrEmpty()) {
                    this@WebActivity.supportActionBar?.title = screenTitle
                }
                // For URLs containing actions.php, the progress layout stays up and the page stays
                // hidden after loading.
                if (!url.contains("actions.php")) {
                    binding.progressBarRelativeLayout.visibility = View.INVISIBLE
                    view.visibility = View.VISIBLE
                }
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = webViewClient

        url = intent.getStringExtra(EXTRA_URL)

        url?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // When the WebView has no current URL, back does nothing.
        val url = binding.webView.url ?: return
        if (isAppUrl(url)) {
            val backUrl = getBackUrl(url)
            if (backUrl != null) {
                binding.webView.loadUrl(backUrl)
            } else {
                finish()
                overridePendingTransition(R.anim.screen_not_move, R.anim.screen_move_down)
            }
        } else {
            // Outside driver-app pages, back follows the WebView history and closes the screen
            // once that history is exhausted.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
                overridePendingTransition(R.anim.screen_not_move, R.anim.screen_move_down)
            }
        }
    }

    fun isAppUrl(url: String): Boolean {
        // A match at index 0 does not count.
        return url.indexOf("/driver-app/") > 0
    }

    fun getBackUrl(url: String): String? {
        // Pages with a token query have no back target, so back closes the screen.
        if (url.indexOf("?token=") > 0) {
            return null
        }
        val arr1 = url.split("/driver-app/".toRegex()).toTypedArray()
        val path = arr1[1]
        val arr2 = path.trimEnd('/').split("/".toRegex()).toTypedArray()
        if (arr2.size < 2) {
            return null
        }
        // Drop the last path segment to go one level up
        var backPath: String = ""
        for (i in 0 until arr2.size - 1) {
            if (arr2[i].isNotEmpty()) {
                backPath += arr2[i] + "/"
            }
        }
        return arr1[0] + "/driver-app/" + backPath
    }

    /**
     * Reports work-info only when the current title equals that string resource; otherwise it
     * reports the literal text null.
     */
    override fun getScreenName() = if (getString(R.string.how_rating_counting) == screenTitle) "work-info" else "null"

    override fun onResume() {
        super.onResume()

        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    companion object {

        val CLASS_NAME = WebActivity::class.java.simpleName

        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
    }
}
