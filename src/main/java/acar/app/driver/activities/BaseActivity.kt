/*
 * Gives every screen of the app the same lifecycle. While resumed, the activity listens on the
 * local broadcast bus for sync updates and notification broadcasts, and it drops that listener on
 * pause. A sync update can show or dismiss a blocking driver dialog and can open the order start
 * screen, and then it goes to subclasses through onSyncBroadcast. A notification that comes in the
 * launching intent, a new intent or a broadcast is shown as a dialog, and closing that dialog
 * cancels the matching system notification. The activity also owns a database helper that it gets
 * lazily and releases in onDestroy.
 */
package acar.app.driver.activities

import acar.app.driver.PreferencesHelper.currentScreenName
import acar.app.driver.PreferencesHelper
import acar.app.driver.R
import acar.app.driver.database.OrmLiteDatabaseHelper
import acar.app.driver.dialogs.DriverBlockedDialog
import acar.app.driver.feature.orderprocessing.OrderCompleteActivity
import acar.app.driver.feature.orderprocessing.StartOrderActivity
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.managers.TaxiDispatcher
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TaxiNadoNotification
import acar.app.driver.utils.ViewServer

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.flurry.android.FlurryAgent
import com.j256.ormlite.android.apptools.OpenHelperManager

abstract class BaseActivity : AppCompatActivity() {

    private var databaseHelper: OrmLiteDatabaseHelper? = null
    /**
     * Set to false in onResume and true in onPause. Notification broadcasts are shown only while
     * it is false.
     */
    protected var isActivityPaused: Boolean = false
    private var notificationManager: NotificationManager? = null
    private lateinit var preferences: SharedPreferences

    /**
     * Registered in onResume and unregistered in onPause, so it only gets broadcasts sent while
     * this activity is in the foreground.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }

            when {
                "acar.app.driver.ACTION_SYNC" == intent.action -> {
                    // When the extra is missing the result is null and the sync is ignored.
                    val syncEntity = intent.getParcelableExtra<SyncEntity?>("sync_entity")

                    if (syncEntity != null) {
                        // The base handling for the block dialog and the start order screen runs
                        // before the subclass hook.
                        onSyncBroadcastReceived(syncEntity)
                        onSyncBroadcast(this@BaseActivity, syncEntity, isActivityPaused)
                    }
                }
                "com.example.driver.app.ACTION_SYNC_NOTIFICATION" == intent.action -> {
                    if (!isActivityPaused) {
                        // The as? cast turns a parcelable of any other type into null, so it is
                        // skipped instead of throwing.
                        val notification = intent.getParcelableExtra<Parcelable>("acar.app.driver.EXTRA_NOTIFICATION") as? TaxiNadoNotification

                        if (notification != null)
                            showNotificationDialog(notification)
                    }
                }
            }
        }
    }

    /**
     * Stored in preferences as the current screen name on each resume, and cleared to an empty
     * string on pause.
     */
    protected abstract fun getScreenName(): String

    /**
     * Empty by default. It is called only with a non-null entity, after the base handling.
     */
    protected open fun onSyncBroadcast(context: Context, syncEntity: SyncEntity?, isActivityPaused: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Also repeated in onResume, so that AppStateMachine.contextClassName, which
        // openStartOrderPageIfNeeded compares against screen classes, follows the screen that is
        // showing.
        AppStateMachine.setContext(this)
        ViewServer.get(this).addWindow(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Clearing the flag here keeps a newly created screen from finishing itself at once in
        // onResume.
        AppStateMachine.deactivateExitFlag()
        preferences = PreferencesHelper.defaultPreference(this)

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Handles a notification in the launching intent. onNewIntent covers intents delivered
        // later.
        handleNotificationIfExists(intent)
    }

    private fun handleNotificationIfExists(intent: Intent?) {
        val notification = intent?.getParcelableExtra<Parcelable>("acar.app.driver.EXTRA_NOTIFICATION") as? TaxiNadoNotification
        notification?.let {
            showNotificationDialog(it)
        }
    }

    /**
     * Both buttons dismiss the dialog and cancel the system notification with the same id, so the
     * status bar entry goes away with the dialog.
     */
    private fun showNotificationDialog(notification: TaxiNadoNotification) {
        val builder = AlertDialog.Builder(this)
                .setMessage(notification.message)
                .setTitle(notification.title)
                .setPositiveButton(R.string.dialog_close) { dialog, _ ->
                    dialog.dismiss()
                    notificationManager?.cancel(notification.id)
                }

        // A second setPositiveButton replaces the first one, so a non-empty URL turns the Close
        // button into a Details button that opens WebActivity.
        notification.url?.let { url ->
            if (url.isNotEmpty())
                builder.setPositiveButton(R.string.details) { dialog, _ ->
                    dialog.dismiss()
                    notificationManager?.cancel(notification.id)
                    startActivity(Intent(this, WebActivity::class.java).apply {
                        putExtra("extra_url", notification.url)
                    })
                }
        }

        builder.show()
    }

    override fun onResume() {
        super.onResume()

        // Once the exit flag is raised, every screen built on this class finishes when it resumes,
        // before it registers for broadcasts.
        if (AppStateMachine.isExitFlagActive) {
            finish()
            return
        }

        AppStateMachine.setContext(this)
        ViewServer.get(this).setFocusedWindow(this)
        isActivityPaused = false

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter().apply {
            addAction("acar.app.driver.ACTION_SYNC")
            addAction("com.example.driver.app.ACTION_SYNC_NOTIFICATION")
        })

        preferences.currentScreenName = getScreenName()
    }

    override fun onStart() {
        super.onStart()

        // Analytics errors are swallowed so that they cannot stop the screen from starting. onStop
        // does the same for onEndSession.
        try {
            FlurryAgent.onStartSession(this)
        } catch (e: Exception) {
            // ignore
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as back, and the item still goes on to super.
        if (item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        isActivityPaused = true

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)

        preferences.currentScreenName = ""
    }

    override fun onStop() {
        super.onStop()

        try {
            FlurryAgent.onEndSession(this)
        } catch (e: Exception) {
            //ignore
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationIfExists(intent)
    }

    /**
     * The helper is obtained once, on the first call, and the same one is returned until onDestroy
     * releases it. onDestroy calls releaseHelper only if this activity obtained a helper, which
     * keeps each get and release paired.
     */
    fun getDatabaseHelper(): OrmLiteDatabaseHelper? {
        if (databaseHelper == null)
            databaseHelper = OpenHelperManager.getHelper(this, OrmLiteDatabaseHelper::class.java)

        return databaseHelper
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewServer.get(this).removeWindow(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper()
            databaseHelper = null
        }
    }

    /**
     * Status 20 shows a non-cancelable dialog, and the tag lookup keeps a second copy from being
     * added. Any other status dismisses an existing dialog. If show throws, the exception is
     * ignored and no dialog appears.
     */
    private fun onSyncBroadcastReceived(syncEntity: SyncEntity) {
        val dlg = supportFragmentManager.findFragmentByTag(DriverBlockedDialog.TAG) as? DriverBlockedDialog

        // Status 20: the driver is blocked
        if (syncEntity.orderStatus == 20) {
            if (dlg == null) {
                DriverBlockedDialog.newInstance(syncEntity.blockMessage).apply {
                    isCancelable = false

                    try {
                        show(supportFragmentManager, DriverBlockedDialog.TAG)
                    } catch (e: Exception) {
                        // ignore
                    }

                }
            }
        } else {
            dlg?.dismissAllowingStateLoss()
        }

        openStartOrderPageIfNeeded(syncEntity)
    }

    /**
     * Example: lastOrderId is 0 and a sync arrives with order 42 and status 3 while the driver is
     * on some other screen. lastOrderId becomes 42 and StartOrderActivity opens for order 42 with
     * an arriving time of 0. Later syncs for order 42 do nothing. If StartOrderActivity is already
     * showing, only the id is recorded. Order id 0, OrderCompleteActivity being shown, or any
     * status other than 3 leaves everything unchanged.
     */
    private fun openStartOrderPageIfNeeded(syncEntity: SyncEntity) {
        if (syncEntity.orderId != 0L) {
            if (TaxiDispatcher.getInstance().lastOrderId != syncEntity.orderId) {
                val className = AppStateMachine.contextClassName

                if (className != OrderCompleteActivity::class.java.simpleName) {
                    // Status 3: the order is being executed
                    if (syncEntity.orderStatus == 3) {
                        TaxiDispatcher.getInstance().lastOrderId = syncEntity.orderId
                        if (className != StartOrderActivity::class.java.simpleName)
                            startActivity(Intent(this, StartOrderActivity::class.java).apply {
                                putExtra("extra_order_id", syncEntity.orderId)
                                putExtra("extra_arriving_time_in_minutes", 0)
                            })
                    }
                }
            }
        }
    }

    companion object {
        const val REQUEST_AUTHORIZATION = 5000
        const val REQUEST_AUTHORIZATION_AFTER_EXIT = 6000
    }
}
