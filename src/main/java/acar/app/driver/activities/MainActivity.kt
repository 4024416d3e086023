/*
 * Serves as the driver's main screen: a navigation drawer either swaps content fragments into the
 * frame or opens other activities, while a handler starts SyncService every three seconds for as
 * long as the activity lives. On creation it requests location permission, builds the drawer, and
 * resumes the taximeter for an order saved in preferences. It rebuilds that state from three local
 * database reads. Each resume checks for an immediate Play update, the city time zone and Google
 * Play services, and registers the activity as a location observer until the next pause. Pressing
 * back on the first drawer item leads to an optional fine warning and then an exit dialog that
 * sends a stop-work request. onDestroy resets the shared singletons, services and preferences
 * touched here.
 */
package acar.app.driver.activities

import acar.app.driver.network.consts.Api
import acar.app.driver.PreferencesHelper.currentOrderId
import acar.app.driver.PreferencesHelper.isFirstStart
import acar.app.driver.PreferencesHelper.isGettingOrders
import acar.app.driver.PreferencesHelper.isNightModeActive
import acar.app.driver.PreferencesHelper.supportPhoneNumber
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper.userCityId
import acar.app.driver.PreferencesHelper.userCityTimezone
import acar.app.driver.DriverApp
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.adapters.NavigationDrawerListAdapter
import acar.app.driver.database.Database
import acar.app.driver.databinding.ActivityMainNewBinding
import acar.app.driver.feature.desktop.DesktopFragment
import acar.app.driver.feature.desktop.TransactionsMenuFragment
import acar.app.driver.feature.duty.MyDutyListFragment
import acar.app.driver.fragments.NotificationListFragment
import acar.app.driver.fragments.ReportsFragment
import acar.app.driver.fragments.settings.SettingsFragment
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.managers.ArrivingTimer
import acar.app.driver.managers.OrdersRepository
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.managers.TrackSender
import acar.app.driver.models.taximeter.LocationDetector
import acar.app.driver.models.taximeter.LocationObserver
import acar.app.driver.network.RestClient
import acar.app.driver.network.callbacks.ResponseCallback
import acar.app.driver.network.models.OrderLong
import acar.app.driver.network.models.OrderStatus
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TaximeterData
import acar.app.driver.network.requests.BaseHttpRequest
import acar.app.driver.network.requests.work.StopWorkRequest
import acar.app.driver.services.ForegroundService
import acar.app.driver.services.SyncService
import acar.app.driver.services.TaximeterService
import acar.app.driver.services.launchers.TaximeterServiceLauncher

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability

import java.sql.SQLException
import java.util.TimeZone

import timber.log.Timber

class MainActivity : BaseActivity(), LocationObserver {

    /**
     * Drawer index of the item opened last. onBackPressed reads it to decide whether back returns
     * to position 0 or starts the exit flow.
     */
    private var activeFragmentPosition: Int = 0
    private var drawerTitle: CharSequence? = null
    private lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Default preferences, assigned at the start of onCreate. Every preference extension read in
     * this class goes through this object, so nothing may touch it before onCreate.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Holds the single GPS warning dialog, so a new provider-off event replaces the old dialog
     * rather than stacking another on top.
     */
    private var gpsAlertDialog: AlertDialog? = null

    /**
     * Built on the thread that creates the activity, so the sync runnable posted here runs on the
     * main thread.
     */
    private val syncHandler: Handler = Handler()
    /**
     * Latest payload from onSyncBroadcast. It stays null until the first broadcast arrives, and in
     * that case back never shows the penalty dialog.
     */
    private var lastSyncEntity: SyncEntity? = null

    /**
     * Set in initializeNavigationDrawer. Its unread-notification badge is refreshed each time the
     * drawer opens.
     */
    private var navigationDrawerListAdapter: NavigationDrawerListAdapter? = null

    private lateinit var binding: ActivityMainNewBinding

    /**
     * True only when both fine and coarse location are granted. Having just one of them still
     * counts as not granted, and onCreate then asks again.
     */
    private val isLocationPermissionGranted: Boolean
        get() = (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
            == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
            == PackageManager.PERMISSION_GRANTED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferencesHelper.defaultPreference(this)
        if (isLocationPermissionGranted) {
            // Starts location tracking for the saved city. When permission is missing,
            // onRequestPermissionsResult starts it instead once the user grants it.
            LocationDetector.getInstance(this).start(preferences.userCityId)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                REQUEST_LOCATION_PERMISSIONS,
            )
        }
        // Starts with an empty toolbar title. openFragmentByPosition(0), reached through
        // initializeNavigationDrawer, replaces it with the first drawer item's title.
        drawerTitle = ""
        setSupportActionBar(binding.layoutToolbar.toolBar)
        supportActionBar?.title = drawerTitle
        initializeUI()
        initializeNavigationDrawer()

        TaxiDispatcher.getInstance().setIgnoredSyncCountToDefault()

        // First sync runs after 3000 ms. The runnable then reposts itself at the same interval
        // until showExitDialog or onDestroy removes it.
        syncHandler.postDelayed(syncRunnable, 3000L)
        // Restore the taximeter for an order that was still running
        val currentOrderId = preferences.currentOrderId
        // A saved order id of 0 means there is no running order, so only the foreground service is
        // restarted.
        if (currentOrderId != 0L) {
            val orderLong = getOrderFromLocalDb(currentOrderId)
            val orderStatus = getOrderStatusFromLocalDb(currentOrderId)
            // Both the order and its status row must exist locally. If either read returns null,
            // the code falls through to restarting the foreground service.
            if (orderLong != null && orderStatus != null) {
                // May be null when no taximeter row was stored; the launcher receives it as is.
                val taximeterData = getTaximeterDataFromLocalDb(currentOrderId)
                // Timestamps are checked from the latest stage backward, and the first non-zero
                // one picks the mode. For example, an order with arrival set but progress at 0
                // takes the second branch: the taximeter is started with waiting on and
                // auto-waiting off.
                if (orderStatus.timestampOrderProgress != 0L) {
                    TaximeterServiceLauncher.initTaximeter(this, orderLong, taximeterData)
                    TaximeterServiceLauncher.startTaximeter(this)
                    TaximeterServiceLauncher.taximeterAutoWaitingOn(this)
                } else if (orderStatus.timestampDriverArrived != 0L) {
                    TaximeterServiceLauncher.initTaximeter(this, orderLong, taximeterData)
                    TaximeterServiceLauncher.startTaximeter(this)
                    TaximeterServiceLauncher.taximeterWaitingOn(this)
                    TaximeterServiceLauncher.taximeterAutoWaitingOff(this)
                } else if (orderStatus.timestampOrderStarted != 0L) {
                    // An order that was only started gets its taximeter initialised but not
                    // started. If all three timestamps are 0, nothing runs here, and onResume
                    // still restarts the foreground service.
                    TaximeterServiceLauncher.initTaximeter(this, orderLong, taximeterData)
                }
            }
             else
                ForegroundService.restartForeground(this, CLASS_NAME)
        }
         else
            ForegroundService.restartForeground(this, CLASS_NAME)
    }

    /**
     * Starts SyncService on each tick. Any exception from startService is logged rather than
     * thrown, and the repost still happens, so polling survives a failed start.
     */
    private val syncRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                val intent =
                    Intent(this@MainActivity, SyncService::class.java)
                startService(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
            syncHandler.postDelayed(this, 3000L)
        }
    }

    /**
     * Wires the drawer toggle into the toolbar, fills the list from the navigation_items string
     * array, and ends by opening position 0. So this must run after setSupportActionBar and after
     * preferences are assigned.
     */
    private fun initializeNavigationDrawer() {
        val mDrawerLayout = binding.drawerLayout
        val mTitle = binding.layoutToolbar.toolBar

        drawerToggle = object : ActionBarDrawerToggle(
            this,
            mDrawerLayout,
            mTitle,
            R.string.drawer_open,
            R.string.drawer_close,
        ) {
            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                supportActionBar?.setTitle(title)
            }

            // Each opening reads the unread-notification count from a fresh Database connection
            // and closes it right away. The badge therefore shows the count as of the last drawer
            // opening.
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                supportActionBar?.setTitle(title)
                val database = Database(this@MainActivity)
                database.open()
                val notificationsCount = database.notificationsTable.notReadCount
                database.close()
                navigationDrawerListAdapter?.setNotificationsCount(notificationsCount)
                navigationDrawerListAdapter?.notifyDataSetChanged()
            }
        }
        binding.drawerLayout.addDrawerListener(drawerToggle)

        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu_hamburger)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Called here and again in onPostCreate, so the hamburger indicator matches the drawer
        // state both on first build and after restoration.
        drawerToggle.syncState()

        val titles: List<String> =
            resources.getStringArray(R.array.navigation_items).toList()
        navigationDrawerListAdapter = NavigationDrawerListAdapter(this, titles)
        binding.drawerList.setAdapter(navigationDrawerListAdapter)
        binding.drawerList.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
        binding.drawerList.setOnItemClickListener(DrawerItemClickListener())

        openFragmentByPosition(0)
    }

    /**
     * The position is stored before the switch, so positions that only launch another activity (5,
     * 7, 8) also become the active position. A later back press then reopens position 0. Those
     * branches return early and leave the checked item and title unchanged.
     */
    private fun openFragmentByPosition(position: Int) {
        activeFragmentPosition = position
        val fragment: Fragment? =
            when (position) {
                0 -> DesktopFragment()
                1 -> TransactionsMenuFragment()
                2 -> ReportsFragment()
                3 -> SettingsFragment()
                4 -> NotificationListFragment()
                5 -> {
                    val intent =
                        Intent(
                            this,
                            WebActivity::class.java,
                        )
                    intent.putExtra(
                        "extra_title",
                        getString(R.string.how_rating_counting),
                    )
                    // Builds the rating page URL from the API base, the saved token and the
                    // night-mode flag as query parameters. WebActivity receives the URL and a
                    // title through extras.
                    val url =
                        "${Api.REAL_URL}/docs/rating.php" +
                            "?token=" + preferences.token +
                            "&night_mode=" + preferences.isNightModeActive
                    intent.putExtra("extra_url", url)
                    this.startActivity(intent)
                    binding.drawerLayout.closeDrawer(binding.drawerMenu)
                    return
                }
                6 -> MyDutyListFragment()
                7 -> {
                    this.startActivity(Intent(this, CityZonesActivity::class.java))
                    binding.drawerLayout.closeDrawer(binding.drawerMenu)
                    return
                }
                8 -> {
                    val intent =
                        Intent(
                            this,
                            WebActivity::class.java,
                        )
                    intent.putExtra(
                        "extra_title",
                        getString(R.string.competition),
                    )
                    // Same pattern as position 5, but for the tournament page and with a string
                    // template.
                    val url =
                        "${Api.REAL_URL}/driver-app/tournament?token=${preferences.token}&night_mode=${preferences.isNightModeActive}"
                    intent.putExtra("extra_url", url)
                    this.startActivity(intent)
                    binding.drawerLayout.closeDrawer(binding.drawerMenu)
                    return
                }

                else -> null
            }

        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.frameContent, fragment!!)
            .commit()

        binding.drawerList.setItemChecked(position, true)
        // The title comes from the same array that fills the drawer, so the array order must match
        // the positions in the when above.
        title = resources.getStringArray(R.array.navigation_items)[position]
        supportActionBar?.title = title
        binding.drawerLayout.closeDrawer(binding.drawerMenu)
    }

    /**
     * Returns null when the row is missing, when no database helper is available, or when the read
     * throws SQLException; a failed read is also shown to the user as a toast. onCreate treats any
     * null as "no running order".
     */
    private fun getOrderFromLocalDb(orderId: Long): OrderLong? {
        var orderLong: OrderLong? = null
        try {
            val localOrder = getDatabaseHelper()?.localOrderTable?.get(orderId)
            if (localOrder != null) {
                orderLong = localOrder.toOrderLong()
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return orderLong
    }

    /**
     * Same error handling as getOrderFromLocalDb. A null status also keeps the taximeter from
     * being restored.
     */
    private fun getOrderStatusFromLocalDb(orderId: Long): OrderStatus? {
        try {
            return getDatabaseHelper()?.orderStatusTable?.get(orderId)
        } catch (e: SQLException) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return null
    }

    /**
     * Looks the row up by the order id. A null result is passed on to
     * TaximeterServiceLauncher.initTaximeter unchanged.
     */
    private fun getTaximeterDataFromLocalDb(orderId: Long): TaximeterData? {
        try {
            return getDatabaseHelper()?.taximeterDataDao?.queryForId(orderId)
        } catch (e: SQLException) {
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return null
    }

    private fun initializeUI() {
        try {
            // Shows the installed version name in the drawer. A missing package info is only
            // printed, so the version text simply stays unset.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            binding.tvVersion.text =
                getString(R.string.nav_drawer_app_version, packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked, which is fine location, the first permission in
            // the request made by onCreate.
            REQUEST_LOCATION_PERMISSIONS -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationDetector.getInstance(this).start(preferences.userCityId)
            }
            // After the user grants the phone permission, the call that was paused in
            // callPhoneNumber is placed.
            CALL_PHONE ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhoneNumber()
                }
        }
    }

    private fun callPhoneNumber() {
        try {
            // From API 23 on, CALL_PHONE is a runtime permission. When it is missing, the method
            // requests it and returns, and onRequestPermissionsResult calls back here once it is
            // granted. On older versions the call starts directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CALL_PHONE,
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        CALL_PHONE,
                    )
                    return
                }
                val phoneNumber = "tel:${preferences.supportPhoneNumber}"
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = phoneNumber.toUri()
                this.startActivity(callIntent)
            } else {
                val phoneNumber = "tel:${preferences.supportPhoneNumber}"
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = phoneNumber.toUri()
                this.startActivity(callIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class DrawerItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            openFragmentByPosition(position)
        }
    }

    /**
     * Runs on every return to the screen, so the update check, the time-zone check and the Play
     * services check repeat each time, not only at launch.
     */
    override fun onResume() {
        super.onResume()
        checkForUpdates()
        LocationDetector.getInstance(this).registerObserver(this)
        // Restarted on every resume as well as in onCreate. The activity's simple name is passed
        // as the caller tag.
        ForegroundService.restartForeground(this, CLASS_NAME)

        // TimeZoneActivity closes itself once the device zone equals the city's.
        val cityTimeZone = preferences.userCityTimezone
        // An unset or empty city time zone skips the check. Otherwise any difference from the
        // device's default zone id opens TimeZoneActivity.
        if (!cityTimeZone.isNullOrEmpty() && TimeZone.getDefault().id != cityTimeZone) {
            startActivity(Intent(this, TimeZoneActivity::class.java))
        }

        val availability = GoogleApiAvailability.getInstance()
        val checkAvailability = availability.isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS shows the dialog, including states the user cannot fix by
        // updating.
        if (checkAvailability != ConnectionResult.SUCCESS) {
            showGooglePlayServiceUpdateDialog()
        }
    }

    private fun showGooglePlayServiceUpdateDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.google_play_services_update_needed)
            .setPositiveButton(R.string.update) { dialog, _ ->
                val marketIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=com.google.android.gms".toUri(),
                    )
                this@MainActivity.startActivity(marketIntent)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.dialog_close) { _, _ -> finish() }

        builder.show()
    }

    /**
     * The toggle consumes the home/hamburger tap to open or close the drawer. Other items fall
     * through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        // Paired with registerObserver in onResume, so location and provider callbacks reach this
        // activity only while it is in the foreground.
        LocationDetector.getInstance(this).removeObserver(this)
    }

    override fun getScreenName(): String = "main-new"

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the in-app update flow started in handleImmediateUpdate are handled
        // here, and they are only logged. Result code 1 is logged as a failed update.
        if (requestCode == REQUEST_UPDATE) when (resultCode) {
            Activity.RESULT_OK -> Timber.d("Update in process")
            Activity.RESULT_CANCELED -> Timber.d("Update declined")
            APP_UPDATE_TYPE_SUPPORTED -> Timber.d("In app update failed")
        }
    }

    /**
     * Back first pops any fragment back stack entry, then returns from another drawer item to
     * position 0, and only on position 0 starts the exit flow.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (activeFragmentPosition > 0) {
                openFragmentByPosition(0)
            } else if (lastSyncEntity != null && lastSyncEntity!!.freeOrdersCount != 0 && preferences.isGettingOrders && lastSyncEntity!!.stopWorkFine > 0) {
                showPenaltyDialog()
            } else {
                showExitDialog()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the fine amount from the last sync. Accepting continues to the exit dialog and cancel
     * stays on screen; the dialog cannot be dismissed any other way.
     */
    private fun showPenaltyDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(
            getString(
                R.string.penalty_for_out_line,
                lastSyncEntity!!.stopWorkFine.toString(),
            ),
        )
            .setPositiveButton(R.string.accept2) { _, _ -> showExitDialog() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.message_app_exit)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Local state is switched off before the server is told: the dispatcher flag, the
                // sync polling and the saved preference. A failed request therefore still leaves
                // the driver marked as not taking orders on the device.
                if (TaxiDispatcher.getInstance().isGettingOrders) {
                    TaxiDispatcher.getInstance().isGettingOrders = false
                }
                syncHandler.removeCallbacks(syncRunnable, null)
                preferences.isGettingOrders = false
                val request: BaseHttpRequest =
                    StopWorkRequest(
                        this@MainActivity,
                        object : ResponseCallback<Int> {
                            // The activity finishes on both success and failure, so exiting never
                            // depends on the server's answer.
                            override fun onSuccess(result: Int) {
                                finish()
                            }

                            override fun onFailure(
                                code: Int,
                                message: String,
                            ) {
                                finish()
                            }
                        },
                    )
                RestClient.getInstance().execute(request)
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun onSyncBroadcast(
        context: Context,
        syncEntity: SyncEntity?,
        isActivityPaused: Boolean,
    ) {
        super.onSyncBroadcast(context, syncEntity, isActivityPaused)
        // Cached only for onBackPressed's penalty check. A null payload clears any earlier value.
        lastSyncEntity = syncEntity
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared singletons, stops the taximeter, location, foreground and track
        // services, and removes every notification. Nothing from this session is left running
        // after the main screen is gone.
        DriverApp.getInstance()?.clear()
        stopService(Intent(this, TaximeterService::class.java))
        LocationDetector.getInstance(this).stop()
        (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        OrdersRepository.getInstance().clear()
        AppStateMachine.reset()
        syncHandler.removeCallbacks(syncRunnable, null)
        TaxiDispatcher.getInstance().isGettingOrders = false
        TaxiDispatcher.getInstance().lastOrderId = 0
        ForegroundService.stop(this)
        ArrivingTimer.getInstance().stop()
        ArrivingTimer.getInstance().clear()
        // Reset so that the next session's first location fix clears the flag again in
        // updateLocation.
        preferences.isFirstStart = true
        TaxiDispatcher.getInstance().clear()
        TrackSender.getInstance(this).stopSending()
    }

    /**
     * Only clears the first-start flag on the first fix after start. The location value itself is
     * not used here.
     */
    override fun updateLocation(location: Location) {
        if (preferences.isFirstStart) {
            preferences.isFirstStart = false
        }
    }

    override fun updateProviderStatus(
        provider: String,
        isProviderActive: Boolean,
    ) {
        // The provider name is ignored; any provider reported inactive shows the warning dialog.
        handleGPSStatus(isProviderActive)
    }

    private fun handleGPSStatus(gpsEnabled: Boolean) {
        // When the provider comes back, a warning still on screen is dismissed, so the user does
        // not have to close it by hand.
        if (gpsEnabled) {
            if (gpsAlertDialog != null && gpsAlertDialog!!.isShowing) {
                gpsAlertDialog!!.dismiss()
            }
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.taxi_location_provider_disabled_message)
                .setPositiveButton(R.string.activate) { dialog, _ ->
                    dialog.dismiss()
                    val gpsOptionsIntent =
                        Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Opens the system location settings screen with this flag set on the intent.
                    gpsOptionsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@MainActivity.startActivity(gpsOptionsIntent)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            // Any earlier warning is dismissed before a new one is created, so repeated off events
            // leave only one dialog open.
            gpsAlertDialog?.dismiss()
            gpsAlertDialog = builder.create()
            gpsAlertDialog?.show()
        }
    }

    /**
     * The update info arrives asynchronously. Only the success listener acts, so a failed lookup
     * is ignored until the next resume.
     */
    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(baseContext)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            handleUpdate(appUpdateManager, it)
        }
    }

    private fun handleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
    ) {
        // Only an available update, or one already in progress that was started by the developer,
        // moves on to the immediate flow.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            handleImmediateUpdate(appUpdateManager, appUpdateInfo)
        }
    }

    private fun handleImmediateUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
    ) {
        // An available or resumed update starts the flow only if immediate updates are allowed
        if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
            appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
        ) {
            // The flow's result comes back to onActivityResult under REQUEST_UPDATE.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                IMMEDIATE,
                this,
                REQUEST_UPDATE,
            )
        }
    }

    private fun handleFlexibleUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
    ) {
        setUpdateAction(appUpdateManager, appUpdateInfo)
    }

    private fun setUpdateAction(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
    ) {
    }

    companion object {
        /**
         * Passed as the caller tag to ForegroundService.restartForeground.
         */
        val CLASS_NAME = MainActivity::class.java.simpleName
        /**
         * Compared against the update flow's result code in onActivityResult and logged as a
         * failed update.
         */
        private const val APP_UPDATE_TYPE_SUPPORTED = 1
        /**
         * The request codes keep the update result and the two permission callbacks apart: 10011
         * for the update, 101 for the phone call, 103 for location.
         */
        private const val REQUEST_UPDATE = 10011
        private const val CALL_PHONE = 101
        private const val REQUEST_LOCATION_PERMISSIONS = 103
    }
}
