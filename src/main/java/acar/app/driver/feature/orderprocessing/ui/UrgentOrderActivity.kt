/*
 * Shows a dispatcher-assigned urgent order on top of the lock screen and lets the driver accept it
 * or decline it with Back. The order-acceptance base class drives the screen and calls the
 * overrides here. Accepting goes through the view model. A successful result stops the foreground
 * service, records the promised arrival time in ArrivingTimer, opens StartOrderActivity and closes
 * this screen.
 */
package acar.app.driver.feature.orderprocessing.ui

import acar.app.driver.PreferencesHelper.isInactiveOnUrgentOrder
import acar.app.driver.PreferencesHelper.urgentOrderTimer
import acar.app.driver.PreferencesHelper
import acar.app.driver.feature.common.Event
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.managers.ArrivingTimer
import acar.app.driver.models.ArrivingData
import acar.app.driver.services.ForegroundService

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

class UrgentOrderActivity : BaseOrderAcceptanceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 27 the activity-level lock-screen calls replace the window flags, which older
        // versions still need.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val mKeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // Asks the system to dismiss the keyguard. With a null callback, the outcome of the
            // unlock prompt is not reported back here.
            mKeyguardManager.requestDismissKeyguard(this, null)
        }
        else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    override fun getScreenName(): String {
        return "appoint-order"
    }

    override fun modifyAcceptanceTimer() {
        // A stored value of zero or less leaves the base class's countdown unchanged. A positive
        // value gets five extra seconds: 30 becomes 35, used for both the progress bar and the
        // acceptance time.
        var timerSeconds = preferences.urgentOrderTimer
        if (timerSeconds > 0) {
            timerSeconds += 5
            binding.arrivalProgressBar.progress = timerSeconds
            orderAcceptingTimeInSeconds = timerSeconds
        }
    }

    override fun acceptOrder(arrivalTimeInMinutes: Int) {
        // order must already be set, otherwise this throws.
        viewModel.acceptDispatcherOrder(this, order!!, arrivalTimeInMinutes)
    }

    override fun observeViewModelEvents() {
        viewModel.dispatcherOrderAcceptedEvent.observe(this) {
            when (it) {
                is Event.Success -> {
                    ForegroundService.stop(this)

                    // A null result falls back to 0 minutes. Minutes become seconds for
                    // ArrivingData, so 7 becomes 420, and the current time marks when the
                    // countdown started.
                    val arrivalTime = it.data ?: 0
                    val arrivingData = ArrivingData(arrivalTime * 60, System.currentTimeMillis()) // Current timestamp in millis
                    ArrivingTimer.getInstance().add(orderId!!, arrivingData)

                    StartOrderActivity.start(this, orderId!!, arrivalTime)
                    finish()
                }
                is Event.Failure -> {
                    // On failure the activity stays open, so the driver can try again.
                    Toast.makeText(this, it.error?.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // The decline request is sent before either branch runs, and its response is ignored.
        viewModel.declineDispatcherOrder(this, orderId!!)

        // When this preference is set, the whole task goes to the background. Otherwise Back
        // behaves normally.
        if (preferences.isInactiveOnUrgentOrder) {
            moveTaskToBack(true)
            finish()
        }
        else {
            super.onBackPressed()
        }
    }

    companion object {
        val CLASS_NAME: String = UrgentOrderActivity::class.java.simpleName
    }
}
