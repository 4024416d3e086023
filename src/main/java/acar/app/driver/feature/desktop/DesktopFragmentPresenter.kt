/*
 * Runs the driver's main desktop screen: it loads the profile, shows order counts, working status,
 * the current order, terminal zone and GPS and internet warnings, and hands every change to the
 * View interface. Work starts in create, resume registers the presenter with TaxiDispatcher and
 * LocationDetector and starts two self-repeating status checks, and pause undoes all of this, so
 * the two calls must stay paired. Sync results come in through onSyncBroadcastReceived, which
 * saves the last SyncEntity that the penalty check later reads. Location updates and current-order
 * taps both route an active order to OrderProgressActivity or StartOrderActivity by which status
 * timestamps are non-zero.
 */
package acar.app.driver.feature.desktop

import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.driverId
import acar.app.driver.PreferencesHelper.isGettingOrders
import acar.app.driver.PreferencesHelper.supportPhoneNumber
import acar.app.driver.PreferencesHelper.userPhotoUrl
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.AutoPhotoActivity
import acar.app.driver.activities.BaseActivity
import acar.app.driver.activities.settings.DriverShiftActivity
import acar.app.driver.database.tables.BaseTable
import acar.app.driver.feature.orderprocessing.OrderProgressActivity
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.fragments.presenters.BaseFragmentPresenter
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.models.LocalOrder
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.models.taximeter.LocationObserver
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TerminalZone
import acar.app.driver.network.models.UserDriver
import acar.app.driver.network.requests.user.DriverProfileRequest
import acar.app.driver.services.SyncService
import acar.app.driver.services.launchers.TaximeterServiceLauncher
import acar.app.driver.utils.NetworkState

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler

import androidx.core.app.ActivityCompat

import java.sql.SQLException

import timber.log.Timber

class DesktopFragmentPresenter(
    activity: BaseActivity?,
    private val view: View,
    private val preferences: SharedPreferences
) : BaseFragmentPresenter(activity), LocationObserver, TaxiDispatcher.OrdersObserver {

    /**
     * Most calls from background callbacks and sync results are guarded by isReady, so the screen
     * may be gone when they arrive.
     */
    interface View {
        fun isReady(): Boolean
        fun setWorkingStatus(isWorking: Boolean)
        fun showOrdersCount(freeOrdersCount: Int, delayedOrdersCount: Int, myOrdersCount: Int)
        fun showErrorMessage(message: String)
        fun showGettingOrders()
        fun hideGettingOrders()
        fun showSyncInfo(syncEntity: SyncEntity)
        fun showTerminalZone(zone: TerminalZone)
        fun hideTerminalZone()
        fun showGPSNotAvailable()
        fun hideGPSNotAvailable()
        fun showOrderStatus(status: OrderStatus?)
        fun showNewOrderCount(newFreeOrdersCount: Int, newDelayedOrdersCount: Int)
        fun showNoInternet()
        fun hideNoInternet()
        fun showSupportPhone(phone: String)
        fun showProfile(driver: UserDriver)
    }

    /**
     * Both tables stay null if the database helper throws SQLException in init, because the error
     * is only printed.
     */
    private var localOrderTable: BaseTable<LocalOrder>? = null
    private var orderStatusTable: BaseTable<OrderStatus>? = null

    private var lastLocation: Location? = null

    /**
     * Player made once at construction and released in destroy; it is used only for the terminal
     * zone sound, while new-order sounds get their own player.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Holds the latest sync result so onGettingOrderClicked can decide whether turning off costs a
     * fine; it is null until the first sync arrives, and then no penalty dialog is shown.
     */
    private var lastSyncEntity: SyncEntity? = null

    init {
        mediaPlayer = MediaPlayer.create(activity, R.raw.common_notification)

        try {
            localOrderTable = databaseHelper.localOrderTable
            orderStatusTable = databaseHelper.orderStatusTable
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    override fun create() {
        loadDriverProfile()
        // A null entity makes all three counts zero until the first sync brings real numbers.
        showOrdersCount(null)
        view.setWorkingStatus(preferences.isGettingOrders)
    }

    /**
     * When offline, only the id and photo cached in preferences are shown; when online, the full
     * profile is fetched without a progress dialog, and a failure is only logged, so the screen
     * keeps whatever it showed before.
     */
    private fun loadDriverProfile() {
        if (!NetworkState.isConnected(activity)) {
            val driver = UserDriver()
            driver.id = preferences.driverId
            driver.photoUrl = preferences.userPhotoUrl
            if (view.isReady()) {
                view.showProfile(driver)
            }
        } else {
            val request = DriverProfileRequest(activity, object : ResponseCallback<UserDriver> {
                override fun onSuccess(user: UserDriver) {
                    if (view.isReady()) {
                        view.showProfile(user)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    Timber.e(RuntimeException(message))
                }
            })

            request.setUseProgressDialog(false)
            RestClient.getInstance().execute(request)
        }
    }

    override fun resume() {
        // Each registration here is removed in pause, so skipping pause would leave this presenter
        // receiving callbacks after the screen is hidden.
        TaxiDispatcher.getInstance().addOrdersObserver(this)
        view.setWorkingStatus(preferences.isGettingOrders)
        view.showNewOrderCount(TaxiDispatcher.getInstance().getNewFreeOrdersCount(), TaxiDispatcher.getInstance().getNewDelayedOrdersCount())

        LocationDetector.getInstance(activity).registerObserver(this)

        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(80)

        // Each runnable posts itself again at the end of run, so one post here starts a loop that
        // lasts until pause removes it.
        gpsStatusHandler.postDelayed(gpsStatusRunnable, GPS_STATUS_REQUEST_PERIOD.toLong())
        noInternetHandler.postDelayed(noInternetRunnable, NO_INTERNET_REQUEST_PERIOD.toLong())

        val intent = Intent(activity, SyncService::class.java)
        // The service is started again on every resume.
        activity.startService(intent)

        showCurrentOrderData()

        // show error message if no internet
        if (!NetworkState.isConnected(activity)) {
            view.showErrorMessage(activity.getString(R.string.message_internet_error))
        }
    }

    /**
     * A current order id of 0 means there is no order; a status is shown only when both the local
     * order and its status row exist, and otherwise the view is cleared with null.
     */
    private fun showCurrentOrderData() {
        val currentOrderId = preferences.currentOrderId

        if (currentOrderId != 0L) {
            val localOrder = localOrderTable!!.get(currentOrderId)
            val orderStatus = orderStatusTable!!.get(currentOrderId)

            if (localOrder != null && orderStatus != null) {
                view.showOrderStatus(orderStatus)
            } else {
                view.showOrderStatus(null)
            }
        } else {
            view.showOrderStatus(null)
        }
    }

    override fun pause() {
        TaxiDispatcher.getInstance().removeOrdersObserver(this)
        LocationDetector.getInstance(activity).removeObserver(this)

        gpsStatusHandler.removeCallbacks(gpsStatusRunnable)
        noInternetHandler.removeCallbacks(noInternetRunnable)
    }

    override fun destroy() {
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * A fine is offered only when switching off (isChecked false) while free orders exist and
     * stopWorkFine is above 0; in that case the preference is not changed here, and the dialog
     * decides.
     */
    fun onGettingOrderClicked(isChecked: Boolean) {
        if (lastSyncEntity != null) {
            if (lastSyncEntity!!.freeOrdersCount != 0 && !isChecked && lastSyncEntity!!.stopWorkFine > 0) {
                showPenaltyDialog()
                return
            }
        }

        preferences.isGettingOrders = isChecked
        if (view.isReady()) {
            view.setWorkingStatus(isChecked)
        }
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons always sets the preference:
     * accepting keeps the driver off, and cancelling turns getting orders back on.
     */
    private fun showPenaltyDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.penalty_for_out_line, lastSyncEntity?.stopWorkFine.toString()))
            .setPositiveButton(R.string.accept2) { dialog, _ ->
                preferences.isGettingOrders = false
                if (view.isReady()) {
                    view.setWorkingStatus(false)
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                preferences.isGettingOrders = true
                if (view.isReady()) {
                    view.setWorkingStatus(true)
                }
            }
            .setCancelable(false)
            .show()
    }

    fun onSupportCallClicked() {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.make_support_call, preferences.supportPhoneNumber))
            .setPositiveButton(R.string.yes) { dialog, which -> callPhoneNumber() }
            .setNegativeButton(R.string.no) { dialog, which -> }
            .show()
    }

    /**
     * On API levels above 22 a missing CALL_PHONE permission triggers the request and returns
     * without calling, so the user has to tap again once the permission is granted; any exception
     * from starting the call is only printed.
     */
    private fun callPhoneNumber() {
        try {
            if (Build.VERSION.SDK_INT > 22) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 101)
                    return
                }

                activity.startActivity(
                    Intent(Intent.ACTION_CALL, Uri.parse("tel:" + preferences.supportPhoneNumber))
                )
            } else {
                activity.startActivity(
                    Intent(Intent.ACTION_CALL, Uri.parse("tel:" + preferences.supportPhoneNumber))
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-zero progress timestamp wins over arrived or started; if none of the three is set, the
     * tap does nothing.
     */
    fun onCurrentOrderClicked() {
        val currentOrderId = preferences.currentOrderId
        val orderStatus = orderStatusTable!!.get(currentOrderId)

        if (orderStatus != null) {
            if (orderStatus.timestampOrderProgress != 0L) {
                // order is in progress, show progress UI
                activity.startActivity(
                    Intent(activity, OrderProgressActivity::class.java).apply {
                        putExtra("extra_order_id", orderStatus.orderId)
                        // continue order in normal mode
                        putExtra("extra_continue_order_in_normal_mode", true)
                    }
                )
            } else if (orderStatus.timestampDriverArrived != 0L || orderStatus.timestampOrderStarted != 0L) {
                // driver arrived or order started, show start order UI
                StartOrderActivity.start(activity, currentOrderId, 0)
            }
        }
    }

    override fun updateLocation(location: Location) {
        lastLocation = location

        // check speed >= 5 km/h if so then show order progress page
        if (location.speed >= 1.38889f) {
            val currentOrderId = preferences.currentOrderId

            // no current order
            if (currentOrderId == 0L) {
                return
            }

            // Each update above the speed limit starts the matching activity again, using the same
            // timestamp order as onCurrentOrderClicked.
            val orderStatus = orderStatusTable!!.get(currentOrderId)
            if (orderStatus != null) {
                if (orderStatus.timestampOrderProgress != 0L) {
                    // order is in progress, show progress UI
                    activity.startActivity(
                        Intent(activity, OrderProgressActivity::class.java).apply {
                            putExtra("extra_order_id", currentOrderId)
                            // continue order in normal mode
                            putExtra("extra_continue_order_in_normal_mode", true)
                        }
                    )
                } else if (orderStatus.timestampOrderStarted != 0L || orderStatus.timestampDriverArrived != 0L) {
                    // driver arrived or order started, show start order UI
                    StartOrderActivity.start(activity, currentOrderId, 0)
                }
            }
        }
    }

    override fun updateOrders() {
        // do nothing
    }

    override fun newOrdersReceived() {
        // Each new-orders event gets its own player, which releases itself when it finishes, so
        // overlapping alerts do not share the field player; if create fails it returns null and no
        // sound plays.
        val mp = MediaPlayer.create(activity, R.raw.common_notification) ?: return
        mp.setOnCompletionListener { mp.release() }
        mp.start()
    }

    override fun updateProviderStatus(provider: String, isActive: Boolean) {}

    /**
     * The third count comes from myDelayedOrdersCount and fills the view's myOrdersCount slot; the
     * new-order counts are always read fresh from TaxiDispatcher.
     */
    private fun showOrdersCount(syncEntity: SyncEntity?) {
        if (view.isReady()) {
            var freeOrdersCount = 0
            var delayedOrdersCount = 0
            var myDelayedOrdersCount = 0

            if (syncEntity != null) {
                freeOrdersCount = syncEntity.freeOrdersIds.size
                delayedOrdersCount = syncEntity.delayedOrdersIds.size
                myDelayedOrdersCount = syncEntity.myDelayedOrdersCount
            }

            view.showOrdersCount(freeOrdersCount, delayedOrdersCount, myDelayedOrdersCount)
            view.showNewOrderCount(TaxiDispatcher.getInstance().getNewFreeOrdersCount(), TaxiDispatcher.getInstance().getNewDelayedOrdersCount())
        }
    }

    /**
     * Runs in a fixed order: it stores the entity, updates the taximeter and getting-orders state,
     * refreshes the current order, and then, only while the view is ready, handles forced screens,
     * counts and the terminal zone.
     */
    fun onSyncBroadcastReceived(syncEntity: SyncEntity) {
        lastSyncEntity = syncEntity

        if (syncEntity.orderStatus == 0) {
            TaximeterServiceLauncher.stop(activity)
        }

        // An order id of 0 shows the getting-orders state; with an order, that state is hidden
        // except when orderStatus is 14.
        if (syncEntity.orderId == 0L) {
            view.showGettingOrders()
        } else {
            if (syncEntity.orderStatus != 14) {
                view.hideGettingOrders()
            }
        }

        showCurrentOrderData()

        if (view.isReady()) {

            // stop getting orders and open the photo or shift screen while a photo request or an
            // unpaid shift is pending
            if (syncEntity.autoPhotoRequest != null || syncEntity.payShift == true) {
                preferences.isGettingOrders = false
                view.setWorkingStatus(false)
                activity.startActivity(if (syncEntity.autoPhotoRequest != null)
                    Intent(activity, AutoPhotoActivity::class.java)
                        .putExtra(AutoPhotoActivity.EXTRA_AUTO_PHOTO_REQUEST, syncEntity.autoPhotoRequest)
                else Intent(activity, DriverShiftActivity::class.java))
            }

            // A missing support number is shown as an empty string.
            val supportPhone = preferences.supportPhoneNumber ?: ""
            view.showSupportPhone(supportPhone)

            showOrdersCount(syncEntity)
            view.showSyncInfo(syncEntity)

            val terminalZone = syncEntity.terminalZone

            if (terminalZone != null) {
                if (view.isReady()) {
                    view.showTerminalZone(terminalZone)
                }

                // AppStateMachine.terminalZone is shared state, and this presenter only ever sets
                // it, so the sound plays once when it is still null and not on later syncs that
                // report a zone.
                if (AppStateMachine.terminalZone == null) {
                    mediaPlayer?.start()
                    AppStateMachine.terminalZone = terminalZone
                }
            } else {
                if (view.isReady()) {
                    view.hideTerminalZone()
                }
            }
        }
    }

    /**
     * Runs every 5 s, and a fix older than 30 s counts as lost: a fix at time 100000 checked at
     * 131000 gives 31000 > 30000, so the warning is shown.
     */
    private val gpsStatusRunnable: Runnable = object : Runnable {
        override fun run() {
            if (lastLocation != null) {
                if (System.currentTimeMillis() - lastLocation!!.time > MIN_TIME_BETWEEN_LOCATIONS) {
                    view.showGPSNotAvailable()
                } else {
                    view.hideGPSNotAvailable()
                }
            } else {
                // if we didn't get any location
                view.showGPSNotAvailable()
            }
            gpsStatusHandler.postDelayed(this, GPS_STATUS_REQUEST_PERIOD.toLong())
        }
    }

    private val noInternetRunnable: Runnable = object : Runnable {
        override fun run() {
            if (NetworkState.isConnected(activity)) {
                view.hideNoInternet()
            } else {
                view.showNoInternet()
            }
            noInternetHandler.postDelayed(this, NO_INTERNET_REQUEST_PERIOD.toLong())
        }
    }

    companion object {
        /**
         * Periods are in milliseconds because they are passed to postDelayed.
         */
        private const val GPS_STATUS_REQUEST_PERIOD = 5 * 1000
        private const val NO_INTERNET_REQUEST_PERIOD = 3 * 1000

        private const val MIN_TIME_BETWEEN_LOCATIONS = 30 * 1000 // 30 seconds

        /**
         * The handlers live in the companion, so all presenter instances share them; each one is
         * bound to the looper of the thread that first loads the class.
         */
        private val gpsStatusHandler = Handler()
        private val noInternetHandler = Handler()
    }
}
