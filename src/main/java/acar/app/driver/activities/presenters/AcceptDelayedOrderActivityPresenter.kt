package acar.app.driver.activities.presenters

import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.models.LocalOrder
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.requests.orders.AcceptDelayedOrderRequest
import acar.app.driver.network.requests.orders.DeclineDelayedOrderRequest
import acar.app.driver.network.requests.orders.OrderDetailsRequest
import acar.app.driver.services.MyFirebaseMessagingService

import android.app.NotificationManager
import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import java.sql.SQLException

import timber.log.Timber

/**
 * A pushed pre-order: status 23 asks the driver to accept it, status 25 to confirm going to it or
 * to decline. Once the server has the answer the screen closes; the next sync opens the order.
 */
class AcceptDelayedOrderActivityPresenter(
    activity: BaseActivity,
    private val view: View,
    private val orderId: Int,
    private val orderStatus: Int,
    private val fromNotification: Boolean,
    private val fromPushNotification: Boolean
) : BaseActivityPresenter(activity) {

    private var order: OrderLong? = null

    override fun create() {
        // Opened from the pushed alarm notification: the screen is up, so the alarm stops.
        if (fromNotification || fromPushNotification) {
            (activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                ?.cancel(MyFirebaseMessagingService.DELAYED_ORDER_NOTIFICATION_ID)
        }
        loadOrderDetails()
    }

    override fun resume() {
        // The order is loaded once in create; sync updates reach the activity itself.
    }

    override fun pause() {
        // Nothing runs in the background between the driver's answers.
    }

    private fun loadOrderDetails() {
        val location = LocationDetector.getInstance(activity).lastLocation
        val point = location?.let { LatLng(it.latitude, it.longitude) }

        view.showLoading()
        val request = OrderDetailsRequest(activity, orderId.toLong(), point, object : ResponseCallback<OrderLong> {
            override fun onSuccess(result: OrderLong) {
                order = result
                view.hideLoading()
                view.showOrderDetails(result)
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                // The answer needs only the order id, so the screen stays open without details.
                view.hideLoading()
                view.showErrorMessage(errorMessage)
            }
        })
        RestClient.getInstance().execute(request)
    }

    /**
     * Both statuses are answered with the acceptance: 23 accepts the pre-order, 25 confirms that
     * the driver is going to it.
     */
    fun processOrderClicked(status: Int) {
        // Going makes it the order StartOrderActivity processes, and that screen reads the details
        // from the local table first, as after the other accept paths.
        if (status == SyncEntity.DELAYED_ORDER_STATUS_ACCEPT_PROCESSING) {
            order?.let { saveOrderLocally(it) }
        }
        RestClient.getInstance().execute(AcceptDelayedOrderRequest(activity, orderId.toLong(), closingCallback()))
    }

    /**
     * Back and the decline button: a pre-order that only waits for acceptance (23) cannot be
     * declined here, so the driver is reminded to accept it.
     */
    fun onBackPressed() {
        if (orderStatus == SyncEntity.DELAYED_ORDER_STATUS_ACCEPT_REMINDER) {
            view.showErrorMessage(activity.getString(R.string.message_accept_order))
            return
        }
        RestClient.getInstance().execute(DeclineDelayedOrderRequest(activity, orderId.toLong(), closingCallback()))
    }

    private fun saveOrderLocally(order: OrderLong) {
        try {
            databaseHelper.localOrderTable.createOrUpdate(LocalOrder(order.id, Gson().toJson(order, OrderLong::class.java)))
        } catch (e: SQLException) {
            Timber.e(e)
        }
    }

    private fun closingCallback() = object : ResponseCallback<Int> {
        override fun onSuccess(result: Int) {
            activity.finish()
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            // The screen stays open so that the driver can answer again.
            if (errorMessage.isNotEmpty()) {
                view.showErrorMessage(errorMessage)
            }
        }
    }

    interface View {
        fun showLoading()

        fun hideLoading()

        fun showOrderDetails(order: OrderLong)

        fun showErrorMessage(message: String)
    }
}
