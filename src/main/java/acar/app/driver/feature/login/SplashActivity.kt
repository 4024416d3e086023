/*
 * Shows the splash layout for a fixed delay and then opens MainActivity if a token is stored, or
 * LoginActivity if not, and finishes itself. Injection runs first because the timer's finish
 * handler reads the injected preferences.
 */
package acar.app.driver.feature.login

import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper
import acar.app.driver.activities.MainActivity
import acar.app.driver.databinding.ActivitySplashBinding
import acar.app.driver.di.Injector

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Window

import javax.inject.Inject

class SplashActivity : Activity() {

    private lateinit var binding: ActivitySplashBinding

    private var timer: CountDownTimer? = null

    @Inject
    lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the timer can reach onFinish, since onFinish reads preferences.
        Injector.appComponent.inject(this)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only onFinish acts. The one-second ticks do nothing, so the screen just waits
        // DELAY_IN_MILLIS, 2000 ms.
        timer = object : CountDownTimer(DELAY_IN_MILLIS.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (!preferences.token.isNullOrEmpty()) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                } else {
                    startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                }

                // Removes the splash so back does not return to it.
                finish()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops onFinish from starting another activity after the splash has been
        // destroyed, for example when the user leaves during the delay.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        private const val DELAY_IN_MILLIS = 2000
    }
}
