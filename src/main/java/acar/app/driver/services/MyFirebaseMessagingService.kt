/*
 * Receives Firebase Cloud Messaging callbacks for the driver app. A refreshed push token is stored
 * in preferences and sent to the server through DriverInteractor. Each data message is turned into
 * a TaxiNadoNotification. A message with a positive delayed_order_id skips storage: it either
 * opens AcceptDelayedOrderActivity directly or raises an insistent full-screen alarm notification
 * on its own channel. Other messages are first saved to the local database, then either sent as a
 * local broadcast to on-screen receivers or posted as a system notification that opens the current
 * or entry screen. The companion helpers need only a Context, so they can be called without a
 * service instance.
 */
package acar.app.driver.services

import acar.app.driver.PreferencesHelper
import acar.app.driver.PreferencesHelper.currentScreenName
import acar.app.driver.PreferencesHelper.token
import acar.app.driver.PreferencesHelper.isInactiveOnUrgentOrder
import acar.app.driver.PreferencesHelper.pushNotificationToken
import acar.app.driver.R
import acar.app.driver.activities.AcceptDelayedOrderActivity
import acar.app.driver.activities.MainActivity
import acar.app.driver.database.Database
import acar.app.driver.di.Injector
import acar.app.driver.domain.interactor.DriverInteractor
import acar.app.driver.feature.login.LoginActivity
import acar.app.driver.managers.AppStateMachine
import acar.app.driver.network.models.TaxiNadoNotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val PUSH_NOTIFICATION_CHANNEL_ID =
            "acar.app.driver.PUSH_NOTIFICATION_CHANNEL_ID"
        const val PUSH_NOTIFICATION_CHANNEL_NAME = "Уведомления"

        const val ACTION_SYNC_NOTIFICATION = "com.example.driver.app.ACTION_SYNC_NOTIFICATION"
        const val EXTRA_NOTIFICATION = "acar.app.driver.EXTRA_NOTIFICATION"

        const val DELAYED_ORDER_NOTIFICATION_CHANNEL_ID =
            "acar.app.driver.DELAYED_ORDER_NOTIFICATION_CHANNEL_ID0033"

        const val DELAYED_ORDER_NOTIFICATION_CHANNEL_NAME = "Подтверждение предзаказов"

        /**
         * Fixed ID, so each new delayed-order notification replaces the one still shown instead of
         * stacking beside it.
         */
        const val DELAYED_ORDER_NOTIFICATION_ID = 16

        /**
         * Kept unread in the local table for the notification list, stamped with the arrival time
         * in seconds.
         */
        fun saveNotification(context: Context, notification: TaxiNadoNotification) {
            // Integer division drops the milliseconds, e.g. 1234567 ms becomes 1234 s.
            notification.dateCreated = System.currentTimeMillis() / 1000
            // A fresh Database is opened and closed on every call, so the helper holds no
            // connection between messages.
            val database = Database(context)
            database.open()
            database.notificationsTable.add(notification)
            database.close()
        }

        /**
         * Delivers the notification only to receivers in this process registered for
         * ACTION_SYNC_NOTIFICATION; nothing is shown or stored here, so callers save first as
         * onMessageReceived does.
         */
        fun sendNotificationBroadcast(context: Context, notification: TaxiNadoNotification) {
            val broadcast = Intent(ACTION_SYNC_NOTIFICATION)
            broadcast.putExtra(EXTRA_NOTIFICATION, notification)
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast)
        }
    }

    @Inject
    lateinit var driverInteractor: DriverInteractor

    @Inject
    lateinit var preferences: SharedPreferences

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, before onNewToken or onMessageReceived read driverInteractor
        // or preferences; the lateinit fields throw if touched earlier.
        Injector.appComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("onNewToken: $token")
        // The token is kept locally even when the upload below fails, since upload errors are only
        // logged.
        PreferencesHelper.defaultPreference(this).pushNotificationToken = token

        // A missing AppsFlyer UID is sent as an empty string; the subscription is held in
        // disposables so onDestroy can dispose it.
        disposables.add(driverInteractor.sendPushNotificationToken(
            token,
            AppsFlyerLib.getInstance().getAppsFlyerUID(this) ?: ""
        )
            .subscribe({}, {
                Timber.e(it)
            })
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a data payload are ignored entirely.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: " + remoteMessage.data)
            val newNotification = TaxiNadoNotification()
            newNotification.setDataFromRemoteMessage(remoteMessage)

            // Elvis binds tighter than the comparison, so a missing key gives 0 > 0 and falls
            // through, while "42" gives 42 > 0 and the message is handled only as a delayed order,
            // never saved to the notifications table.
            if (remoteMessage.data["delayed_order_id"]?.toInt() ?: 0 > 0) {
                handleDelayedOrder(remoteMessage)
                return
            }
            // Saved before the branch so the notification list gets it whether it is broadcast or
            // shown.
            saveNotification(this, newNotification)
            // Broadcast only when the type is not info and a stored screen name is non-null and
            // non-empty; a null or empty name, or any info message, goes to the system tray
            // instead.
            if (newNotification.type != "info" && preferences.currentScreenName
                    ?.isEmpty() == false
            ) {
                sendNotificationBroadcast(this, newNotification)
            } else {
                sendNotification(newNotification)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun sendNotification(taxiNadoNotification: TaxiNadoNotification) {
        // The tap target is the class AppStateMachine reports; when that is null, the stored token
        // decides between the login and the main screen.
        var nextScreen: String? = AppStateMachine.contextClassName
        if (nextScreen == null) {
            nextScreen =
                if (preferences.token.isNullOrEmpty()) LoginActivity.CLASS_NAME else MainActivity.CLASS_NAME
        }
        // An unknown class name throws here and nothing is posted.
        val intent = IntentFactory.create(this, nextScreen)
            ?: throw IllegalStateException("Intent could not be created for class: $nextScreen")

        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Using the id as action makes intents for different ids unequal under
        // Intent.filterEquals, so with request code 0 each gets its own PendingIntent instead of
        // reusing another notification's.
        intent.action = taxiNadoNotification.id.toString()

        // Called on every post; the system keeps an already created channel's importance and
        // sound, so later calls do not change them.
        createNotificationChannel()
        val builder = NotificationCompat.Builder(this, PUSH_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_drive_eta_white)
            .setContentTitle(taxiNadoNotification.title)
            .setContentText(taxiNadoNotification.message)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(taxiNadoNotification.message)
            )
            .setTicker(taxiNadoNotification.message)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Only cancelOrder and news carry the notification as an extra. cancelOrder is also
        // ongoing, so it cannot be swiped away and leaves only on tap through auto-cancel. Other
        // types keep the builder's default priority.
        when (taxiNadoNotification.type) {
            "cancelOrder" -> {
                intent.putExtra(EXTRA_NOTIFICATION, taxiNadoNotification)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOngoing(true)
            }
            "news" -> {
                intent.putExtra(EXTRA_NOTIFICATION, taxiNadoNotification)
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            }
        }
        // FLAG_ONE_SHOT lets the PendingIntent fire once; one of FLAG_IMMUTABLE or FLAG_MUTABLE is
        // required when targeting Android 12.
        val notification = builder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        ).build()

        // FLAG_SHOW_LIGHTS matters only before Android 8; from then on the channel's light
        // settings govern.
        notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification id doubles as the system id, so a new message with the same id replaces
        // the one shown.
        notificationManager.notify(taxiNadoNotification.id, notification)
    }

    private fun createNotificationChannel() {
        // Below Android 8 channels do not exist, and the builder's own sound and priority apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel =
                NotificationChannel(
                    PUSH_NOTIFICATION_CHANNEL_ID,
                    PUSH_NOTIFICATION_CHANNEL_NAME,
                    importance
                )
            channel.lightColor = Color.BLUE
            // VISIBILITY_PRIVATE hides the content on a secure lock screen and shows only a
            // redacted form.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    private fun handleDelayedOrder(remoteMessage: RemoteMessage) {
        val intent = Intent(this, AcceptDelayedOrderActivity::class.java)
        // The ids are parsed with toInt; a missing status key puts a null extra.
        intent.putExtra("extra_order_id", remoteMessage.data["delayed_order_id"]?.toInt())
        intent.putExtra("extra_order_status", remoteMessage.data["delayed_order_status"]?.toInt())
        // NEW_TASK is required because the activity is started from a service context, not from an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // This is the inverse of onMessageReceived's test: a null or empty screen name posts a
        // notification, and any other name opens the activity at once.
        if (preferences.currentScreenName?.isEmpty() != false) {
            createDelayedOrderNotification(intent, remoteMessage)
        } else {
            startActivity(intent)
        }
    }

    private fun createDelayedOrderNotification(intent: Intent, remoteMessage: RemoteMessage) {
        createDelayedOrderNotificationChannel()
        // The urgent-order inactivity flag is cleared whenever the notification route is taken,
        // but not when the activity is started directly.
        preferences.isInactiveOnUrgentOrder = false

        // Both extras tell the activity it was opened from this notification rather than by
        // handleDelayedOrder's direct start.
        intent.putExtra(AcceptDelayedOrderActivity.EXTRA_FROM_NOTIFICATION, true)
        intent.putExtra(AcceptDelayedOrderActivity.EXTRA_FROM_PUSH_NOTIFICATION, true)

        // FLAG_UPDATE_CURRENT overwrites the extras of an earlier pending intent with the same
        // request code and target, so the latest order id and status win.
        val resultPendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder =
            createDelayedOrderNotificationBuilder(resultPendingIntent)
                .setContentText(getString(R.string.taxi_location_notification_delayed_order))
                .setAutoCancel(true)

        // The alarm sound set on the builder is used only below Android 8; from then on the
        // channel's sound applies.
        notificationBuilder.setSound(
            RingtoneManager.getDefaultUri
                (RingtoneManager.TYPE_ALARM)
        )
        // A non-empty message replaces the default text, and the default text moves into the
        // title; a null or empty message keeps the app-name title from the builder.
        remoteMessage.data["message"]?.let { message ->
            if (message.isNotEmpty()) {
                notificationBuilder.setContentText(remoteMessage.data["message"])
                notificationBuilder.setStyle(
                    NotificationCompat.BigTextStyle().bigText(remoteMessage.data["message"])
                )
                notificationBuilder.setContentTitle(getString(R.string.taxi_location_notification_delayed_order))
            }
        }
        // 900000 ms is 15 minutes; on Android 8 and later the system removes the notification
        // after that if it is still shown.
        notificationBuilder.setTimeoutAfter(900000)
        val notification = notificationBuilder.build()
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or the shade is
        // opened; FLAG_ONLY_ALERT_ONCE keeps re-posts under the same id from alerting again.
        notification.flags = notification.flags or Notification.FLAG_ONLY_ALERT_ONCE or
                Notification.FLAG_INSISTENT
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(
            DELAYED_ORDER_NOTIFICATION_ID, notification
        )
    }

    private fun createDelayedOrderNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                DELAYED_ORDER_NOTIFICATION_CHANNEL_ID,
                DELAYED_ORDER_NOTIFICATION_CHANNEL_NAME, importance
            )
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.enableVibration(true)
            // The pattern starts with an off interval: wait 1000 ms, then vibrate 1000 ms.
            channel.vibrationPattern = longArrayOf(1000, 1000)
            // Channel settings are fixed once the channel exists, so a change to sound or
            // vibration here takes effect only under a new channel id.
            channel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createDelayedOrderNotificationBuilder(pIntent: PendingIntent): NotificationCompat.Builder {

        val notificationBuilder = NotificationCompat.Builder(
            this@MyFirebaseMessagingService,
            DELAYED_ORDER_NOTIFICATION_CHANNEL_ID
        )
            .setSmallIcon(R.drawable.ic_drive_eta_white)
            .setContentTitle(getString(R.string.altocar))
            .setFullScreenIntent(pIntent, true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)

        // Below Android 8 a tap opens the same activity through a content intent; from Android 8
        // only the full-screen intent is attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setContentIntent(pIntent)
        }

        return notificationBuilder
    }
}
