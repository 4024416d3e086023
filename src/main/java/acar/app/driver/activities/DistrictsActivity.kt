/*
 * Chooses its title and hosted fragment from an int mode passed in the intent. MODE_LIST shows
 * DistrictsFragment, and MODE_TABS_LIST shows DistrictTabsFragment. Any other value leaves the
 * title unset and the frame empty, and makes the screen name "null". The mode is read in onCreate
 * and read again by getScreenName, so it must be set before any analytics lookup.
 */
package acar.app.driver.activities

import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.databinding.ActivityFrameLayoutBinding
import acar.app.driver.fragments.DistrictTabsFragment
import acar.app.driver.fragments.DistrictsFragment
import acar.app.driver.services.ForegroundService

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem

/**
 * Окно предназначено для отображения свободных и отложенных заказов.
 */
class DistrictsActivity : BaseActivity() {
    private lateinit var binding: ActivityFrameLayoutBinding
    private var mode = 0
    private lateinit var preferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferencesHelper.defaultPreference(this)
        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The default 0 matches neither mode, so a missing extra gives an empty screen.
        mode = intent.getIntExtra(EXTRA_MODE, 0)
        when (mode) {
            MODE_LIST -> supportActionBar?.setTitle(R.string.action_bar_title_current_orders)
            MODE_TABS_LIST -> supportActionBar?.setTitle(R.string.action_bar_title_delayed)
        }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one already added.
        if (savedInstanceState == null) {
            initialize()
        }
    }

    private fun initialize() {
        when (mode) {
            MODE_LIST -> supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, DistrictsFragment())
                .commit()
            MODE_TABS_LIST -> supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, DistrictTabsFragment())
                .commit()
        }
    }

    /**
     * Replaces the mode-based title set in onCreate with any text, or clears it when given null.
     */
    fun setTitle(title: String?) {
        supportActionBar?.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow simply finishes this activity instead of navigating to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun getScreenName(): String {
        // For example, mode 11 reports "delayed-orders", and an unknown mode reports the literal
        // string "null".
        return when (mode) {
            MODE_LIST -> "free-orders"
            MODE_TABS_LIST -> "delayed-orders"
            else -> "null"
        }
    }

    companion object {
        val CLASS_NAME: String = DistrictsActivity::class.java.getSimpleName()
        /**
         * These are the values callers put under EXTRA_MODE; 10 and 11 are the only ones handled.
         */
        const val MODE_LIST = 10
        const val MODE_TABS_LIST = 11
        const val EXTRA_MODE = "extra_mode"
    }
}
