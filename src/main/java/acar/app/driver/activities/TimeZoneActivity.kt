/*
 * Asks the user to set the device time zone to the city time zone stored in preferences. The OK
 * button opens the system date settings, and every return to the screen checks the device zone and
 * closes the screen once it matches.
 */
package acar.app.driver.activities

import acar.app.driver.PreferencesHelper.userCityTimezone
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.databinding.ActivityTimeZoneBinding

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import java.util.TimeZone

class TimeZoneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTimeZoneBinding
    private lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = PreferencesHelper.defaultPreference(this)

        initializeUI()
    }

    private fun initializeUI() {
        setSupportActionBar(binding.layoutToolbar.toolBar)

        // The required zone is the stored timezone ID, inserted into the formatted string.
        binding.tvRequiredTimeZone.text =
            getString(R.string.required_time_zone, preferences.userCityTimezone)

        binding.btnOK.setOnClickListener {
            startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        }
    }

    override fun onResume() {
        super.onResume()

        val userCityTimezone = preferences.userCityTimezone
        // Compares timezone IDs exactly; if nothing is stored, the check never matches and the
        // screen stays open.
        if (TimeZone.getDefault().id == userCityTimezone) {
            finish()
        }
    }
}
