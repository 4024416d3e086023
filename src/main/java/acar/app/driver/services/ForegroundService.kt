/*
 * Keeps the app in the foreground with a single ongoing notification whose tap reopens a chosen
 * screen. Callers start or refresh it through updateNotification and end it through stop, and each
 * start command carries the screen name plus a title and message as extras. The service turns the
 * name into an activity intent through IntentFactory and wraps it in a PendingIntent. It then
 * calls startForeground under one fixed notification id, so each update replaces the previous
 * notification instead of adding another.
 */
package acar.app.driver.services

import acar.app.driver.R

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

class ForegroundService : Service() {

    var notificationManager: NotificationManager? = null

    override fun onCreate() {
        super.onCreate()
        // Kept so onDestroy can cancel the notification; it stays null if the system service is
        // not a NotificationManager, and the cancel is then skipped.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val classNameExtra = intent?.getStringExtra(EXTRA_CONTEXT_NAME)
        // A start command without a screen name does nothing, so the notification is neither shown
        // nor changed.
        classNameExtra?.also {
            launchOnForeground(it, intent?.getStringExtra(EXTRA_NOTIFICATION_TITLE), intent?.getStringExtra(EXTRA_NOTIFICATION_MESSAGE))
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the foreground notification; the cancel below targets the same
        // id.
        stopForeground(true)
        notificationManager?.cancel(FOREGROUND_NOTIFICATION_ID)
    }

    private fun launchOnForeground(contextClassName: String, notificationTitle: String?, notificationMessage: String?) {
        val launchIntent = IntentFactory.create(this, contextClassName)
        // IntentFactory opens the main screen for a name it does not list.
        if (launchIntent != null) {
            // SINGLE_TOP reuses the activity when it is already on top of its task instead of
            // stacking a second copy.
            launchIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Creating a channel whose id already exists keeps that channel's earlier
                // settings, so changes to importance, lights or vibration here only take effect
                // under a new channel id.
                val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                notificationChannel.setSound(null, null)
                notificationChannel.enableVibration(true)
                val channelManager = getSystemService(
                        Context.NOTIFICATION_SERVICE) as NotificationManager
                channelManager.createNotificationChannel(notificationChannel)

                val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_drive_eta_white)
                        .setContentText(notificationMessage)
                        .setContentTitle(notificationTitle)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .build()
                // ONLY_ALERT_ONCE keeps repeated posts under the same id from alerting again each
                // time the title or message changes.
                notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_ONLY_ALERT_ONCE
                startForeground(FOREGROUND_NOTIFICATION_ID, notification)
            } else {
                // Before Android O there are no channels, so the low priority set on the builder
                // alone decides how prominently the notification is shown.
                val notification = NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_drive_eta_white)
                        .setContentText(notificationMessage)
                        .setContentTitle(notificationTitle)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .build()
                notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_ONLY_ALERT_ONCE
                startForeground(FOREGROUND_NOTIFICATION_ID, notification)
            }
        }
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "acar.app.driver.NOTIFICATION_CHANNEL_ID1"
        const val NOTIFICATION_CHANNEL_NAME = "Статус"

        private const val FOREGROUND_NOTIFICATION_ID = 10001
        private const val EXTRA_CONTEXT_NAME = "context_name"
        private const val EXTRA_NOTIFICATION_TITLE = "extra_notification_title"
        private const val EXTRA_NOTIFICATION_MESSAGE = "extra_notification_message"

        fun stop(context: Context) {
            val stopIntent = Intent(context, ForegroundService::class.java)
            context.stopService(stopIntent)
        }

        /**
         * Serves both the first start and every later change. A null contextClassName makes
         * onStartCommand ignore the command, and the three extras are read back there under the
         * same private keys.
         */
        fun updateNotification(context: Context, contextClassName: String?, foregroundNotificationTitle: String?, foregroundNotificationMessage: String?) {
            val startIntent = Intent(context, ForegroundService::class.java)
            startIntent.putExtra(EXTRA_CONTEXT_NAME, contextClassName)
            startIntent.putExtra(EXTRA_NOTIFICATION_TITLE, foregroundNotificationTitle)
            startIntent.putExtra(EXTRA_NOTIFICATION_MESSAGE, foregroundNotificationMessage)
            context.startService(startIntent)
        }

        // Currently does nothing.
        fun restartForeground(context: Context, contextClassName: String) {
        }
    }
}
