package acar.app.driver.feature.orderprocessing.presenter

import acar.app.driver.PreferencesHelper.canFinishOrder
import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.startOrderActivityId
import acar.app.driver.PreferencesHelper.userCity
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.MainActivity
import acar.app.driver.activities.presenters.BaseActivityPresenter
import acar.app.driver.database.tables.BaseTable
import acar.app.driver.feature.orderprocessing.OrderProgressActivity
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.managers.ArrivingTimer
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.models.LocalOrder
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.models.taximeter.LocationObserver
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.BaseHttpRequest
import acar.app.driver.network.requests.Request
import acar.app.driver.network.requests.commons.ConfirmCodeRequest
import acar.app.driver.network.requests.orders.DeclineOrderRequest
import acar.app.driver.network.requests.orders.OrderDetailsRequest
import acar.app.driver.network.requests.orders.SaveTaximeterValuesRequest
import acar.app.driver.network.utils.DateFactory
import acar.app.driver.services.ForegroundService
import acar.app.driver.services.OrderStatusSyncService
import acar.app.driver.services.launchers.TaximeterServiceLauncher
import acar.app.driver.utils.LocationUtil
import acar.app.driver.utils.NetworkState

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.flurry.android.FlurryAgent
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import java.sql.SQLException

import org.joda.time.DateTime
import org.parceler.Parcels

import timber.log.Timber

class StartOrderActivityPresenter(activity: BaseActivity, private val view: View, private val orderId: Long) : BaseActivityPresenter(activity), LocationObserver {
    private val locationUtil = LocationUtil()
    private var localOrderDao: BaseTable<LocalOrder>? = null
    private var orderStatusTable: BaseTable<OrderStatus>? = null
    var stateName: String? = null
        private set
    private var order: OrderLong? = null
    private var orderStatus = 0
    private var activityId = 0
    private var terminalZoneMediaPlayer: MediaPlayer? = null
    private var callToClientMediaPlayer: MediaPlayer? = null
    private var alarmClockMediaPlayer: MediaPlayer? = null
    private var isTaximeterOnWaiting = false
    /**
     * Assigned in create(); startWaitingTimer() and destroy() read it, so create() must run before
     * either or they throw.
     */
    private lateinit var taximeterValuesSaveRunnable: Runnable
    private var lastLocation: Location? = null
    private lateinit var preferences: SharedPreferences
    private var canFinishOrder = false
    private var taximeterData: TaximeterData? = null

    interface View {
        fun showOrder(orderLong: OrderLong)
        fun showArrivingTimer()
        fun updateArrivingTimer(timeInSeconds: Int)
        fun hideArrivingTimer()
        fun showWaitingTimer()
        fun hideWaitingTimer()
        fun animateMapCamera(location: Location)
        fun moveMapCamera(location: Location)
        fun drawNavigationArrow(position: Location)
        fun drawClient(location: LatLng)
        fun showErrorMessage(message: String)
        fun showStatusText(status: String)
        fun showWaitingTime(timeInSeconds: Int)
    }

    /**
     * Only this constructor sets preferences, the media player and canFinishOrder. Callers must
     * use it: with the three-argument constructor alone, any later read of preferences throws
     * UninitializedPropertyAccessException.
     */
    constructor(activity: BaseActivity,
                view: View,
                orderId: Long,
                orderStatus: Int,
                activityId: Int) : this(activity, view, orderId) {
        this.orderStatus = orderStatus
        this.activityId = activityId
        Timber.d("Start startOrderActivity " + activityId)
        // MediaPlayer.create returns null when the sound cannot be prepared; every use of this
        // player is null-safe.
        terminalZoneMediaPlayer = MediaPlayer.create(this.activity, R.raw.new_order_short)
        terminalZoneMediaPlayer?.let {
            it.isLooping = true
        }
        preferences = PreferencesHelper.defaultPreference(this.activity)
        canFinishOrder = preferences.canFinishOrder
    }

    override fun create() {
        TaxiDispatcher.getInstance().isGettingOrders = true
        ForegroundService.stop(activity)
        taximeterData = TaximeterData(orderId)
        // The runnable posts itself again after each save, so saves repeat every 30 s until
        // destroy() removes it. The first post is 5 s after startWaitingTimer(), giving saves at 5
        // s, 35 s, 65 s and so on.
        taximeterValuesSaveRunnable = Runnable {
            saveTaximeterValues()
            taximeterValuesSaver.postDelayed(taximeterValuesSaveRunnable, TAXIMETER_VALUES_SAVE_PERIOD.toLong())
        }
        // The dialog cannot be cancelled, so the looping sound set up in the constructor stops
        // only through its button.
        if (orderStatus == 16) {
            val orderStatus = OrderStatus()
            orderStatus.orderId = orderId
            orderStatus.isSynced = false
            orderStatus.timestampOrderStarted = System.currentTimeMillis()
            this.orderStatusTable?.insert(orderStatus)
            terminalZoneMediaPlayer?.start()
            AlertDialog.Builder(activity)
                    .setMessage(R.string.client_waiting)
                    .setPositiveButton(R.string.accepted) { _, _ -> terminalZoneMediaPlayer?.stop() }
                    .setCancelable(false)
                    .show()
        }
        callToClientMediaPlayer = MediaPlayer.create(activity, R.raw.svist)
        alarmClockMediaPlayer = MediaPlayer.create(activity, R.raw.alarm_clock)
    }

    fun onMapReady() {
        loadOrderDetails()
    }

    private fun notifyDriverCallToClient(stringResourceId: Int) {
        if (callToClientMediaPlayer != null) {
            callToClientMediaPlayer?.start()
        }

        AlertDialog.Builder(activity)
                .setMessage(stringResourceId)
                .setPositiveButton(R.string.accepted) { _, _ ->
                    callToClientMediaPlayer!!.pause()
                    callToClientMediaPlayer!!.seekTo(0)
                }
                .setOnCancelListener {
                    callToClientMediaPlayer!!.pause()
                    callToClientMediaPlayer!!.seekTo(0)
                }
                .show()
    }

    /**
     * A cached order is used without a network call. Otherwise the fetched order is cached, so
     * reopening the screen is served from the database. On failure only a toast is shown and the
     * map stays without an order.
     */
    private fun loadOrderDetails() {
        val localOrder = localOrderDao?.get(orderId)
        if (localOrder != null) {
            order = localOrder.toOrderLong()
            onOrderReceived(order)
        } else {
            val location = LocationDetector.getInstance(activity).lastLocation
            // With no known location, the request is sent without coordinates.
            val latLng: LatLng? = if (location != null) LatLng(location.latitude, location.longitude) else null
            val request: Request = OrderDetailsRequest(activity, orderId, latLng, object : ResponseCallback<OrderLong> {
                override fun onSuccess(order: OrderLong) {
                    this@StartOrderActivityPresenter.order = order
                    createOrderInLocalDb(order)
                    try {
                        // Makes sure a status row exists before onOrderReceived reads it; without
                        // one that method shows the error message and skips the arrival logic.
                        orderStatusTable = databaseHelper.orderStatusTable
                        if (orderStatusTable?.get(orderId) == null) {
                            val orderStatus = OrderStatus()
                            orderStatus.orderId = orderId
                            orderStatus.isSynced = false
                            orderStatus.timestampOrderStarted = System.currentTimeMillis()
                            orderStatusTable?.insert(orderStatus)
                        }
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                    onOrderReceived(order)
                }

                override fun onFailure(status: Int, message: String) {
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }) as BaseHttpRequest
            RestClient.getInstance().execute(request)
        }
    }

    private fun createOrderInLocalDb(order: OrderLong) {
        // The whole order is stored as JSON under its id; createOrUpdate overwrites an earlier
        // copy of the same order.
        val detailsJson = Gson().toJson(order, OrderLong::class.java)
        val localOrder = LocalOrder(order.id, detailsJson)
        localOrderDao?.createOrUpdate(localOrder)
    }

    private fun onOrderReceived(order: OrderLong?) {
        if (order == null)
            return
        view.showOrder(order)

        registerReceivers()

        val location = LocationDetector.getInstance(activity).lastLocation
        if (location != null) {
            handleLocationUpdate(location)
            view.moveMapCamera(location)
        }

        val orderStatus = getOrderStatusFromLocalDb(this.orderId)
        if (orderStatus == null) {
            view.showErrorMessage("OrderStatus not found at the db. The order screen will be closed")
        } else {
            // A zero arrival timestamp means arrival is not recorded yet: the taximeter is
            // initialised and the arriving timer is resumed. Otherwise the waiting state is
            // restored.
            if (orderStatus.timestampDriverArrived == 0L) {
                try {
                    val taximeterDataDao = databaseHelper.taximeterDataDao
                    val data = taximeterDataDao.queryForId(orderId)
                    TaximeterServiceLauncher.initTaximeter(activity, order, data)
                } catch (sqlException: SQLException) {
                    sqlException.printStackTrace()
                }

                val arrivingData = ArrivingTimer.getInstance()[orderId]
                if (arrivingData != null) {
                    // Each timestamp is cut to whole seconds before subtracting. For example,
                    // acceptedAt 1,000,000 ms and now 1,600,000 ms give 600 s elapsed; with an
                    // arrival time of 900 s the timer is shown with 300 s left. Once the time is
                    // used up, no timer is started.
                    if (System.currentTimeMillis() / 1000 - arrivingData.acceptedAt / 1000 < arrivingData.arrivalTimeInSeconds) {

                        view.showArrivingTimer()
                        ArrivingTimer.getInstance().start(orderId, object : ArrivingTimer.Callback {
                            override fun onTimerTick(timeInSeconds: Int) {
                                // ArrivingTimer is a singleton, so ticks may reach an older screen
                                // instance. Only the screen whose id is stored as the current one
                                // reacts to them.
                                if (activityId != preferences.startOrderActivityId)
                                    return

                                if (timeInSeconds >= 0) {
                                    // Reminds the driver to call the client with 300 s (5 minutes)
                                    // left and again when the time runs out.
                                    if (timeInSeconds == 0 || timeInSeconds == 300) {
                                        // Anything thrown while starting the sound or showing the
                                        // dialog is logged, and the tick still updates the timer
                                        // view.
                                        try {
                                            notifyDriverCallToClient(R.string.call_to_client_toast)
                                        } catch (ignored: Exception) {
                                            ignored.printStackTrace()
                                        }

                                    }
                                    if (timeInSeconds == 0) {
                                        view.hideArrivingTimer()
                                    } else {
                                        view.updateArrivingTimer(timeInSeconds)
                                    }
                                } else {
                                    view.hideArrivingTimer()
                                }
                            }

                            override fun onTimerElapsed() {
                                view.hideArrivingTimer()
                            }
                        })
                    }
                } else {
                    Log.e("My", "Arriving data not found")
                }
                logFlurryEvent(order)
            } else {
                view.showStatusText(activity.getString(R.string.waiting_for_client))
                startWaitingTimer()

                (activity.findViewById(R.id.btnDeclineOrder) as? Button)?.text = if (canFinishOrder) "Завершить" else "Отмена"
                if (!NetworkState.isConnected(activity)) {
                    Toast.makeText(activity, R.string.call_to_client_message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun registerReceivers() {
        LocationDetector.getInstance(activity).registerObserver(this)
    }

    private fun logFlurryEvent(order: OrderLong?) {
        if (order == null)
            return

        // the configured backend compared with the production backend
        if ("http://backend.example" == "http://backend.example") {
            val props = HashMap<String, String>()
            props["City"] = preferences.userCity ?: ""
            props["OrderType"] = order.type.toString()
            props["PaymentMethod"] = order.paymentMethod
            FlurryAgent.logEvent("Order_Started", props)
        }
    }

    private fun getOrderStatusFromLocalDb(orderId: Long): OrderStatus? {
        return orderStatusTable?.get(orderId)
    }

    /**
     * Runs in the background, so no progress dialog is shown. The result is ignored, and a failed
     * save is only retried by the next period.
     */
    private fun saveTaximeterValues() {
        if (taximeterData != null)
            taximeterData?.lastModified = DateFactory.toUnixTime(DateTime.now())

        val request: BaseHttpRequest = SaveTaximeterValuesRequest(activity, taximeterData, object : ResponseCallback<Int> {
            override fun onSuccess(`object`: Int) {

            }

            override fun onFailure(status: Int, message: String) {

            }
        }) as BaseHttpRequest
        request.setUseProgressDialog(false)
        RestClient.getInstance().execute(request)
    }

    override fun pause() {

    }

    /**
     * When the status row is missing, stateName keeps its previous value.
     */
    override fun resume() {
        val orderStatus = getOrderStatusFromLocalDb(this.orderId)
        if (orderStatus != null) {
            this.stateName = if (orderStatus.timestampDriverArrived == 0L) "go-to-client" else "wait-client"
        }
    }

    /**
     * Saves the progress time and the latest taximeter values with synced cleared, then ends the
     * taximeter. Choosing no leaves the order unchanged.
     */
    private fun showCompleteDialog() {
        AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.decline_order_complete_message))
                .setPositiveButton(R.string.yes) { _, _ ->
                    val orderStatus = getOrderStatusFromLocalDb(orderId)
                    if (orderStatus != null) {
                        orderStatus.timestampOrderProgress = System.currentTimeMillis()
                        orderStatus.taximeterData = taximeterData
                        orderStatus.isSynced = false

                        updateOrderStatusInLocalDb(orderStatus)
                    }
                    TaximeterServiceLauncher.stopTaximeter(activity)
                    TaximeterServiceLauncher.orderEnded(activity)
                }
                .setNegativeButton(R.string.no) { _, _ -> }
                .show()
    }

    private fun showDeclineDialog() {
        val os = getOrderStatusFromLocalDb(orderId)
        // A missing status row compares as not equal to 0L, so its penalty is looked up as the
        // after-arrival one.
        val penalty = if (os?.timestampDriverArrived == 0L) {
            getPenaltyForStatus(3)
        } else {
            getPenaltyForStatus(4)
        }

        AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.decline_order_penalty_message, penalty.toString()))
                .setPositiveButton(R.string.yes) { _, _ ->
                    declineOrder(14)
                }
                .setNegativeButton(R.string.no) { _, _ -> }
                .show()
    }

    /**
     * The first penalty whose statusId matches wins. With no order loaded or no match, the penalty
     * is 0.
     */
    private fun getPenaltyForStatus(status: Int): Float {
        order?.let {
            for (penalty in it.penalties) {
                if (penalty.statusId == status) {
                    return penalty.amount
                }
            }
        }
        return 0f
    }

    /**
     * On both success and failure the current order id is cleared and the screen closes. Only a
     * successful decline stops the arriving timer and deletes the local status and taximeter rows.
     */
    private fun declineOrder(declineReason: Int) {
        val request: Request = DeclineOrderRequest(activity, orderId, declineReason, object : ResponseCallback<Int> {
            override fun onSuccess(`object`: Int) {
                ArrivingTimer.getInstance().stop()
                ArrivingTimer.getInstance().removeTimer(orderId)
                try {
                    databaseHelper.orderStatusTable.delete(orderId)
                    databaseHelper.taximeterDataDao.deleteById(orderId)
                } catch (e: SQLException) {
                    e.printStackTrace()
                    Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                }
                preferences.currentOrderId = 0
                stopOrderProcessing()
            }

            override fun onFailure(status: Int, message: String) {
                preferences.currentOrderId = 0
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                stopOrderProcessing()
            }
        }) as BaseHttpRequest
        RestClient.getInstance().execute(request)
    }

    /**
     * The taximeter is stopped before its service, and the app state is reset after the activity
     * is asked to finish.
     */
    private fun stopOrderProcessing() {
        TaximeterServiceLauncher.stopTaximeter(activity)
        TaximeterServiceLauncher.stop(activity)
        activity.finish()
        AppStateMachine.orderStatus = 0
    }

    fun onOrdersCountMenuItemClicked() {
        // The main screen is started before this one finishes, so the app does not drop to the
        // background in between.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
        android.util.Log.e("DriverApp", "Finish startOrderActivity " + activityId)
    }

    fun onClientCallClicked() {
        val client = order?.client ?: return
        AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.call_to_client_number, client.phone))
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    val intent: Intent
                    // ACTION_CALL needs the CALL_PHONE permission or startActivity throws
                    // SecurityException. ACTION_DIAL only opens the dialer with the number filled
                    // in, so it works without the permission.
                    if (ActivityCompat.checkSelfPermission(activity,
                                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + client.phone)
                    } else {
                        intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + client.phone)
                    }
                    activity.startActivity(intent)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    fun onDeclineOrderClicked() {
        if (canFinishOrder) {
            showCompleteDialog()
        } else {
            showDeclineDialog()
        }
    }

    /**
     * Works in two stages. While isTaximeterOnWaiting is false, a press records arrival. After
     * that, a press starts the ride. The status row is read once at click time, and the dialogs
     * change that snapshot.
     */
    fun onWaitingClicked() {
        val orderStatus = getOrderStatusFromLocalDb(orderId)
        if (!isTaximeterOnWaiting) {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.status_message_1)
                    .setPositiveButton(R.string.yes) { _, _ -> handleDriverArrivedState(orderStatus) }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .show()
        } else {
            val confirmType: String? = order?.confirmType?.confirmProcessType
            // A null confirm type, including when the order is not loaded yet, also takes the
            // code-entry path; only "simple" skips it.
            if (confirmType != "simple") {
                val builder = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val dialogLayout = inflater.inflate(R.layout.dialog_confirm_code, null)
                builder.setMessage(order?.confirmType?.confirmProcessText).setView(dialogLayout)
                val dialog = builder.create()
                dialog.show()

                dialogLayout.findViewById<Button>(R.id.btnConfirmCancel).setOnClickListener {
                    dialog.dismiss()
                }

                dialogLayout.findViewById<Button>(R.id.btnConfirmSend).setOnClickListener {
                    val processType: String? = order?.confirmType?.confirmProcessType
                    val enteredCode = dialogLayout.findViewById<EditText>(R.id.confirmCodeText).text.toString()
                    val callback = object : ResponseCallback<Int> {
                        override fun onSuccess(responseData: Int) {
                            // Only a response of 1 counts as confirmed. Any other value just
                            // closes the dialog and nothing is saved.
                            if (responseData == 1) {
                                orderStatus?.let {
                                    it.timestampOrderProgress = System.currentTimeMillis()
                                    it.taximeterData = this@StartOrderActivityPresenter.taximeterData
                                    it.isSynced = false
                                    this@StartOrderActivityPresenter.view.hideWaitingTimer()
                                    activity.startActivity(Intent(activity, OrderProgressActivity::class.java)
                                            .putExtra("extra_order_id", orderId)
                                            .putExtra("extra_continue_order_in_normal_mode", true))
                                    // startActivity() and finish() only queue work, so the local
                                    // update and sync below still run.
                                    activity.finish()
                                    updateOrderStatusInLocalDb(it)
                                    OrderStatusSyncService.process(activity, it, false)
                                }
                            }
                            dialog.dismiss()
                        }

                        // The dialog stays open and shows the server message, so the driver can
                        // correct the code and send again.
                        override fun onFailure(status: Int, message: String) {
                            val confirmErrorText = dialog.findViewById<TextView>(R.id.confirmErrorText)
                            confirmErrorText.text = message
                            confirmErrorText.visibility = android.view.View.VISIBLE
                        }
                    }
                    RestClient.getInstance().execute(ConfirmCodeRequest(activity, order, processType, enteredCode, callback) as Request)
                }
            } else {
                AlertDialog.Builder(activity)
                        .setMessage(R.string.status_message_2)
                        .setPositiveButton(R.string.yes) { _, _ ->
                            if (orderStatus != null) {
                                orderStatus.timestampOrderProgress = System.currentTimeMillis()
                                orderStatus.taximeterData = taximeterData
                                orderStatus.isSynced = false
                                view.hideWaitingTimer()

                                // The ride starts with waiting switched off only when waiting is
                                // manual; other waiting types keep their current mode.
                                if (order?.waitingType == "manual") {
                                    TaximeterServiceLauncher.taximeterWaitingOff(activity)
                                    TaximeterServiceLauncher.taximeterAutoWaitingOff(activity)
                                }

                                activity.startActivity(Intent(activity, OrderProgressActivity::class.java)
                                        .putExtra("extra_order_id", orderId)
                                        .putExtra("extra_continue_order_in_normal_mode", true))
                                activity.finish()
                                android.util.Log.e("DriverApp", "Finish startOrderActivity " + activityId)
                                updateOrderStatusInLocalDb(orderStatus)
                                OrderStatusSyncService.process(activity, orderStatus, false)
                            }
                        }
                        .setNegativeButton(R.string.no) { _, _ -> }
                        .show()
            }
        }
    }

    fun updateOrderStatusInLocalDb(orderStatus: OrderStatus?) {
        orderStatusTable?.update(orderStatus)
    }

    /**
     * Arrival is stamped on the row before the row is saved and synced at the end. The taximeter
     * starts in waiting mode with auto-waiting off, and the periodic save loop begins.
     */
    private fun handleDriverArrivedState(orderStatus: OrderStatus?) {
        if (alarmClockMediaPlayer?.isPlaying == true) {
            alarmClockMediaPlayer?.stop()
        }
        ArrivingTimer.getInstance().stop()
        view.hideArrivingTimer()
        view.showStatusText(activity.getString(R.string.waiting_for_client))

        orderStatus?.let {
            it.timestampDriverArrived = System.currentTimeMillis()
        }

        TaximeterServiceLauncher.startTaximeter(activity)
        TaximeterServiceLauncher.taximeterWaitingOn(activity)
        TaximeterServiceLauncher.taximeterAutoWaitingOff(activity)
        startWaitingTimer()

        if (!NetworkState.isConnected(activity)) {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.call_to_client)
                    .setPositiveButton(R.string.dialog_ok) { _, _ -> }
                    .show()
        }

        orderStatus?.let {
            updateOrderStatusInLocalDb(orderStatus)
            OrderStatusSyncService.process(activity, it, false)
        }
    }

    private fun startWaitingTimer() {
        isTaximeterOnWaiting = true
        taximeterValuesSaver.postDelayed(taximeterValuesSaveRunnable, 5000)
        view.showWaitingTimer()
    }

    /**
     * Players are released and nulled, so later null-safe calls on them do nothing.
     */
    override fun destroy() {
        if (terminalZoneMediaPlayer != null) {
            terminalZoneMediaPlayer?.release()
            terminalZoneMediaPlayer = null
        }
        if (callToClientMediaPlayer != null) {
            callToClientMediaPlayer?.release()
            callToClientMediaPlayer = null
        }
        if (alarmClockMediaPlayer != null) {
            alarmClockMediaPlayer?.release()
            alarmClockMediaPlayer = null
        }

        LocationDetector.getInstance(activity).removeObserver(this)
        // A null token removes every pending post of this runnable. Other instances' runnables on
        // the shared handler stay queued.
        taximeterValuesSaver.removeCallbacks(taximeterValuesSaveRunnable, null)
    }

    /**
     * lastLocation only changes for accepted fixes, so each fix is judged against the last
     * accepted one, not the last received one.
     */
    override fun updateLocation(location: Location) {
        if (locationUtil.isLocationAccepted(location, lastLocation)) {
            handleLocationUpdate(location)

            view.animateMapCamera(location)
            android.util.Log.e("DriverApp", "Update location startOrderActivity " + activityId)
            lastLocation = location
            val orderStatus = getOrderStatusFromLocalDb(orderId)
            if (orderStatus != null && orderStatus.timestampDriverArrived != 0L) {
                // 4.16667 m/s is 15 km/h
                if (orderStatus.timestampOrderProgress == 0L && location.speed >= 4.16667f) {
                    // Same current-screen check as the arriving timer, so only one screen instance
                    // plays the alarm.
                    if (activityId == preferences.startOrderActivityId) {
                        if (!alarmClockMediaPlayer!!.isPlaying) {
                            alarmClockMediaPlayer!!.start()
                        }
                    }
                }
            }
        }
    }

    override fun updateProviderStatus(provider: String, isActive: Boolean) {

    }

    private fun handleLocationUpdate(location: Location) {
        view.drawNavigationArrow(location)

        order?.let {
            view.drawClient(it.addressFrom.location)
        }
    }

    fun onTaximeterDataReceived(data: Intent) {
        // The latest values replace the old ones, so later saves and status updates carry them.
        taximeterData = Parcels.unwrap(data.getParcelableExtra("taximeter"))
        taximeterData?.let {
            view.showWaitingTime(it.waitingTimeInSeconds)
        }
    }

    /**
     * A sync status of 0 closes the screen. The button label and canFinishOrder are still updated,
     * so the next decline press picks the matching dialog.
     */
    fun onSyncBroadcastReceived(syncEntity: SyncEntity?) {
        if (syncEntity?.orderStatus == 0) {
            stopOrderProcessing()
        }

        syncEntity?.let {
            (activity.findViewById(R.id.btnDeclineOrder) as? Button)?.text = if (syncEntity.canFinishOrder) "Завершить" else "Отмена"
            canFinishOrder = syncEntity.canFinishOrder
        }
    }

    fun openYandexNavigator() {
        val intent = Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP")
        intent.setPackage("ru.yandex.yandexnavi")
        val yandexNavigator = activity.packageManager.queryIntentActivities(intent, 0)
        if (yandexNavigator.size == 0) {
            view.showErrorMessage(activity.getString(R.string.error_message_install_yandex_navigator))
        } else {
            order?.let {
                val orderStatus = getOrderStatusFromLocalDb(orderId)
                // Before arrival, the route runs from the current location to pickup; after
                // arrival, from pickup to the first destination. Any missing point is simply left
                // out, and without a status row the app opens with no coordinates.
                orderStatus?.let {
                    if (orderStatus.timestampDriverArrived == 0L) {
                        val location = LocationDetector.getInstance(activity).lastLocation
                        if (location != null) {
                            intent.putExtra("lat_from", location.latitude)
                            intent.putExtra("lon_from", location.longitude)
                        }
                        order?.addressFrom?.let { addressFrom ->
                            intent.putExtra("lat_to", addressFrom.latitude)
                            intent.putExtra("lon_to", addressFrom.longitude)
                        }
                    } else {
                        order?.addressFrom?.let { addressFrom ->
                            intent.putExtra("lat_from", addressFrom.latitude)
                            intent.putExtra("lon_from", addressFrom.longitude)
                        }

                        order?.let { currentOrder ->
                            if (currentOrder.addressesTo.isNotEmpty()) {
                                val addressTo = currentOrder.addressesTo[0]
                                intent.putExtra("lat_to", addressTo.latitude)
                                intent.putExtra("lon_to", addressTo.longitude)
                            }
                        }
                    }
                }

                activity.startActivity(intent)
            }
        }
    }

    fun openGoogleNavigator() {
        order?.let {
            var uri = ""
            val orderStatus = getOrderStatusFromLocalDb(orderId)
            orderStatus?.let {
                if (orderStatus.timestampDriverArrived == 0L) {
                    val location = LocationDetector.getInstance(activity).lastLocation
                    if (location != null) {
                        // Only the last assignment counts. Before arrival, the pickup address
                        // replaces the current location whenever it exists. After arrival, the
                        // first destination replaces the pickup. Without a status row the uri
                        // stays empty.
                        uri = "google.navigation:q=" + location.latitude + "," + location.longitude + "&mode=d"
                    }

                    order?.addressFrom?.let { addressFrom ->
                        uri = "google.navigation:q=" + addressFrom.latitude + "," + addressFrom.longitude + "&mode=d"
                    }
                } else {
                    order?.addressFrom?.let { addressFrom ->
                        uri = "google.navigation:q=" + addressFrom.latitude + "," + addressFrom.longitude + "&mode=d"
                    }

                    order?.let { currentOrder ->
                        if (currentOrder.addressesTo.isNotEmpty()) {
                            val addressTo = currentOrder.addressesTo[0]
                            uri = "google.navigation:q=" + addressTo.latitude + "," + addressTo.longitude + "&mode=d"
                        }
                    }
                }
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setPackage("com.google.android.apps.maps")
            activity.startActivity(intent)
        }
    }

    fun open2GisNavigator() {
        order?.let { o ->
            val orderStatus = getOrderStatusFromLocalDb(orderId)

            val startLatitude: Double
            val startLongitude: Double
            val endLatitude: Double
            val endLongitude: Double

            // A missing status row compares as not equal to 0L, so it takes the after-arrival
            // branch: from pickup to first destination.
            if (orderStatus?.timestampDriverArrived == 0L) {
                val address = LocationDetector.getInstance(activity).lastLocation
                startLatitude = address?.latitude ?: 0.0
                startLongitude = address?.longitude ?: 0.0
                endLatitude = o.addressFrom.latitude
                endLongitude = o.addressFrom.longitude
            } else {
                startLatitude = o.addressFrom.latitude
                startLongitude = o.addressFrom.longitude
                endLatitude = o.addressesTo.firstOrNull()?.latitude ?: 0.0
                endLongitude = o.addressesTo.firstOrNull()?.longitude ?: 0.0
            }

            // This URI takes longitude before latitude. For example, a start at 55.75, 37.62
            // becomes from/37.62,55.75. Missing coordinates fall back to 0.0.
            val uri = Uri.parse("dgis://2gis.ru/routeSearch/rsType/car/from/$startLongitude,$startLatitude/to/$endLongitude,$endLatitude")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("ru.dublgis.dgismobile")

            // Check if there is an app able to handle the intent
            val packageManager = activity.packageManager
            val activities = packageManager.queryIntentActivities(intent, 0)

            if (activities.size > 0) {
                activity.startActivity(intent)
            } else {
                AlertDialog.Builder(activity)
                        .setMessage(R.string.dialog_message_gis_not_installed)
                        .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
            }
        }
    }

    companion object {
        /**
         * Period of the taximeter save loop in milliseconds, 30 s.
         */
        private const val TAXIMETER_VALUES_SAVE_PERIOD = 30000
        /**
         * One Handler is shared by every presenter instance. It binds to the looper of the thread
         * that first touches the companion object, and all save runnables run there.
         */
        private val taximeterValuesSaver = Handler()
    }

    /**
     * This block runs after the property initializers above, so the tables it assigns are not
     * reset to null by them; moved above those declarations, their null initializers would
     * overwrite the tables. A missing table throws, so no presenter exists without both tables,
     * and every order id gets a status row stamped with its start time.
     */
    init {
        try {
            localOrderDao = databaseHelper.localOrderTable
            orderStatusTable = databaseHelper.orderStatusTable
            if (orderStatusTable?.get(orderId) == null) {
                val orderStatus = OrderStatus()
                orderStatus.orderId = orderId
                orderStatus.isSynced = false
                orderStatus.timestampOrderStarted = System.currentTimeMillis()
                orderStatusTable?.insert(orderStatus)
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            throw RuntimeException("LocalOrder dao could not be null")
        }

    }
}
