/*
 * Displays the public offer document in a WebView below a toolbar with an Up arrow, restarts the
 * foreground service on each resume, and reports "settings-oferta" as its screen name.
 */
package acar.app.driver.activities

import acar.app.driver.network.consts.Api
import acar.app.driver.R
import acar.app.driver.databinding.ActivityLegacyBinding
import acar.app.driver.services.ForegroundService

import android.os.Bundle

/**
 * Окно с публичной офертой.
 */
class LegacyActivity : BaseActivity() {
    private lateinit var binding: ActivityLegacyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setTitle(R.string.agreement)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The page address is the API base URL Api.REAL_URL with a fixed document path appended;
        // it is reloaded each time the activity is created.
        binding.webView.loadUrl("${Api.REAL_URL}/docs/driver.php")
    }

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun getScreenName(): String {
        return "settings-oferta"
    }

    companion object {
        val CLASS_NAME: String = LegacyActivity::class.java.getSimpleName()
    }
}
