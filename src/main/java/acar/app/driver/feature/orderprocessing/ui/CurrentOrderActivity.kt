/*
 * Accepts a free order using the base acceptance screen. On creation it tells the dispatcher the
 * order is no longer new. When the view model reports success, it stops the foreground service,
 * starts an arrival countdown, and may make this the current order and open StartOrderActivity. A
 * failure shows the error as a toast and leaves the screen open.
 */
package acar.app.driver.feature.orderprocessing.ui

import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper
import acar.app.driver.feature.common.Event
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.managers.ArrivingTimer
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.models.ArrivingData
import acar.app.driver.services.ForegroundService

import android.os.Bundle
import android.widget.Toast

class CurrentOrderActivity : BaseOrderAcceptanceActivity() {

    override fun observeViewModelEvents() {
        viewModel.freeOrderAcceptedEvent.observe(this) { event ->
            when (event) {
                is Event.Success -> {
                    ForegroundService.stop(this)
                    // A success without data counts as 0 minutes.
                    val arrivalTime = event.data ?: 0
                    ArrivingTimer.getInstance()
                            .add(order.id, ArrivingData(60 * arrivalTime, System.currentTimeMillis()))
                    val lastOrderId = preferences.currentOrderId
                    // The order takes over only when no current order is stored (0) or it is
                    // already this one. Otherwise the screen just closes.
                    if (lastOrderId == order.id || lastOrderId == 0L) {
                        preferences.currentOrderId = orderId
                        TaxiDispatcher.getInstance().setLastOrderId(orderId)
                        StartOrderActivity.start(this, orderId, arrivalTime)
                    }
                    finish()
                }
                is Event.Failure -> Toast.makeText(this, event.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so orderId already holds the intent extra.
        TaxiDispatcher.getInstance().setFreeOrderNew(orderId, false)
    }

    override fun getScreenName(): String {
        return "free-order"
    }

    /**
     * This screen adds nothing to the countdown setup.
     */
    override fun modifyAcceptanceTimer() {
    }

    override fun acceptOrder(arrivalTimeInMinutes: Int) {
        viewModel.acceptFreeOrder(this, order, arrivalTimeInMinutes)
    }

    companion object {
        val CLASS_NAME: String = CurrentOrderActivity::class.java.simpleName
    }
}
