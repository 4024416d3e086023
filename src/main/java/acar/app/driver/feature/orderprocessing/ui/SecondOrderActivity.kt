/*
 * Accepts a second order with the same success path as CurrentOrderActivity: foreground service
 * stop, arrival countdown, and a conditional takeover of the current order. On creation it shows
 * over the lock screen and turns the screen on. After a successful acceptance it can send the task
 * to the background. Leaving through back or the toolbar Up button, which the base class routes to
 * onBackPressed, asks the view model to decline the order. Countdown expiry calls finish()
 * directly, so it does not trigger that decline.
 */
package acar.app.driver.feature.orderprocessing.ui

import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.isInactiveOnUrgentOrder
import acar.app.driver.PreferencesHelper
import acar.app.driver.feature.common.Event
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.managers.ArrivingTimer
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.models.ArrivingData
import acar.app.driver.services.ForegroundService

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

class SecondOrderActivity : BaseOrderAcceptanceActivity() {
    override fun observeViewModelEvents() {
        viewModel.freeOrderAcceptedEvent.observe(this) { event ->
            when (event) {
                is Event.Success -> {
                    ForegroundService.stop(this)
                    // A success without data counts as 0 minutes, stored as 60 times the minutes
                    // in seconds.
                    val arrivalTime = event.data ?: 0
                    ArrivingTimer.getInstance()
                            .add(order.id, ArrivingData(60 * arrivalTime, System.currentTimeMillis()))
                    val lastOrderId = preferences.currentOrderId
                    // The current order is replaced only when none is stored (0) or it matches
                    // this order.
                    if (lastOrderId == order.id || lastOrderId == 0L) {
                        preferences.currentOrderId = orderId
                        TaxiDispatcher.getInstance().setLastOrderId(orderId)
                        StartOrderActivity.start(this, orderId, arrivalTime)
                    }
                    // As on countdown expiry, this preference sends the task to the background
                    // before finishing.
                    if (preferences.isInactiveOnUrgentOrder) {
                        moveTaskToBack(true)
                    }
                    finish()
                }
                is Event.Failure -> Toast.makeText(this, event.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 the activity methods replace the window flags used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // The null callback means the result of dismissing the keyguard is not observed.
            km.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    override fun modifyAcceptanceTimer() {
    }

    override fun acceptOrder(arrivalTimeInMinutes: Int) {
        viewModel.acceptFreeOrder(this, order, arrivalTimeInMinutes)
    }

    override fun onBackPressed() {
        // The decline is requested before either exit path, so every back press declines the
        // order.
        viewModel.declineSecondOrder(this, orderId)
        // With the preference set, the task goes to the background and the screen finishes instead
        // of taking the normal back navigation.
        if (preferences.isInactiveOnUrgentOrder) {
            moveTaskToBack(true)
            finish()
        } else super.onBackPressed()
    }

    override fun getScreenName(): String {
        return "appoint-second-order"
    }

    companion object {
        val CLASS_NAME = SecondOrderActivity::class.java.simpleName
    }
}
