/*
 * Keeps order statuses in a local table and uploads them, retrying until the server accepts them.
 * process starts the service with one OrderStatus, which is saved as unsynced and sent at once. A
 * repeating AlarmManager alarm starts it with no status, and then every unsynced row is resent. No
 * network, a non-200 reply or a failure turns the alarm on, and a run that finds no unsynced rows
 * turns it off. Callers that pass isWaitingForResponse get a local broadcast with the outcome.
 */
package acar.app.driver.services

import acar.app.driver.database.tables.BaseTable
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.requests.BaseHttpRequest
import acar.app.driver.network.requests.commons.SyncOrderStatusRequest
import acar.app.driver.utils.NetworkState

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.net.HttpURLConnection
import java.sql.SQLException

import org.parceler.Parcels

import timber.log.Timber

class OrderStatusSyncService : BaseDatabaseService() {

    companion object {
        const val ACTION_ORDER_STATUS_SYNC = "action_order_status_sync"
        const val EXTRA_IS_ORDER_STATUS_SYNC_COMPLETED =
            "extra_is_order_status_sync_completed"
        private const val EXTRA_WAITING_FOR_RESPONSE = "extra_waiting_for_response"
        private const val EXTRA_ORDER_STATUS = "order_status"
        private const val REQUEST_CODE = 20000
        /**
         * Milliseconds for AlarmManager: the first retry comes 10 s after the alarm is set, then
         * every 10 s.
         */
        private const val SERVICE_TIMEOUT = 10000

        /**
         * The status is wrapped with Parceler to travel in the intent; each call becomes a
         * separate start command.
         */
        fun process(context: Context, orderStatus: OrderStatus, isWaitingForResponse: Boolean = false) {
            val intent = Intent(context, OrderStatusSyncService::class.java)
                .putExtra(EXTRA_ORDER_STATUS, Parcels.wrap(orderStatus))
                .putExtra(EXTRA_WAITING_FOR_RESPONSE, isWaitingForResponse)
            context.startService(intent)
        }
    }

    private var orderStatusTable: BaseTable<OrderStatus>? = null

    override fun onCreate() {
        super.onCreate()
        try {
            // If opening the table fails, it stays null and every later save, query and delete is
            // skipped, while uploads still run.
            orderStatusTable = databaseHelper.getOrderStatusTable()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("ON START COMMAND")
        if (intent == null) {
            // A null intent carries no work, so only the default return is given.
            return super.onStartCommand(null, flags, startId)
        }

        // Call with OrderStatus object
        val orderStatus = Parcels.unwrap<OrderStatus>(intent.getParcelableExtra(EXTRA_ORDER_STATUS))
        // The alarm's intent has no status extra, which leads to the else branch.
        if (orderStatus != null) {
            orderStatus.isSynced = false // turn status sync flag off before saving locally to database
            updateOrderStatusInLocalDatabase(orderStatus)
            sendOrderStatusOnServer(orderStatus, intent.getBooleanExtra(EXTRA_WAITING_FOR_RESPONSE, false))
        }
        // Call from AlarmManager (local database is being synced)
        else
            orderStatusTable?.let { table ->
                val notSyncedOrderStatusList = table.queryForEq("isSynced", false)
                // An empty list means everything is uploaded, so the retry alarm is cancelled;
                // otherwise each row is sent with no waiting caller.
                if (notSyncedOrderStatusList.isEmpty()) {
                    setServiceAlarm(false) // local database is synced - all data was uploaded on server
                }
                else notSyncedOrderStatusList.forEach { sendOrderStatusOnServer(it) }
            }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun sendOrderStatusOnServer(orderStatus: OrderStatus, isWaitingForResponse: Boolean = false) {
        Timber.d("Syncing OrderStatus: %s", orderStatus)
        // Offline, the status stays unsynced in the table from the earlier save, and the alarm
        // will resend it.
        if (!NetworkState.isConnected(this)) {
            setServiceAlarm(true)
            if (isWaitingForResponse)
                sendOrderStatusSyncCompletedBroadcast(false)
        }
        else {
            val request: BaseHttpRequest = SyncOrderStatusRequest(this, orderStatus,
                object : ResponseCallback<Int> {
                    override fun onSuccess(status: Int) {
                        // Any reply other than 200, e.g. 204, keeps the row unsynced and schedules
                        // a retry, and no broadcast is sent even to a waiting caller.
                        if (status != HttpURLConnection.HTTP_OK) setServiceAlarm(true)
                        else {
                            orderStatus.isSynced = true // turn status sync flag on before saving locally to database
                            updateOrderStatusInLocalDatabase(orderStatus)
                            if (isWaitingForResponse)
                                sendOrderStatusSyncCompletedBroadcast(true)
                            // The service stops only after a successful upload; retries are left
                            // to the alarm.
                            stopSelf()
                        }
                    }

                    override fun onFailure(status: Int, message: String) {
                        setServiceAlarm(true)
                        // On a server error the status is dropped from the local database
                        if (status == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            // The row is deleted by orderId. The alarm is still set, so a later
                            // run finds the remaining unsynced rows or cancels itself.
                            orderStatusTable?.let {
                                it.delete(orderStatus.orderId)
                            }
                        }
                        if (isWaitingForResponse)
                            sendOrderStatusSyncCompletedBroadcast(false)
                    }
                })
            request.setUseProgressDialog(false)
            RestClient.getInstance().execute(request)
        }
    }

    /**
     * Saves the order status to the local database
     */
    private fun updateOrderStatusInLocalDatabase(orderStatus: OrderStatus) {
        orderStatusTable?.createOrUpdate(orderStatus)
    }

    /**
     * Creates / disables alarm for this service
     */
    private fun setServiceAlarm(isOn: Boolean) {
        Timber.d("Alarm mode is on = %s", isOn)
        // The same request code and intent give the same PendingIntent each time, so setRepeating
        // replaces the existing alarm instead of adding one.
        val alarmIntent = PendingIntent.getService(this,
            REQUEST_CODE, Intent(this, OrderStatusSyncService::class.java), PendingIntent.FLAG_IMMUTABLE)
        val alarm = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (isOn)
            // RTC does not wake the device; a due alarm fires when the device next wakes.
            alarm.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + SERVICE_TIMEOUT,
                SERVICE_TIMEOUT.toLong(), alarmIntent)
        else { // should cancel both
            alarm.cancel(alarmIntent)
            // Cancelling the PendingIntent as well removes it from the system along with the
            // alarm.
            alarmIntent.cancel()
        }
    }

    /**
     * The flag is true only after a 200 reply; offline or failed sends report false.
     */
    private fun sendOrderStatusSyncCompletedBroadcast(isCompleted: Boolean) {
        val intent = Intent(ACTION_ORDER_STATUS_SYNC).putExtra(
            EXTRA_IS_ORDER_STATUS_SYNC_COMPLETED,
            isCompleted
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
