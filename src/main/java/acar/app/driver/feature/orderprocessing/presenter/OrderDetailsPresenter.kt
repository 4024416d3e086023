/*
 * Runs a screen that shows one order and lets the driver accept or decline it. On create it
 * fetches the full order from the server, sending the last known location if there is one, and
 * hands it to the view. If a positive acceptance time was given, it also starts a once-a-second
 * countdown. Accepting a dispatcher or free order first saves the fetched order locally as JSON.
 * On server success it stops the foreground service, stores an unsynced order status, registers an
 * arrival timer and opens the start-order screen. The accept paths read `order`, which is only set
 * once loading succeeds.
 */
package acar.app.driver.feature.orderprocessing.presenter

import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.lastDispatcherOrderId
import acar.app.driver.PreferencesHelper
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.presenters.BaseActivityPresenter
import acar.app.driver.database.tables.BaseTable
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.managers.ArrivingTimer
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.models.ArrivingData
import acar.app.driver.models.LocalOrder
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.requests.orders.AcceptDelayedOrderRequest
import acar.app.driver.network.requests.orders.AcceptDispatcherOrderRequest
import acar.app.driver.network.requests.orders.AcceptFreeOrderRequest
import acar.app.driver.network.requests.orders.DeclineDelayedOrderRequest
import acar.app.driver.network.requests.orders.DeclineDispatcherOrderRequest
import acar.app.driver.network.requests.orders.OrderDetailsRequest
import acar.app.driver.services.ForegroundService

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.widget.Toast

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import java.sql.SQLException

class OrderDetailsPresenter
/**
 * orderAcceptingTimeInSeconds is a var because the countdown decrements it in place, so it holds
 * the seconds still left rather than the starting value.
 */
constructor(activity: BaseActivity, private val view: OrderDetailsPresenter.View, private val orderId: Long, private var orderAcceptingTimeInSeconds: Int) : BaseActivityPresenter(activity) {
    // Both tables stay null if the lookup in init throws SQLException, and every later write to
    // them is then skipped without notice.
    private var localOrderTable: BaseTable<LocalOrder>? = null
    private var orderStatusTable: BaseTable<OrderStatus>? = null

    // Assigned only in the load success callback, so reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var order: OrderLong
        private set

    private lateinit var preferences: SharedPreferences

    private var isDefaultOrderState: Boolean = false

    // Counts down the time left to accept the order; the last 5 seconds are not shown
    private val acceptingTimeRunnable = object : Runnable {
        override fun run() {
            // The decrement comes before the check, so a start of 7 shows 1, then 0, and on the
            // third tick 4 - 5 < 0 closes the screen.
            orderAcceptingTimeInSeconds--
            val temp = orderAcceptingTimeInSeconds
            if (orderAcceptingTimeInSeconds - 5 < 0) {
                // Not reposting in this branch is what ends the countdown; the dispatcher's ignore
                // counter is reset before the screen closes.
                TaxiDispatcher.getInstance().resetSyncIgnoreCount()
                this@OrderDetailsPresenter.activity.finish()
            } else {
                view.showElapsedTime(orderAcceptingTimeInSeconds - 5)
                // The runnable reschedules itself on the shared handler, one second per tick.
                acceptingTimeHandler.postDelayed(this, 1000)
            }
        }
    }

    init {
        try {
            // databaseHelper comes from the base presenter; a failure here only prints the trace.
            localOrderTable = databaseHelper.localOrderTable
            orderStatusTable = databaseHelper.orderStatusTable
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    override fun create() {
        // Both destroy and the free-order success path read preferences, so create must have run
        // before either.
        preferences = PreferencesHelper.defaultPreference(activity)
        loadOrderDetails()

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears the notification posted under id 70 once the order screen is open.
        manager.cancel(70)

        // A time of zero or less means no countdown is started and the screen never closes itself.
        if (orderAcceptingTimeInSeconds > 0) {
            acceptingTimeHandler.postDelayed(acceptingTimeRunnable, 1000)
        }
    }

    private fun loadOrderDetails() {
        val loc = LocationDetector.getInstance(activity).lastLocation
        // The point stays null when no location has been detected yet, and the request is sent
        // with null.
        val point: LatLng?
        if (loc != null) {
            point = LatLng(loc.latitude, loc.longitude)
        } else {
            point = null
        }

        // On failure the message is shown and the screen closes, so the accept actions are not
        // offered on an order that failed to load.
        val request = OrderDetailsRequest(activity, orderId, point, object : ResponseCallback<OrderLong> {
            override fun onSuccess(order: OrderLong) {
                view.showOrderDetails(order)
                this@OrderDetailsPresenter.order = order
            }

            override fun onFailure(status: Int, message: String) {
                view.showErrorMessage(message)
                activity.finish()
            }
        })

        RestClient.getInstance().execute(request)
    }

    fun setDefaultOrderState(isDefault: Boolean) {
        isDefaultOrderState = isDefault
    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        super.destroy()

        // Leaving the screen in any way clears the stored dispatcher order id to 0.
        preferences.lastDispatcherOrderId = 0

        // The handler is shared through the companion object, so without this the runnable would
        // keep reposting itself after destroy and keep this presenter alive.
        acceptingTimeHandler.removeCallbacks(acceptingTimeRunnable)
    }

    fun acceptDefaultOrderClicked(arrivalTimeInMinutes: Int) {
        acceptOrder(arrivalTimeInMinutes)
    }

    private fun acceptOrder(arrivalTimeInMinutes: Int) {
        // The local copy is written before the request is sent, so a refused accept still leaves
        // it stored.
        createOrderInLocalDb(order)

        val request = AcceptDispatcherOrderRequest(activity, orderId, arrivalTimeInMinutes, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {
                ForegroundService.stop(activity)

                val orderStatus = OrderStatus()
                orderStatus.orderId = orderId
                orderStatus.isSynced = false
                orderStatus.timestampOrderStarted = System.currentTimeMillis()

                createOrderStatusInLocalDb(orderStatus)

                // ArrivingData takes seconds and a start time, e.g. 10 minutes becomes 600 seconds
                // counted from now.
                val arrivingData = ArrivingData(arrivalTimeInMinutes * 60, System.currentTimeMillis())

                ArrivingTimer.getInstance().add(orderId, arrivingData)

                StartOrderActivity.start(activity, orderId, arrivalTimeInMinutes)
                activity.finish()
            }

            override fun onFailure(status: Int, message: String) {
                view.showErrorMessage(message)
            }
        })

        RestClient.getInstance().execute(request)
    }

    private fun createOrderInLocalDb(order: OrderLong) {
        // The whole order is kept as a JSON string next to its id.
        val json = Gson().toJson(order, OrderLong::class.java)

        val localOrder = LocalOrder(order.id, json)

        // With no table, from a failed init, the order is simply not stored.
        if (localOrderTable != null) {
            localOrderTable!!.createOrUpdate(localOrder)
        }
    }

    private fun createOrderStatusInLocalDb(orderStatus: OrderStatus) {
        if (orderStatusTable != null) {
            orderStatusTable!!.createOrUpdate(orderStatus)
        }
    }

    fun acceptFreeOrderClicked(arrivalTimeInMinutes: Int) {
        acceptFreeOrder(arrivalTimeInMinutes)
    }

    private fun acceptFreeOrder(arrivalTimeInMinutes: Int) {
        createOrderInLocalDb(order)

        val request = AcceptFreeOrderRequest(activity, orderId, arrivalTimeInMinutes, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {
                ForegroundService.stop(activity)

                val orderStatus = OrderStatus()
                orderStatus.orderId = orderId
                orderStatus.isSynced = false
                orderStatus.timestampOrderStarted = System.currentTimeMillis()

                createOrderStatusInLocalDb(orderStatus)

                val arrivingData = ArrivingData(arrivalTimeInMinutes * 60, System.currentTimeMillis())
                ArrivingTimer.getInstance().add(orderId, arrivingData)

                // The start screen opens only when no order is current (0) or the current one is
                // this order. For example, with 42 current and 57 accepted, the screen just closes
                // and 42 stays current.
                val lastFreeOrderId = preferences.currentOrderId

                if (lastFreeOrderId == orderId || lastFreeOrderId == 0L) {
                    preferences.currentOrderId = order.id
                    TaxiDispatcher.getInstance().lastOrderId = order.id

                    StartOrderActivity.start(activity, orderId, arrivalTimeInMinutes)
                }
                activity.finish()
            }

            override fun onFailure(status: Int, message: String) {
                view.showErrorMessage(message)
            }
        })

        RestClient.getInstance().execute(request)
    }

    // Sends the delayed-order accept request. RESULT_OK tells the calling screen it succeeded, and
    // on failure the screen stays open and a toast appears only for a non-empty message.
    fun onOrderClicked() {
        createOrderInLocalDb(order)

        val request = AcceptDelayedOrderRequest(activity, orderId, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            override fun onFailure(status: Int, message: String) {
                if (message.isNotEmpty()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
        })

        RestClient.getInstance().execute(request)
    }

    // Mirrors the delayed accept but writes nothing locally before sending.
    fun declineOrderClicked() {
        val request = DeclineDelayedOrderRequest(activity, orderId, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            override fun onFailure(status: Int, message: String) {
                if (message.isNotEmpty()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
        })

        RestClient.getInstance().execute(request)
    }

    // Sent without a progress dialog, and both callbacks do nothing, so neither the user nor the
    // screen learns the outcome.
    fun declineDispatcherOrder() {
        val request = DeclineDispatcherOrderRequest(activity, orderId, object : ResponseCallback<Int> {
            override fun onSuccess(result: Int) {

            }

            override fun onFailure(status: Int, message: String) {

            }
        })
        request.setUseProgressDialog(false)

        RestClient.getInstance().execute(request)
    }

    // Implemented by the screen; showElapsedTime receives the visible seconds, already reduced by
    // 5.
    interface View {
        fun showOrderDetails(order: OrderLong)

        fun showErrorMessage(message: String)

        fun showElapsedTime(timeInSeconds: Int)
    }

    companion object {
        /**
         * Handler() binds to the Looper of the thread that first loads this class, so that must be
         * a thread with a Looper.
         */
        private val acceptingTimeHandler = Handler()
    }
}
