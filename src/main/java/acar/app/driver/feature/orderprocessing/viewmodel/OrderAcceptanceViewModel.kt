/*
 * Sends accept and decline requests for free and dispatcher orders and keeps a local copy of each
 * accepted order. Call initialize with the tables before accepting. A table left null is skipped
 * without any error. Accepting saves the order as JSON before the request is sent. On success it
 * adds an unsynced OrderStatus stamped with the start time, then posts Success with the caller's
 * arrival minutes. A failure posts an IllegalStateException that carries the server message.
 * Declines are sent in the background, without a progress dialog, and their result is dropped.
 */
package acar.app.driver.feature.orderprocessing.viewmodel

import acar.app.driver.database.tables.BaseTable
import acar.app.driver.feature.common.BaseViewModel
import acar.app.driver.feature.common.Event
import acar.app.driver.models.LocalOrder
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.requests.orders.AcceptDispatcherOrderRequest
import acar.app.driver.network.requests.orders.AcceptFreeOrderRequest
import acar.app.driver.network.requests.orders.DeclineDispatcherOrderRequest
import acar.app.driver.network.requests.orders.DeclineSecondOrderRequest

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import java.sql.SQLException

import javax.inject.Inject

class OrderAcceptanceViewModel : BaseViewModel() {

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Both tables stay null until initialize is called.
     */
    private var localOrderTable: BaseTable<LocalOrder>? = null
    private var orderStatusTable: BaseTable<OrderStatus>? = null

    /**
     * The mutable LiveData stays private, and observers get the read-only properties below.
     */
    private val _freeOrderAcceptedEvent = MutableLiveData<Event<Int>>()
    private val _dispatcherOrderAcceptedEvent = MutableLiveData<Event<Int>>()

    val freeOrderAcceptedEvent: LiveData<Event<Int>> get() = _freeOrderAcceptedEvent
    val dispatcherOrderAcceptedEvent: LiveData<Event<Int>> get() = _dispatcherOrderAcceptedEvent

    fun initialize(localOrderTable: BaseTable<LocalOrder>?, orderStatusTable: BaseTable<OrderStatus>?) {
        this.localOrderTable = localOrderTable
        this.orderStatusTable = orderStatusTable
    }

    fun acceptFreeOrder(context: Context, order: OrderLong, arrivalTimeInMinutes: Int) {
        // This runs before the request, so the order stays in the local table even if the server
        // rejects the acceptance.
        createOrderInLocalDb(order)

        val request = AcceptFreeOrderRequest(context, order.id, arrivalTimeInMinutes, object : ResponseCallback<Int> {
            override fun onSuccess(info: Int) {
                val orderStatus = OrderStatus()
                orderStatus.orderId = order.id
                // The status starts as not synced, and the start timestamp is taken when the
                // server confirms.
                orderStatus.isSynced = false
                orderStatus.timestampOrderStarted = System.currentTimeMillis()
                createOrderStatusInLocalDb(orderStatus)
                // Success carries the requested arrival minutes, not the server's info value.
                // Setting value directly requires this callback to run on the main thread.
                _freeOrderAcceptedEvent.value = Event.Success(arrivalTimeInMinutes)
            }

            override fun onFailure(errorCode: Int, message: String) {
                // The error code is dropped and only the message reaches the observer.
                _freeOrderAcceptedEvent.value = Event.Failure(IllegalStateException(message))
            }
        })
        RestClient.getInstance().execute(request)
    }

    /**
     * Works the same way as acceptFreeOrder but uses the dispatcher request and posts to the
     * dispatcher event.
     */
    fun acceptDispatcherOrder(context: Context, order: OrderLong, arrivalTimeInMinutes: Int) {
        createOrderInLocalDb(order)

        val request = AcceptDispatcherOrderRequest(context, order.id, arrivalTimeInMinutes, object : ResponseCallback<Int> {
            override fun onSuccess(info: Int) {
                val orderStatus = OrderStatus()
                orderStatus.orderId = order.id
                orderStatus.isSynced = false
                orderStatus.timestampOrderStarted = System.currentTimeMillis()
                createOrderStatusInLocalDb(orderStatus)
                _dispatcherOrderAcceptedEvent.value = Event.Success(arrivalTimeInMinutes)
            }

            override fun onFailure(errorCode: Int, message: String) {
                _dispatcherOrderAcceptedEvent.value = Event.Failure(IllegalStateException(message))
            }
        })
        RestClient.getInstance().execute(request)
    }

    fun declineSecondOrder(context: Context, orderId: Long) {
        val request = DeclineSecondOrderRequest(context, orderId, object : ResponseCallback<Int> {
            // Both outcomes are ignored, and no event is posted.
            override fun onSuccess(orderId: Int) { }

            override fun onFailure(errorCode: Int, message: String) { }
        })
        // Without a progress dialog the decline does not block the screen.
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    fun declineDispatcherOrder(context: Context, orderId: Long) {
        val request = DeclineDispatcherOrderRequest(context, orderId, object : ResponseCallback<Int> {
            override fun onSuccess(orderId: Int) { }

            override fun onFailure(errorCode: Int, message: String) { }
        })
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    private fun createOrderInLocalDb(order: OrderLong) {
        // The whole order is stored as a JSON string keyed by its id.
        val orderString = Gson().toJson(order, OrderLong::class.java)
        val localOrder = LocalOrder(order.id, orderString)
        try {
            localOrderTable?.createOrUpdate(localOrder)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    private fun createOrderStatusInLocalDb(orderStatus: OrderStatus) {
        try {
            // Same pattern as the order write: a null table skips the save, and an SQL error is
            // only printed.
            orderStatusTable?.createOrUpdate(orderStatus)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }
}
