/*
 * Holds process-wide driver app state in a singleton, chiefly the visible screen's class name and
 * the last sync payload. handleSyncBroadcast compares each incoming sync entity with the previous
 * one, refreshes the foreground service notification when the screen or the message changed, and
 * may vibrate or play a sound. It then passes the previous entity's order id to the current state
 * and stores the new entity. setContext must be called when the visible screen changes, so that
 * the next broadcast refreshes the notification. reset clears the sync data and releases the sound
 * player.
 */
package acar.app.driver.managers

import acar.app.driver.R
import acar.app.driver.network.models.SyncEntity
import acar.app.driver.network.models.TerminalZone
import acar.app.driver.services.ForegroundService
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

object AppStateMachine {

    var contextClassName: String? = null
        private set

    var lastSyncEntity: SyncEntity? = null

    var terminalZone: TerminalZone? = null

    var loginActive: Boolean = false

    private var currentState: State? = null

    private var notificationSound: MediaPlayer? = null

    var isExitFlagActive: Boolean = false
        private set

    private var isContextClassNameChanged: Boolean = false

    /**
     * Reads and writes go through lastSyncEntity; with no entity the getter returns 0 and the
     * setter does nothing.
     */
    var orderStatus: Int
        get() = lastSyncEntity?.orderStatus ?: 0
        set(value) {
            lastSyncEntity?.orderStatus = value
        }

    val delayedOrderStatus: Int
        get() = lastSyncEntity?.delayedOrderStatus ?: 0

    fun activateExitFlag() {
        isExitFlagActive = true
    }

    fun deactivateExitFlag() {
        isExitFlagActive = false
    }

    fun setContext(context: Context?) {
        // A change is flagged only when the simple class name differs, so setting the same screen
        // again triggers no refresh; passing null after a non-null screen counts as a change.
        if (context?.javaClass?.simpleName != contextClassName) isContextClassNameChanged = true
        contextClassName = context?.javaClass?.simpleName
        Log.d("My", "setContextClassName: $contextClassName")
    }

    fun reset() {
        contextClassName = null
        lastSyncEntity = null
        terminalZone = null
        notificationSound?.release()
        notificationSound = null
    }

    fun handleSyncBroadcast(context: Context, syncEntity: SyncEntity?, isActivityPaused: Boolean) {
        // This block is skipped when no previous entity exists, so the first broadcast never
        // updates the notification.
        lastSyncEntity?.let {

            val isMessageChanged =
                it.foregroundNotificationTitle != syncEntity?.foregroundNotificationTitle ||
                        lastSyncEntity?.foregroundNotificationMessage != syncEntity?.foregroundNotificationMessage

            // A screen change takes precedence over a message change, so in that case the
            // notification is refreshed without any sound or vibration.
            if (isContextClassNameChanged) { // Activity changed
                ForegroundService.updateNotification(
                    context,
                    contextClassName,
                    syncEntity?.foregroundNotificationTitle,
                    syncEntity?.foregroundNotificationMessage
                )
                isContextClassNameChanged = false
            } else if (isMessageChanged) { // Message changed
                ForegroundService.updateNotification(
                    context,
                    contextClassName,
                    syncEntity?.foregroundNotificationTitle,
                    syncEntity?.foregroundNotificationMessage
                )

                if (syncEntity?.isForegroundNotificationHasSound == true) {
                    // Silent ringer mode matches neither branch below, so it gets no audible or
                    // vibration feedback.
                    val ringerMode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode

                    // Если включен режим "вибро"
                    if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                        if (v.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                v.vibrate(500)
                            }
                        }
                    }

                    // Если включен режим "Общий"
                    else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        // The previous player is released before a new one is created, so repeated
                        // messages do not pile up MediaPlayer instances.
                        notificationSound?.release()
                        notificationSound = MediaPlayer.create(context, R.raw.common_notification)
                        notificationSound?.start()
                    }
                }
            }
        }

        lastSyncEntity?.let {
            // The state is chosen and processed with the entity stored by the previous broadcast,
            // before lastSyncEntity is replaced below.
            val newState: State? = getStateByOrderStatus(it.orderStatus)

            // Move to new state
            currentState = newState
            // Process
            if (!isActivityPaused) {
                currentState?.processing(it.orderId)
            }
        }
        lastSyncEntity = syncEntity
    }

    private fun getStateByOrderStatus(orderStatus: Int): State? {
        return currentState
    }

    private interface State {

        fun processing(orderId: Long)
    }
}
