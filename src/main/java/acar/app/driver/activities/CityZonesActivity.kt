/*
 * Hosts a single CityZonesFragment under a toolbar with an Up arrow. On each resume it restarts
 * the foreground service with this class name, and it reports "city-zones" as its screen name.
 */
package acar.app.driver.activities

import acar.app.driver.R
import acar.app.driver.databinding.ActivityCityZonesBinding
import acar.app.driver.fragments.settings.CityZonesFragment
import acar.app.driver.services.ForegroundService

import android.os.Bundle

class CityZonesActivity : BaseActivity() {
    private lateinit var binding: ActivityCityZonesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCityZonesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.setTitle(R.string.city_zones)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initializeUI()
    }

    private fun initializeUI() {
        // After recreation the fragment manager has already restored the tagged fragment, so
        // adding another here would stack a duplicate.
        if (supportFragmentManager.findFragmentByTag(CityZonesFragment.TAG) != null) return
        val fragment = CityZonesFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.frameContent, fragment, CityZonesFragment.TAG)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        ForegroundService.restartForeground(this, CLASS_NAME)
    }

    override fun getScreenName(): String {
        return "city-zones"
    }

    companion object {
        val CLASS_NAME: String = CityZonesActivity::class.java.simpleName
    }
}
