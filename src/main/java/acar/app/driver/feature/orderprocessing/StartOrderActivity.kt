/*
 * Shows the driver's screen for getting to and waiting for the client on one order: a map with the
 * driver's arrow and the client marker, the pickup address, a waiting or arrival timer, and
 * buttons that open external navigator apps. The activity acts as a passive view.
 * StartOrderActivityPresenter receives clicks, lifecycle calls and broadcast data, and calls back
 * into the View methods here. An order id must arrive as an intent extra, and initializeUI must
 * create the presenter before onResume runs. Taximeter and order-ended broadcasts are handled from
 * create to destroy, sync broadcasts only between resume and pause; an order-ended broadcast
 * completes the order locally and closes the screen.
 */
package acar.app.driver.feature.orderprocessing

import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper.startOrderActivityId
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.activities.BaseOrderProcessingActivity
import acar.app.driver.database.tables.BaseTable
import acar.app.driver.databinding.ActivityStartOrderBinding
import acar.app.driver.feature.orderprocessing.presenter.StartOrderActivityPresenter
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.network.models.ConfirmType
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.services.ForegroundService
import acar.app.driver.services.OrderStatusSyncService
import acar.app.driver.services.launchers.TaximeterServiceLauncher
import acar.app.driver.utils.MapDrawer
import acar.app.driver.utils.TimeFormatter

import android.Manifest
import android.app.AlertDialog
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker

import java.sql.SQLException

import kotlin.UninitializedPropertyAccessException

import org.parceler.Parcels

class StartOrderActivity : BaseOrderProcessingActivity(), StartOrderActivityPresenter.View,
                           OnMapReadyCallback {

    ////-----------------------------------------------------------------------------------------
    // region Initialization
    //------------------------------------------------------------------------------------------

    private lateinit var binding: ActivityStartOrderBinding
    /**
     * Assigned only in initializeUI, so it stays uninitialized when onCreate returns early;
     * onDestroy tolerates that case.
     */
    private lateinit var presenter: StartOrderActivityPresenter

    /**
     * Taken from the order in showOrder and read by showWaitingTimer for the confirm button text,
     * so the button label depends on showOrder having run first.
     */
    var confirmType: ConfirmType? = null

    /**
     * Zero means no order was passed; onCreate finishes the activity in that case.
     */
    private var orderId: Long = 0
    /**
     * Zero marks "not yet chosen"; moveMapCamera replaces it with 17 on the first call and
     * afterwards with the camera's zoom.
     */
    private var zoom = 0f

    /**
     * The table with orders statuses
     */
    private var orderStatusTable: BaseTable<OrderStatus>? = null

    /**
     * Set only in onMapReady, at the same moment as mapDrawer, so code inside mapDrawer?.let can
     * read it without hitting an uninitialized lateinit.
     */
    private lateinit var map: GoogleMap
    private var mapDrawer: MapDrawer? = null
    private lateinit var preferences: SharedPreferences
    /**
     * Kept so the previous arrow can be removed before a new one is drawn, leaving a single arrow
     * on the map.
     */
    private var navigationArrowMarker: Marker? = null
    /**
     * Null until the options menu is created; the sync receiver replaces its action view with a
     * fresh count badge.
     */
    private var ordersCountMenuItem: MenuItem? = null
    /**
     * Loaded in initializeUI; the animation listener compares against this instance to know when
     * to reveal the timer.
     */
    private lateinit var animTimerOpen: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(60)
        orderId = intent.getLongExtra(EXTRA_ORDER_ID, 0)
        // Without an order id there is nothing to show, so this returns before preferences,
        // receivers and the presenter are set up.
        if (orderId == 0L) {
            finish()
            return
        }
        preferences = PreferencesHelper.defaultPreference(this)
        // This receiver lives from onCreate to onDestroy, so taximeter updates and the order-ended
        // event are handled even while the screen is paused.
        val intentFilter = IntentFilter()
        intentFilter.addAction("acar.app.driver.BROADCAST_TAXIMETER")
        intentFilter.addAction("acar.app.driver.BROADCAST_ORDER_ENDED")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(onCreateOnDestroyBroadcastReceiver, intentFilter)
        setSupportActionBar(binding.toolBarLayout.toolBar)
        val title = getString(R.string.order_details_title, orderId)
        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
        }
        initializeUI()

        // Dismiss the keyguard on Android 8.1 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        }
    }

    private fun initializeUI() {
        // A null helper leaves orderStatusTable null; later status reads then return null and
        // completeOrder skips the status update.
        try {
            val helper = getDatabaseHelper()
            if (helper != null) {
                orderStatusTable = helper.orderStatusTable
            }
        } catch (e: SQLException) {
            // On a database error the user sees the message and the screen closes before the map
            // or presenter are created.
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            finish()
            return
        }

        animTimerOpen = AnimationUtils.loadAnimation(this, R.anim.timer_open)
        animTimerOpen.setAnimationListener(animationListener)

        // Reuses a map fragment the fragment manager already holds, for example one restored after
        // recreation, and adds a new one only when none exists, so two maps never stack.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.frameMap) as? SupportMapFragment
            ?: SupportMapFragment().also {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.frameMap, it)
                    .commit()
            }
        mapFragment.getMapAsync(this)

        // Placeholder shown until the presenter pushes a real time.
        binding.tvTimer.text = "00:00:00"
        // Each launch gets an id one above the last stored value: a stored 4 becomes 5, which is
        // saved and passed to the presenter.
        val id = preferences.startOrderActivityId + 1
        preferences.startOrderActivityId = id
        // Defaults to 0 when the extra is absent; start() puts only the order id and arrival
        // minutes.
        val orderStatus = intent.getIntExtra(EXTRA_ORDER_STATUS, 0)
        presenter = StartOrderActivityPresenter(this, this, orderId, orderStatus, id)
        presenter.create()
        binding.btnDeclineOrder.setOnClickListener { presenter.onDeclineOrderClicked() }
        binding.btnWaiting.setOnClickListener { presenter.onWaitingClicked() }
        // The detail fragment is added over frameContent with a back-stack entry, so Back removes
        // it and returns to this screen.
        binding.addressPanel.setOnClickListener {
            val fragment = OrderDetailFragment.newInstance(orderId)
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .add(R.id.frameContent, fragment, OrderDetailFragment.TAG)
                .commit()
        }
        binding.btnCall.setOnClickListener { presenter.onClientCallClicked() }
        // Each navigator button first asks for confirmation; only the Yes button reaches the
        // presenter, and Cancel just dismisses the dialog.
        binding.btnOpenYandexNavigator.setOnClickListener {
            val alert = AlertDialog.Builder(this)
            alert.setMessage(R.string.dialog_message_open_yandex_navigator)
                .setPositiveButton(R.string.yes) { dialog, which -> presenter.openYandexNavigator() }
                .setNegativeButton(R.string.cancel) { dialog, which -> }
                .show()
        }
        binding.btnOpenGoogleNavigator.setOnClickListener {
            val alert = AlertDialog.Builder(this)
            alert.setMessage(R.string.dialog_message_open_google_navigator)
                .setPositiveButton(R.string.yes) { dialog, which -> presenter.openGoogleNavigator() }
                .setNegativeButton(R.string.cancel) { dialog, which -> }
                .show()
        }
        binding.btnOpen2GisNavigator.setOnClickListener {
            val alert = AlertDialog.Builder(this)
            alert.setMessage(R.string.dialog_message_open_gis_navigator)
                .setPositiveButton(R.string.yes) { dialog, which -> presenter.open2GisNavigator() }
                .setNegativeButton(R.string.cancel) { dialog, which -> }
                .show()
        }
    }


    //endregion

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.orders_count_menu, menu)
        ordersCountMenuItem = menu.findItem(R.id.action_orders_count)
        // The badge starts at 0 and is replaced when the first sync broadcast arrives while
        // resumed.
        ordersCountMenuItem?.let {
            val view = createViewForOrdersCountMenuItem(0)
            ordersCountMenuItem?.actionView = view
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Is used to create/update an item on the Action Bar
     */
    private fun createViewForOrdersCountMenuItem(count: Int): TextView {
        val textView = TextView(this)
        val scale = resources.displayMetrics
        // 36 dp converted to pixels for a square badge: at density 2.0 this gives 72 by 72 px.
        val size = (36 * scale.density).toInt()
        val lp = ViewGroup.LayoutParams(size, size)
        textView.layoutParams = lp
        textView.setBackgroundResource(R.drawable.selector_btn_orders_count)
        textView.setTextColor(Color.WHITE)
        textView.text = count.toString()
        textView.gravity = Gravity.CENTER
        // A click on the badge view goes to the presenter, while selecting the menu item through
        // onOptionsItemSelected navigates back.
        textView.setOnClickListener { presenter.onOrdersCountMenuItemClicked() }
        return textView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_orders_count -> onBackPressed()
            R.id.action_support_call -> showSupportCallDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()

        val onResumeOnPauseIntentFilter = IntentFilter()
        // Sync broadcasts are heard only while resumed; counts sent while paused are not shown
        // until the next sync after resuming.
        onResumeOnPauseIntentFilter.addAction("acar.app.driver.ACTION_SYNC")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            onResumeOnPauseBroadcastReceiver, onResumeOnPauseIntentFilter
        )
    }

    /**
     * Falls back to the literal text "null" when the presenter reports no state name.
     */
    override fun getScreenName() = presenter.stateName ?: "null"

    override fun onPause() {
        super.onPause()
        presenter.pause()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onResumeOnPauseBroadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(onCreateOnDestroyBroadcastReceiver)
        // The presenter is missing when onCreate finished early (no order id or a database error),
        // so that exception is swallowed here.
        try {
            presenter.destroy()
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    ////-----------------------------------------------------------------------------------------
    // region View
    //------------------------------------------------------------------------------------------

    override fun showOrder(order: OrderLong) {
        // Show order details
        binding.tvAddress.text = order.addressFrom.address
        // A null or empty pickup comment is shown in the same template using the "no" string; the
        // client and tariff labels keep their previous text when those fields are absent.
        val comment = order.addressFrom.comment
        if (!comment.isNullOrEmpty()) {
            binding.tvComment.text = getString(R.string.start_order_comment, comment)
        } else {
            binding.tvComment.text = getString(R.string.start_order_comment, getString(R.string.no))
        }
        order.client?.let {
            binding.tvClientName.text = getString(R.string.start_order_client, it.name)
        }
        order.currentTaximeter?.let {
            binding.tvRate.text = it.name
        }
        confirmType = order.confirmType
    }

    override fun showStatusText(status: String) {
        binding.tvMeetingClientLabel.text = status
    }

    override fun showWaitingTime(timeInSeconds: Int) {
        val timeFormatted = TimeFormatter.format(timeInSeconds)
        binding.tvTimer.text = timeFormatted
    }

    /**
     * Resets the timer to zero, animates it in, and turns the waiting button into a green confirm
     * button labelled from confirmType.
     */
    override fun showWaitingTimer() {
        binding.tvTimer.text = TimeFormatter.format(0)
        binding.tvTimer.startAnimation(animTimerOpen)
        binding.btnWaiting.text = confirmType?.confirmProcessButton
        binding.btnWaiting.setBackgroundResource(R.drawable.selector_btn_green)
        binding.btnWaiting.setTextColor(Color.WHITE)
    }

    override fun hideWaitingTimer() {
        // GONE collapses the timer's space, whereas hideArrivingTimer uses INVISIBLE and keeps the
        // layout in place.
        binding.tvTimer.visibility = View.GONE
    }

    override fun showArrivingTimer() {
        binding.tvTimer.startAnimation(animTimerOpen)
    }

    override fun hideArrivingTimer() {
        // Resetting the text to zero means a later showArrivingTimer animates in from zero rather
        // than from a stale value.
        binding.tvTimer.text = TimeFormatter.format(0)
        binding.tvTimer.visibility = View.INVISIBLE
    }

    override fun updateArrivingTimer(timeInSeconds: Int) {
        val timeFormatted = TimeFormatter.format(timeInSeconds)
        binding.tvTimer.text = timeFormatted
    }

    private val animationListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The timer is made visible when the opening animation starts, so the animation
                // can be seen; a hidden timer becomes visible only through this path.
                if (animation == animTimerOpen) {
                    binding.tvTimer.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        }

    override fun moveMapCamera(location: Location) {
        // Does nothing until the map is ready. The first call zooms to 17, then the camera's zoom
        // after the move is saved, and later calls reuse that value.
        mapDrawer?.let {
            val position = LatLng(location.latitude, location.longitude)
            if (zoom == 0f) zoom = 17f
            it.moveCamera3D(position, 0f, zoom)
            zoom = map.cameraPosition.zoom
        }
    }

    override fun animateMapCamera(location: Location) {
        val position = LatLng(location.latitude, location.longitude)
        // Passes the location's bearing so the camera turns with the direction of travel; this is
        // a no-op before onMapReady.
        mapDrawer?.animateCamera3D(position, location.bearing)
    }

    override fun drawNavigationArrow(position: Location) {
        // The first position fix hides the location-detection overlay.
        if (binding.layoutLocationDetection.root.visibility != View.GONE) {
            binding.layoutLocationDetection.root.visibility = View.GONE
        }
        navigationArrowMarker?.remove()
        val latLng = LatLng(position.latitude, position.longitude)
        navigationArrowMarker = mapDrawer?.drawNavigationArrow(latLng, "", "")
    }

    override fun drawClient(location: LatLng) {
        // Each call adds a new client marker; earlier ones are not removed here.
        mapDrawer?.drawClientMarker(location, "", "")
    }

    override fun showErrorMessage(message: String) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(message)
            .setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Creating MapDrawer here is what makes the camera and marker methods stop being no-ops; the
     * presenter is told last, so it can rely on the map being configured.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = true
        mapDrawer = MapDrawer(map)
        map.uiSettings.isMyLocationButtonEnabled = false
        if (preferences.isNightModeActive) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle_night))
        }
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map.isMyLocationEnabled = false
            map.isBuildingsEnabled = true
        }
        presenter.onMapReady()
    }

    //endregion

    private fun getOrderStatusFromLocalDb(orderId: Long) = orderStatusTable?.get(orderId)

    private fun updateOrderStatusInLocalDb(orderStatus: OrderStatus) {
        orderStatusTable?.update(orderStatus)
    }

    ////-----------------------------------------------------------------------------------------
    // region Service Methods
    //------------------------------------------------------------------------------------------

    private fun completeOrder() {
        // Clears the stored current order first. It then stamps completion time, sets paid time to
        // -1 and marks the status unsynced; the record is saved locally and then handed to the
        // sync service. After that the track upload and taximeter stop run, the foreground service
        // restarts under this class name, and the screen closes. A missing local status skips only
        // the database and sync steps.
        preferences.currentOrderId = 0L
        val orderStatus = getOrderStatusFromLocalDb(orderId)
        if (orderStatus != null) {
            orderStatus.timestampOrderCompleted = System.currentTimeMillis()
            orderStatus.timestampOrderPaid = -1
            orderStatus.isSynced = false
            updateOrderStatusInLocalDb(orderStatus)
            OrderStatusSyncService.process(this, orderStatus)
        }
        TaximeterServiceLauncher.uploadTrackAndStopService(this)
        ForegroundService.restartForeground(this, CLASS_NAME)
        finish()
    }

    private val onCreateOnDestroyBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Taximeter data goes straight to the presenter; an order-ended event completes
                // the order only when its "taximeter" extra unwraps to a non-null TaximeterData.
                if (intent == null) return
                when (intent.action) {
                    "acar.app.driver.BROADCAST_TAXIMETER" -> presenter.onTaximeterDataReceived(intent)
                    "acar.app.driver.BROADCAST_ORDER_ENDED" -> {
                        val data = Parcels.unwrap<TaximeterData>(
                            intent.getParcelableExtra<Parcelable>("taximeter")
                        )
                        if (data != null) {
                            completeOrder()
                        }
                    }
                }
            }
        }

    private val onResumeOnPauseBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Free and delayed counts are summed for the badge, so 3 free and 2 delayed show 5;
            // the presenter receives the sync entity even when it is null.
            if (intent != null && intent.action == "acar.app.driver.ACTION_SYNC") {
                val sync = intent.getParcelableExtra<SyncEntity>("sync_entity")
                // update free orders count & delayed orders count
                if (sync != null) {
                    val ordersCount = sync.freeOrdersCount + sync.delayedOrdersCount
                    if (ordersCountMenuItem != null) {
                        val view = createViewForOrdersCountMenuItem(ordersCount)
                        ordersCountMenuItem!!.actionView = view
                    }
                }
                presenter.onSyncBroadcastReceived(sync)
            }
        }
    }

    //endregion

    companion object {
        /**
         * Compared with AppStateMachine.contextClassName in start() and passed to
         * ForegroundService when the order completes.
         */
        val CLASS_NAME: String = StartOrderActivity::class.java.simpleName

        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ORDER_STATUS = "extra_order_status"
        const val EXTRA_ARRIVING_TIME_IN_MINUTES = "extra_arriving_time_in_minutes"

        fun start(context: Context?, orderId: Long, arrivalTimeMinutes: Int) {
            // The launch is skipped when the context is null or when the state machine's current
            // context class name already equals this class's name, so the screen does not start a
            // second copy of itself.
            if ((CLASS_NAME != AppStateMachine.contextClassName) && (context != null)) {
                Intent(context, StartOrderActivity::class.java).let {
                    it.putExtra(EXTRA_ORDER_ID, orderId)
                    it.putExtra(EXTRA_ARRIVING_TIME_IN_MINUTES, arrivalTimeMinutes)
                    context.startActivity(it)
                }
            }
        }
    }
}
